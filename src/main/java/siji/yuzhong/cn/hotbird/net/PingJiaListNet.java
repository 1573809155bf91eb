/*
 * Declares one paged remote call that posts a type and a driver_id to app$comment/list and returns
 * a list of PingjiaBean in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.PingjiaBean;

public interface PingJiaListNet {
    @Post("app$comment/list")
    CommonRet<List<PingjiaBean>> listInfos(@Param("type") String type, @Param("driver_id") String driver_id,
                                           @Param("pageSize") int pageSize, @Param("currentPage") int currentPage
    );

    
}
