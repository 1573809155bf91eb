/*
 * Declares the distribestateTrigger POST for a driver id, returning StatusPeihuoBean directly
 * rather than wrapped in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.StatusPeihuoBean;

public interface DriverPeihuoStatus {
    @Post("app$driver/distribestateTrigger")
    StatusPeihuoBean changeStatus(@Param("driver_id") String driver_id
    );
}
