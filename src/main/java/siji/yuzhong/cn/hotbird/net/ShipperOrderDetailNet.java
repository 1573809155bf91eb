/*
 * Declares one remote call posting an order_id to app$order/getOrderInfo and returning a single
 * OrderDetailBean inside CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.OrderDetailBean;

public interface ShipperOrderDetailNet {
    @Post("app$order/getOrderInfo")
    CommonRet<OrderDetailBean> orderInfo(@Param("order_id")String order_id                                                                                                         );
}
