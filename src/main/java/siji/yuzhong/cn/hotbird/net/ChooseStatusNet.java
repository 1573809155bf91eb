/*
 * Declares a POST that updates a report's status for a driver and returns the reply as
 * ChooseStatusBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.ChooseStatusBean;

public interface ChooseStatusNet {
    @Post("app$report/updateReportStatus")
    ChooseStatusBean aletrStatus(@Param("driver_id") String driver_id, @Param("report_id") String report_id);
}
