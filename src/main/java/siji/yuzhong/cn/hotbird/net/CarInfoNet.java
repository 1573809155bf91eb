/*
 * Declares a POST that fetches a driver's vehicle information by driver id, using the same path
 * and field as CarInfosNet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarInfosBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;

public interface CarInfoNet {
    @Post("app$driver/getVehicleInfo")
    CommonRet<CarInfosBean> queryCarInfos(@Param("driver_id") String driver_id);
}
