/*
 * Declares the workstateTrigger POST for a driver id, with the reply read straight into
 * WorkStatus.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.WorkStatus;

public interface Driverworkstatus {
    @Post("app$driver/workstateTrigger")
    WorkStatus status(@Param("driver_id") String driver_id
    );
}
