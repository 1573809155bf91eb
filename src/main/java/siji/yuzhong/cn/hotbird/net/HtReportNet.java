/*
 * Declares a lookup of report models for a driver id, returning a list of HtReportBean inside
 * CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.HtReportBean;

public interface HtReportNet {
    @Post("app$wlhnreport/getWlhnReportModel")
    CommonRet<List<HtReportBean>> getWlhnReportModel(@Param("driver_id") String driver_id);
}
