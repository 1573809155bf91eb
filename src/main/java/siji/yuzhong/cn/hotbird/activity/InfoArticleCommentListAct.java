/*
 * Paged list of the comments on one article, ten per request. initView hooks the
 * ExSwipeRefreshLayout so that pull-to-refresh loads page 1 and load-more loads the page number it
 * reports, then fetches page 1. getCommentList merges each result into the adapter and settles the
 * paging state. A delete goes from the adapter to the onDelete dialog, then to an InfoArticleNet
 * request, then to deleteArticleComment, which reloads from page 1 on success.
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
import siji.yuzhong.cn.hotbird.adapter.InfoArticleCommentAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.InfoArticleCommentBean;
import siji.yuzhong.cn.hotbird.net.InfoArticleNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class InfoArticleCommentListAct extends BaseActivity implements View.OnClickListener, InfoArticleCommentAdapter.ItemNotifyListener {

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
    /**
     * Created once in initView. Its row count before and after a load drives the paging decision
     * in getCommentList.
     */
    private InfoArticleCommentAdapter mAdapter;

    @InjectSrv(InfoArticleNet.class)
    private InfoArticleNet infoArticleNet;

    private String articleId = "";
    private String userCode="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_article_comment_list);

        userCode = SPUtils.getString(InfoArticleCommentListAct.this, "USERNAME");
        ButterKnife.bind(this);
        // Falls back to "" when the intent has no "article_id" extra, so articleId is never null
        // here.
        articleId = getIntent().getStringExtra("article_id")==null?"":getIntent().getStringExtra("article_id");
        initView();
    }

    private void initView() {
        headerText.setText("文章评论");
        headerRightText.setText("添加");

        headerLeftImage.setOnClickListener(this);
        headerRightText1.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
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
        // Pages are numbered from 1, matching the loadData(1) calls used for refresh and for the
        // first load.
        refreshLayout.configInitPageNum(1);
        if (mAdapter == null) {
            mAdapter = new InfoArticleCommentAdapter(this);
            mAdapter.setUserCode(userCode);
        }
        list.setAdapter(mAdapter);
        mAdapter.setOnItemNotifyListener(this);
        list.setOnItemClickListener(new Listener());
        // The first page is fetched at once, without turning on the refresh indicator.
        loadData(1);

    }

    /**
     * Requests pageNo with a page size of 10 for this article. getCommentList is the handler named
     * like this request.
     */
    public void loadData(int pageNo) {
        infoArticleNet.getCommentList(10,pageNo,articleId);
    }

    public void getCommentList(CommonRet<List<InfoArticleCommentBean>> commonRet){
        if (commonRet != null && commonRet.success) {
            // The row count before this page is merged, compared below to see whether the page
            // added anything.
            int count = mAdapter.getCount();
            // The second argument is true unless refreshLayout reports a load-more, which
            // separates a refresh or first load from a load-more.
            mAdapter.setDataSource(commonRet.data, !refreshLayout.isLoadMore());
            if (refreshLayout.isLoadMore()) {
                // Passes true only when the page added rows and the new total is a whole multiple
                // of getPageSize(). With a page size of 10 and 20 rows, a full page gives 30 and
                // true, 4 rows give 24 and false, and an empty page leaves 20 and false.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        // Runs on every outcome, including a null or failed result, so the spinner is always
        // turned off.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                Intent intent = new Intent(InfoArticleCommentListAct.this,InfoArticleMyEditAct.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDelete(final InfoArticleCommentBean infoArticleCommentBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示信息");
        builder.setMessage("确认删除该评论吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                infoArticleNet.deleteArticleComment(infoArticleCommentBean.getId(),infoArticleCommentBean.getComment_user_code());
            }
        });
        builder.show();
    }
    /**
     * On success the list reloads from page 1 with the spinner shown. A failed result shows the
     * returned text, and a null result is ignored.
     */
    public void deleteArticleComment(CommonRet commonRet){
        if(commonRet!=null&&commonRet.success){
            ToastUtils.s("删除成功");
            refreshLayout.setRefreshing(true);
            loadData(1);
        }else if(commonRet!=null){
            ToastUtils.s(commonRet.text);
        }
    }

    /**
     * Tapping a row only marks it as the adapter's selection.
     */
    class Listener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            InfoArticleCommentBean bean = (InfoArticleCommentBean) parent.getItemAtPosition(position);
            mAdapter.setSelection(position);
        }
    }
}
