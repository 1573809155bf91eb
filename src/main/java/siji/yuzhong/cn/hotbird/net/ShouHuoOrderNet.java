/*
 * Declares five calls keyed by order_id: one to app$order/driverShouhuoOrders for a
 * ShouhuoOrderBean, two payment checks, and two pre-payment calls that also send pay_style.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.Map;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.ShouhuoOrderBean;

public interface ShouHuoOrderNet {
    @Post("app$order/driverShouhuoOrders")
    CommonRet<ShouhuoOrderBean> shouhuoInfos(@Param("order_id")String order_id                                                                                                         );

    /**
     * Results here are untyped maps, so callers look up the keys themselves.
     */
    @Post("app$order/checkOrderPay")
    CommonRet<Map<String,Object>> checkOrderPay(@Param("order_id") String order_id                                                                                                       );
    /**
     * Same path and field as checkOrderPay, so the request is identical; only the Java method name
     * differs.
     */
    @Post("app$order/checkOrderPay")
    CommonRet<Map<String,Object>> checkOrderPayTimes(@Param("order_id") String order_id                                                                        );
    @Post("app$order/beforeShouhuoPaybyalipay")
    CommonRet<Map<String,Object>> beforeShouhuoPaybyalipay(@Param("order_id") String order_id, @Param("pay_style") String pay_style
    );

    /**
     * Mirrors beforeShouhuoPaybyalipay with the same two fields but posts to the wx path.
     */
    @Post("app$order/beforeShouhuoPaybywx")
    CommonRet<Map<String,Object>> beforeShouhuoPaybywx(@Param("order_id") String order_id, @Param("pay_style") String pay_style
    );


}
