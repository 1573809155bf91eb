/*
 * Declares a paged lookup of a driver's lines filtered by is_current, returning LineSettingBean
 * entries in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.LineSettingBean;

public interface LineListNet {
    /**
     * The edit method below takes the same driver_id and is_current fields but no paging values.
     */
    @Post("app$line/getNowDriver")
    CommonRet<List<LineSettingBean>> query(@Param("driver_id") String driver_id, @Param("is_current") String is_current
            , @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);

    CommonRet<List<LineSettingBean>> edit (
            @Param("driver_id") String driver_id, @Param("is_current") String is_current
    );
}
