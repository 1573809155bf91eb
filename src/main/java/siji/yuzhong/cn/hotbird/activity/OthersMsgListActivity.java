/*
 * Lists paged messages of one article_type and opens MsgDetailActivity for a tapped entry. The
 * class carries @InjectLayout with its layout id and makes no setContentView call. onCreate binds
 * the views, runs initView to read the article_type and title extras and wire the list, then
 * requests page 1. Refresh asks for page 1, and load-more asks for the page number the refresh
 * layout supplies, each with the layout's page size. listInfos feeds each reply into mAdapter and
 * switches the empty view on or off.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.OtherMsgListAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MsgListBean;
import siji.yuzhong.cn.hotbird.net.MsgListNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;

@InjectLayout(R.layout.others_msglist)
public class OthersMsgListActivity extends BaseActivity {


    private String shipperId;

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    private OtherMsgListAdapter mAdapter;
    /**
     * Read in initView and passed unchanged to every request; it is null if the intent lacks the
     * extra.
     */
    private String article_type;
    @InjectSrv(MsgListNet.class)
    private MsgListNet msgSrv;
    /**
     * Created in initView; listInfos shows or hides it after every reply.
     */
    EmptyViewUtils em;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // The first request is sent only after initView, so the adapter, the page size and
        // article_type are already set.
        loadData(1);
    }

    private void initView() {
        article_type = getIntent().getStringExtra("article_type");
        String title = getIntent().getStringExtra("title");
        headerText.setText(title);
        headerRightText1.setVisibility(View.GONE);
        refreshLayout.setup(list);
        em = new EmptyViewUtils(this);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        // Rows are separated by a 15 dp gap in the divider color set above.
        list.setDividerHeight(ImageUtils.dip2px(this, 15));
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                // The page number comes from the refresh layout and goes straight into the
                // request.
                loadData(currenPage);
            }
        });

        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                // A refresh always restarts from page 1.
                loadData(1);
            }
        });
        refreshLayout.configInitPageNum(1);
        if (mAdapter == null) {
            mAdapter = new OtherMsgListAdapter(this);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The cast throws ClassCastException if the adapter returns anything other than a
                // MsgListBean.
                MsgListBean bean = (MsgListBean) adapterView.getItemAtPosition(position);
                Intent intent = new Intent(OthersMsgListActivity.this, MsgDetailActivity.class);
                // The article id and name are passed to MsgDetailActivity as the id and title
                // extras.
                intent.putExtra("id", bean.getId());
                intent.putExtra("title", bean.getArticle_name());
                startActivity(intent);
            }
        });
    }

    private void loadData(int pageNo) {
        // The arguments are the type, the fixed value "3", the refresh layout's page size and the
        // requested page number.
        msgSrv.listInfos(article_type, "3", refreshLayout.getPageSize(), pageNo);
    }

    public void listInfos(CommonRet<List<MsgListBean>> ret) {
        if (ret != null && ret.success) {
            int count = mAdapter.getCount();
            // The second argument is true only when the layout's current page is 1, that is, for a
            // refresh or the first load; later pages pass false.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // With page size 10, growing from 10 to 20 rows keeps load-more active. Growing to
                // 23, or not growing, shows the no-more-data text.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        // Checked after failed replies too, so a list that is still empty gets the placeholder
        // image and text.
        if (mAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的消息");
            em.show();
        } else {
            em.hide();
        }
        // Stops the refresh spinner whichever branch ran above.
        refreshLayout.setRefreshing(false);
    }



    /**
     * Reached through the click listener that the view binding attaches to header_left_image.
     */
    @OnClick(R.id.header_left_image)
    public void onClick() {
        finish();
    }
}
