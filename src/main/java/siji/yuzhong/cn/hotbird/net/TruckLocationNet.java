/*
 * Declares one remote call that posts truck_no, shipper_id and driver_id to
 * app$location/queryTruckLocation and returns one TruckLocationBean in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.TruckLocationBean;

public interface TruckLocationNet {
    @Post("app$location/queryTruckLocation")
    CommonRet<TruckLocationBean> queryTruckLocation(@Param("truck_no") String truck_no, @Param("shipper_id")String shipper_id,
                                                                                   @Param("driver_id")String driver_id);
}
