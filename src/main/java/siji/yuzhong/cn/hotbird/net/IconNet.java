/*
 * Declares three order calls for a driver. The first two return IconBean, with the second also
 * sending a parent id. The third posts an order id with a qr_code value and returns
 * CarRenzhengBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.bean.IconBean;

public interface IconNet {
    @Post("app$order/getDriverOrderIdByErweima")
    IconBean getorderId(@Param("order_id") String order_id, @Param("driver_id") String driver_id);
    @Post("app$order/getDriverOrderIdByErweimaAtShouHuo")
    IconBean getDriverOrderIdByErweimaAtShouHuo(@Param("parent_id") String parent_id, @Param("order_id") String order_id, @Param("driver_id") String driver_id);

    @Post("app$order/driverShouhuoByErweima")
    CarRenzhengBean driverShouhuoByErweima(@Param("order_id") String order_id, @Param("qr_code") String qr_code, @Param("driver_id") String driver_id);
}
