/*
 * Lists the driver's bank cards with pull-to-refresh and paged loading, and opens AddBankCard from
 * the header. Every load goes through loadData, which asks query.cardInfos for one page of cards
 * under the stored driver id. The reply arrives in cardInfos, which fills the adapter, tells
 * refreshLayout whether more pages exist, shows or hides the empty view and stops the spinner. The
 * first load and a refresh ask for page 1, load-more asks for the page refreshLayout supplies, and
 * returning to the activity reloads page 1 with the spinner shown.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.MyBankAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.TixianBean;
import siji.yuzhong.cn.hotbird.net.MyCardInfosNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

/**
 * 我的银行卡
 */
public class MyBank extends BaseActivity implements View.OnClickListener
{
	private TextView title;
	private TextView title1;
	private ListView lv;
	private ExSwipeRefreshLayout refreshLayout;
	@InjectSrv(MyCardInfosNet.class)
	private MyCardInfosNet query;
	private String driverId;
	private MyBankAdapter myBankAdapter;
	private EmptyViewUtils em;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mybank);
		initTitle();
		initView();
		loadData(1);
	}

	private void initTitle()
	{
		em = new EmptyViewUtils(this);
		findViewById(R.id.header_left_image).setOnClickListener(this);
		title = (TextView) findViewById(R.id.header_text);
		title.setText("我的银行卡");
		title1 = (TextView) findViewById(R.id.header_right_text);
		title1.setText("添加");
		// The click goes to the header_right_text1 container, not to the header_right_text label
		// set above, and onClick matches on that container id.
		findViewById(R.id.header_right_text1).setOnClickListener(this);
	}

	private void initView()
	{
		driverId = SPUtils.getString(this, "DRIVERID");
		lv = (ListView) findViewById(android.R.id.list);
		//设置分界线
		lv.setDivider(new ColorDrawable(getResources().getColor(R.color.background_color)));
		lv.setDividerHeight(ImageUtils.dip2px(this, 15));
		refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
		refreshLayout.setup(lv);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh()
			{
				loadData(1);
			}
		});
		refreshLayout.configInitPageNum(1);
		refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
			@Override
			public void onLoadMore(ExSwipeRefreshLayout view, int currenPage)
			{
				loadData(currenPage);
			}
		});
		if (myBankAdapter == null)
		{
			myBankAdapter = new MyBankAdapter(this);
		}
		lv.setAdapter(myBankAdapter);
	}

	private void loadData(int startPage)
	{
		query.cardInfos(driverId, refreshLayout.getPageSize(), startPage);
	}

	/**
	 * A null or failed reply skips the adapter update but still falls through to the empty-view
	 * check and stops the spinner.
	 */
	public void cardInfos(CommonRet<List<TixianBean>> ret)
	{
		if (ret != null && ret.success)
		{
			int lastCount = myBankAdapter.getCount();
			// The second argument is the refresh state at the moment the reply arrives; onRestart
			// turns it on before reloading page 1.
			myBankAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
			if (refreshLayout.isLoadMore())
			{
				// More pages are reported only if this reply added rows and the total is a whole
				// multiple of the page size. With a page size of 10: 10 rows plus a full page
				// gives 20, so loading continues; 10 plus 3 gives 13 and stops; an empty page
				// leaves 10 unchanged and stops.
				refreshLayout.setLoadResult(
						(lastCount != myBankAdapter.getCount()) && myBankAdapter.getCount() % refreshLayout.getPageSize() == 0,
						"没有更多数据");
			}
		}
		if (myBankAdapter.isEmpty())
		{
			em.setEmptyImg(R.mipmap.gz);
			em.setEmptyText("您还没有数据");
			em.show();
		}
		else
		{
			em.hide();
		}
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.header_left_image:
				finish();
				break;
			case R.id.header_right_text1:
				startActivity(new Intent(this, AddBankCard.class));
				break;
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		refreshLayout.setRefreshing(true);
		loadData(1);
	}
}
