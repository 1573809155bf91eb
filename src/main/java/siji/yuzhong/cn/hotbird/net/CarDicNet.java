/*
 * Declares a parameterless POST that fetches vehicle dictionary data as a CarDicBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarDicBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;

public interface CarDicNet {
    @Post("app$car/getVehicleDic")
    CommonRet<CarDicBean> form();
}
