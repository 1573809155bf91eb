/*
 * Shows the driver's message categories in a list and opens the matching message screen when one
 * is tapped. onCreate builds the header, then the list, then asks listSrv for the categories under
 * the driver id stored in SPUtils. The reply comes back through typeList, which hands the data to
 * the adapter. The list is fetched again each time the activity restarts, so the categories are
 * re-requested after returning from a detail screen.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.MsgListAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MsgTypeListBean;
import siji.yuzhong.cn.hotbird.net.MsgTypeListNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

/**
 * 消息列表
 */
public class MsgListActivity extends BaseActivity
{
	private ExSwipeRefreshLayout refreshLayout;
	@InjectSrv(MsgTypeListNet.class)
	private MsgTypeListNet listSrv;
	private MsgListAdapter msgListAdapter;
	private String driverId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_list);
		initTitle();
		initView();
		// loadData has to come after initTitle, since initTitle is where driverId is read; called
		// earlier it would pass the still-null field.
		loadData();
	}

	private void loadData()
	{
		listSrv.typeList(driverId);
	}

	/**
	 * Pairs with the typeList request sent in loadData. A null or unsuccessful reply leaves the
	 * adapter as it was, so the previous list stays on screen.
	 */
	public void typeList(CommonRet<List<MsgTypeListBean>> ret)
	{
		if (ret != null && ret.success)
		{
			msgListAdapter.setDataSource(ret.data);
		}
	}

	private void initTitle()
	{
		driverId = SPUtils.getString(this, "DRIVERID");
		findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				/**
				 * 返回按钮
				 */
				finish();
			}
		});
		//放置标题
		((TextView) findViewById(R.id.header_text)).setText("我的消息");
		//隐藏右边按钮
		findViewById(R.id.header_right_text1).setVisibility(View.GONE);
	}

	private void initView()
	{
		//消息列表
		ListView lv = (ListView) findViewById(android.R.id.list);
		if (msgListAdapter == null)
		{
			msgListAdapter = new MsgListAdapter(this);
		}
		//设置分界线灰色
		lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
		lv.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));
		lv.setAdapter(msgListAdapter);
		//item点击事件
		lv.setOnItemClickListener(new Listener());
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		loadData();
	}

	class Listener implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			MsgTypeListBean item = (MsgTypeListBean) parent.getItemAtPosition(position);
			String item_id = item.getId();
			// The ids jiedan, peihuo and wuliu open ThreeMsgListActivity; any other id, including
			// null, opens OthersMsgListActivity. Both screens get the category name as title and
			// the id as article_type.
			if ("jiedan".equals(item_id) || "peihuo".equals(item_id) || "wuliu".equals(item_id))
			{
				Intent intent = new Intent(MsgListActivity.this, ThreeMsgListActivity.class);
				intent.putExtra("title", item.getType_name());
				intent.putExtra("article_type", item_id);
				startActivity(intent);
			}
			else
			{
				Intent intent = new Intent(MsgListActivity.this, OthersMsgListActivity.class);
				intent.putExtra("title", item.getType_name());
				intent.putExtra("article_type", item_id);
				startActivity(intent);
			}
		}
	}
}
