/*
 * Declares one remote call that posts eight bank card fields, including an id and an is_default
 * flag, to app$account/saveBank and returns a bare CarRenzhengBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;

public interface SavebankCardNet {
    /**
     * is_default is sent as a String, not a boolean.
     */
    @Post("app$account/saveBank")
    CarRenzhengBean save(@Param("bank_number") String bank_number,@Param("driver_id")String driver_id,
                         @Param("bank_type") String bank_type,@Param("bank_username")String bank_username,
                         @Param("estimate_phone") String estimate_phone,@Param("bank_name")String bank_name,
                         @Param("id") String id,@Param("is_default")String is_default
    );
}
