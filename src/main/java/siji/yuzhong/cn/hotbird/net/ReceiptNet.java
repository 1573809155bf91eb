/*
 * Declares one remote call that sends an order_id and nine file slots to app$order/saveOrderFiles
 * and returns a bare CarRenzhengBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.FileParam;
import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;

public interface ReceiptNet {
    /**
     * Each argument fujianN is sent in the form slot order_file_N, so the argument position
     * decides which slot a file fills.
     */
    @Post("app$order/saveOrderFiles")
    CarRenzhengBean receipt (@Param("order_id")String order_id, @FileParam(formName = "order_file_1") byte[] fujian1,
                             @FileParam(formName = "order_file_2") byte[] fujian2, @FileParam(formName = "order_file_3") byte[] fujian3,
                             @FileParam(formName = "order_file_4") byte[] fujian4, @FileParam(formName = "order_file_5") byte[] fujian5,
                             @FileParam(formName = "order_file_6") byte[] fujian6, @FileParam(formName = "order_file_7") byte[] fujian7,
                             @FileParam(formName = "order_file_8") byte[] fujian8, @FileParam(formName = "order_file_9") byte[] fujian9
    );
}
