/*
 * Declares one paged remote call that posts driver_id, report_type, order_by and a latitude and
 * longitude to app$report/listReport.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingListTwoBean;

public interface SaveUploadingListNet {
    /**
     * Coordinates go as strings; the element type SaveUploadingListTwoBean is the same one
     * ShowUploadInfoNet returns, so one bean type covers both report lists.
     */
    @Post("app$report/listReport")
    CommonRet<List<SaveUploadingListTwoBean>>uploadingList(@Param("driver_id") String driver_id, @Param("report_type")String report_type,
                                                           @Param("order_by")String order_by, @Param("pageSize")int pageSize,
                                                           @Param("currentPage")int currentPage, @Param("latitude")String latitude,
                                                           @Param("longitude")String longitude                                                                                                          );
}
