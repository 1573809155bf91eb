/*
 * Declares a comment lookup by comment type and user id that returns a list of EvaluateBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.EvaluateBean;

public interface EvaluateNet {
    @Post("app$comment/get")
    CommonRet<List<EvaluateBean>> query(@Param("comment_type") String comment_type, @Param("user_id") String user_id);
}
