/*
 * Declares a parameterless POST listing video types as FlowLayoutBean entries wrapped in
 * CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.FlowLayoutBean;

public interface FlowLayoutNet {
    @Post("app$video/listVideoType")
    CommonRet<List<FlowLayoutBean>> flowLayoutList();
}
