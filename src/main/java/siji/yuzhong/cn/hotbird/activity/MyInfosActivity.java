/*
 * Shows the logged-in driver's profile details as read-only text. onCreate sets the layout,
 * initTitle wires the back button and reads the driver id from SPUtils, and initView looks up the
 * text views and then asks infosSrv.query for the profile. The reply comes back in query, which
 * copies the fields into the views. Nothing is reloaded after this first request.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriveInfosBean;
import siji.yuzhong.cn.hotbird.net.RenzhengLaterNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class MyInfosActivity extends BaseActivity implements View.OnClickListener
{
    private TextView title;
    private TextView shipper_name;
    private TextView shipper_sex;
    private TextView shipper_phoneNumber;
    private TextView shipper_company_area;
    private TextView shipper_company_detail;
    private TextView shipper_company;
    private TextView recommend_code;
    private TextView from_recommend_code;
    @InjectSrv(RenzhengLaterNet.class)
    private RenzhengLaterNet infosSrv;
    private String driverId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        /**
         * 设置布局文件
         */
        setContentView(R.layout.activity_my_info);
        initTitle();
        // initTitle has to run first: it stores driverId, which initView passes to the query
        // request.
        initView();
    }


    private void initTitle()
    {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("个人信息");
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
        driverId = SPUtils.getString(this, "DRIVERID");
    }

    private void initView()
    {
        shipper_name = (TextView) findViewById(R.id.shipper_name);
        shipper_sex = (TextView) findViewById(R.id.shipper_sex);
        shipper_phoneNumber = (TextView) findViewById(R.id.shipper_phoneNumber);
        shipper_company_area = (TextView) findViewById(R.id.shipper_company_area);
        shipper_company_detail = (TextView) findViewById(R.id.shipper_company_detail);
        shipper_company = (TextView) findViewById(R.id.shipper_company);
        recommend_code = (TextView) findViewById(R.id.recommend_code);
        from_recommend_code = (TextView) findViewById(R.id.from_recommend_code);
        // The request is sent only after every text view is looked up, since the reply writes into
        // them.
        infosSrv.query(driverId);
    }

    /**
     * A null or failed reply changes nothing, leaving the layout's own texts in place; on success
     * most values go to setText as given.
     */
    public void query(CommonRet<DriveInfosBean> ret)
    {
        if (ret != null && ret.success)
        {
            shipper_name.setText(ret.data.getDriver_name());
            // Sex is coded as text: "1" shows the male form of address and "0" the female one; any
            // other value, or null, leaves shipper_sex unchanged.
            if ("1".equals(ret.data.getDriver_sex()))
            {
                shipper_sex.setText("男士");
            }
            else if ("0".equals(ret.data.getDriver_sex()))
            {
                shipper_sex.setText("女士");
            }
            shipper_phoneNumber.setText(ret.data.getDriver_urgent_phone());
            shipper_company_area.setText(ret.data.getArea_full_name());
            shipper_company_detail.setText(ret.data.getAddress_info());
            shipper_company.setText(ret.data.getCompany_name());

            // Missing recommend codes are shown as empty strings instead of being passed on as
            // null.
            String recombe = ret.data.getRecommend_code() == null ? "" : ret.data.getRecommend_code();
            String code = ret.data.getFrom_recommend_code() == null ? "" : ret.data.getFrom_recommend_code();
            from_recommend_code.setText(code);
            recommend_code.setText(recombe);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.header_left_image:
                finish();
                break;
        }
    }

}
