/*
 * Declares the orders POST, sending order and driver ids with an area name, distance and duration,
 * all as strings.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonBean;

public interface GrabOrderNet {
    @Post("app$order/orders")
    CommonBean query(@Param("order_id") String order_id, @Param("driver_id") String driver_id
            , @Param("area_name") String area_name, @Param("distance") String distance, @Param("duration") String duration);
}
