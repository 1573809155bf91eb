/*
 * Shows a searchable, paged list of info articles. The query arrives as the "content" intent
 * extra, is placed in the search box, and page 1 is requested at once. Searching from the keyboard
 * or the button stores the trimmed text in content and reloads page 1, while pull-to-refresh and
 * load-more call loadData with a page number. getArticleList then replaces or appends the adapter
 * data, decides whether more pages remain, toggles the empty view and stops the refresh spinner.
 * Tapping a row opens InfoActivityAct with that article's title and id.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.InfoArticleAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.InfoArticleBean;
import siji.yuzhong.cn.hotbird.net.InfoArticleNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class InfoArticleSearchListAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.re_top_header)
    RelativeLayout reTopHeader;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(R.id.btn_common)
    AppCompatButton btnCommon;
    @BindView(android.R.id.list)
    ListView list;
    @InjectSrv(InfoArticleNet.class)
    private InfoArticleNet infoArticleNet;
    private boolean isCreate = false;
    private String userCode;
    /**
     * Search text sent with every page request. It starts as the intent extra passed through
     * Hutils.CS; after that, search() replaces it, and only with non-blank text.
     */
    private String content = "";
    private InfoArticleAdapter mAdapter;
    EmptyViewUtils eu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_article_list);
        userCode = SPUtils.getString(this, "USERNAME");
        ButterKnife.bind(this);
        isCreate = true;
        content = getIntent().getStringExtra("content");
        content = Hutils.CS(content);
        initView();
    }

    private void initView() {
        eu = new EmptyViewUtils(InfoArticleSearchListAct.this);
        headerText.setText("我的资讯");
        headerRightText.setText("添加");
        headerLeftImage.setOnClickListener(this);
        headerRightText1.setVisibility(View.GONE);
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 15));
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        searchView.setText(content);
        btnCommon.setOnClickListener(this);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // Page numbering starts at 1, matching the loadData(1) used for refresh, for search and
        // for the first load.
        refreshLayout.configInitPageNum(1);
        if (mAdapter == null) {
            mAdapter = new InfoArticleAdapter(this);
            mAdapter.setShowEdit(false);
            mAdapter.setShowDelete(false);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new Listener());

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs for the keyboard's search action or for an Enter key event.
                // Returning true consumes the event; any other action returns false so the editor
                // handles it as usual.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        ) {
                    search();
                    handled = true;
                }
                return handled;
            }
        });
        // The first load uses the initial content, so the list fills before the user touches the
        // search box.
        loadData(1);
    }

    /**
     * Blank or whitespace-only input only shows a toast and keeps the previous content and list.
     * Otherwise the spinner is turned on here, and getArticleList turns it off when the page
     * arrives.
     */
    private void search() {
        if (searchView.getText().toString().trim().equals("")) {
            ToastUtils.s("请输入要搜索的内容");
        } else {
            content = searchView.getText().toString().trim();
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;

            case R.id.btn_common:
                search();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadData(int pageNo) {
        // Always asks for 10 rows of the given page, filtered by content; the two empty strings
        // are passed as they are.
        infoArticleNet.getArticleList(10, pageNo, "", "", content);
    }

    /**
     * Handles the list response named like the call in loadData. A null or failed result leaves
     * the data untouched but still updates the empty view and stops the spinner.
     */
    public void getArticleList(CommonRet<List<InfoArticleBean>> ret) {
        if (ret != null && ret.success) {
            int count = mAdapter.getCount();
            // Page 1 replaces the adapter data; any later page is appended to it.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);

            // After a load-more, no new rows means the end. Otherwise more pages are assumed only
            // when the total is a whole number of pages: with page size 10 and 20 rows before, a
            // page of 10 gives 30 (more remain) and a page of 4 gives 24 (done).
            if (refreshLayout.isLoadMore()) {
                boolean hasMore = count == mAdapter.getCount() ? false
                        : mAdapter.getCount() % refreshLayout.getPageSize() == 0;
                refreshLayout.setLoadResult(hasMore, "没有更多数据");
            }
        }

        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("无数据");
            eu.show();
        } else {
            eu.hide();
        }

        // Runs on every outcome, so neither a search nor a refresh leaves the spinner showing.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Opens the tapped article. The item is read from the parent view and marked as the adapter's
     * selection before InfoActivityAct is launched.
     */
    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            InfoArticleBean itemAtPosition = (InfoArticleBean) parent.getItemAtPosition(position);
            mAdapter.setSelection(position);
            String articleId = itemAtPosition.getId();
            String title = itemAtPosition.getArticle_title();
            InfoActivityAct.launch(InfoArticleSearchListAct.this, title, articleId);
        }
    }



}
