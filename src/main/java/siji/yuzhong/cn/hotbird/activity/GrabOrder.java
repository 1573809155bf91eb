/*
 * Shows the details of an order the driver has just grabbed. onCreate builds the header first,
 * because initTitle reads the order id from the launching intent. It then binds the views, which
 * also reads the driver id from SPUtils. Only after that does initData ask querySrv for the order
 * with both ids, since that call needs them. queryInfo receives the response, closes the loading
 * dialog and, on success, fills the views. It also keeps orderId, carrier_id, shipper_id and
 * shipper_name1, which onClick later hands to CheckMap and CysDetail. Taps on phone fields go
 * through callPhone, which asks for confirmation before dialing.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.OrderDetailBean;
import siji.yuzhong.cn.hotbird.net.DriverOrderDetailNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class GrabOrder extends BaseActivity implements View.OnClickListener {

    private TextView huozhu_name, huozhu_phone, dingdanhao, shijian, kaishi, jieshu, huowu, jiage, zhongliang, tiji, shuliang, fahuoren_name, fahuoren_phone, shouhuoren_name, shouhuoren_phone;
    private TextView header_text, huowu1;
    private TextView shipper_name, shipper_phone;
    /**
     * id comes from the intent and driverId from SPUtils; the other four stay null until a
     * successful queryInfo sets them, so a tap that passes them on earlier sends null extras.
     */
    private String id, orderId, driverId, carrier_id, shipper_id, shipper_name1;
    //查看地图
    private Button see_map;
    @InjectSrv(DriverOrderDetailNet.class)
    private DriverOrderDetailNet querySrv;
    private LinearLayout rl_shipper_name;
    private AlertDialog.Builder builder;
    TextView freight_mode_1_text,freight_mode_2_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grab_order);
        // Order matters: initTitle sets id and initView sets driverId, and initData sends both.
        initTitle();
        initView();
        initData();
    }

    private void initView() {
        see_map = (Button) findViewById(R.id.see_map);
        see_map.setOnClickListener(this);
        huozhu_name = (TextView) findViewById(R.id.huozhu_name);
        huozhu_phone = (TextView) findViewById(R.id.huozhu_phone);
        huozhu_phone.setOnClickListener(this);
        dingdanhao = (TextView) findViewById(R.id.dingdanhao);
        shijian = (TextView) findViewById(R.id.shijian);
        kaishi = (TextView) findViewById(R.id.kaishi);
        jieshu = (TextView) findViewById(R.id.jieshu);
        huowu = (TextView) findViewById(R.id.huowu);
        jiage = (TextView) findViewById(R.id.jiage);
        zhongliang = (TextView) findViewById(R.id.zhongliang);
        tiji = (TextView) findViewById(R.id.tiji);
        shuliang = (TextView) findViewById(R.id.shuliang);
        fahuoren_name = (TextView) findViewById(R.id.fahuoren_name);
        fahuoren_phone = (TextView) findViewById(R.id.fahuoren_phone);
        fahuoren_phone.setOnClickListener(this);
        shouhuoren_name = (TextView) findViewById(R.id.shouhuoren_name);
        shouhuoren_phone = (TextView) findViewById(R.id.shouhuoren_phone);
        shouhuoren_phone.setOnClickListener(this);

        // Read here rather than in initData, so initView must run first or the query goes out with
        // a null driver id.
        driverId = SPUtils.getString(this, "DRIVERID");

        shipper_name = (TextView) findViewById(R.id.shipper_name);
        rl_shipper_name = (LinearLayout) findViewById(R.id.rl_shipper_name);
        rl_shipper_name.setOnClickListener(this);
        shipper_phone = (TextView) findViewById(R.id.shipper_phone);
        shipper_phone.setOnClickListener(this);
        freight_mode_1_text = (TextView) findViewById(R.id.freight_mode_1_text);
        freight_mode_2_text = (TextView) findViewById(R.id.freight_mode_2_text);

    }

    private void initData() {
        showLoadingDialog("正在加载中", true, true);
        // The loading dialog opened here is closed only in queryInfo, whether or not the response
        // succeeded.
        querySrv.queryInfo(id, driverId, "1");
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText("抢单成功");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        // Null if the activity was started without an id extra, for example not through launch.
        id = getIntent().getStringExtra("id");
    }

    /**
     * Opens this screen for the given order id and finishes the calling activity, so Back from
     * here does not return to it.
     */
    public static void launch(Activity activity, String id, String type) {
        Intent intent = new Intent(activity, GrabOrder.class);
        intent.putExtra("id", id);
        intent.putExtra("type",type);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.see_map:
                Intent intent = new Intent(this, CheckMap.class);
                // orderId is the id from the loaded order data, not the id extra, and is null
                // until queryInfo has succeeded.
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.huozhu_phone:
                callPhone(huozhu_phone);
                break;
            //点击查看承运商详情
            case R.id.rl_shipper_name:
                Intent intent1 = new Intent(this, CysDetail.class);
                intent1.putExtra("carId", carrier_id);
                intent1.putExtra("shipperId", shipper_id);
                intent1.putExtra("type", "1");
                intent1.putExtra("name",shipper_name1);
                startActivity(intent1);
                break;
            case R.id.shipper_phone:
                callPhone(shipper_phone);
                break;
            case R.id.fahuoren_phone:
                callPhone(fahuoren_phone);
                break;
            case R.id.shouhuoren_phone:
                callPhone(shouhuoren_phone);
                break;
        }
    }

    /**
     * The dialog captures the TextView, not its text, so the number dialed is whatever the view
     * shows when the user confirms. The same TextView is returned unchanged.
     */
    private TextView callPhone(final TextView textView) {
        builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定拨打电话？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // ACTION_CALL places the call without opening the dialer, which Android allows
                // only with the CALL_PHONE permission.
                intent.setAction(Intent.ACTION_CALL);
                // If the data never loaded, the view text may be empty and the URI is just the
                // tel: prefix with no number.
                Uri data = Uri.parse("tel:" + textView.getText().toString());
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

        return textView;
    }

    //查询抢单信息
    public void queryInfo(CommonRet<OrderDetailBean> ret) {
        closeLoading();
        // A null or unsuccessful response closes the dialog but leaves every view and stored id as
        // it was.
        if (ret != null && ret.success) {
            OrderDetailBean data = ret.data;
            orderId = data.getId();
            huozhu_name.setText(data.getShipper_name());
            huozhu_phone.setText(data.getShipper_tell_phone());
            dingdanhao.setText(data.getOrder_no());
            shijian.setText(data.getCreate_date());
            // The parts are joined with no separator, and any null part shows up as the literal
            // text null in the address.
            kaishi.setText(data.getConsigner_area_pro() + data.getConsigner_area_city() + data.getConsigner_area_distric()
                    + data.getConsigner_address() + data.getConsigner_floor_info());
            jieshu.setText(data.getConsignee_area_pro() + data.getConsignee_area_city() + data.getConsignee_area_distric()
                    + data.getConsignee_address() + data.getConsignee_floor_info());
            huowu.setText(data.getGoods_name());
            // Each value gets its unit appended directly, for example a weight of 12 shows as 12kg
            // and a quantity of 3 as 共3件.
            jiage.setText(data.getOrder_money() + "元");
            zhongliang.setText(data.getGoods_weight() + "kg");
            tiji.setText(data.getGoods_volume() + "m³");
            shuliang.setText("共" + data.getGoods_qty() + "件");
            fahuoren_name.setText(data.getConsigner_person());
            fahuoren_phone.setText(data.getConsigner_tel());
            shouhuoren_name.setText(data.getConsignee_person());
            shouhuoren_phone.setText(data.getConsignee_tel());

            // Kept in a field as well as shown, because the carrier detail screen receives it as
            // the name extra.
            shipper_name1 = data.getShipper_name();
            shipper_name.setText(shipper_name1);
            shipper_phone.setText(data.getShipper_tell_phone());

            // Both ids are stored only for the rl_shipper_name click, which sends them to
            // CysDetail as carId and shipperId.
            carrier_id = data.getCarrier_id();
            shipper_id = data.getShipper_id();

            freight_mode_1_text.setText(data.getFreight_mode_1_text());
            freight_mode_2_text.setText(data.getFreight_mode_2_text());
        }
    }
}
