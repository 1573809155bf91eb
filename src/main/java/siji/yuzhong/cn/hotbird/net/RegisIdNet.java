/*
 * Posts a user_id with a registration_id to app$user/saveRegistrationId and returns a bare
 * CarRenzhengBean, the result type shared by several save calls here.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;

public interface RegisIdNet {
    @Post("app$user/saveRegistrationId")
    CarRenzhengBean regisId(@Param("user_id") String user_id, @Param("registration_id")String registration_id                                                                                                          );
}
