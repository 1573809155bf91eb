/*
 * Declares a POST that sends a recharge amount as a string and returns InputMoneyBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.InputMoneyBean;

public interface InputMoneyNet {
    @Post("app$account/getActualRechargeMoney")
    InputMoneyBean money(@Param("rechargeMoney") String rechargeMoney);
}
