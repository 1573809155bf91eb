/*
 * Declares a dictionary lookup that posts a dicKey and receives a list of DicBean entries.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DicBean;

public interface DicNet {
    @Post("app$common/getDic")
    CommonRet<List<DicBean>> query(@Param("dicKey") String dicKey);
}
