/*
 * Declares one parameterless remote call to app$account/getRechargeList that returns a list of
 * GridViewBean inside CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.GridViewBean;

public interface RechargeSettingNet {
    @Post("app$account/getRechargeList")
    CommonRet<List<GridViewBean>>query(
                   );
}
