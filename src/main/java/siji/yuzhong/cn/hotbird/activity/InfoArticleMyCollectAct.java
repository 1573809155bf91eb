/*
 * Paged list of the current user's favourite articles, ten per request, with deletion behind a
 * confirmation dialog. onCreate binds the views, reads the user code and sets up the refresh
 * layout and adapter without loading anything. onResume then shows the spinner and fetches page 1,
 * so the list reloads each time the screen resumes. getMyFavourArticleList merges each page, and a
 * successful delete starts another page-1 reload.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class InfoArticleMyCollectAct extends BaseActivity implements View.OnClickListener, InfoArticleAdapter.ItemNotifyListener {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.search)
    ImageView search;

    private InfoArticleAdapter mAdapter;

    @InjectSrv(InfoArticleNet.class)
    private InfoArticleNet infoArticleNet;

    private String userCode;
    /**
     * Set to true in onCreate and never reset, so the check in onResume passes on every resume.
     */
    private boolean isCreate = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_article_my_list);
        userCode = SPUtils.getString(InfoArticleMyCollectAct.this, "USERNAME");
        ButterKnife.bind(this);
        isCreate=true;
        initView();
    }

    private void initView() {
        headerText.setText("我的收藏");
        headerRightText.setVisibility(View.GONE);

        headerLeftImage.setOnClickListener(this);
        headerRightText1.setOnClickListener(this);

        refreshLayout.setup(list);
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
        refreshLayout.configInitPageNum(1);
        // Created once, and setShowEdit(false) is applied only at creation.
        if (mAdapter == null) {
            mAdapter = new InfoArticleAdapter(this);
            mAdapter.setShowEdit(false);
        }
        list.setAdapter(mAdapter);
        mAdapter.setOnItemNotifyListener(this);
        // No load happens here; the first fetch is left to onResume.
        list.setOnItemClickListener(new Listener());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Shows the spinner and restarts from page 1 on each resume.
        if(isCreate){
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }


    public void loadData(int pageNo) {
        // Fetches pageNo of ten favourites for this user. getMyFavourArticleList is the handler
        // named like this request.
        infoArticleNet.getMyFavourArticleList(10,pageNo,userCode);
    }

    public void getMyFavourArticleList(CommonRet<List<InfoArticleBean>> commonRet){
        if (commonRet != null && commonRet.success) {
            // The row count before this page is merged, used below to detect whether the page
            // added rows.
            int count = mAdapter.getCount();
            // The second argument is true unless refreshLayout reports a load-more.
            mAdapter.setDataSource(commonRet.data,!refreshLayout.isLoadMore());
            if (refreshLayout.isLoadMore()) {
                // Passes true only when the list grew and the total is a multiple of
                // getPageSize(). For example, with a page size of 10, going from 10 to 20 rows
                // gives true, while going from 10 to 17 rows, or staying at 10, gives false.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        // Always stops the spinner, whether the result is null, failed or successful.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onEdit(InfoArticleBean infoArticleBean) {

    }

    @Override
    public void onDelete(final InfoArticleBean infoArticleBean) {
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
                infoArticleNet.deleteCollectArticle(infoArticleBean.getId(),userCode);
            }
        });
        builder.show();
    }
    /**
     * On success, shows a toast and reloads page 1 with the spinner on. A null or failed result is
     * ignored, with no message, unlike the comment list.
     */
    public void deleteCollectArticle(CommonRet commonRet){
        if(commonRet!=null&&commonRet.success){
            ToastUtils.s("删除成功");
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    /**
     * Marks the tapped row as the adapter's selection.
     */
    class Listener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            InfoArticleBean bean = (InfoArticleBean) parent.getItemAtPosition(position);
            mAdapter.setSelection(position);
            bean.getId();
            bean.getArticle_title();
        }
    }
}
