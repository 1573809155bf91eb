/*
 * Shows a driver's orders in a pull-to-refresh, paged list: either every order, or a search result
 * when the launching intent carries flag 1 along with its filter extras. loadData sends the list
 * request through the injected list service, and orderList merges the returned page into the
 * adapter and switches the empty view on or off. Row buttons in the adapter call back through
 * OnButtonLogic. Receipt opens a code-verification dialog, pickup opens a goods dialog, and the QR
 * and rating buttons forward to their services. Successful verification or pickup closes its
 * dialog and reloads page 1, and so does coming back to the activity through onRestart.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.liufan.utils.ImageUtils;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.CommonDriverAdapter;
import siji.yuzhong.cn.hotbird.adapter.logic.OnButtonLogic;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriverOrderListBean;
import siji.yuzhong.cn.hotbird.bean.EvaluateBean;
import siji.yuzhong.cn.hotbird.bean.OrderDetailBean;
import siji.yuzhong.cn.hotbird.bean.ShouhuoOrderBean;
import siji.yuzhong.cn.hotbird.net.DriverOrderDetailNet;
import siji.yuzhong.cn.hotbird.net.DriverOrderListNet;
import siji.yuzhong.cn.hotbird.net.EvaluateNet;
import siji.yuzhong.cn.hotbird.net.OrderYanzhengmaNet;
import siji.yuzhong.cn.hotbird.net.QuHuoNet;
import siji.yuzhong.cn.hotbird.net.ShouHuoOrderNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class AllOrder extends BaseActivity implements View.OnClickListener ,OnButtonLogic{

	private ExSwipeRefreshLayout refreshLayout;
	EmptyViewUtils eu;
	private ImageView search;
	private TextView header_text;
	private ListView lv;
	private CommonDriverAdapter mAdapter;
	private String driverId;
	@InjectSrv(DriverOrderListNet.class) private DriverOrderListNet orderStr;
	@InjectSrv(DriverOrderDetailNet.class) private DriverOrderDetailNet detailSrv;
	@InjectSrv(EvaluateNet.class) private EvaluateNet evaluateSrv;
	@InjectSrv(OrderYanzhengmaNet.class) private OrderYanzhengmaNet orderYanzhengmaSrv;
	@InjectSrv(QuHuoNet.class) private  QuHuoNet quhuoSrv;
	@InjectSrv(ShouHuoOrderNet.class) private ShouHuoOrderNet shouhuoSrv;
	/**
	 * alertDialog is the receipt-code dialog and dialog is the pickup dialog; each is rebuilt
	 * every time its button is pressed, so these fields only point at the most recent one.
	 */
	private AlertDialog alertDialog,dialog;
	private LinearLayout dialog_view;
	private EditText yanzhengma;
	private TextView confir,camcel, reStart,phone;
	private String driver_phone;
	private int flag; //flag == 1 搜索结果，否则全部订单
	private String  order_no,start_address, end_address,goods_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.all_order);
		ButterKnife.bind(this);
		initTitle();
		initView();
		// The first page is requested as soon as the views are ready; the results arrive later in
		// orderList.
		loadData(1);
	}

	private void initTitle() {
		//判断flag是搜索还是全部订单
		flag = getIntent().getIntExtra("flag", 0);
		// The four filter extras are read only in search mode; in list mode they stay null and
		// loadData sends null for every filter.
		if(1 == flag){
			order_no = getIntent().getStringExtra("order_no");
			start_address = getIntent().getStringExtra("start_address");
			end_address = getIntent().getStringExtra("end_address");
			goods_name = getIntent().getStringExtra("goods_name");
			
		}
		search = (ImageView) this.findViewById(R.id.search);
		search.setVisibility(View.VISIBLE);
		search.setOnClickListener(this);
		header_text = (TextView) this.findViewById(R.id.header_text);
		header_text.setText(1 == flag ?   "搜索结果" : "全部订单");
		this.findViewById(R.id.header_left_image).setOnClickListener(this);
		this.findViewById(R.id.header_right_text).setVisibility(View.GONE);
	}
	
	private void initView() {
		driverId  = SPUtils.getString(this, "DRIVERID");
		lv = (ListView) findViewById(android.R.id.list);
		eu = new EmptyViewUtils(this);
	
		refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
	
		refreshLayout.setup(lv);
		lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));// ListView设置分割线颜色
		lv.setDividerHeight(ImageUtils.dip2px(this, 15));// ListView设置分割线高度
	
		// Paging starts at 1, which matches the page that onRefresh and onCreate request.
		refreshLayout.configInitPageNum(1);
		refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh(ExSwipeRefreshLayout view) {
				loadData(1);
			}
		});

		refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {

			@Override
			public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
				// The refresh layout supplies the next page number, so this activity keeps no page
				// counter of its own.
				loadData(currenPage);
			}
		});
		
		if (mAdapter == null)
				mAdapter = new CommonDriverAdapter(this,this);
		
		lv.setAdapter(mAdapter);
		
		ItemListener itemListener = new ItemListener();

		lv.setOnItemClickListener(itemListener);
		
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_image:
			this.finish();
			break;
		// The current filters are passed on to SearchActivity, and they are null in list mode;
		// this screen then finishes instead of staying underneath.
		case R.id.search:{
			Intent intent = new Intent(this,SearchActivity.class);
			intent.putExtra("order_no", order_no);
			intent.putExtra("goods_name", goods_name);
			intent.putExtra("start_address", start_address);
			intent.putExtra("end_address", end_address);
			startActivity(intent);
			this.finish();
		}
			break;
		}
	}
	
	private void loadData(int pageNo) {		
		// The status list is a fixed string. The page size comes from the refresh layout, so it
		// always matches the size that orderList checks for a full page.
		orderStr.orderList(driverId,"3,4,5,6,7,8,99",refreshLayout.getPageSize(),pageNo,1 == flag ?   order_no : null,1 == flag ?   start_address : null ,
				1 == flag ?   end_address : null,1 == flag ?   goods_name : null);
	}
	
	/**
	 * Handles a page of orders. The item count is taken before merging, so a load-more can tell
	 * whether anything arrived. For example, with a page size of 10 and 10 items already shown, a
	 * new total of 20 means more may follow, while 15, or an unchanged 10, shows the no-more-data
	 * message.
	 */
	public void orderList(CommonRet<List<DriverOrderListBean>> ret) {
		if (ret != null && ret.success) {
			int count = mAdapter.getCount();
			// Whether a pull refresh is running is passed along with the data, so the adapter can
			// tell a refresh from a load-more.
			mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
			if (refreshLayout.isLoadMore())
				refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
		}
		// This check and the spinner stop below run even when the request failed, so a failed
		// first load still leaves the empty view showing and the spinner stopped.
		if (mAdapter.isEmpty()) {
			eu.setEmptyImg(R.mipmap.gz);
			eu.setEmptyText("您还没有相关的订单");
			eu.show();
		} else {
			eu.hide();
		}
		refreshLayout.setRefreshing(false);
	}
	private class ItemListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent= new Intent(AllOrder.this,OrderDetail.class);
			DriverOrderListBean itemAtPosition = (DriverOrderListBean) parent.getItemAtPosition(position);
			String orderId = itemAtPosition.getId();
			intent.putExtra("orderId", orderId);
			startActivity(intent);

		}
	}

	@Override
	public void onShouHuo(final String orderId) {
		//获取订单详情，知道收货人手机号
		detailSrv.queryInfo(orderId, driverId, "");
		View  inflate = getLayoutInflater().inflate(R.layout.shouhuo_yanzheng_dialog, null);
		dialog_view = (LinearLayout) inflate.findViewById(R.id.dialog_view1);
		yanzhengma = (EditText) inflate.findViewById(R.id.yanzhengma);
		confir = (TextView) inflate.findViewById(R.id.confir);
		camcel = (TextView) inflate.findViewById(R.id.cancel);
		reStart = (TextView) inflate.findViewById(R.id.reStart);
		phone = (TextView) inflate.findViewById(R.id.phone);
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    // The dialog uses the inner dialog_view1 layout rather than the inflated root.
	    builder.setView(dialog_view);
		alertDialog = builder.create();
		reStart.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Resend asks for a new code and starts the 60-second countdown, which disables
				// this button until onFinish.
				shouhuoSrv.shouhuoInfos(orderId);
					timer.start();
			}
		});
		camcel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				// Cancelling also stops the countdown, because the timer is one shared field and
				// would otherwise keep updating the resend button after the dialog closes.
				timer.cancel();
			}
		});
		confir.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String Yzm = yanzhengma.getText().toString();
				// An empty code only shows a toast; no request is sent.
				if(TextUtils.isEmpty(Yzm)){
					ToastUtils.s("请输入验证码");
				}else{
					orderYanzhengmaSrv.yanzhengmaInfos(orderId,Yzm);
				}
			}
		});
		alertDialog.show();
	}
	/**
	 * Fills the phone line of the open code dialog with the consignee's phone from the order
	 * detail; nothing changes if the request failed.
	 */
	public void queryInfo(final CommonRet<OrderDetailBean> ret){
		if(ret != null && ret.success){
			driver_phone = ret.data.getConsignee_tel();
			phone.setText("验证码将发送到:"+driver_phone);
		}
	}
	 /**
	  * One countdown of 60 seconds, ticking every second. The label rounds up, so 59,400 ms left
	  * gives ceil(59.4) = 60 and shows "60s". The button stays disabled and orange until onFinish
	  * turns it green and enables it again.
	  */
	 CountDownTimer timer = new CountDownTimer(60000, 1000) {

	        @Override
	        public void onTick(long millisUntilFinished) {
	        	Logger.wtf("tester : "+millisUntilFinished);
	        	reStart.setEnabled(false);
	        	reStart.setBackgroundResource(R.color.orange);
	        	reStart.setText((int) Math.ceil(((millisUntilFinished / 1000.0))) + "s");
	        }

	        @Override
	        public void onFinish() {
	        	reStart.setText("重发");
	        	reStart.setBackgroundResource(R.color.green);
	        	reStart.setEnabled(true);
	        }
	    };
	    /**
	     * A valid code shows a toast, reloads page 1 with the spinner showing, and closes the
	     * dialog. A wrong code keeps the dialog open. A null result shows nothing.
	     */
	    public void yanzhengmaInfos(final CarRenzhengBean ret){
	    	if(ret != null && ret.isSuccess()){
	    		ToastUtils.s("验证成功");
				refreshLayout.setRefreshing(true);
				loadData(1);
				alertDialog.dismiss();
	    	}else if(ret != null){
		    	ToastUtils.s("验证码错误");
        }
	    }
	    public void shouhuoInfos(final CommonRet<ShouhuoOrderBean> ret){
	    	if(ret !=null && ret.success){
	    	}
	    }

	@Override
	public void onPingjia(String comment_type, String user_id) {
		// Requests evaluations with the fixed type "2" for the current driver; the result goes to
		// query, which only shows a toast on success.
		evaluateSrv.query("2", driverId);
	}

	@Override
	public void onQrcode(String order_id) {
		orderStr.createOrderQrcode(order_id);
	}

	/**
	 * Opens the order's QR code, as the orders tab does.
	 */
	public void createOrderQrcode(CommonRet<Map<String,Object>> ret){
		// On success, the order_no value from the returned map is passed to QrcodeAct. On failure,
		// the server's text is shown instead.
		if(ret!=null && ret.success){
			Intent intent=new Intent(this, QrcodeAct.class);
			intent.putExtra("order_no",ret.data.get("order_no").toString());
			startActivity(intent);
		}else if(ret!=null){
			ToastUtils.s(ret.text);
		}
	}

	public void query(final CommonRet<List<EvaluateBean>> ret){
		if (ret != null && ret.success){
			ToastUtils.s("查询成功");
		}
	}

	@Override
	public void onQuHuo(final DriverOrderListBean data){
		View inflate = getLayoutInflater().inflate(R.layout.getgoods_activity, null);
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
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(dialog_getGoods);
		dialog = builder.create();
		confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String goods_weight = weight.getText().toString();
				String goods_volumn = volumn.getText().toString();
				String goods_number = number.getText().toString();
				String goods_price = price.getText().toString();
				String remark = remarkText.getText().toString();
				// Weight, volume, quantity and price are required, while the remark may be empty;
				// the request is sent only when all four are filled.
				if(TextUtils.isEmpty(goods_weight) || TextUtils.isEmpty(goods_volumn) || TextUtils.isEmpty(goods_number) || TextUtils.isEmpty(goods_price)){
					ToastUtils.s("不能为空");
				}else{
					quhuoSrv.succeeInfo(data.getId(),driverId,goods_weight,goods_volumn,goods_number,goods_price,remark);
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
	 * A successful pickup closes the pickup dialog and reloads page 1; on failure the dialog stays
	 * open and no message is shown.
	 */
	public void succeeInfo(final CarRenzhengBean ret){
		if(ret!=null && ret.isSuccess()){
			ToastUtils.s("取货成功");
			dialog.dismiss();
			refreshLayout.setRefreshing(true);
			loadData(1);
		}
	}
	@Override
	protected void onRestart() {
			super.onRestart();
			refreshLayout.setRefreshing(true);
			loadData(1);
	}

}
