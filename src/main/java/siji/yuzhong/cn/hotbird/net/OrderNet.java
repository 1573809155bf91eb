/*
 * Declares one remote call posting user_type and order_id to app$order/listOrderFiles, returning a
 * list of OrderFileBean in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.OrderFileBean;

public interface OrderNet {

    /**
     * The Java name nameCarm carries user_type.
     */
    @Post("app$order/listOrderFiles")
    CommonRet<List<OrderFileBean>> listOrderFiles(@Param("user_type") String nameCarm, @Param("order_id")String orderId                                                                                                           );
}
