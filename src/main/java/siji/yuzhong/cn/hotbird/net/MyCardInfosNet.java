/*
 * Declares a paged remote call that posts driver_id to app$account/getBankList and returns a list
 * of TixianBean in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.TixianBean;

public interface MyCardInfosNet {
   @Post("app$account/getBankList")
    CommonRet<List<TixianBean>>cardInfos(@Param("driver_id")String driver_id, @Param("pageSize")int pageSize,
                                         @Param("currentPage")int currentPage);
}
