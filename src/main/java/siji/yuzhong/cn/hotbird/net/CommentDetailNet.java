/*
 * Declares a paged lookup of a report's comments, sending the report id with pageSize and
 * currentPage and receiving a list of SaveUploadingListTwoBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingListTwoBean;

public interface CommentDetailNet {
    @Post("app$report/listReportComment")
    CommonRet<List<SaveUploadingListTwoBean>> detailInfos(@Param("report_id") String report_id, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);
}
