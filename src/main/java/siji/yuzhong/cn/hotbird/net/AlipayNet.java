/*
 * Declares two payment POST calls: one keyed by an order id, the other by an account id plus an
 * amount. Each returns a map wrapped in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.Map;

import siji.yuzhong.cn.hotbird.bean.CommonRet;

public interface AlipayNet {
    @Post("alipay/payOrderByApp")
    CommonRet<Map<String,Object>> payOrderByApp(@Param("order_id") String order_id);

    @Post("alipay/rechargeByApp")
    CommonRet<Map<String,Object>> rechargeByApp(@Param("account_id") String account_id, @Param("money") String money);
}
