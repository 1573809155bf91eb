/*
 * Declares one remote call that sends fourteen string fields, covering a line, its start and end
 * areas, distance, price, day range and weight, to app$line/save.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.EditDeleteComBean;

public interface NewLineNet {

    /**
     * Every field, numeric ones included, is a String, so callers format numbers themselves; the
     * Java name beleg carries line_name.
     */
    @Post("app$line/save")
    CommonRet<EditDeleteComBean>newLine(@Param("id") String id, @Param("line_name") String beleg,
                                        @Param("begin_area_id") String beginAreaId, @Param("end_area_id") String end_area_id,
                                        @Param("line_km") String line_km, @Param("line_price") String line_price,
                                        @Param("min_day") String min_day, @Param("max_day") String max_day,
                                        @Param("remark") String remark, @Param("carrier_id") String carrier_id,
                                        @Param("driver_id") String driver_id, @Param("is_current") String is_current,
                                        @Param("freight_mode") String freight_mode, @Param("line_weight") String line_weight

    );
}
