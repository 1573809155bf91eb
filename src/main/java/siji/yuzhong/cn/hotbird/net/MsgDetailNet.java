/*
 * Declares one remote call that posts an article_id form field to app$arcticle/detail and returns
 * the reply wrapped in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MsgDetailBean;

public interface MsgDetailNet {
    @Post("app$arcticle/detail")
    CommonRet<MsgDetailBean> detaileInfos(@Param("article_id") String article_id);

}
