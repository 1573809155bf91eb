/*
 * Declares one remote call that posts cash_money with account_id, driver_id and bank_id to
 * app$account/cashApply, returning an EditpswBean in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.EditpswBean;

public interface TixianNet {
    /**
     * cash_money is a String, so formatting the amount is left to the caller.
     */
    @Post("app$account/cashApply")
    CommonRet<EditpswBean> applicants (@Param("cash_money")String cash_money,@Param("account_id")String account_id,
                                                                                                                 @Param("driver_id")String driver_id,
                                                                                                                 @Param("bank_id")String bank_id
    );
}
