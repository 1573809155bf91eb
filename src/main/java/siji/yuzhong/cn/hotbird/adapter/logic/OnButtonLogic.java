/*
 * Callback contract for four button actions; the first passes a whole order bean, the others pass
 * only id strings.
 */
package siji.yuzhong.cn.hotbird.adapter.logic;

import siji.yuzhong.cn.hotbird.bean.DriverOrderListBean;

/**
 * 信息页按钮逻辑
 */

public interface OnButtonLogic {
    void onQuHuo(DriverOrderListBean curr);///去送货

    void onShouHuo(String id);///送货

    void onPingjia(String id, String star);///评价

    void onQrcode(String id);///二维码

}
