/*
 * Declares a lookup of one driver's details by driver id, returning DriverBean inside CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriverBean;

public interface DriverNet {
    @Post("app$driver/getDriverInfo")
    CommonRet<DriverBean> driverInfo(@Param("driver_id") String driver_id);
}
