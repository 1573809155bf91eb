/*
 * Declares account calls for logging in by password or by verification code, requesting codes, and
 * resetting a password. Both logins return a list of Driver in CommonRet, while the code and reset
 * calls return YanzhengmaBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.Driver;
import siji.yuzhong.cn.hotbird.bean.YanzhengmaBean;

public interface IUser {
    @Post("app$common/login")
    CommonRet<List<Driver>> loginForDriver(@Param("user_uname") String user_uname, @Param("user_pwd") String user_pwd
            , @Param("user_state") String user_state);

    /**
     * The second argument goes out as the vali_code field, not as a password field.
     */
    @Post("app$common/loginByValiCode")
    CommonRet<List<Driver>> loginByValiCode(@Param("user_uname") String user_uname, @Param("vali_code") String user_pwd
            , @Param("user_state") String user_state);

    @Post("app$register/getVeriCode")
    YanzhengmaBean yanZhengMa(@Param("user_phone") String user_phone);
    /**
     * Here user_state is an int, whereas the other calls in this interface send it as a string.
     */
    @Post("app$common/getLoginVeriCode")
    YanzhengmaBean loginVeriCode(@Param("user_phone") String user_phone, @Param("user_state") int user_state);
    @Post("app$common/resetPwd")
    YanzhengmaBean resetPwd(@Param("user_uname") String user_uname, @Param("user_state") String user_state
            , @Param("password") String password, @Param("vali_code") String vali_code);

}
