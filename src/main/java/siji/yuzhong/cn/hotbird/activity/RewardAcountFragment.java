/*
 * Lists reward-account records in a pull-to-refresh ListView with paging, and shows an empty view
 * when there is nothing to list. onCreateView inflates the layout. onViewCreated runs service
 * injection, reads the type argument and calls init. init wires the list divider, the refresh and
 * load-more listeners and the adapter, then loads page 1. loadData fills the adapter, toggles the
 * empty view and stops the refresh indicator on both branches.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.liufan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.RewardAccountAdapter;
import siji.yuzhong.cn.hotbird.bean.RewardAccountBean;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;

public class RewardAcountFragment  extends BaseFragment{

    private View view;

    private EmptyViewUtils em;
    private ListView list;
    private ExSwipeRefreshLayout refreshLayout;
    private RewardAccountAdapter mAdapter;
    private String articleClassId = "";
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.info_article_list_fragment,null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        InjectSrvProcessor.process(this);
      // Falls back to "0" when the bundle has no type key. The parent activity passes the tab
      // index as a string, so values run from "0" to "2".
      type = getArguments().getString("type","0");
        init(view);
    }

    private void init(View view) {
        em = new EmptyViewUtils(this);

        list = (ListView)view.findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        // The refresh layout is tied to the list before its listeners and start page are
        // configured.
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        // One dp is converted to pixels for the screen density, for example 3 px at density 3.0.
        list.setDividerHeight(ImageUtils.dip2px(getActivity().getApplicationContext(),1));


        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage)
            {
                // Load-more passes on the page number that the refresh layout tracks.
                loadData(currenPage);
            }
        });

        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                // A pull-down refresh always restarts from page 1.
                loadData(1);
            }
        });
        refreshLayout.configInitPageNum(1);

        // Reuses an adapter this fragment already holds when init runs again, so earlier rows are
        // not thrown away.
        if(null == mAdapter){
            mAdapter = new RewardAccountAdapter(getActivity());
        }
        list.setAdapter(mAdapter);

        loadData(1);


    }

    private void loadData(int pageNo) {
        List<RewardAccountBean> list = new ArrayList<RewardAccountBean>();
        RewardAccountBean bean =new RewardAccountBean();
        bean.setId("1");
        bean.setCreate_date("2017-12-28");
        bean.setSerial_number("+20");
        bean.setRecommend("推荐有理");
        bean.setBalance("余额:￥100.00");

        RewardAccountBean bean1 =new RewardAccountBean();
        bean1.setId("2");
        bean1.setSerial_number("-50");
        bean1.setRecommend("提现");
        bean1.setBalance("余额:￥80.00");

        list.add(bean);
        list.add(bean1);

        if (list.size() > 0) {
            // The second argument tells the adapter whether a pull-down refresh is running at this
            // moment.
            mAdapter.setDataSource(list, refreshLayout.isRefreshing());
        }

        // The empty check looks at the adapter's contents rather than the list just built.
        if (mAdapter.isEmpty()) {
            refreshLayout.setRefreshing(false);
            em.setEmptyText("您还没有相关信息");
            em.setEmptyImg(R.mipmap.gz);
            em.show();
        } else {
            em.hide();
        }
        // The spinner is stopped on both branches, not only when the list is empty.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void lazyinitData() {

    }


}
