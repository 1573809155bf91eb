/*
 * Declares the paged POST call app$video/listVideo, which sends video_type with pageSize and
 * currentPage and receives a CommonRet holding a list of VideoListBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.VideoListBean;

public interface VideoListNet {
    @Post("app$video/listVideo")
    CommonRet<List<VideoListBean>> listInfos(@Param("video_type") String video_type,
                                             @Param("pageSize") int pageSize,
                                             @Param("currentPage") int currentPage);
}
