/*
 * Declares the POST call app$video/detail, sending video_id and returning one VideoListBean
 * wrapped in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.VideoListBean;

public interface VideoDetailNet {
    @Post("app$video/detail")
    CommonRet<VideoListBean> detail(@Param("video_id") String video_id);
}
