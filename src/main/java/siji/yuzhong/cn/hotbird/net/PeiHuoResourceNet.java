/*
 * Declares two paged remote calls that fetch lists of PeihuoResourceBean for a driver_id,
 * differing in path and filter fields.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.PeihuoResourceBean;

public interface PeiHuoResourceNet {
    /**
     * Filters by line_id; no area fields are sent.
     */
    @Post("app$order/listDriverDistributeOrder")
    CommonRet<List<PeihuoResourceBean>>huoyuan(@Param("driver_id") String driver_id,@Param("line_id")String line_id,@Param("pageSize")int pageSize,
                                               @Param("currentPage")int currentPage                                                                                                                     );

    /**
     * Posts to the path ending in 2 and sends begin_area_id and end_area_id in place of line_id.
     */
    @Post("app$order/listDriverDistributeOrder2")
    CommonRet<List<PeihuoResourceBean>>huoyuan2(@Param("driver_id") String driver_id,@Param("begin_area_id")String begin_area_id,@Param("end_area_id")String
                                                        end_area_id,@Param("pageSize")int pageSize,
                                                @Param("currentPage")int currentPage                                                                                                                     );
}
