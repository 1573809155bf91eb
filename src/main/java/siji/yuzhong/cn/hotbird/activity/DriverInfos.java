/*
 * Shows one driver's details for the id passed in the intent. onCreate binds the views and reads
 * the id, and initView asks the injected DriverNet service for that driver. driverInfo fills the
 * name, phone, address, licence image, rating and deal count from a successful CommonRet. Tapping
 * the phone asks for confirmation and then places a call to the number on screen.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriverBean;
import siji.yuzhong.cn.hotbird.net.DriverNet;
import siji.yuzhong.cn.hotbird.utils.Hutils;

@InjectLayout(R.layout.driver_info)
public class DriverInfos extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.cys_img)
    ImageView cysImg;
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.driver_phone)
    TextView driverPhone;
    @BindView(R.id.credit_score)
    RatingBar creditScore;
    @BindView(R.id.total_deal_count)
    TextView totalDealCount;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.driver_address)
    TextView driverAddress;
    @BindView(R.id.cys_webview)
    WebView cysWebview;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;

    @InjectSrv(DriverNet.class)
    private DriverNet driverNetSrv;

    private String driverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The id is read only here. A missing extra leaves it null and passes null to the request.
        driverId = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        headerText.setText("司机详情");
        // The right-hand header action is hidden because this screen has nothing to save.
        headerRightText1.setVisibility(View.GONE);

        driverNetSrv.driverInfo(driverId);
    }


    @OnClick({R.id.header_left_image, R.id.driver_phone})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_left_image:
                finish();
                break;
            case R.id.driver_phone:
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定拨打电话？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        // The number comes from the displayed text, so before driverInfo fills it
                        // the URI is just "tel:".
                        Uri data = Uri.parse("tel:" + driverPhone.getText().toString());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
        }
    }

    public void driverInfo(CommonRet<DriverBean> ret){
        // Nothing changes on a null or unsuccessful result, and the views keep their layout
        // defaults.
        if(ret == null || !ret.success) return;

        DriverBean driverBean = ret.data;
        driverName.setText(driverBean.getDriver_name());
        driverPhone.setText(driverBean.getDriver_urgent_phone());
        // Region name and address detail are joined with no separator.
        driverAddress.setText(driverBean.getArea_full_name() + driverBean.getAddress_info());

        // When the value contains neither an http nor an https scheme, it is treated as relative
        // and prefixed with the fixed file base. For example, "a/b.jpg" becomes that base followed
        // by "a/b.jpg".
        String url = Hutils.CS(driverBean.getDriving_licence());
        // 相对路径补全为完整地址
        if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0 ){
            url = "https://driver-files.example/app/" + url;
        }

        // The placeholder shows while loading and the error image on failure. The image is fitted
        // inside the view without animation or other transforms.
        Glide.with(this)
                .load(url)
                .dontAnimate()
                .dontTransform()
                .error(R.mipmap.img)
                .placeholder(R.mipmap.jz)
                .fitCenter()
                .into(cysImg);

        // The score is parsed as a float rating. For example, "4.5" gives four and a half stars,
        // and an empty score leaves the bar unchanged.
        if(!TextUtils.isEmpty(driverBean.getReputation_score())){
            String temp = driverBean.getReputation_score();
            float v = Float.parseFloat(temp);
            creditScore.setRating(v);
        }
        // An empty count shows a bare "0", while a value such as "12" shows "12次".
        if(TextUtils.isEmpty(driverBean.getOrder_count())) totalDealCount.setText("0");
        else totalDealCount.setText(driverBean.getOrder_count() + "次");

    }

}
