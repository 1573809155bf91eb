/*
 * Posts a shipper_id to app$shipper/getShipperInfo and returns ShipperInfoBean in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.ShipperInfoBean;

/**
 * The Java name eMail carries shipper_id.
 */
public interface ShipperNet {
    //货主的资料
    @Post("app$shipper/getShipperInfo")
    CommonRet<ShipperInfoBean> shipperInfo(@Param("shipper_id") String eMail);
}
