/*
 * Declares one paged remote call that posts a type_id and user_id to
 * app$arcticle/listMessageRecord, returning a list of ThreeMsgListBean in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.ThreeMsgListBean;

public interface ThreeMsgListnet {
    /**
     * pageSize and currentPage are ints, matching the other paged calls in this package.
     */
    @Post("app$arcticle/listMessageRecord")
    CommonRet<List<ThreeMsgListBean>>threeMsg(@Param("type_id") String type_id, @Param("user_id")String user_id, @Param("pageSize")int pageSize,
                                              @Param("currentPage")int currentPage                                                                                                                     );

}
