/*
 * Declares a lookup of one carrier by carrier id together with a shipper id, returning MyInfos in
 * CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MyInfos;

public interface CysDetailNet {
    @Post("app$carrier/getCarrierById")
    CommonRet<MyInfos> detaileinfos(@Param("carrier_id") String carrier_id, @Param("shipper_id") String shipper_id);
}
