/*
 * Declares the POST call app$account/switchMoneyToAvailable, which sends account_id and money and
 * parses the reply directly as CarRenzhengBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;

public interface ZhaunruNet {
    @Post("app$account/switchMoneyToAvailable")
    CarRenzhengBean zhuanru(@Param("account_id") String account_id,
                            @Param("money") String money);

}
