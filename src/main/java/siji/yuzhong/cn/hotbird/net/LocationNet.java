/*
 * Declares the driver location update, posting longitude and latitude as strings with the driver
 * id and returning EditpswBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.EditpswBean;

public interface LocationNet {
    @Post("app$driver/updateDriverLocation")
    EditpswBean upLoding(@Param("driver_id") String driver_id, @Param("longitude") String longitude
            , @Param("latitude") String latitude);
}
