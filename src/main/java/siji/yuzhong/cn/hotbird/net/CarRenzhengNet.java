/*
 * Declares the vehicle save call. Form fields come from a CarRenzhengPramsBean, and two byte
 * arrays are attached as file parts for the license images; the reply is a bare CarRenzhengBean.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.FileParam;
import com.liufan.xhttp.annotation.MapParam;
import com.liufan.xhttp.annotation.Post;

import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengPramsBean;

public interface CarRenzhengNet {
    @Post("app$car/save")
    CarRenzhengBean carrenZheng(@MapParam CarRenzhengPramsBean params,
                                @FileParam(formName = "driving_license_main_pic") byte[] drivingLicenseMainPic,
                                @FileParam(formName = "driving_license_vice_pic") byte[] drivingLicenseVicePic);

}
