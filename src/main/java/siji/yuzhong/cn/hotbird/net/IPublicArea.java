/*
 * Declares three area lookups: a list by level, a list of children by parent, and a single area by
 * id.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.AreaBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.PublicArea;

public interface IPublicArea {
    @Post("app$area/getAreaList")
    CommonRet<List<PublicArea>> loadAllAreas(@Param("level") String level, @Param("is_all") String is_all);

    /**
     * Both list calls send is_all as a string flag and return PublicArea lists, while the single
     * lookup returns AreaBean.
     */
    @Post("app$area/getAreaByParentList")
    CommonRet<List<PublicArea>> getAreaByParentList(@Param("parent") String parent, @Param("is_all") String is_all);

    @Post("app$area/getAreaById")
    CommonRet<AreaBean> getAreaById(@Param("id") String id);

}
