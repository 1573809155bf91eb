/*
 * Posts a latitude, longitude and distance, all strings, to app$report/listNeedRemindReport and
 * returns a list of SaveUploadingListTwoBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingListTwoBean;

public interface ShowUploadInfoNet {
    /**
     * No driver_id or paging fields are sent, unlike the listReport call.
     */
    @Post("app$report/listNeedRemindReport")
    CommonRet<List<SaveUploadingListTwoBean>>showInfos(@Param("latitude") String latitude, @Param("longitude")String longitude,
                                                                                       @Param("distance")String distance
    );
}
