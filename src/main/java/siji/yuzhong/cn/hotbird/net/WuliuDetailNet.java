/*
 * Declares the POST call app$order/getOrderLogList, which posts its one argument as order_id and
 * returns a WuliuDetailBean wrapped in CommonRet.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.WuliuDetailBean;

/***
 * 获取实时物流
 */

public interface WuliuDetailNet {
    @Post("app$order/getOrderLogList")
    CommonRet<WuliuDetailBean> deatail(@Param("order_id") String lng);

}
