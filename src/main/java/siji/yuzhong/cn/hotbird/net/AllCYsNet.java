/*
 * Declares a paged carrier lookup that posts a name filter, shipper id, is_all flag and paging
 * numbers, and receives a list of CysBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.CysBean;

public interface AllCYsNet {
    @Post("app$carrier/getAll")
    CommonRet<List<CysBean>> allinfo(@Param("carrier_name") String carrier_name, @Param("shipper_id") String shipper_id,
                                     @Param("is_all") String is_all, @Param("pageSize") int pagesize, @Param("currentPage") int currentpage);
}
