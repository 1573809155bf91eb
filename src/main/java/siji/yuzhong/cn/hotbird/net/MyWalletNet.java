/*
 * Declares one remote call that posts role_type and driver_id to app$account/getAccountInfo and
 * returns a MyWalletBean wrapped in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MyWalletBean;

public interface MyWalletNet {
    @Post("app$account/getAccountInfo")
    CommonRet<MyWalletBean>info(@Param("role_type")String role_type,@Param("driver_id")String driver_id

   );
}
