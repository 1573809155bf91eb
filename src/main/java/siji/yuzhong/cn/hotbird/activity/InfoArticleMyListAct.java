/*
 * Lists the current user's articles in a paged pull-to-refresh list, requesting 10 per page, and
 * reloads page 1 on every resume and after a successful delete. The header's right item opens the
 * edit screen with no id to create an article. The adapter's row callbacks either open the edit
 * screen with the article's id or confirm and then request deletion. Server responses arrive in
 * getMyArticleList and deleteArticle.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class InfoArticleMyListAct extends BaseActivity implements View.OnClickListener,InfoArticleAdapter.ItemNotifyListener {

    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    EmptyViewUtils eu;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;

    private String userCode;
    /**
     * Set in onCreate and never cleared, so every onResume reloads page 1, including on return
     * from the edit screen.
     */
    private boolean isCreate=false;
    private InfoArticleAdapter mAdapter;

    @InjectSrv(InfoArticleNet.class)
    private InfoArticleNet infoArticleNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_article_my_list);
        // The user code is read before initView, which starts paging with it.
        userCode = SPUtils.getString(this, "USERNAME");
        ButterKnife.bind(this);
        isCreate=true;
        initView();
    }

    private void initView() {
        eu = new EmptyViewUtils(this);
        headerText.setText("我的资讯");
        headerRightText.setText("添加");
        headerLeftImage.setOnClickListener(this);
        headerRightText1.setOnClickListener(this);
        refreshLayout.setup(list);
        // Draws a light gray divider 15dp tall between articles.
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 15));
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
        // Paging starts at 1, which matches the page number that pull-to-refresh and onResume
        // request.
        refreshLayout.configInitPageNum(1);

        // The adapter is created only once and then reused.
        if (mAdapter == null) {
            mAdapter = new InfoArticleAdapter(this);
        }
        list.setAdapter(mAdapter);
        mAdapter.setOnItemNotifyListener(this);
        list.setOnItemClickListener(new Listener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                Intent intent = new Intent(this, InfoArticleMyEditAct.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCreate) {
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }


    public void loadData(int pageNo) {
        // The page size of 10 is fixed here; the last argument is always empty.
        infoArticleNet.getMyArticleList(10, pageNo, userCode, "");
    }

    /**
     * 我的文章成功返回结果
     */
    public void getMyArticleList(CommonRet<List<InfoArticleBean>> ret) {
        if (ret != null && ret.success) {
            // The row count is taken before merging the new page, so a load-more that added
            // nothing can be detected.
            int existCount = mAdapter.getCount();
            // The refresh flag is read here, before setRefreshing(false) at the end clears it.
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // More pages stay available only if rows were added and the total is a multiple of
                // the page size; with a page size of 10, going from 10 to 20 rows allows more,
                // while 10 to 17 shows the no-more message.
                refreshLayout.setLoadResult(
                        (existCount != mAdapter.getCount()) && mAdapter.getCount() % refreshLayout.getPageSize() == 0,
                        "没有更多数据"
                );
            }
        }
        // Also runs after a failed request, so an empty adapter always shows the empty view.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("无数据");
            eu.show();
        } else {
            eu.hide();
        }
        // Stops the refresh indicator in every case, including a failed request.
        refreshLayout.setRefreshing(false);
    }

    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            InfoArticleBean dic = (InfoArticleBean) parent.getItemAtPosition(position);
            // A tap only marks the row selected in the adapter; editing and deleting go through
            // the adapter callbacks below.
            mAdapter.setSelection(position);
            String cmd = dic.getId();
            String title=dic.getArticle_title();

        }
    }

    @Override
    public void onEdit(final InfoArticleBean bean) {
        Intent intent = new Intent(this, InfoArticleMyEditAct.class);
        // Passing the id makes the edit screen fetch and prefill this article.
        intent.putExtra("id",bean.getId());
        startActivity(intent);
    }

    @Override
    public void onDelete(final InfoArticleBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示信息");
        builder.setMessage("确认删除？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete request is sent only after the user confirms, and its result is
                // handled in deleteArticle.
                infoArticleNet.deleteArticle(bean.getId());
            }
        });
        builder.show();
    }

    /**
     * 删除文章成功返回结果
     */
    public void deleteArticle(CommonRet ret) {
        // On success the list reloads from page 1; a failed delete shows nothing.
        if (ret != null && ret.success) {
            ToastUtils.s("删除成功");
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }
}
