/*
 * Posts a comment for an order to app$comment/add and returns a bare CarRenzhengBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;

public interface PingjiaNet {
    /**
     * Arguments name, name2 and name3 carry score, content and comment_type, in that order.
     */
    @Post("app$comment/add")
    CarRenzhengBean save(@Param("order_id") String order_id,@Param("score")String name,
                         @Param("content") String name2,@Param("comment_type")String name3
);
}
