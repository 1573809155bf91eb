/*
 * Shows one transport order's details to a driver and offers actions that depend on the order's
 * status. onCreate reads the "orderId" extra, binds views, and then initData shows a loading
 * dialog and calls detailSrv.queryInfo with that id, the stored driver id and "1".
 * queryInfo(CommonRet) closes the loading dialog and either fills every section or swaps in the
 * fallback layout. The ids it keeps in fields (shipper, carrier, order) are read later by click
 * handlers and the action-button callback. onRestart runs the same request again, so returning to
 * this screen refreshes the data and rebuilds the buttons.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;

import java.util.ArrayList;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.fulllist.FlowLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.BtnFlowLayoutAdapter;
import siji.yuzhong.cn.hotbird.bean.BtnFlowLayoutBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.OrderDetailBean;
import siji.yuzhong.cn.hotbird.net.DriverOrderDetailNet;
import siji.yuzhong.cn.hotbird.net.EvaluateNet;
import siji.yuzhong.cn.hotbird.net.OrderYanzhengmaNet;
import siji.yuzhong.cn.hotbird.net.QuHuoNet;
import siji.yuzhong.cn.hotbird.net.ShouHuoOrderNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * Handles its own clicks: initTitle and initView register this activity as the listener for the
 * back arrow, the phone fields, the shipper row and the passing-goods row.
 */
public class OrderDetail extends BaseActivity implements View.OnClickListener{
    private RelativeLayout order_detail_rl;
    private TextView tv_date1;
    private TextView tv_date;                 //开单时间
    private TextView tv_orderNo;       //订单号
    private TextView tv_order_status;  //未接货
    private TextView tv_start;        //始发地
    private TextView tv_end;          //目的地
    private Button btn_see,btn_map;  //查看地图、跟踪货点
    private LinearLayout lv_passing_goods;//经过货点列表某个货点
    private FlowLayout btnFlowLayout;
    private TextView tv_order_cailiao;  //钢材
    private TextView tv_order_money;   //1000.00
    private ScrollView sc;
    private TextView tv_order_weight;   //3.2吨
    private TextView tv_order_volumn;   //0.1立方米
    private TextView tv_order_number;   //1件

    private RelativeLayout rl_quhuo;    //取货时间
    private RelativeLayout rl_songda;    //送达时间
    private RelativeLayout rl_zhi;    //送达时间
    private RelativeLayout rl_btn;
    private RelativeLayout rl_btn1,rl_btn2;
    private TextView quhuo_time;        //取货时间
    private TextView songda_time;        //送达时间
	private TextView zhi;

    private LinearLayout ll_driver_top;
    private LinearLayout ll_chengyunshang;
	private TextView tv_order_send_name;//       发货人
	private TextView tv_order_send_phone;//       发货人电话
    private TextView tv_order_get_name;//         提货人
    private TextView tv_order_get_phone;//        提货人电话
    private TextView tv_order_driver;        //司机名称
    private TextView tv_order_driver_phone;//         司机电话
    private TextView tv_order_business;//  承运商
    private RelativeLayout rl_sendCall;//          发货人item
    private RelativeLayout rl_getCall;//           提货人item
    private RelativeLayout rl_driver;//            司机

    private LinearLayout ll_driver;

    private RelativeLayout payment_method_text;//    支付方式
    private RelativeLayout platform_payment_type_text;//    精准线路类型
    private TextView payMoney_type;//                      付款方式(选填)
    private TextView line_price_type_text;//         精准线路类型
    private TextView freight_mode_1_text;//          提货方式
    private TextView freight_mode_2_text;
    private TextView calculate_type_text;
	private TextView pay_type;

    private LinearLayout rl_huozhu;//            货主
    private TextView tv_huozhu;
    private TextView tv_huozhu_call;
    private TextView remark;//                    备注(选填)
    private TextView fabu_leixing;//              发布类型
    private TextView yunshu_fangshi;//             运输方式
    private TextView xuqiu_chechang;//             需求车长
    private TextView yunshu_chexing;//             运输车型

	private LinearLayout ll_create_date;
	private LinearLayout ll_quhuo_date;
    private LinearLayout ll_fabu_date;
    private LinearLayout ll_jiedan_date;
    private LinearLayout ll_qianshou_date;
    private LinearLayout ll_wancheng_date;
    private View jiedan_line;
	private TextView tv_quhuo_date;
    private TextView tv_fabu_date;//              发布时间
    private TextView tv_jiedan_date;//            接单时间
    private TextView tv_qianshou_date;//          签收时间
    private TextView tv_wancheng_date;//          完成时间
	
    private LinearLayout ll_work_no;
    private TextView tv_work_no; //工单编号
    private View work_no;//工单编号横线

    private TextView special_need;//                特殊需求(选填)
    private TextView pay_style;//                   结算方式
    /**
     * Holds the pickup-form dialog built in the action-button callback, so its cancel button can
     * dismiss it; each new form replaces it.
     */
    private android.app.AlertDialog dialog;
    private AlertDialog.Builder builder;

    /**
     * Action buttons for the flow layout, refilled by queryInfo on every load; it is cleared first
     * so a reload does not add the same buttons again.
     */
    ArrayList<BtnFlowLayoutBean>list=new ArrayList<>();
    private String id;
    private String driverId;
    /**
     * Created lazily on the first successful load and reused afterwards, so later loads only swap
     * its data source.
     */
    BtnFlowLayoutAdapter btn;
    private TextView title;
    private String orderId;
    private TextView tv_speed_need;
    private String carrier_id;
    private String shipper_id;
    /**
     * Nothing in this class assigns this field, so it must be set before initData runs in
     * onCreate.
     */
    @InjectSrv(DriverOrderDetailNet.class)
    private DriverOrderDetailNet detailSrv;
    @InjectSrv(ShouHuoOrderNet.class)
    private ShouHuoOrderNet shouhuoSrv;
    @InjectSrv(QuHuoNet.class)
    private QuHuoNet quhuoSrv;
    @InjectSrv(OrderYanzhengmaNet.class)
    private OrderYanzhengmaNet orderYanzhengmaSrv;
    @InjectSrv(EvaluateNet.class)
    private EvaluateNet evaluateSrv;
    /**
     * Filled in by queryInfo and passed as the "name" extra when the shipper row is tapped; it
     * stays null until a load succeeds.
     */
    private String shipper_name;
    private EmptyViewUtils emptyViewUtils;
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail2);
        // Read before the init calls because initData sends it with the request, and several click
        // handlers pass it on to other screens.
        orderId = getIntent().getStringExtra("orderId");
        initTitle();
        initView();
        // Must run after initTitle, which loads driverId from SPUtils, and after initView, because
        // the response handler writes to the views bound there.
        initData();
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("订单详情");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        // The stored driver id is sent with the detail request and with the pickup submission in
        // the action-button callback.
        driverId = SPUtils.getString(this, "DRIVERID");
        emptyViewUtils = new EmptyViewUtils(this);
    }

    private void initView() {
        sc = (ScrollView) findViewById(R.id.sc);
        tv_orderNo = (TextView) findViewById(R.id.tv_orderNo);
        order_detail_rl = (RelativeLayout) findViewById(R.id.order_detail_rl);
        tv_order_status = (TextView) findViewById(R.id.tv_order_status);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);

        btnFlowLayout = (FlowLayout) findViewById(R.id.btnFlowLayout);

        tv_order_cailiao = (TextView) findViewById(R.id.tv_order_cailiao);
        tv_order_money = (TextView) findViewById(R.id.tv_order_money);
        tv_order_weight = (TextView) findViewById(R.id.tv_order_weight);
        tv_order_volumn = (TextView) findViewById(R.id.tv_order_volumn);
        tv_order_number = (TextView) findViewById(R.id.tv_order_number);
        rl_driver = (RelativeLayout) findViewById(R.id.rl_driver);

        payment_method_text = (RelativeLayout) findViewById(R.id.payment_method_text);
        platform_payment_type_text = (RelativeLayout) findViewById(R.id.platform_payment_type_text);
        payMoney_type = (TextView) findViewById(R.id.payMoney_type);

        tv_order_send_name = (TextView) findViewById(R.id.tv_order_send_name);
        tv_order_send_phone = (TextView) findViewById(R.id.tv_order_send_phone);
        // Each phone field opens a confirm-then-dial dialog through callPhone; the driver phone
        // listener is set again in queryInfo to the same handler.
        tv_order_send_phone.setOnClickListener(this);
        tv_order_get_name = (TextView) findViewById(R.id.tv_order_get_name);
        tv_order_get_phone = (TextView) findViewById(R.id.tv_order_get_phone);
        tv_order_get_phone.setOnClickListener(this);
        tv_order_driver = (TextView) findViewById(R.id.tv_order_driver);
        tv_order_driver_phone = (TextView) findViewById(R.id.tv_order_driver_phone);
        tv_order_driver_phone.setOnClickListener(this);
        tv_order_business = (TextView) findViewById(R.id.tv_order_business);

        rl_huozhu = (LinearLayout) findViewById(R.id.rl_huozhu);
        rl_huozhu.setOnClickListener(this);
        ll_driver = (LinearLayout) findViewById(R.id.ll_driver);
        ll_chengyunshang = (LinearLayout) findViewById(R.id.ll_chengyunshang);
        ll_driver_top = (LinearLayout) findViewById(R.id.ll_driver_top);

        pay_style = (TextView) findViewById(R.id.pay_style);
        special_need = (TextView) findViewById(R.id.special_need);

		ll_create_date = (LinearLayout) findViewById(R.id.ll_create_date);
		tv_date = (TextView) findViewById(R.id.tv_date);
        ll_fabu_date = (LinearLayout) findViewById(R.id.ll_fabu_date);
        tv_fabu_date = (TextView) findViewById(R.id.tv_fabu_date);
        ll_jiedan_date = (LinearLayout) findViewById(R.id.ll_jiedan_date);
        tv_jiedan_date = (TextView) findViewById(R.id.tv_jiedan_date);
        ll_qianshou_date = (LinearLayout) findViewById(R.id.ll_qianshou_date);
        tv_qianshou_date = (TextView) findViewById(R.id.tv_qianshou_date);
        ll_wancheng_date = (LinearLayout) findViewById(R.id.ll_wancheng_date);
        tv_wancheng_date = (TextView) findViewById(R.id.tv_wancheng_date);

        line_price_type_text = (TextView) findViewById(R.id.line_price_type_text);
        freight_mode_1_text = (TextView) findViewById(R.id.freight_mode_1_text);
        freight_mode_2_text = (TextView) findViewById(R.id.freight_mode_2_text);
        calculate_type_text = (TextView) findViewById(R.id.calculate_type_text);
        remark = (TextView) findViewById(R.id.remark);

        fabu_leixing = (TextView) findViewById(R.id.fabu_leixing);
        yunshu_fangshi = (TextView) findViewById(R.id.yunshu_fangshi);
        xuqiu_chechang = (TextView) findViewById(R.id.xuqiu_chechang);
        yunshu_chexing = (TextView) findViewById(R.id.yunshu_chexing);
        tv_huozhu = (TextView) findViewById(R.id.tv_huozhu);
        tv_huozhu_call = (TextView) findViewById(R.id.tv_huozhu_call);
        tv_huozhu_call.setOnClickListener(this);
        pay_type = (TextView) findViewById(R.id.pay_type);

		ll_quhuo_date = (LinearLayout) findViewById(R.id.ll_quhuo_date);
		tv_quhuo_date = (TextView) findViewById(R.id.tv_quhuo_date);
        jiedan_line = findViewById(R.id.jiedan_line);
        quhuo_time = (TextView) findViewById(R.id.quhuo_time);
        rl_quhuo = (RelativeLayout) findViewById(R.id.rl_quhuo);
        songda_time = (TextView) findViewById(R.id.songda_time);
        rl_songda = (RelativeLayout) findViewById(R.id.rl_songda);
        zhi = (TextView) findViewById(R.id.zhi);
        rl_zhi = (RelativeLayout) findViewById(R.id.rl_zhi);
        ll_work_no=(LinearLayout)findViewById(R.id.ll_work_no);
        tv_work_no=(TextView)findViewById(R.id.tv_work_no);
        work_no=findViewById(R.id.work_no);
        lv_passing_goods = (LinearLayout)findViewById(R.id.lv_passing_goods);
        lv_passing_goods.setOnClickListener(this);
        tv_speed_need = (TextView) findViewById(R.id.tv_speed_need);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the shipper detail screen with shipper_id and type "1". Before queryInfo
            // succeeds, shipper_id and shipper_name are still null.
            case R.id.rl_huozhu:
                Intent intent1 = new Intent(this,CysDetail.class);
                intent1.putExtra("shipperId",shipper_id);
                intent1.putExtra("text", "货主详情");
                intent1.putExtra("type","1");
                intent1.putExtra("name",shipper_name);
                startActivity(intent1);
                break;
            // All four phone cases pass the tapped TextView itself, so the number dialled is
            // whatever text that view shows when the call is confirmed.
            case R.id.tv_huozhu_call:
                callPhone(tv_huozhu_call);
                break;
            case R.id.tv_order_send_phone:
                callPhone(tv_order_send_phone);
                break;
            case R.id.tv_order_get_phone:
                callPhone(tv_order_get_phone);
                break;
            case R.id.tv_order_driver_phone:
                callPhone(tv_order_driver_phone);
                break;
            // The passing-goods screen receives the id under the key "order_id", while the map and
            // trace screens receive it as "orderId".
            case R.id.lv_passing_goods:
                Intent intent2 = new Intent(this,PassingGoodsListAct.class);
                intent2.putExtra("order_id",orderId);
                startActivity(intent2);
                break;
            // The header back arrow only closes this screen and sends no result.
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog each time and keeps its builder in the shared builder field. Dialing
     * happens only on the positive button, and the number is read from the view at that moment.
     * For example, text "13800000000" becomes the URI "tel:13800000000". If the view is empty, the
     * URI is just "tel:". The method returns the same view it was given.
     */
    private TextView callPhone(final TextView textView) {
        builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定拨打电话？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent2 = new Intent();
                // ACTION_CALL places the call directly rather than opening the dialer, so Android
                // requires the CALL_PHONE permission for this intent.
                intent2.setAction(Intent.ACTION_CALL);
                Uri uri2 = Uri.parse("tel:"+textView.getText().toString());
                intent2.setData(uri2);
                startActivity(intent2);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the prompt; no intent is sent.
                dialog.dismiss();
            }
        });
        builder.show();
        return textView;
    }

    private void initData() {
        // The dialog stays up until queryInfo calls closeLoading, so each call here must be
        // followed by a response reaching that handler.
        showLoadingDialog("正在加载",true,false);
        // onCreate and onRestart both call this, so the request is repeated every time the screen
        // comes back into view.
        detailSrv.queryInfo(orderId,driverId,"1");
    }

    /**
     * Renders an order-detail result. Any non-null, successful ret shows the scroll view and fills
     * it from ret.data. Otherwise the fallback layout replaces it, and the fields from an earlier
     * load are left as they were.
     */
    public void queryInfo(CommonRet<OrderDetailBean> ret){
        closeLoading();
        if (ret != null && ret.success) {
            sc.setVisibility(View.VISIBLE);
            order_detail_rl.setVisibility(View.GONE);
            final OrderDetailBean data = ret.data;
            // These ids are copied into fields because the shipper-row and carrier-panel handlers
            // read them after this method returns.
            shipper_name = data.getShipper_name();
            carrier_id = data.getCarrier_id();
            shipper_id = data.getShipper_id();
            id = data.getId();
            // 付款方式显示
            if (TextUtils.isEmpty(data.getMoney_menthod_text())) {
                payMoney_type.setVisibility(View.GONE);
            } else {
                payMoney_type.setVisibility(View.VISIBLE);
                payMoney_type.setText(data.getMoney_menthod_text());
            }
            tv_orderNo.setText(data.getOrder_no());
            tv_date.setText(data.getCreate_date());
            tv_order_status.setText(data.getOrder_status_text());
            // Address parts are joined with no separators. For example, province "A", city "B",
            // district "C", street "D" and floor "E" display as "ABCDE".
            tv_start.setText(data.getConsigner_area_pro()+data.getConsigner_area_city()+
                    data.getConsigner_area_distric()+data.getConsigner_address()+data.getConsigner_floor_info());
            tv_end.setText(data.getConsignee_area_pro()+data.getConsignee_area_city()+
                    data.getConsignee_area_distric()+data.getConsignee_address()+data.getConsignee_floor_info());

            tv_order_cailiao.setText(data.getGoods_name());
            // An empty amount shows "0 元" with a space; otherwise the unit follows directly, so
            // "1000.00" shows as "1000.00元".
            if (TextUtils.isEmpty(data.getPay_money())) {
                tv_order_money.setText("0 元");
            }else {
                tv_order_money.setText(data.getPay_money()+"元");
            }

            // Each quantity gets its unit appended, so "3.2" shows as "3.2吨", volume "0.1" as
            // "0.1m³", and count "1" as "共1件".
            tv_order_weight.setText(data.getGoods_weight_actual() + "吨");
            tv_order_volumn.setText(data.getGoods_volume_actual() + "m³");
            tv_order_number.setText("共"+data.getGoods_qty_actual() + "件");

            tv_order_send_name.setText(data.getConsigner_person());
            tv_order_send_phone.setText(data.getConsigner_tel());
            tv_order_get_name.setText(data.getConsignee_person());
            tv_order_get_phone.setText(data.getConsignee_tel());
            pay_style.setText(data.getPay_style_text());

            special_need.setText(data.getSpecial_need_text());
            tv_huozhu.setText(data.getShipper_name());
            tv_huozhu_call.setText(data.getShipper_tell_phone());
            line_price_type_text.setText(data.getLine_price_type_text());
            freight_mode_1_text.setText(data.getFreight_mode_1_text());
    		freight_mode_2_text.setText(data.getFreight_mode_2_text());
            // When the calculate-type text is empty, the view keeps whatever text it already had
            // instead of being cleared.
            if (!TextUtils.isEmpty(data.getCalculate_type_text())) {
                calculate_type_text.setText(data.getCalculate_type_text());
            }
             // An empty remark shows the placeholder "无备注" rather than a blank line.
             if (TextUtils.isEmpty(data.getRemark())) {
            	 remark.setText("无备注");
			}else {
				remark.setText(data.getRemark());
			}
            tv_speed_need.setText(data.getSpeed_need_text());
            fabu_leixing.setText(data.getIssue_type_text());
            yunshu_fangshi.setText(data.getFreight_mode_text());
            xuqiu_chechang.setText(data.getNeed_vehicle_length_text()+"米");
            yunshu_chexing.setText(data.getNeed_vehicle_type_text());

            tv_fabu_date.setText(data.getPublish_order_date());
            tv_jiedan_date.setText(data.getReceive_order_date());
            tv_qianshou_date.setText(data.getSign_order_date());
            tv_wancheng_date.setText(data.getFinish_order_date());
			pay_type.setText(data.getPay_menthod_text());

            // The milestone date rows are only ever hidden here, never shown again. A row hidden
            // on one load stays hidden on a reload even if its date has since arrived.
            if (TextUtils.isEmpty(data.getPublish_order_date())) {
                ll_fabu_date.setVisibility(View.GONE);
            }
            // The receive-date row and its divider line are hidden together, so no stray separator
            // is left when the order has not been accepted.
            if (TextUtils.isEmpty(data.getReceive_order_date())) {
                ll_jiedan_date.setVisibility(View.GONE);
                jiedan_line.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(data.getSign_order_date())) {
                ll_qianshou_date.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(data.getFinish_order_date())) {
                ll_wancheng_date.setVisibility(View.GONE);
            }
			// Unlike the other date rows, the pickup-date row is set explicitly in both
			// directions, so it follows the latest data on every reload.
			if (!TextUtils.isEmpty(data.getPickup_order_date())) {
				ll_quhuo_date.setVisibility(View.VISIBLE);
				tv_quhuo_date.setText(data.getPickup_order_date());
			}else {
				ll_quhuo_date.setVisibility(View.GONE);
			}
            // The work-number row and its divider line are hidden together when there is no work
            // number; otherwise only the text is set.
            if (TextUtils.isEmpty(data.getOrder_work_no())) {
                ll_work_no.setVisibility(View.GONE);
                work_no.setVisibility(View.GONE);
            }else {
                tv_work_no.setText(data.getOrder_work_no());
            }

//            司机显示
            if (!TextUtils.isEmpty(data.getDriver_id())) {
                ll_driver_top.setVisibility(View.VISIBLE);
                ll_driver.setVisibility(View.VISIBLE);
                // The listener captures the final local data, so the driver screen gets the driver
                // id from the response that was loaded when this listener was attached.
                rl_driver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetail.this, DriverInfos.class);
                        intent.putExtra("id", data.getDriver_id());
                        startActivity(intent);
                    }
                });
                tv_order_driver.setText(data.getDriver_name());
                tv_order_driver_phone.setText(data.getDriver_phone());
                tv_order_driver_phone.setOnClickListener(this);
            }
            // The carrier panel opens the same detail screen as the shipper row but with type "2",
            // carId and no name extra.
            if (!TextUtils.isEmpty(data.getCarrier_id())) {
                ll_chengyunshang.setVisibility(View.VISIBLE);
                ll_chengyunshang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetail.this,CysDetail.class);
                        intent.putExtra("carId",carrier_id);
                        intent.putExtra("text", "承运商详情");
                        intent.putExtra("type","2");
                        startActivity(intent);
                    }
                });
                tv_order_business.setText(data.getCarrier_name());
            }
//            extra信息显示
            if (TextUtils.isEmpty(data.getReceive_order_date())) {
                quhuo_time.setText("");
            }else {
                // These rows are shown only when their date is non-empty and are otherwise left at
                // their current visibility with cleared text. The pickup-time row is gated on the
                // receive-order date but shows the receive date.
                rl_quhuo.setVisibility(View.VISIBLE);
                quhuo_time.setText(data.getReceive_date());
            }
            if (TextUtils.isEmpty(data.getSend_start_date())) {
                songda_time.setText("");
            }else {
                rl_songda.setVisibility(View.VISIBLE);
                songda_time.setText(data.getSend_start_date());
            }
            if (TextUtils.isEmpty(data.getSend_end_date())) {
                zhi.setText("");
            }else {
                rl_zhi.setVisibility(View.VISIBLE);
                zhi.setText(data.getSend_end_date());
            }

            //动态创建按钮
            String order_status = data.getOrder_status();
            // The adapter is reused across reloads; only its data source and click callback are
            // replaced below.
            if(btn==null){
                btn = new BtnFlowLayoutAdapter(this);
            }
            list.clear();
            // Any non-empty status gets the map button with code "5". Statuses "6" and "7" also
            // get the trace button with code "10". For example, status "6" yields two buttons
            // ("5", "10"), status "3" only the map button, and an empty status yields no buttons.
            if (!TextUtils.isEmpty(order_status)) {
                list.add(new BtnFlowLayoutBean(" 查看地图", "5"));
                if ("6".equals(order_status)) {
                    list.add(new BtnFlowLayoutBean("订单轨迹", "10"));
                }
                if ("7".equals(order_status)) {
                    list.add(new BtnFlowLayoutBean("订单轨迹", "10"));
                }

            }
            // The adapter is attached to the flow layout again on every load, after its list has
            // been refilled.
            btn.setDataSource(list);
            btnFlowLayout.setAdapter(btn);
            // A new callback is registered on each load and captures that load's data, so actions
            // always use the latest response.
            btn.setOnFlowItemClick(new BtnFlowLayoutAdapter.onFlowItemClick() {
                @Override
                public void onClicks(BtnFlowLayoutBean bean) {

                    // The callback dispatches on the button's code string, and an empty code does
                    // nothing. Code "5" opens the map screen and "10" opens the trace screen, both
                    // with the order id.
                    String btnStatus = bean.getBtnStatus();
                    if (!TextUtils.isEmpty(btnStatus)) {
                        // Code "4" opens a pickup form prefilled with the loaded weight, volume,
                        // count and amount.
                        if ("4".equals(btnStatus)) {
                            View inflate = getLayoutInflater().inflate(R.layout.getgoods_activity, null);
                            final View dialog_getGoods = inflate.findViewById(R.id.dialog_getGoods);
                            final EditText weight = (EditText) inflate.findViewById(R.id.weight);
                            final EditText volumn = (EditText) inflate.findViewById(R.id.volumn);
                            final EditText number = (EditText) inflate.findViewById(R.id.number);
                            final EditText price = (EditText) inflate.findViewById(R.id.price);
                            final EditText remarkText = (EditText) inflate.findViewById(R.id.remark);
                            TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
                            TextView cancle = (TextView) inflate.findViewById(R.id.cancle);

                            weight.setText(data.getGoods_weight_actual());
                            volumn.setText(data.getGoods_volume_actual());
                            number.setText(data.getGoods_qty_actual());
                            price.setText( data.getPay_money());
                            // The amount field is made non-focusable, so the driver can confirm
                            // the loaded price but not type a new one.
                            price.setFocusable(false);
                            // The dialog is built from the context returned by
                            // BMapManager.getContext(), not from this activity, and only the
                            // dialog_getGoods subview of the inflated layout becomes its content.
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(BMapManager.getContext());
                            builder.setView(dialog_getGoods);
                            dialog =    builder.create();
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String goods_weight = weight.getText().toString();
                                    String goods_volumn = volumn.getText().toString();
                                    String goods_number = number.getText().toString();
                                    String goods_price = price.getText().toString();
                                    String remark = remarkText.getText().toString();

                                    // Submission needs all four figures to be non-empty; the
                                    // remark may be blank. If any figure is missing, only a toast
                                    // appears and the dialog stays open.
                                    if (!TextUtils.isEmpty(goods_weight) && !TextUtils.isEmpty(goods_volumn)
                                            && !TextUtils.isEmpty(goods_number) &&  !TextUtils.isEmpty(goods_price)) {
                                        // The order's own id from the response is sent here, not
                                        // the orderId extra, together with the stored driver id
                                        // and the entered values.
                                        quhuoSrv.succeeInfo(data.getId(),driverId,goods_weight, goods_volumn, goods_number, goods_price,remark);
                                    }else {
                                        ToastUtils.s("不能为空");
                                    }
                                }
                            });
                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismisses through the shared dialog field, which points at
                                    // the most recently built pickup form.
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                        if ("5".equals(btnStatus)) {
                            Intent intent = new Intent(OrderDetail.this, CheckMap.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        }
                        if ("10".equals(btnStatus)) {
                            Intent intent = new Intent(OrderDetail.this, TraceQueryAct.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        }
                        if ("6".equals(btnStatus)) {

                        }
                        if ("7".equals(btnStatus)) {

                        }
                    }
                }
            });
        }else {
            // A null or unsuccessful result only swaps the scroll view for the fallback layout.
            // Earlier field values such as shipper_id stay, so the click handlers keep using the
            // last good load.
            order_detail_rl.setVisibility(View.VISIBLE);
            sc.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen (a call, the map or trace screens, or a detail screen)
        // fetches the order again, showing the loading dialog each time.
        initData();
    }
}
