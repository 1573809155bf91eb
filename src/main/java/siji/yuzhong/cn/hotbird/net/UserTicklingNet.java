/*
 * Declares two feedback calls on app$user: one posts content with a driver_id and returns a bare
 * UserTicklingBean, the other lists a driver's entries page by page.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.FeedbackBean;
import siji.yuzhong.cn.hotbird.bean.UserTicklingBean;

public interface UserTicklingNet {
    @Post("app$user/addFeedback")
    UserTicklingBean commitInfos(@Param("content") String content,@Param("driver_id") String driver_id                                                                                                       );
    /**
     * The list call wraps its FeedbackBean items in CommonRet, unlike the submit call above it.
     */
    @Post("app$user/listFeedback")
    CommonRet<List<FeedbackBean>> listFeedback( @Param("driver_id") String driver_id, @Param("pageSize")int pageSize,
                                                @Param("currentPage")int currentPage                                                                                                      );
}
