/*
 * Declares a line deletion by line id; DeletePeihuoline posts the same field to a different path.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.EditDeleteComBean;

public interface DeleteLineNet {
    @Post("app$line/delete/")
    CommonRet<EditDeleteComBean> delete(@Param("line_id") String line_id
    );
}
