/*
 * Lists a driver's orders, filtered by the "args" string, and runs the pickup, delivery, payment
 * and order-QR actions that each row starts through the OnButtonLogic callbacks. Requests go out
 * through injected service objects. Public methods named like those service calls take the
 * replies, update the dialogs and reload page 1 after each success. Delivery branches on the
 * order's pay method and flag: a paid or cash-on-delivery order offers a choice between scanning a
 * code and entering a verification code, and any other order gets a payment-QR dialog that polls
 * the pay status every two seconds until it is paid or cancelled. Fields such as driverId, dialog,
 * dialog11, dialogPay, qrOrderId and ewmqrcode carry state from a request to its reply.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liufan.utils.ImageUtils;
import com.orhanobut.logger.Logger;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.List;
import java.util.Map;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.FailActivity;
import siji.yuzhong.cn.hotbird.activity.OrderDetail;
import siji.yuzhong.cn.hotbird.activity.QrcodeAct;
import siji.yuzhong.cn.hotbird.adapter.CommonDriverAdapter;
import siji.yuzhong.cn.hotbird.adapter.logic.OnButtonLogic;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriverOrderListBean;
import siji.yuzhong.cn.hotbird.bean.EvaluateBean;
import siji.yuzhong.cn.hotbird.bean.IconBean;
import siji.yuzhong.cn.hotbird.bean.OrderDetailBean;
import siji.yuzhong.cn.hotbird.bean.ShouhuoOrderBean;
import siji.yuzhong.cn.hotbird.net.DriverOrderDetailNet;
import siji.yuzhong.cn.hotbird.net.DriverOrderListNet;
import siji.yuzhong.cn.hotbird.net.EvaluateNet;
import siji.yuzhong.cn.hotbird.net.IconNet;
import siji.yuzhong.cn.hotbird.net.OrderYanzhengmaNet;
import siji.yuzhong.cn.hotbird.net.QuHuoNet;
import siji.yuzhong.cn.hotbird.net.ShouHuoOrderNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;
import siji.yuzhong.cn.hotbird.utils.ZXingUtils;

public class OrderOneFragment extends BaseFragment implements OnButtonLogic {
	EmptyViewUtils eu;
	private ListView lv;
	private ExSwipeRefreshLayout refreshLayout;
	private CommonDriverAdapter mAdapter;
	/**
	 * Filled in by InjectSrvProcessor.process in onViewCreated. These fields have no initializer,
	 * so they stay null until that call, and no request may run before it.
	 */
	@InjectSrv(DriverOrderListNet.class)
	private DriverOrderListNet orderStr;
	@InjectSrv(QuHuoNet.class)
	private QuHuoNet quhuoSrv;
	@InjectSrv(ShouHuoOrderNet.class)
	private ShouHuoOrderNet shouhuoSrv;
	@InjectSrv(DriverOrderDetailNet.class)
	private DriverOrderDetailNet detailSrv;
	@InjectSrv(OrderYanzhengmaNet.class)
	private OrderYanzhengmaNet orderYanzhengmaSrv;
	@InjectSrv(EvaluateNet.class)
	private EvaluateNet evaluateSrv;
	@InjectSrv(IconNet.class)
	private IconNet iconSrv;
	private String flag = "0";
	private AlertDialog dialog;

	private TextView yanzhengma;
	private EditText yanzhengma1;
	private TextView confir;
	private TextView camcel;
	private TextView phone;
	private String driver_phone;
	private String driverId;

	private LinearLayout dialog_view;

	private AlertDialog dialog1;
	private RadioButton pay_style_2;
	private RadioButton pay_style_3;
	private TextView cancel_1;//暂定
	private TextView reStart;
	/**
	 * Tags the scanner launch so that onActivityResult acts only on that result.
	 */
	private static final int REQUEST_CODE = 110;
	private String args;
	private TextView create_qrcode;
	private AlertDialog alertDialog;
	private TextView payFlag;
	/**
	 * Non-empty only while the payment QR dialog is open. The polling runnable reschedules itself
	 * only while this is non-empty, so setting it to "" ends the loop.
	 */
	private String qrOrderId = "";
	private LinearLayout qrcode;
	private ImageView qrcode_img;
	/**
	 * Used as both width and height of the generated QR bitmap, so the code is a 210 by 210
	 * square.
	 */
	private final int imgHeight=210;//生成图片高度
	/**
	 * Holds the part after the colon of the last scanned code until the order-id reply arrives,
	 * which then sends it on with driverShouhuoByErweima.
	 */
	private String ewmqrcode="";
	float  oriScreenBrightness = 0;
	/**
	 * setUserVisibleHint can run before the view exists. Loading then would touch refreshLayout
	 * before initView sets it, so loads from visibility changes wait for this flag.
	 */
	private boolean isCreate = false/*是否创建视图完成*/;
	/**
	 * The filter goes into the arguments Bundle so that it survives re-creation of the fragment.
	 * onViewCreated reads it back into args.
	 */
	public static OrderOneFragment getInstance(String args) {
		OrderOneFragment fragment = new OrderOneFragment();
		Bundle arg = new Bundle();
		arg.putString("args", args);
		fragment.setArguments(arg);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_one, null);

		return view;
	}

	/**
	 * Left empty; loading happens in onViewCreated, onResume and setUserVisibleHint instead.
	 */
	@Override
	public void lazyinitData() {

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Before the view is built, onViewCreated does the first load itself, so only later
		// visibility changes reload page 1 here.
		if(isVisibleToUser && isCreate){
			loadData(1);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must come before initView and loadData, because loadData calls orderStr.
		InjectSrvProcessor.process(this);
		Bundle  args0=getArguments();
		args=args0.getString("args");
		initView(view);
		loadData(1);
		isCreate = true;
	}

	private void initView(View view) {
		// Every request sends this driverId. It is read again in onHiddenChanged when the fragment
		// is shown.
		driverId = SPUtils.getString(getContext(), "DRIVERID");
		lv = (ListView) view.findViewById(android.R.id.list);
		refreshLayout = (ExSwipeRefreshLayout) view
				.findViewById(R.id.refreshLayout);
		refreshLayout.setup(lv);
		lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
		lv.setDividerHeight(ImageUtils.dip2px(getContext(), 15));
		// Paging starts at 1, which matches the page number that refresh and reload pass to
		// loadData.
		refreshLayout.configInitPageNum(1);
		refreshLayout
				.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh(ExSwipeRefreshLayout view) {
						loadData(1);
					}
				});
		refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {

			@Override
			public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
				loadData(currenPage);
			}
		});
		// The adapter is built only once per fragment instance and is kept if the view is created
		// again. Passing this as OnButtonLogic routes the row buttons to onQuHuo, onShouHuo,
		// onPingjia and onQrcode.
		if (mAdapter == null) {
			mAdapter = new CommonDriverAdapter(getContext(), this);
		}
		lv.setAdapter(mAdapter);
		ItemListener itemListener = new ItemListener();
		lv.setOnItemClickListener(itemListener);
		eu = new EmptyViewUtils(this);

	}

	private void loadData(int pageNo) {
		// Only the fragment the user can see sends a request, so calls from onResume on a hidden
		// page do nothing.
		if (getUserVisibleHint()) {
			// A load of page 1 starts the paging again, so its reply replaces the list.
			if (pageNo == 1) refreshLayout.setRefreshing(true);
			orderStr.orderList(driverId, args, refreshLayout.getPageSize(),
					pageNo, null, null, null, null);
		}
	}

	/**
	 * A reply for page 1 replaces the rows, and any other page appends. Load-more reports that
	 * more data exists only if the row count grew and the new total is a multiple of the page
	 * size. With a page size of 10 and 10 rows shown, 10 new rows give 20 and more is allowed; 3
	 * new rows give 13, or 0 new rows leave 10 unchanged, and both end the paging.
	 */
	public void orderList(CommonRet<List<DriverOrderListBean>> ret){

		if(ret!=null && ret.success) {
			int count = mAdapter.getCount();

			mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
			if (refreshLayout.isLoadMore()) {
				refreshLayout.setLoadResult(!(count == mAdapter.getCount() || mAdapter.getCount() % refreshLayout.getPageSize() != 0), "没有更多数据");
			}
		}


		// Runs for failed and null replies too, so an empty list always shows the empty view.
		if (mAdapter.isEmpty()) {
			eu.setEmptyImg(R.mipmap.gz);
			eu.setEmptyText("您还没有相关的订单");
			eu.show();

		} else {
			eu.hide();
		}
		// The spinner stops for every reply, including a failed or null one.
		refreshLayout.setRefreshing(false);
	}


	@Override
	public void onQuHuo(final DriverOrderListBean data) {
		View inflate = getLayoutInflater(getArguments()).inflate(
				R.layout.getgoods_activity, null);
		View dialog_getGoods = inflate.findViewById(R.id.dialog_getGoods);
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
		price.setText(data.getOrder_money());
		price.setFocusable(false);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setView(dialog_getGoods);
		// selectShouhuoStyle reuses this field, so succeeInfo dismisses whichever dialog it holds
		// at that time.
		dialog = builder.create();
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String goods_weight = weight.getText().toString();
				String goods_volumn = volumn.getText().toString();
				String goods_number = number.getText().toString();
				String goods_price = price.getText().toString();
				String remark = remarkText.getText().toString();
				if (TextUtils.isEmpty(goods_weight)
						|| TextUtils.isEmpty(goods_volumn)
						|| TextUtils.isEmpty(goods_number)
						|| TextUtils.isEmpty(goods_price)) {
					ToastUtils.s("不能为空");
					return;
				} else {
					quhuoSrv.succeeInfo(data.getId(), driverId, goods_weight,
							goods_volumn, goods_number, goods_price, remark);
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

	/**
	 * On success, closes the pickup dialog and reloads page 1. On failure it shows nothing and the
	 * dialog stays open for another try.
	 */
	public void succeeInfo(CarRenzhengBean ret) {
		if (ret != null && ret.isSuccess()) {
			ToastUtils.s("取货成功");
			dialog.dismiss();
			loadData(1);
		}

	}

	/**
	 * Writes the consignee phone into the phone label of the verification dialog that innerDialog
	 * builds.
	 */
	public void queryInfo(CommonRet<OrderDetailBean> ret) {
		if (ret != null && ret.success) {
			driver_phone = ret.data.getConsignee_tel();
			phone.setText("验证码将发送到:" + driver_phone);
		}
	}

	@Override
	public void onShouHuo(String orderId) {
		// Only asks for the order's pay state; checkOrderPay chooses the next step.
		shouhuoSrv.checkOrderPay(orderId);

	}

	/**
	 * Each map value goes through toString, so all five keys must be present. For example,
	 * pay_menthod "2" leads to the delivery-style choice, "1" with pay_flag "1" leads there as
	 * well, and "1" with pay_flag "0" opens the payment dialog.
	 */
	public void checkOrderPay(CommonRet<Map<String,Object>> ret){
		if(ret!=null && ret.success){
			String payMenthod=ret.data.get("pay_menthod").toString();
			String payFlag=ret.data.get("pay_flag").toString();
			String orderId=ret.data.get("order_id").toString();
			String orderNo=ret.data.get("order_no").toString();
			String orderMoney=ret.data.get("order_money").toString();
			if(payMenthod.equals("2")){
				selectShouhuoStyle(orderId);
				//收款方式,2为到付 扫码收货和验证码收货
			}else if(payMenthod.equals("1")&&payFlag.equals("1")){
				//1为提现 支付状态1为已支付
				selectShouhuoStyle(orderId);
			}else{
				//其余状态都为待支付状态可以通过微信和支付宝付款
				//弹出对话框 微信支付宝支付，取消 展示二维码
				innerPayDialog(orderId,orderNo,orderMoney);
			}
		}else if(ret!=null){
			// A failed reply shows the server text, and a null reply is ignored.
			ToastUtils.s(ret.text);
		}
	}
	/**
	 * Offers two ways to confirm delivery: entering a verification code through innerDialog, or
	 * scanning a code through CaptureActivity with a result expected in onActivityResult.
	 */
	private void selectShouhuoStyle(String orderId){
		View inflate1 = getLayoutInflater(getArguments()).inflate(
				R.layout.shouhuo_way, null);
		TextView erweima=(TextView)inflate1.findViewById(R.id.erweima);
		TextView  yanzhengma=(TextView)inflate1.findViewById(R.id.yanzhengma);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setView(inflate1);
		dialog = builder.create();
		yanzhengma.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				innerDialog(orderId);
				dialog.dismiss();
			}
		});
		erweima.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(), CaptureActivity.class);
				// onActivityResult reads the order id back from the result extras under this same
				// key.
				intent.putExtra("ori_order_id",orderId);
				startActivityForResult(intent, REQUEST_CODE);
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 处理扫描结果（在界面上显示）
		if (requestCode == REQUEST_CODE) {
			if (null != data) {
				Bundle bundle = data.getExtras();
				if (bundle == null) {
					Intent intent = new Intent(getActivity(), FailActivity.class);
					intent.putExtra("fail", "解析失败");
					startActivity(intent);
					return;
				}
				if (bundle.getInt("result_type") == 1) {
					String result = bundle.getString("result_string");
					String oriOrderId=bundle.getString("ori_order_id");
					if (result != null) {
						//此处开始二维码收获判断
						if(result.contains(":") && result.split(":").length > 1){
							String[] ary=result.split(":");
							ewmqrcode=ary[1];
							String parentId=ary[0];
							iconSrv.getDriverOrderIdByErweimaAtShouHuo(parentId,oriOrderId,driverId);


						}else{
							Intent intent = new Intent(getActivity(), FailActivity.class);
							intent.putExtra("fail", "解析失败");
							startActivity(intent);
						}
					}

				}
				if (bundle.getInt("result_type") == 2) {
					Intent intent = new Intent(getActivity(), FailActivity.class);
					intent.putExtra("fail", "解析失败");
					startActivity(intent);
				}
			}
		}
	}

	/**
	 * Second step of scan delivery: the reply maps the scanned parent id to this driver's order
	 * id, which is then confirmed together with the saved ewmqrcode.
	 */
	public void getDriverOrderIdByErweimaAtShouHuo(IconBean ret){
		if(ret!=null && ret.isSuccess()){
			String orderId=ret.getData().get("order_id").toString();
			iconSrv.driverShouhuoByErweima(orderId,ewmqrcode,driverId);

		}else if(ret!=null){
			ToastUtils.s(ret.getText());
		}
	}

	/**
	 * Final step of scan delivery: on success, shows a toast and reloads page 1.
	 */
	public void driverShouhuoByErweima(CarRenzhengBean ret){
		if(ret!=null && ret.isSuccess()){
			ToastUtils.s("收货成功");
			loadData(1);
		}else if(ret!=null){
			ToastUtils.s(ret.getText());
		}
	}

	/**
	 * 弹出二维码出现框，
	 * @param orderId
	 */
	private void innerPayDialog(final String orderId, String orderNo, String orderMoney){
		// Setting this before the first request makes the runnable keep polling as soon as a QR
		// reply schedules it.
		qrOrderId=orderId;
		View inflate1 = getLayoutInflater(getArguments()).inflate(
				R.layout.shouhuo_daofu_select_pay, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setView(inflate1);
		dialogPay = builder.create();
		dialog_view = (LinearLayout) inflate1
				.findViewById(R.id.dialog_view2);
		pay_style_2 = (RadioButton) inflate1.findViewById(R.id.pay_style_2);
		pay_style_3 = (RadioButton) inflate1.findViewById(R.id.pay_style_3);
		qrcode=(LinearLayout) inflate1
				.findViewById(R.id.qrcode);
		qrcode_img=(ImageView) inflate1
				.findViewById(R.id.qrcode_img);
		create_qrcode=(TextView)inflate1.findViewById(R.id.create_qrcode);
		payFlag=(TextView)inflate1.findViewById(R.id.pay_flag);
		payFlag.setText("订单号:"+orderNo+"\n"+"总金额:"+orderMoney+"元,"+"请选择支付方式");
		cancel_1=(TextView)inflate1.findViewById(R.id.cancel_1);//暂定
		// Requests the Alipay code ("2") right away, so a QR code appears without any click. The
		// create_qrcode button is hidden but keeps its listener.
		shouhuoSrv.beforeShouhuoPaybyalipay(orderId,"2");
		create_qrcode.setVisibility(View.GONE);
		pay_style_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each radio click asks for a new code of that kind, "2" for Alipay or "3" for
				// WeChat, and the reply replaces the shown image.
				shouhuoSrv.beforeShouhuoPaybyalipay(orderId,"2");
			}
		});
		pay_style_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shouhuoSrv.beforeShouhuoPaybywx(orderId,"3");
			}
		});
		create_qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!pay_style_2.isChecked() && !pay_style_3.isChecked()){
					ToastUtils.s("请选择支付方式");
					return;
				}else{
					if(pay_style_2.isChecked()){
						shouhuoSrv.beforeShouhuoPaybyalipay(orderId,"2");
					}
					if(pay_style_3.isChecked()){
						shouhuoSrv.beforeShouhuoPaybywx(orderId,"3");
					}
				}
			}
		});
		cancel_1.setOnClickListener(new View.OnClickListener() {//暂定
			@Override
			public void onClick(View v) {
				qrOrderId = "";
				handler.removeCallbacks(runnable);
				dialogPay.dismiss();
			}
		});
		// The dialog cannot be cancelled, so it closes only through cancel_1 or a paid reply, and
		// both of these clear qrOrderId and stop the polling.
		dialogPay.setCancelable(false);
		dialogPay.show();
	}

	private AlertDialog dialogPay;

	/**
	 * Draws the returned qr_code with the Alipay logo in the middle, shows it, and starts polling
	 * the pay status after two seconds.
	 */
	public void beforeShouhuoPaybyalipay(CommonRet<Map<String,Object>> ret){
		if(ret!=null && ret.success){
			String orderId=ret.data.get("order_id").toString();
			String qr_code=ret.data.get("qr_code").toString();
			Bitmap logo = BitmapFactory.decodeResource(getResources(),
					R.mipmap.alipay);
			Bitmap bitmap=ZXingUtils.createQRImage(qr_code,imgHeight,imgHeight,logo);

			//设置图片
			qrcode_img.setImageBitmap(bitmap);
			qrcode.setVisibility(View.VISIBLE);
			handler.postDelayed(runnable,2000);
		}else if(ret!=null){
			ToastUtils.s(ret.text);
		}

	}
	/**
	 * Same as the Alipay reply, but the QR code carries the WeChat logo.
	 */
	public void beforeShouhuoPaybywx(CommonRet<Map<String,Object>> ret){
		if(ret!=null && ret.success){
			String orderId=ret.data.get("order_id").toString();
			String qr_code=ret.data.get("qr_code").toString();
			Bitmap logo = BitmapFactory.decodeResource(getResources(),
					R.mipmap.weixing);
			Bitmap bitmap=ZXingUtils.createQRImage(qr_code,imgHeight,imgHeight,logo);

			//设置图片
			qrcode_img.setImageBitmap(bitmap);
			qrcode.setVisibility(View.VISIBLE);
			handler.postDelayed(runnable,2000);
		}else if(ret!=null){
			ToastUtils.s(ret.text);
		}
	}
	/**
	 * 弹出对话框
	 */
	private void innerDialog(final String orderId) {
		// Asks for the order details so that queryInfo can fill in the phone label. The label
		// itself is created a few lines below.
		detailSrv.queryInfo(orderId, driverId, "");
		View inflate1 = getLayoutInflater(getArguments()).inflate(
				R.layout.shouhuo_yanzheng_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder 
				(getContext());
		builder.setView(inflate1);
		dialog11 = builder.create();
		dialog_view = (LinearLayout) inflate1
				.findViewById(R.id.dialog_view1);
		yanzhengma1 = (EditText) inflate1.findViewById(R.id.yanzhengma);
		confir = (TextView) inflate1.findViewById(R.id.confir);
		camcel = (TextView) inflate1.findViewById(R.id.cancel);
		reStart = (TextView) inflate1.findViewById(R.id.reStart);
		phone = (TextView) inflate1.findViewById(R.id.phone);
		reStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks for the code to be sent again and starts the one-minute countdown, which
				// keeps the button disabled until it ends.
				shouhuoSrv.shouhuoInfos(orderId);
				timer.start();
			}
		});
		camcel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog11.dismiss();
				timer.cancel();
			}
		});
		confir.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String Yzm = yanzhengma1.getText().toString();
				// An empty entry only shows a toast. Any other text goes to the server, and
				// yanzhengmaInfos handles the answer.
				if (TextUtils.isEmpty(Yzm)) {
					ToastUtils.s("请输入验证码");
					return;
				} else {
					orderYanzhengmaSrv.yanzhengmaInfos(orderId,Yzm);
				}

			}
		});
		dialog11.show();
	}
	public void shouhuoInfos(CommonRet<ShouhuoOrderBean> ret) {
		if (ret != null && ret.success) {

		}

	}
	/**
	 * On success, closes the verification dialog and reloads page 1. A wrong code shows a toast
	 * and leaves the dialog open for another try.
	 */
	public void yanzhengmaInfos(CarRenzhengBean ret) {
		if (ret != null && ret.isSuccess()) {
			ToastUtils.s("验证成功");
			loadData(1);
			dialog11.dismiss();
		}else if(ret!=null){
			ToastUtils.s("验证码错误");
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads page 1 on every resume, but loadData skips the request while the fragment is not
		// visible.
		loadData(1);
	}

	private AlertDialog dialog11;

	@Override
	public void onPingjia(String comment_type,String user_id) {
		// Sends type "2" with the stored driverId. query only shows a toast when the reply
		// succeeds.
		evaluateSrv.query("2",driverId);
	}

	public void query(CommonRet<List<EvaluateBean>> ret){
		if(ret!=null && ret.success){
			ToastUtils.s("查询成功");
		}

	}


	@Override
	public void onQrcode(String order_id) {
		// Asks the server for the order number; createOrderQrcode then opens QrcodeAct with it.
		orderStr.createOrderQrcode(order_id);
	}

	public void createOrderQrcode(CommonRet<Map<String,Object>> ret){
		if(ret!=null && ret.success){
			Map<String,Object> map=ret.data;
			Gson gs=new Gson();
			String orderNo=map.get("order_no").toString();


			orderQrcodeDialog(orderNo);



		}else if(ret!=null){
			ToastUtils.s(ret.text);
		}
	}

	/**
	 * Despite its name, json holds the order number taken from the reply.
	 */
	private void orderQrcodeDialog(final String json){
		Intent intent=new Intent(getActivity(), QrcodeAct.class);
		intent.putExtra("order_no",json);
		startActivity(intent);

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			// Reads driverId again each time the fragment is shown, so later requests use the
			// current stored value.
			driverId = SPUtils.getString(getActivity(), "DRIVERID");
		}
	}

	/**
	 * Opens OrderDetail with the id of the tapped row, taken from the adapter item at that
	 * position.
	 */
	private class ItemListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(getActivity(), OrderDetail.class);
			DriverOrderListBean itemAtPosition = (DriverOrderListBean) parent
					.getItemAtPosition(position);
			String orderId = itemAtPosition.getId();
			intent.putExtra("orderId", orderId);
			startActivity(intent);

		}
	}

	/**
	 * One timer is shared by every verification dialog: reStart starts it and cancel stops it.
	 * With 59400 ms left, ceil(59.4) gives "60s", and with 400 ms left it gives "1s".
	 */
	CountDownTimer timer = new CountDownTimer(1 * 60 * 1000, 1000) {
		// 共1分钟，每递减一秒调这个方法一次所以上面millisInFuture是毫秒所以要*1000
		// countDownInterval是个timer执行间隔时间这里是1秒
		@Override
		public void onTick(long l) {
			Logger.wtf("chenhao : " + l);
			// Disabling the button on every tick stops a second resend from restarting the
			// countdown.
			reStart.setEnabled(false);
			reStart.setBackgroundResource(R.color.Primary_color_blue);
			reStart.setText((int) Math.ceil(l / 1000.) + "s");// 显示时间+s,因为1分钟是60s，所以会从60～0

		}

		@Override
		public void onFinish() {
			reStart.setText("重发");// 时间为0，显示原来文字
			reStart.setBackgroundResource(R.color.green);// 设置原来的颜色
			reStart.setEnabled(true);// 置为初始状态,意思是的点击事件可以执行，可点击
		}
	};

	@Override
	public void onDestroy() {
		// Stops the payment polling, so the runnable does not keep sending requests after the
		// fragment is gone.
		qrOrderId = "";
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	/**
	 * A Handler built with no arguments uses the Looper of the thread that creates the fragment.
	 * The runnable therefore runs on that thread and can touch the dialog views.
	 */
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// 轮询订单支付状态，直到二维码对话框关闭
			if(!qrOrderId.equals("")){
				// The next run is scheduled only after this request is sent, and only while
				// qrOrderId is still set.
				shouhuoSrv.checkOrderPayTimes(qrOrderId);
				handler.postDelayed(this, 2000);
			}

		}
	};
	/**
	 * pay_flag "1" means the order is paid: polling stops, the payment dialog closes and page 1
	 * reloads. An unpaid reply lets the runnable keep polling. A failed reply shows its text but
	 * does not stop the loop.
	 */
	public void checkOrderPayTimes(CommonRet<Map<String,Object>> ret){
		if(ret!=null && ret.success){
			String payMenthod=ret.data.get("pay_menthod").toString();
			String payFlag=ret.data.get("pay_flag").toString();
			String orderId=ret.data.get("order_id").toString();
			if(payFlag.equals("1")){
				qrOrderId = "";
				handler.removeCallbacks(runnable);
				dialogPay.dismiss();
				loadData(1);

			}
		}else if(ret!=null){
			ToastUtils.s(ret.text);
		}
	}
}
