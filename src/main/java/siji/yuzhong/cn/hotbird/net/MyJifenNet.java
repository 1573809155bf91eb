/*
 * Declares one remote call posting user_id to app$integration/getIntegrationByUserId; the reply
 * holds a single MyJIfenbean, not a list.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MyJIfenbean;

public interface MyJifenNet {
    @Post("app$integration/getIntegrationByUserId")
    CommonRet<MyJIfenbean> jifenlist(@Param("user_id")String user_id);
}
