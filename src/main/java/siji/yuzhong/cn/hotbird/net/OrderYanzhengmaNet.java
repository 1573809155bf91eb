/*
 * Posts an order_id and a vali_code to app$order/driverShouhuoValidate and returns a bare
 * CarRenzhengBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;

public interface OrderYanzhengmaNet {
    /**
     * The Java parameter called name carries vali_code.
     */
    @Post("app$order/driverShouhuoValidate")
    CarRenzhengBean yanzhengmaInfos(@Param("order_id") String order_id,@Param("vali_code")String name                                                                                                           );
}
