/*
 * Declares the deleteCurrentLine call by line id, returning the same EditDeleteComBean type as
 * DeleteLineNet's delete.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.EditDeleteComBean;

public interface DeletePeihuoline {
    @Post("app$line/deleteCurrentLine")
    CommonRet<EditDeleteComBean> delete(@Param("line_id") String line_id
    );
}
