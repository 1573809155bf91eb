/*
 * Declares the driver unlogin POST by driver id, reusing CarRenzhengBean as its reply type.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;

public interface DriverLogout {
    @Post("app$driver/driverUnLogin")
    CarRenzhengBean logouts(@Param("driver_id") String driver_id);
}
