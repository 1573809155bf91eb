/*
 * Declares one paged remote call that posts driver_id to app$account/listCashApply and returns a
 * list of TixianRecordBean in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.TixianRecordBean;

public interface TixianRecordNet {
    @Post("app$account/listCashApply")
    CommonRet<List<TixianRecordBean>>query(@Param("driver_id") String driver_id, @Param("pageSize") int pageSize,
                                           @Param("currentPage") int currentPage

    );
}
