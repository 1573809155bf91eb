/*
 * Declares two POST calls under app$wxpay. rechargeWxApp sends account_id and a money string, and
 * publishOrderByWxpay sends order_id. Both return a CommonRet wrapping a string-keyed map.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.Map;

import siji.yuzhong.cn.hotbird.bean.CommonRet;

public interface WxPayNet {
    @Post("app$wxpay/rechargeWxApp")
    CommonRet<Map<String, Object>> rechargeWxApp(@Param("account_id") String account_id,
                                                 @Param("money") String money);

    @Post("app$wxpay/publishOrderByWxpay")
    CommonRet<Map<String, Object>> publishOrderByWxpay(@Param("order_id") String order_id);

}
