/*
 * Declares a recharge POST with money and account id that gives the caller no return value.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

public interface ChongzhiNet {
    @Post("alipay/rechargeByWap")
    void commit(@Param("money") String money, @Param("account_id") String account_id);

}
