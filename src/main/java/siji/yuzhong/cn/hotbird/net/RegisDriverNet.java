/*
 * Declares one remote call that posts user_type, user_phone, pwd and from_recommend_code to
 * app$register/registerApp and returns a RegisDriverBean in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.RegisDriverBean;

public interface RegisDriverNet {
    @Post("app$register/registerApp")
    CommonRet<RegisDriverBean> regis(@Param("user_type")String user_type,@Param("user_phone")String user_phone,
                             @Param("pwd")String pwd,@Param("from_recommend_code")String from_recommend_code);

}
