/*
 * Shows a profile page for either a shipper or a carrier, chosen by the "type" intent extra. Type
 * "1" requests shipper data by shipperId through shipperNetsrv and hides the collect icon and
 * count. Any other type requests carrier data with carId and shipperId through detailSrv.
 * shipperInfo and detaileinfos render the two responses, and detaileinfos reads the type field
 * again to choose between showing the deal count and showing the collect icon.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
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
import siji.yuzhong.cn.hotbird.bean.MyInfos;
import siji.yuzhong.cn.hotbird.bean.ShipperInfoBean;
import siji.yuzhong.cn.hotbird.net.CysDetailNet;
import siji.yuzhong.cn.hotbird.net.ShipperNet;
import siji.yuzhong.cn.hotbird.utils.Hutils;

@InjectLayout(R.layout.cys_detail)
public class CysDetail extends BaseActivity {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.cys_img)
    ImageView cysImg;
    @BindView(R.id.cys_name)
    TextView cysName;
    @BindView(R.id.credit_score)
    RatingBar creditScore;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.cys_phone)
    TextView cysPhone;
    @BindView(R.id.cys_webview)
    WebView cysWebview;
    @BindView(R.id.total_deal_count)
    TextView totalDealCount;
    @BindView(R.id.collect_count)
    TextView collectCount;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.cys_collect_img)
    ImageView cysCollectImg;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @InjectSrv(CysDetailNet.class)
    private CysDetailNet detailSrv;
    /**
     * Intent extras read once in onCreate; type is read again later by detaileinfos.
     */
    private String carId;
    private String shipperId;
    private String type;
    @InjectSrv(ShipperNet.class)
    private ShipperNet shipperNetsrv;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        carId = getIntent().getStringExtra("carId");
        shipperId = getIntent().getStringExtra("shipperId");
        type = getIntent().getStringExtra("type");
        initView(type);
    }

    /**
     * The parameter shadows the type field but holds the same value, passed from onCreate.
     */
    private void initView(String type) {
        headerRightText1.setVisibility(View.GONE);
        if ("1".equals(type)) {
            headerText.setText("货主详情");
            cysCollectImg.setVisibility(View.GONE);
            collectCount.setVisibility(View.GONE);
            shipperNetsrv.shipperInfo(shipperId);
        } else {
            collectCount.setVisibility(View.VISIBLE);
            headerText.setText("承运商详情");
            detailSrv.detaileinfos(carId, shipperId);
        }
    }

    /**
     * Fills the page for a shipper. An empty order count shows "0" with no suffix, otherwise the
     * count plus the 次 suffix. The reputation score must parse as a float or Float.parseFloat
     * throws. The address is the area name followed directly by the company address.
     */
    public void shipperInfo(CommonRet<ShipperInfoBean> ret) {
        if (null != ret && ret.success) {
            ShipperInfoBean data = ret.data;
            cysName.setText(data.getCompany_name());
            if (TextUtils.isEmpty(data.getOrder_count())) {
                totalDealCount.setText("0");
            } else {
                totalDealCount.setText(data.getOrder_count() + "次");
            }
            creditScore.setRating(Float.parseFloat(data.getReputation_score()));
            companyName.setText(data.getReal_name());
            cysPhone.setText(data.getTell_phone());
            companyAddress.setText(data.getArea_full_name() + data.getCompany_address());
        }
    }

    public void detaileinfos(CommonRet<MyInfos> ret) {
        if (null != ret && ret.success) {
            MyInfos data = ret.data;
            String url = Hutils.CS(data.getLogo_pic());
            // relative paths are resolved against the image server
            if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
                url = "https://files.example/media/"+url;
            }
            Glide.with(this).load(url).dontTransform().dontAnimate().error(R.mipmap.img).placeholder(R.mipmap.jz).fitCenter().into(cysImg);
            String reputation_score = data.getReputation_score();
            creditScore.setRating(Float.parseFloat(reputation_score));
            companyName.setText(data.getReal_name());
            cysName.setText(data.getCompany_name());
            cysPhone.setText(data.getTell_phone());
            // Later checks override earlier ones, and together they give this result. When both
            // parts are empty the address is empty, and when only one part is present that part is
            // shown. When both are present the area name is followed directly by the company
            // address: "Hubei Wuhan " plus "5 Park Road" shows "Hubei Wuhan 5 Park Road".
            if ((TextUtils.isEmpty(data.getArea_full_name())) && TextUtils.isEmpty(data.getCompany_address())) {
                companyAddress.setText("");
            }
            if ((TextUtils.isEmpty(data.getArea_full_name()))) {
                companyAddress.setText(data.getCompany_address());
            }
            if (TextUtils.isEmpty(data.getCompany_address())) {
                companyAddress.setText(data.getArea_full_name());
            }
            if (!(TextUtils.isEmpty(data.getArea_full_name())) && !TextUtils.isEmpty(data.getCompany_address())) {
                companyAddress.setText(data.getArea_full_name() + data.getCompany_address());
            }
            // Type "2" shows the order count with the 次 suffix. Any other type that reaches here
            // hides the count and shows R.mipmap.kong when getCare_id() is empty and R.mipmap.shi
            // when it is set.
            if ("2".equals(type)) {
                totalDealCount.setVisibility(View.VISIBLE);
                totalDealCount.setText(data.getOrder_count()+"次");
            } else {
                totalDealCount.setVisibility(View.GONE);
                if (TextUtils.isEmpty(data.getCare_id())) {
                    Glide.with(this).load(R.mipmap.kong).dontAnimate().dontTransform().error(R.mipmap.img).placeholder(R.mipmap.jz).fitCenter().into(cysCollectImg);
                } else {
                    Glide.with(this).load(R.mipmap.shi).dontAnimate().dontTransform().error(R.mipmap.img).placeholder(R.mipmap.jz).fitCenter().into(cysCollectImg);
                }
            }
        }
    }

    /**
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick({R.id.header_left_image})
    public void onClick() {
        finish();
    }
}
