/*
 * Declares the vehicle information lookup by driver id; CarInfoNet posts to the same path with the
 * same field.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarInfosBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;

public interface CarInfosNet {
    @Post("app$driver/getVehicleInfo")
    CommonRet<CarInfosBean> queryInfos(@Param("driver_id") String driver_id);
}
