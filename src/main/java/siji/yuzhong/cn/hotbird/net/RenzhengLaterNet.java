/*
 * Posts a driver_id to app$driver/getDriverInfo and returns DriveInfosBean in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriveInfosBean;

public interface RenzhengLaterNet {
    /**
     * The Java name user_type carries driver_id.
     */
    @Post("app$driver/getDriverInfo")
    CommonRet<DriveInfosBean>query(@Param("driver_id")String user_type);
}
