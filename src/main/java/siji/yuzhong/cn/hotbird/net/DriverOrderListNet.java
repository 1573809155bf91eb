/*
 * Declares two order calls. The first returns a paged, filterable list of a driver's orders; the
 * second requests an order QR code and returns it as a map.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;
import java.util.Map;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriverOrderListBean;

public interface DriverOrderListNet {
    /**
     * Filters for status, order number, both area names and goods name travel as strings alongside
     * the int paging values.
     */
    @Post("app$order/listDriverOrder")
    CommonRet<List<DriverOrderListBean>> orderList(@Param("driver_id") String driver_id, @Param("order_status") String order_status
            , @Param("pageSize") int pageSize, @Param("currentPage") int currentPage, @Param("order_no") String order_no
            , @Param("consigner_area_name") String consigner_area_name, @Param("consignee_area_name") String consignee_area_name
            , @Param("goods_name") String goods_name);

    @Post("openApi/createOrderQrcode")
    CommonRet<Map<String,Object>> createOrderQrcode(@Param("order_id") String order_id);
}
