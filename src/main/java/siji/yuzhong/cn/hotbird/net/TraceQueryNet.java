/*
 * Posts order_id and driver_id to trace/getOrderTraceInfo, the one path here without the app$
 * prefix, returning TraceInfoEntity items.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.TraceInfoEntity;

public interface TraceQueryNet {
    /**
     * The Java name signkey carries driver_id.
     */
    @Post("trace/getOrderTraceInfo")
    CommonRet<List<TraceInfoEntity>> getOrderTraceInfo(@Param("order_id") String order_id, @Param("driver_id") String signkey);
}
