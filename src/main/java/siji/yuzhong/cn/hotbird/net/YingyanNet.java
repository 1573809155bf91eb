/*
 * Declares three POST calls under trace/. addEntity and deleteEntity send only driver_id, while
 * addPoint also sends longitude and latitude as strings. Each reply is a CommonRet wrapping a
 * string-keyed map.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.Map;

import siji.yuzhong.cn.hotbird.bean.CommonRet;

public interface YingyanNet {
    @Post("trace/addEntity")
    CommonRet<Map<String, Object>> addBaiduEntity(@Param("driver_id") String driver_id);

    @Post("trace/deleteEntity")
    CommonRet<Map<String, Object>> deleteBaiduEntity(@Param("driver_id") String driver_id);

    @Post("trace/addPoint")
    CommonRet<Map<String, Object>> addBaiduPoint(@Param("driver_id") String driver_id,
                                                 @Param("longitude") String longitude,
                                                 @Param("latitude") String latitude);
}
