/*
 * Declares one remote call to app$report/saveReport that sends a report's type, text, coordinates
 * and address fields together with nine image slots, returning a bare CarRenzhengBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.FileParam;
import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;

public interface UpLodingNet {
    /**
     * parent_id, report_id, is_reply and is_useful are plain strings sent as given; each image
     * goes in slot report_img_1 to report_img_9 by argument position, and the three address fields
     * come last, after the images.
     */
    @Post("app$report/saveReport")
    CarRenzhengBean uploding(@Param("report_type") String report_type, @Param("driver_id")String driver_id,
                             @Param("report_content") String report_content, @Param("longitude")String longitude,
                             @Param("latitude") String latitude, @Param("parent_id")String parent_id,
                             @Param("report_id") String report_id, @Param("is_reply")String is_reply,
                             @Param("is_useful") String is_useful, @FileParam(formName = "report_img_1") byte[] report_img_1,
                             @FileParam(formName = "report_img_2") byte[] report_img_2, @FileParam(formName = "report_img_3") byte[] report_img_3,
                             @FileParam(formName = "report_img_4") byte[] report_img_4, @FileParam(formName = "report_img_5") byte[] report_img_5,
                             @FileParam(formName = "report_img_6") byte[] report_img_6, @FileParam(formName = "report_img_7") byte[] report_img_7,
                             @FileParam(formName = "report_img_8") byte[] report_img_8, @FileParam(formName = "report_img_9") byte[] report_img_9,
                             @Param("address_city") String address_city, @Param("address_district")String address_district,
                             @Param("address_info") String address_info

    );
}
