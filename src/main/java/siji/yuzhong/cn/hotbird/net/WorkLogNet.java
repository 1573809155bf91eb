/*
 * Declares the paged POST call app$driver/listDriverLog, which sends driver_id with pageSize and
 * currentPage and receives a CommonRet holding a list of WorkLogBean entries.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.WorkLogBean;

public interface WorkLogNet {
    @Post("app$driver/listDriverLog")
    CommonRet<List<WorkLogBean>> list(@Param("driver_id") String driver_id,
                                      @Param("pageSize") int pageSize,
                                      @Param("currentPage") int currentPage);
}
