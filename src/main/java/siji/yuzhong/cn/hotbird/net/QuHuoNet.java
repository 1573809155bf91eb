/*
 * Declares one remote call that posts an order_id and driver_id with actual goods weight, volume
 * and quantity, a pay_money and a remark to app$order/driverQuhuoOrders.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;

public interface QuHuoNet {
    /**
     * Measured values and money go as strings, so the caller decides their format; the reply is a
     * bare CarRenzhengBean.
     */
    @Post("app$order/driverQuhuoOrders")
    CarRenzhengBean succeeInfo(@Param("order_id") String order_id, @Param("driver_id")String driver_id,
                               @Param("goods_weight_actual")String goods_weight_actual, @Param("goods_volume_actual") String goods_volume_actual,
                               @Param("goods_qty_actual")String goods_qty_actual, @Param("pay_money") String pay_money,
                               @Param("pickup_order_remark") String pickup_order_remark                                                                                                          );
}
