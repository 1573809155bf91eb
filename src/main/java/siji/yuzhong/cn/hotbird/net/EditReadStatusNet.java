/*
 * Declares the updateMsgRead POST; the message id goes out under the field name massage_id.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;

public interface EditReadStatusNet {
    @Post("app$arcticle/updateMsgRead")
    CarRenzhengBean message(@Param("massage_id") String massage_id);

}
