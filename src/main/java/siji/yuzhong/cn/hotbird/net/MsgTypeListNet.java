/*
 * Declares one remote call that posts user_id to app$arcticle/listArcticleType and receives a
 * CommonRet holding a list of MsgTypeListBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MsgTypeListBean;

public interface MsgTypeListNet {
    /**
     * Unlike the article list call, no paging fields are sent.
     */
    @Post("app$arcticle/listArcticleType")
    CommonRet<List<MsgTypeListBean>>typeList(@Param("user_id") String user_id                                                                                                                           );

}
