/*
 * Declares a paged lookup of integration records for an integration id, sending pageSize and
 * currentPage and returning a list of JIfenBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.JIfenBean;

public interface JIfenRecharge {
    @Post("app$integration/getIntegrationRecord")
    CommonRet<List<JIfenBean>> rehargeInofs(@Param("integration_id") String integration_id, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);
}
