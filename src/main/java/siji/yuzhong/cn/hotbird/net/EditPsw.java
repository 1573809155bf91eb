/*
 * Declares the password update POST, sending the account with its old and new passwords and
 * returning EditpswBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.EditpswBean;

public interface EditPsw {
    @Post("app$account/updatePassword")
    EditpswBean editPsw(@Param("account") String account, @Param("old_password") String old_password,
                        @Param("new_password") String new_password);
}
