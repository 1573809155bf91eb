/*
 * Shows one page-by-page list of articles and opens an article's detail screen when a row is
 * tapped. onViewCreated injects the network service, reads the "type" and "article_class_id"
 * arguments, then wires pull-to-refresh (page 1) and load-more (page n) to loadData, which asks
 * for 10 articles per page. getArticleList takes a response, merges it into the adapter, settles
 * the load-more state and shows or hides the empty view. isCreate holds back the reloads in
 * onResume and setUserVisibleHint until the views exist.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.InfoActivityAct;
import siji.yuzhong.cn.hotbird.adapter.InfoArticleAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.InfoArticleBean;
import siji.yuzhong.cn.hotbird.net.InfoArticleNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;

public class InfoArticleOneFragment extends BaseFragment {
    private View view;
    private ListView list;
    private ExSwipeRefreshLayout refreshLayout;
    private InfoArticleAdapter mAdapter;
    EmptyViewUtils emptyViewUtils;
    /**
     * Null until InjectSrvProcessor.process runs in onViewCreated, so no request can be made
     * before that.
     */
    @InjectSrv(InfoArticleNet.class)
    private InfoArticleNet infoArticleNet;

    private String type;
    private String articleClassId = "";
    /**
     * setUserVisibleHint can arrive before the view exists, when refreshLayout is still null; this
     * flag turns true only after init has bound it.
     */
    private boolean isCreate = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.info_article_list_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        InjectSrvProcessor.process(this);
        // getArguments() must be non-null; a missing "type" falls back to "0", so loadData takes
        // its class-id branch.
        type = getArguments().getString("type", "0");
        articleClassId = getArguments().getString("article_class_id", "");
        init(view);
        isCreate = true;//初始化完成
    }

    @Override
    public void lazyinitData() {

    }

    private void init(View view) {
        emptyViewUtils = new EmptyViewUtils(this);
        list = (ListView) view.findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(getActivity().getApplicationContext(), 1));
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // Page numbering starts at 1, the same page number that refresh, onResume and
        // setUserVisibleHint pass to loadData.
        refreshLayout.configInitPageNum(1);

        // The fragment can outlive its view, so an adapter built earlier is reused and keeps its
        // rows when the view is recreated.
        if (mAdapter == null) {
            mAdapter = new InfoArticleAdapter(getActivity());
            mAdapter.setShowEdit(false);
            mAdapter.setShowDelete(false);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new Listener());

    }

    private void loadData(int pageNo) {
        // Type "1" filters only by type and sends an empty class id; any other type filters only
        // by articleClassId and sends an empty type.
        if (type.equals("1")) {
            infoArticleNet.getArticleList(10, pageNo, "", type, "");
        } else {
            infoArticleNet.getArticleList(10, pageNo, articleClassId, "", "");
        }
    }

    public void getArticleList(CommonRet<List<InfoArticleBean>> ret) {
        if (ret != null && ret.success) {
            // The count before merging lets load-more tell whether this page added anything.
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());

            if (refreshLayout.isLoadMore()) {
                // More pages are offered only if the row count grew and is a whole multiple of the
                // page size: with size 10, 10 to 20 keeps load-more on, 20 to 27 ends it, and 20
                // to 20 ends it too.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        // Reached for null and failed responses too, so a failed first load still shows the empty
        // view.
        if (mAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.gz);
            emptyViewUtils.setEmptyText("无数据");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }

        // Stops the spinner on every response, whether it succeeded or not.
        refreshLayout.setRefreshing(false);
    }

    class Listener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast holds only while the adapter's items are InfoArticleBean objects.
            InfoArticleBean itemAtPosition = (InfoArticleBean) parent.getItemAtPosition(position);
            mAdapter.setSelection(position);
            String articleId = itemAtPosition.getId();
            String title = itemAtPosition.getArticle_title();
            InfoActivityAct.launch(getActivity(), title, articleId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first creation, each resume reloads from page 1 and shows the spinner first.
        if (isCreate) {
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible, as a page in a pager does, reloads page 1, but only once init has run.
        if (isVisibleToUser && isCreate) {
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }
}
