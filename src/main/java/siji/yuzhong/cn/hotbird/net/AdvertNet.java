/*
 * Declares a single POST that sends an advert code and receives an Integer inside CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;

public interface AdvertNet {
    @Post("app$adv/getAdvUsed")
    CommonRet<Integer> getAdvUsed(@Param("code") String code);
}
