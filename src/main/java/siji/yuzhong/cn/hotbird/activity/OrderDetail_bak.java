/*
 * Shows one freight order's details to a driver and offers the actions its status allows. onCreate
 * takes the order id from the intent, binds the views, reads the driver id from shared
 * preferences, then shows a loading dialog and asks detailSrv for the order. queryInfo takes the
 * returned CommonRet, fills the views, hides rows whose source field is empty, and rebuilds the
 * bottom buttons from the order status. The buttons open the map, trace or evaluation screens, or
 * open dialogs that send pickup data or a receipt code through quhuoSrv, shouhuoSrv and
 * orderYanzhengmaSrv, with a shared 60-second timer gating code resends. carrier_id and shipper_id
 * are filled by queryInfo and read later by click handlers, so those handlers need a successful
 * load first.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.fulllist.FlowLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.BtnFlowLayoutAdapter;
import siji.yuzhong.cn.hotbird.bean.BtnFlowLayoutBean;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.OrderDetailBean;
import siji.yuzhong.cn.hotbird.bean.SuccessBean;
import siji.yuzhong.cn.hotbird.net.DriverOrderDetailNet;
import siji.yuzhong.cn.hotbird.net.EvaluateNet;
import siji.yuzhong.cn.hotbird.net.OrderYanzhengmaNet;
import siji.yuzhong.cn.hotbird.net.QuHuoNet;
import siji.yuzhong.cn.hotbird.net.ShouHuoOrderNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/*
订单详情界面
 */

public class OrderDetail_bak extends BaseActivity implements View.OnClickListener {

    private TextView rl_tv,title,camcel,confir,reStart, fabu_leixing,yunshu_fangshi,xuqiu_chechang,yunshu_chexing,
            line_price_type_text,freight_mode_1_text,freight_mode_2_text,calculate_type_text,phone;
    private RelativeLayout rl_getCall, rl_fukuan, platform_payment_type_text, rl_quhuo,rl_songda,rl_zhi,rl_sendCall,
    rl_driver,rl_driverCall,rl_huozhu;
    private EditText yanzhengma;

    /**
     * Support-library dialog builder used by callPhone; a new one is made on each call and
     * replaces the last.
     */
    private android.support.v7.app.AlertDialog.Builder builder;

    private EmptyViewUtils emptyViewUtils;
    private ScrollView sc;
    /**
     * Detail request service; initData and the receipt-code button both call queryInfo on it with
     * the order id, driver id and "1".
     */
    @InjectSrv(DriverOrderDetailNet.class)
    private DriverOrderDetailNet detailSrv;
    private TextView tv_date,tv_orderNo;
    private TextView tv_order_status, tv_start, tv_end, tv_order_cailiao, tv_order_money,tv_order_weight, tv_order_volumn, tv_order_number;
    private TextView tv_order_send_name, tv_order_send_phone, tv_order_get_name, tv_order_get_phone;
    private TextView fukuan_type,quhuo_time,songda_time,zhi, remark,tv_order_driver,tv_order_driver_phone;
    private View wancheng_date, qianshou_date;
    /**
     * Set from the loaded order in queryInfo; the button handlers read data.getId() directly
     * rather than this field.
     */
    private String id,shipper_name;
    /**
     * Filled by queryInfo and sent as "carId" by both the shipper-row and carrier-row clicks; null
     * before the first successful load.
     */
    private String carrier_id;
    @InjectSrv(QuHuoNet.class)
    private QuHuoNet quhuoSrv;
    private AlertDialog dialog;
    @InjectSrv(ShouHuoOrderNet.class)
    private ShouHuoOrderNet shouhuoSrv;
    private AlertDialog alertDialog;
    private LinearLayout dialog_view, ll_fabu_date, ll_qianshou_date, ll_wancheng_date,ll_jiedan_date, ll_chengyunshang,ll_driver;
    private TextView tv_fabu_date,tv_jiedan_date, tv_qianshou_date, tv_wancheng_date;
    @InjectSrv(OrderYanzhengmaNet.class)
    private OrderYanzhengmaNet orderYanzhengmaSrv;
    private TextView tv_order_business,tv_huozhu,tv_huozhu_call;
    /**
     * Descriptors for the bottom buttons; cleared and refilled on every successful load so
     * repeated loads don't stack duplicates.
     */
    ArrayList<BtnFlowLayoutBean> list = new ArrayList<BtnFlowLayoutBean>();
    private TextView tv_work_no,pay_style,special_need; private View work_no;
    private LinearLayout ll_work_no;
    @InjectSrv(EvaluateNet.class)
    private EvaluateNet evaluateSrv;
    private String driverId;
    private TextView zhifu_type;
    /**
     * Button adapter, created lazily on the first successful load and reused on later loads.
     */
    BtnFlowLayoutAdapter btn;
    private TextView btn_see,btn_map;
    private View fabu_line;

    private FlowLayout btnFlowLayout;
    /**
     * Order id from the launching intent; passed to the detail, map, trace, resend and code-check
     * requests.
     */
    private String orderId;
    private String shipper_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: initTitle sets driverId before initData sends it, and initView
        // binds the views that queryInfo fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail2);

        // If the extra is absent, orderId stays null and is passed to every request as it is.
        orderId = getIntent().getStringExtra("orderId");

        initTitle();
        initView();
        initData();
        // rl_detail, rl_tv and sc are bound here, after the request has gone out; only the failure
        // branch of queryInfo uses them.
        initRl();
    }

    private void initRl() {
        rl_detail = (RelativeLayout) findViewById(R.id.rl_detail);
        rl_tv = (TextView) findViewById(R.id.rl_tv);
        sc = (ScrollView) findViewById(R.id.sc);
    }

    /**
     * Besides the header, this reads the driver id under key "DRIVERID" and creates the empty-view
     * helper, so it must run before initData.
     */
    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView)findViewById(R.id.header_text);
        title.setText("订单详情");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);

        driverId = SPUtils.getString(this,"DRIVERID");

        emptyViewUtils = new EmptyViewUtils(this);
    }

    /**
     * Binds the detail views; rl_huozhu and rl_driverCall are not bound here but get their
     * listeners in queryInfo once data exists.
     */
    private void initView() {
        btnFlowLayout = (FlowLayout) findViewById(R.id.btnFlowLayout);

        tv_orderNo = ((TextView) findViewById(R.id.tv_orderNo));
        tv_date = (TextView) findViewById(R.id.tv_date);

        tv_order_status = ((TextView) findViewById(R.id.tv_order_status));
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = ((TextView) findViewById(R.id.tv_end));
        tv_order_cailiao = (TextView) findViewById(R.id.tv_order_cailiao);
        tv_order_money = ((TextView) findViewById(R.id.tv_order_money));
        tv_order_weight = (TextView) findViewById(R.id.tv_order_weight);
        tv_order_volumn = (TextView) findViewById(R.id.tv_order_volumn);
        tv_order_number = (TextView) findViewById(R.id.tv_order_number);

        zhifu_type = (TextView) findViewById(R.id.pay_type); //支付类型
        pay_style = (TextView) findViewById(R.id.pay_style);
        special_need = (TextView)findViewById(R.id.special_need);

        fukuan_type = (TextView) findViewById(R.id.fukuan_type);
        rl_fukuan = (RelativeLayout) findViewById(R.id.rl_fukuan);

        platform_payment_type_text = (RelativeLayout) findViewById(R.id.platform_payment_type_text);

        quhuo_time = (TextView) findViewById(R.id.quhuo_time);
        rl_quhuo = (RelativeLayout) findViewById(R.id.rl_quhuo);

        songda_time = (TextView) findViewById(R.id.songda_time);
        rl_songda = (RelativeLayout) findViewById(R.id.rl_songda);

        zhi = ((TextView) findViewById(R.id.zhi));
        rl_zhi = (RelativeLayout) findViewById(R.id.rl_zhi);
        remark = ((TextView) findViewById(R.id.remark)); //备注

        rl_sendCall = (RelativeLayout)findViewById(R.id.rl_sendCall);
        rl_getCall = (RelativeLayout) findViewById(R.id.rl_getCall); //收货人的电话条
        // Tapping the whole receiver row dials the same number as tapping the number text, since
        // onClick maps both ids to one case.
        rl_getCall.setOnClickListener(this);

        wancheng_date = findViewById(R.id.wancheng_date);
        qianshou_date = findViewById(R.id.qianshou_date);

        tv_order_send_name = (TextView) findViewById(R.id.tv_order_send_name);
        tv_order_send_phone = ((TextView) findViewById(R.id.tv_order_send_phone));
        tv_order_send_phone.setOnClickListener(this);
        tv_order_get_name = (TextView) findViewById(R.id.tv_order_get_name);
        tv_order_get_phone = (TextView) findViewById(R.id.tv_order_get_phone);
        tv_order_get_phone.setOnClickListener(this);
        tv_order_driver = (TextView) findViewById(R.id.tv_order_driver);
        tv_order_driver_phone = (TextView) findViewById(R.id.tv_order_driver_phone);
        tv_order_driver_phone.setOnClickListener(this);
        tv_order_business = (TextView) findViewById(R.id.tv_order_business);
        fabu_line = findViewById(R.id.fabu_line);
        ll_driver = (LinearLayout) findViewById(R.id.ll_driver);
        ll_chengyunshang = (LinearLayout) findViewById(R.id.ll_chengyunshang);

        ll_fabu_date = (LinearLayout) findViewById(R.id.ll_fabu_date);
        tv_fabu_date = (TextView) findViewById(R.id.tv_fabu_date);
        ll_jiedan_date = (LinearLayout) findViewById(R.id.ll_jiedan_date);
        tv_jiedan_date = (TextView) findViewById(R.id.tv_jiedan_date);
        ll_qianshou_date = (LinearLayout) findViewById(R.id.ll_qianshou_date);
        tv_qianshou_date = (TextView) findViewById(R.id.tv_qianshou_date);
        ll_wancheng_date = (LinearLayout) findViewById(R.id.ll_wancheng_date);
        tv_wancheng_date = (TextView) findViewById(R.id.tv_wancheng_date);

        fabu_leixing = (TextView)findViewById(R.id.fabu_leixing);
        yunshu_fangshi = (TextView)findViewById(R.id.yunshu_fangshi);
        xuqiu_chechang = (TextView)findViewById(R.id.xuqiu_chechang);
        yunshu_chexing = (TextView)findViewById(R.id.yunshu_chexing);
        rl_driver = (RelativeLayout) findViewById(R.id.rl_driver);

        //货主信息
        tv_huozhu = (TextView)findViewById(R.id.tv_huozhu); //货主名称
        rl_huozhu = (RelativeLayout) findViewById(R.id.rl_huozhu); //货主整条
        tv_huozhu_call = (TextView)findViewById(R.id.tv_huozhu_call); //货主电话
        tv_huozhu_call.setOnClickListener(this);

        ll_work_no = (LinearLayout) findViewById(R.id.ll_work_no);
        tv_work_no = (TextView)findViewById(R.id.tv_work_no);
        work_no = findViewById(R.id.work_no);

        line_price_type_text = (TextView)findViewById(R.id.line_price_type_text);
        freight_mode_1_text = (TextView)findViewById(R.id.freight_mode_1_text);
        freight_mode_2_text = (TextView)findViewById(R.id.freight_mode_2_text);
        calculate_type_text= (TextView)findViewById(R.id.calculate_type_text);
    }

    /**
     * Dispatches by view id; row ids share cases with their number views, so either target dials
     * the same number.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_huozhu:
                // The shipper row opens CysDetail with type "1"; the carrier row in queryInfo
                // opens the same screen with type "2" and the same two ids.
                Intent intent = new Intent(OrderDetail_bak.this, CysDetail.class);
                intent.putExtra("carId", carrier_id);
                intent.putExtra("type", "1");
                intent.putExtra("shipperId",shipper_id);
                
                startActivity(intent);
                break;
            case R.id.tv_huozhu_call:
                callPhone(tv_huozhu_call);
                break;
            case R.id.tv_order_send_phone:
                callPhone(tv_order_send_phone);
                break;
            case R.id.rl_getCall:
            case R.id.tv_order_get_phone:
                callPhone(tv_order_get_phone);
                break;
            case R.id.rl_driverCall:
            case R.id.tv_order_driver_phone:
                callPhone(tv_order_driver_phone);
                break;
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a confirm dialog and only builds the call intent when the positive button is pressed;
     * returns the passed view unchanged.
     */
    private TextView callPhone(final TextView textView) {
        builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定拨打电话？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(); //隐藏式
                // ACTION_CALL places the call directly rather than opening the dialer, which on
                // Android requires the CALL_PHONE permission.
                intent.setAction(Intent.ACTION_CALL);
                // The number is read from the view when the button is pressed, so it reflects
                // whatever text the view holds at that moment.
                Uri uri = Uri.parse("tel:" + textView.getText().toString());
                intent.setData(uri);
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


    /**
     * Opens the loading dialog before sending the request; queryInfo calls closeLoading first
     * thing, whatever the outcome.
     */
    private void initData(){

        showLoadingDialog("正在加载", true, false);
        detailSrv.queryInfo(orderId,driverId,"1");
    }

    private RelativeLayout rl_detail;

    /**
     * Handles the detail response: on a non-null, successful result it fills the screen and
     * rebuilds the buttons; otherwise it hides the scroll view and shows rl_detail.
     */
    public void queryInfo(CommonRet<OrderDetailBean> ret){
        closeLoading();
        if (ret != null&&ret.success) {
            // Kept final so the anonymous click listeners below can capture this order's data.
            final OrderDetailBean data = ret.data;
            id = data.getId();
            tv_orderNo.setText(data.getOrder_no());
            tv_date.setText(data.getCreate_date());
            tv_order_status.setText(data.getOrder_status_text());
            // Province, city, district, street address and floor info are joined with no
            // separator, in that order.
            tv_start.setText(data.getConsigner_area_pro() + data.getConsigner_area_city() + data.getConsigner_area_distric() +
                    data.getConsigner_address() + data.getConsigner_floor_info());
            tv_end.setText(data.getConsignee_area_pro() + data.getConsignee_area_city() + data.getConsignee_area_distric() +
                    data.getConsignee_address() + data.getConsignee_floor_info());
            tv_order_cailiao.setText(data.getGoods_name());
            // Units are appended to the raw strings, e.g. a pay money of "1200" shows "1200元" and
            // a quantity of "5" shows "共5件".
            tv_order_money.setText(data.getPay_money() + "元");
            tv_order_weight.setText(data.getGoods_weight_actual() + "吨");
            tv_order_volumn.setText(data.getGoods_volume_actual() + "m³");
            tv_order_number.setText("共" + data.getGoods_qty_actual() + "件");
            tv_order_send_name.setText(data.getConsigner_person());
            tv_order_send_phone.setText(data.getConsigner_tel());
            tv_order_get_name.setText(data.getConsignee_person());
            tv_order_get_phone.setText(data.getConsignee_tel());

            shipper_name = data.getShipper_name();
            shipper_id=data.getShipper_id();
            tv_huozhu.setText(shipper_name);
            tv_huozhu_call.setText(data.getShipper_tell_phone());
            // The shipper row becomes clickable only here, so carrier_id and shipper_id are
            // already set when it can be tapped.
            rl_huozhu.setOnClickListener(OrderDetail_bak.this);

            carrier_id = data.getCarrier_id();

            fabu_leixing.setText(data.getIssue_type_text());
            yunshu_fangshi.setText(data.getFreight_mode_text());
            xuqiu_chechang.setText(data.getNeed_vehicle_length_text() + "米");
            yunshu_chexing.setText(data.getNeed_vehicle_type_text());

            tv_fabu_date.setText(data.getPublish_order_date());
            tv_jiedan_date.setText(data.getReceive_order_date());
            tv_qianshou_date.setText(data.getSign_order_date());
            tv_wancheng_date.setText(data.getFinish_order_date());

            pay_style.setText(data.getPay_style_text()); //付款类型
            special_need.setText(data.getSpecial_need_text()); //特殊需求

            line_price_type_text.setText(data.getLine_price_type_text());
            freight_mode_1_text.setText(data.getFreight_mode_1_text());
            freight_mode_2_text.setText(data.getFreight_mode_2_text());

            // Calculate type and pay method are written only when non-empty, so the layout's own
            // text stays otherwise; the payment row below is hidden instead.
            if (!TextUtils.isEmpty(data.getCalculate_type_text())){
                calculate_type_text.setText(data.getCalculate_type_text());
            }

            if (!TextUtils.isEmpty(data.getPay_menthod_text())){

                zhifu_type.setText(data.getPay_menthod_text());
            }
            if (TextUtils.isEmpty(data.getMoney_menthod_text())){
                rl_fukuan.setVisibility(View.GONE);
            }else {
                rl_fukuan.setVisibility(View.VISIBLE);
                fukuan_type.setText(data.getMoney_menthod_text());
            }

            // Visibility depends on the receive-order date, while the text shown comes from
            // getReceive_date, a separate field.
            if (TextUtils.isEmpty(data.getReceive_order_date())){
                rl_quhuo.setVisibility(View.GONE);
            }else {
                rl_quhuo.setVisibility(View.VISIBLE);
                quhuo_time.setText(data.getReceive_date());
            }
            if (TextUtils.isEmpty(data.getSend_start_date())){
                rl_songda.setVisibility(View.GONE);
            }else {
                rl_songda.setVisibility(View.VISIBLE);
                songda_time.setText(data.getSend_start_date());
            }
            if (TextUtils.isEmpty(data.getSend_end_date())){
                rl_zhi.setVisibility(View.GONE);
            }else {
                rl_zhi.setVisibility(View.VISIBLE);
                zhi.setText(data.getSend_end_date());
            }
            // An empty remark shows the fixed "无备注" text instead of a blank.
            if (TextUtils.isEmpty(data.getRemark())){
                remark.setText("无备注");
            }else{
                remark.setText(data.getRemark());
            }

            //判断订单发布时间
            if (TextUtils.isEmpty(data.getPublish_order_date())){
                ll_fabu_date.setVisibility(View.GONE);
                fabu_line.setVisibility(View.GONE);
            }

            //判断接单时间
            if (TextUtils.isEmpty(data.getReceive_order_date())){
                ll_jiedan_date.setVisibility(View.GONE);
            }

            //判断签收时间
            if (TextUtils.isEmpty(data.getSign_order_date())){
                ll_qianshou_date.setVisibility(View.GONE);
                qianshou_date.setVisibility(View.GONE);
            }

            //判断完成时间
            if (TextUtils.isEmpty(data.getFinish_order_date())){
                ll_wancheng_date.setVisibility(View.GONE);
                wancheng_date.setVisibility(View.GONE);
            }

            //判断司机是否接单
            if (TextUtils.isEmpty(data.getDriver_id())) {
                if (btn_see != null) {
                    btn_see.setClickable(false);
                    btn_see.setVisibility(View.GONE);
                }
            }else {
                ll_driver.setVisibility(View.VISIBLE);
                rl_driver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetail_bak.this, DriverInfos.class);
                        intent.putExtra("id",data.getDriver_id());
                        startActivity(intent);

                    }
                });
                tv_order_driver.setText(data.getDriver_name());
                tv_order_driver_phone.setText(data.getDriver_phone());
                rl_driverCall = (RelativeLayout) findViewById(R.id.rl_driverCall);
                rl_driverCall.setOnClickListener(OrderDetail_bak.this);
            }
//            判断是否填写香单号
            if (TextUtils.isEmpty(data.getOrder_work_no())) {
                ll_work_no.setVisibility(View.GONE);
                work_no.setVisibility(View.GONE);
            }else {
                tv_work_no.setText(data.getOrder_work_no());
            }

            //如果存在承运商的话
            if (!TextUtils.isEmpty(data.getCarrier_id())){
                ll_chengyunshang.setVisibility(View.VISIBLE);
                tv_order_business.setText(data.getCarrier_name());
                ll_chengyunshang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetail_bak.this, CysDetail.class);
                        intent.putExtra("type","2");
                        intent.putExtra("carId",carrier_id);
                        intent.putExtra("shipperId",shipper_id);

                        startActivity(intent);
                    }
                });

            }
            final String order_status = data.getOrder_status();

            /*底部的按钮加载*/
            if (btn==null){
                btn = new BtnFlowLayoutAdapter(this);
            }
            list.clear();
            // A non-empty status always adds the map button (code "5") first; "4" adds pickup, "6"
            // adds trace, and "7" adds trace and evaluate. For example, status "7" gives codes 5,
            // 10, 7; an empty status gives no buttons.
            if (!TextUtils.isEmpty(order_status)){
                list.add(new BtnFlowLayoutBean(" 查看地图","5"));

                if ("4".equals(order_status)){
                    list.add(new BtnFlowLayoutBean("取货","4"));
                }
                if ("6".equals(order_status)){
                    list.add(new BtnFlowLayoutBean("订单轨迹","10"));
                }
                if ("7".equals(order_status)){
                    list.add(new BtnFlowLayoutBean("订单轨迹","10"));
                    list.add(new BtnFlowLayoutBean("评价","7"));
                }

            }

            // The adapter gets the refilled list, and its click listener is replaced on each load
            // so handlers capture the newest data.
            btn.setDataSource(list);
            btnFlowLayout.setAdapter(btn);
            btn.setOnFlowItemClick(new BtnFlowLayoutAdapter.onFlowItemClick() {
                @Override
                public void onClicks(BtnFlowLayoutBean bean) {
                    // Actions are chosen by button code, not label, through separate if checks.
                    final String btnStatus = bean.getBtnStatus();
                    if (!TextUtils.isEmpty(btnStatus)) {
                        if ("4".equals(btnStatus)) { //取货
                            LayoutInflater layoutInflater = getLayoutInflater();
                            // Only the dialog_getGoods subview of the inflated layout becomes the
                            // dialog content; the EditTexts are looked up from the whole inflated
                            // tree.
                            View inflate = layoutInflater.inflate(R.layout.getgoods_activity, null);
                            View dialog_getGoods = inflate.findViewById(R.id.dialog_getGoods);
                            final EditText weight = (EditText) inflate.findViewById(R.id.weight);
                            final EditText volumn = (EditText) inflate.findViewById(R.id.volumn);
                            final EditText number = (EditText) inflate.findViewById(R.id.number);
                            final EditText price = (EditText) inflate.findViewById(R.id.price);
                            final EditText remarkText = (EditText) inflate.findViewById(R.id.remark);
                            final TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
                            final TextView cancle = (TextView) inflate.findViewById(R.id.cancle);

                            // The fields are prefilled with the order's actual weight, volume,
                            // quantity and price; price is made non-focusable so the keyboard
                            // can't edit it.
                            weight.setText(data.getGoods_weight_actual());
                            volumn.setText(data.getGoods_volume_actual());
                            number.setText(data.getGoods_qty_actual());
                            price.setText(data.getPay_money());
                            price.setFocusable(false);
                            AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetail_bak.this);
                            builder.setView(dialog_getGoods);
                            // Stored in a field so the cancel listener can dismiss this dialog.
                            dialog = builder.create();

                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String goods_weight = weight.getText().toString();
                                    String goods_volumn = volumn.getText().toString();
                                    String goods_number = number.getText().toString();
                                    String goods_price = price.getText().toString();
                                    String remark = remarkText.getText().toString();

                                    // Weight, volume, quantity and price are required; the remark
                                    // may be empty.
                                    if (TextUtils.isEmpty(goods_weight) ||
                                            TextUtils.isEmpty(goods_volumn) ||
                                            TextUtils.isEmpty(goods_number) ||
                                            TextUtils.isEmpty(goods_price)) {
                                        ToastUtils.s("不能为空");
                                    } else {
                                        // Sends the pickup with the order id, driver id and the
                                        // four values as entered strings; this dialog is not
                                        // dismissed here.
                                        quhuoSrv.succeeInfo(data.getId(), driverId, goods_weight, goods_volumn, goods_number, goods_price, remark);
                                    }
                                }
                            });

                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();


                        }
                        if ("5".equals(btnStatus)) { //查看地图
                            Intent intent = new Intent(OrderDetail_bak.this, CheckMap.class);
                            intent.putExtra("orderId",orderId);
                            startActivity(intent);
                        }
                        if ("10".equals(btnStatus)) { //订单轨迹
                            Intent intent = new Intent(OrderDetail_bak.this, TraceQueryAct.class);
                            intent.putExtra("orderId",orderId);
                            startActivity(intent);
                        }
                        if ("6".equals(btnStatus)) { //收货验证码
                            // Asks for the details again before opening the receipt-code dialog;
                            // queryInfo will rebuild the buttons when that reply arrives.
                            detailSrv.queryInfo(orderId,driverId,"1");
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View inflate = layoutInflater.inflate(R.layout.shouhuo_yanzheng_dialog, null);
                            dialog_view = (LinearLayout) inflate.findViewById(R.id.dialog_view1);
                            yanzhengma = (EditText) inflate.findViewById(R.id.yanzhengma);
                            confir = (TextView) inflate.findViewById(R.id.confir);
                            camcel = (TextView) inflate.findViewById(R.id.cancel);
                             // reStart and phone are fields, so the shared timer updates the
                             // resend button of the most recently opened code dialog.
                             reStart = (TextView) inflate.findViewById(R.id.reStart);
                             phone = (TextView) inflate.findViewById(R.id.phone);

                            AlertDialog.Builder builder1 = new AlertDialog.Builder(OrderDetail_bak.this);
                            builder1.setView(dialog_view);
                            alertDialog = builder1.create();

                            // Resend asks for a new code for this order and starts the timer,
                            // which keeps the button disabled until the countdown ends.
                            reStart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shouhuoSrv.shouhuoInfos(orderId);
                                    timer.start();
                                }
                            });
                            // Cancel also stops the timer so its ticks stop rewriting the resend
                            // button of a closed dialog.
                            camcel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    timer.cancel();
                                }
                            });

                            // An empty code gets a toast; otherwise the code is sent, and
                            // yanzhengmaInfos dismisses the dialog when the check succeeds.
                            confir.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String Yzm = yanzhengma.getText().toString();
                                    if (TextUtils.isEmpty(Yzm)) {
                                        ToastUtils.s("请输入验证码");
                                    } else {
                                        orderYanzhengmaSrv.yanzhengmaInfos(orderId, Yzm);
                                    }
                                }
                            });
                            alertDialog.show();
                        }
                        // Evaluate opens Pingjia with the loaded order's own id rather than the
                        // intent's orderId.
                        if ("7".equals(btnStatus)) {
                            Intent intent = new Intent(OrderDetail_bak.this, Pingjia.class);
                            intent.putExtra("orderId",data.getId());
                            startActivity(intent);
                        }
                    }
                }
            });

        } else {
            // On failure the content is hidden; rl_tv gets the server text only when ret is
            // non-null, otherwise it keeps its layout text.
            sc.setVisibility(View.GONE);
            rl_detail.setVisibility(View.VISIBLE);
            if (ret != null) {
                rl_tv.setText(ret.text);
            }
        }
    }
    /**
     * Counts down 60 seconds with 1-second ticks for the resend button, and is started by the
     * resend tap.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Logger.wtf("zhangsan : "+millisUntilFinished);
            reStart.setEnabled(false);
            reStart.setBackgroundResource(R.color.orange);
            // Seconds left are rounded up, e.g. 59400 ms gives ceil(59.4) = 60 → "60s", and 1000
            // ms gives "1s".
            reStart.setText((int) (Math.ceil(millisUntilFinished / 1000.0)) + "s");
        }

        @Override
        public void onFinish() {
            // When the countdown ends the label returns to "重发" and the button is enabled again
            // for another resend.
            reStart.setText("重发");
            reStart.setBackgroundResource(R.color.green);
            reStart.setEnabled(true);
        }
    };

    /**
     * Shows a toast only on success; a failed or null result is silent.
     */
    public void confirm(CarRenzhengBean ret){
        if (ret != null&&ret.isSuccess()){
            ToastUtils.s("确认成功");
        }
    }

    public void isCancle(SuccessBean ret){
        if (ret != null&&ret.isSuccess()){

        }
    }

    /**
     * Same as confirm but for a SuccessBean: a toast on success, nothing otherwise.
     */
    public void isok(SuccessBean ret){
        if (ret != null&&ret.isSuccess()){
            ToastUtils.s("确认成功");
        }
    }
    /**
     * On success it toasts and closes the code dialog; a non-null failure toasts a wrong-code
     * message and leaves the dialog open; null does nothing.
     */
    public void yanzhengmaInfos(CarRenzhengBean ret) {
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("验证成功");
            alertDialog.dismiss();
        } else if (ret != null){
            ToastUtils.s("验证码错误");
        }
    }

}
