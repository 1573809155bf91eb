/*
 * Declares a paged remote call that posts article and push type filters with pageSize and
 * currentPage to app$arcticle/listArcticle.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MsgListBean;

public interface MsgListNet {
    /**
     * The Java parameter names use capitals, but the server sees only the lowercase names given in
     * each Param annotation.
     */
    @Post("app$arcticle/listArcticle")
    CommonRet<List<MsgListBean>>listInfos(@Param("article_type") String article_Type, @Param("push_type") String push_Type, @Param("pageSize")int pageSize,
                                          @Param("currentPage")int currentPage                                                                                                                     );

}
