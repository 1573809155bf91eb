/*
 * Declares one parameterless remote call to app$report/listReportType returning a list of
 * SaveUploadingTypeBean in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingTypeBean;

public interface SaveUploadingNet {
    @Post("app$report/listReportType")
    CommonRet<List<SaveUploadingTypeBean>>saveType();
}
