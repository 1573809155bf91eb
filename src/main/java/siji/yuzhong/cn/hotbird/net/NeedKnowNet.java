/*
 * Posts a config_key to app$register/getConfigValue; unlike most calls here, the reply is a bare
 * NeedKnowBean without CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.NeedKnowBean;

public interface NeedKnowNet {
    @Post("app$register/getConfigValue")
    NeedKnowBean knowConfig(@Param("config_key") String config_key);

}
