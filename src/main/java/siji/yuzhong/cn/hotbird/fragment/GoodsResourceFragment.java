/*
 * Shows a paged, pull-to-refresh list of cargo items (货源) for the stored driver and lets the
 * driver open or grab one. Every load goes through loadData, which first checks the stored
 * approve_state and distribe_state. The public methods huoyuan2, changeStatus and query, named
 * like the service calls, take a result bean and update the list, the stored state or the next
 * screen. isCreate keeps lifecycle callbacks from touching views before onViewCreated has built
 * them.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.FailGrad;
import siji.yuzhong.cn.hotbird.activity.GrabOrder;
import siji.yuzhong.cn.hotbird.activity.HuoYuanDetail;
import siji.yuzhong.cn.hotbird.adapter.HuoYuanAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.PeihuoResourceBean;
import siji.yuzhong.cn.hotbird.bean.StatusPeihuoBean;
import siji.yuzhong.cn.hotbird.constant.Spconstant;
import siji.yuzhong.cn.hotbird.net.DriverPeihuoStatus;
import siji.yuzhong.cn.hotbird.net.GrabOrderNet;
import siji.yuzhong.cn.hotbird.net.PeiHuoResourceNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class GoodsResourceFragment extends BaseFragment implements View.OnClickListener, HuoYuanAdapter.ItemNotifyListener {
    private HuoYuanAdapter mAdapter;
    private ListView lv;
    private ExSwipeRefreshLayout refreshLayout;
    @InjectSrv(PeiHuoResourceNet.class)
    private PeiHuoResourceNet resourceSrv;
    @InjectSrv(DriverPeihuoStatus.class)
    private DriverPeihuoStatus statusSrv;
    @InjectSrv(GrabOrderNet.class)
    private GrabOrderNet grabSrv;
    /**
     * The origin and destination filters share one fixed value, and nothing shown changes them.
     */
    private String beginAreaId = "330300";
    private String endAreaId = "330300";
    private View goodsResourceView;
    private LinearLayout header_right_text1;
    private String driverId;
    private EmptyViewUtils eu;
    private TextView title;
    /**
     * Holds the item id from the latest onQiangDan.
     */
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        goodsResourceView = inflater.inflate(R.layout.goods_resource, null);
        return goodsResourceView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Services must be injected before any load, and initTitle must set driverId and eu before
        // initData wires listeners that can load. isCreate is set last so onResume and
        // setUserVisibleHint only refresh once refreshLayout exists.
        InjectSrvProcessor.process(this);
        initTitle();
        initData();
        isCreate = true;
    }

    private void initTitle() {
        driverId = SPUtils.getString(getActivity(), Spconstant.driverId);
        title = (TextView) goodsResourceView.findViewById(R.id.header_text);
        title.setText("货源");
        header_right_text1 = (LinearLayout) goodsResourceView.findViewById(R.id.header_right_text1);
        header_right_text1.setVisibility(View.GONE);
        eu = new EmptyViewUtils(this);
    }

    @Override
    public void lazyinitData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
        }

    }

    /**
     * setUserVisibleHint can arrive before onCreateView, when refreshLayout is still null; this
     * flag is what stops that.
     */
    protected boolean isCreate = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isCreate) {
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreate) {
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 on both hide and show, and, unlike the other callbacks, without checking
        // isCreate.
        loadData(1);
    }

    private void initData() {
        lv = (ListView) goodsResourceView.findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) goodsResourceView.findViewById(R.id.refreshLayout);
        refreshLayout.setup(lv);
        lv.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        lv.setDividerHeight(ImageUtils.dip2px(getActivity(), 15));
        // Page 1 is the refresh page; the load-more callback passes the following page number into
        // loadData.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int i) {
                loadData(i);
            }
        });
        // The adapter is reused if the fragment's view is rebuilt, so loaded rows survive until
        // the next page-1 load.
        if (mAdapter == null) {
            mAdapter = new HuoYuanAdapter(getActivity());
        }
        lv.setAdapter(mAdapter);
        mAdapter.setOnItemNotifyListener(this);
        Listener listener = new Listener();
        lv.setOnItemClickListener(listener);

    }

    private void loadData(int pageNo) {
        /**
         * 上班切换状态
         */

        String approve_state = SPUtils.getString(getActivity(), Spconstant.approve_state);
        // States "1", "4" and "2" each show a toast, end paging and stop the spinner; any other
        // value goes on to the work-state check.
        if ("1".equals(approve_state)) {
            ToastUtils.s("您尚未认证,无法显示货源信息，请前去认证！");
            refreshLayout.setLoadResult(false, "没有更多数据");
            refreshLayout.setRefreshing(false);
            return;
        }
        if ("4".equals(approve_state)) {
            ToastUtils.s("您正在认证中,无法显示货源信息，请等待认证通过！");
            refreshLayout.setLoadResult(false, "没有更多数据");
            refreshLayout.setRefreshing(false);
            return;
        }
        if ("2".equals(approve_state)) {
            ToastUtils.s("您的帐号正在认证中，需等待认证通过后才能显示货源信息！");
            refreshLayout.setLoadResult(false, "没有更多数据");
            refreshLayout.setRefreshing(false);
            return;
        }
        String state = SPUtils.getString(getContext(), Spconstant.distribe_state);
        // When the stored work state is not "1", the status call is made instead of loading;
        // changeStatus then stores "1" and calls loadData(1) again, which now passes this check.
        if (!state.equals("1")) {
            statusSrv.changeStatus(driverId);
            return;
        }
        Intent intent = getActivity().getIntent();
        String driverId1 = SPUtils.getString(getActivity(), Spconstant.driverId);
        // Asks for 10 items per page; huoyuan2 relies on that size in its multiple-of-10 test.
        resourceSrv.huoyuan2(driverId1, beginAreaId, endAreaId, 10, pageNo);
    }

    /**
     * 切换上班状态接口
     *
     * @param ret
     */
    public void changeStatus(StatusPeihuoBean ret) {
        // Toggles the stored work state on success, and reloads only when switching to "1"; on
        // failure nothing changes and the spinner keeps running.
        if (ret != null && ret.isSuccess()) {
            String state = SPUtils.getString(getContext(), Spconstant.distribe_state);
            if ("1".equals(state)) {
                SPUtils.put(getContext(), Spconstant.distribe_state, "0");
            } else {
                SPUtils.put(getContext(), Spconstant.distribe_state, "1");
                loadData(1);
            }
        }
    }

    public void huoyuan2(CommonRet<List<PeihuoResourceBean>> ret) {
        if (ret != null && ret.success) {
            int oldCount = mAdapter.getCount();
            // Passes whether the current page is 1, so a refresh can be told apart from a later
            // page.
            mAdapter.setDataSource(ret.data, (refreshLayout.getPageNow() == 1));
            if (refreshLayout.isLoadMore()) {
                // More pages are allowed only if the count grew and is a multiple of 10; e.g. 20
                // items plus a page of 4 gives 24, so paging stops, and a page of 10 gives 30, so
                // it continues.
                refreshLayout.setLoadResult(oldCount == mAdapter.getCount() || (mAdapter.getCount() % 10 != 0) ? false : true, "没有更多数据");
            }
        }

        // Runs even when the result failed, so an empty adapter still shows the empty view.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("没有相关数据");
            eu.show();
        } else {
            eu.hide();
        }
        // Stops the spinner for every result, successful or not.
        refreshLayout.setRefreshing(false);
    }

    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), HuoYuanDetail.class);
            PeihuoResourceBean itemAtPosition = (PeihuoResourceBean) parent.getItemAtPosition(position);
            // Only the item's id goes to the detail screen, under "item".
            intent.putExtra("item", itemAtPosition.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onQiangDan(PeihuoResourceBean ret) {
        this.id = ret.getId();
        String city = SPUtils.getString(getActivity(), Spconstant.getcity);
        // Sends the chosen id, the stored driver and the stored city, with two empty trailing
        // arguments.
        grabSrv.query(this.id, driverId, city, "", "");
    }

    public void query(CommonBean ret) {
        // On success the returned text goes to GrabOrder under "id"; a null or failed result opens
        // FailGrad.
        if (ret != null && ret.isSuccess()) {
            Intent intent = new Intent(getActivity(), GrabOrder.class);
            intent.putExtra("id", ret.getText());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), FailGrad.class);
            startActivity(intent);

        }
    }

}
