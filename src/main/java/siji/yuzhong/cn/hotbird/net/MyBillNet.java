/*
 * Declares a paged remote call to app$account/listAccount that returns a list of MyBillBean inside
 * CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MyBillBean;

public interface MyBillNet {

    /**
     * The first argument is named user_id in Java but is sent as account_id.
     */
    @Post("app$account/listAccount")
    CommonRet<List<MyBillBean>> bill(@Param("account_id") String user_id, @Param("pageSize")int pageSize,
                                     @Param("currentPage")int currentPage);
}
