/*
 * Declares an order detail lookup that sends the order id, the driver id and a type value, and
 * returns OrderDetailBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.OrderDetailBean;

public interface DriverOrderDetailNet {
    @Post("app$order/getOrderInfo")
    CommonRet<OrderDetailBean> queryInfo(@Param("order_id") String order_id, @Param("driver_id") String driver_id
            , @Param("type") String type);
}
