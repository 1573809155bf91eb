/*
 * Shows one posted report, passed in as a serialized "bean" extra, with its replies in a paged
 * ListView underneath. onCreate binds the views and fills the author, text, distance, address and
 * up to nine images from the bean. It then moves that header block into the list as a
 * non-selectable header, so it scrolls with the replies. Pages of ten replies are requested
 * through detailSrv.detailInfos with the report id, and detailInfos(CommonRet) merges each page
 * into commentDetailsAdapter and decides whether paging continues. Clicks on a reply or on the
 * comment count open UploadingActivity with different ids and flags, and a click on the address
 * opens a map.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.liufan.utils.ImageUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.fulllist.FlowLayout;
import liufan.dev.view.common.imageview.RoundedImageView;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.CommentDetailsAdapter;
import siji.yuzhong.cn.hotbird.adapter.GridviewAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingListTwoBean;
import siji.yuzhong.cn.hotbird.net.CommentDetailNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.Hutils;

@InjectLayout(R.layout.comment_details)
public class CommentDetailsActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.comment_dw_iv)
    ImageView commentDwIv;
    @BindView(R.id.comment_address)
    TextView commentAddress;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.upload_user_img)
    RoundedImageView uploadUserImg;
    @BindView(R.id.uploading_username)
    TextView uploadingUsername;
    @BindView(R.id.text_distance)
    TextView textDistance;
    @BindView(R.id.uploading_content)
    TextView uploadingContent;
    @BindView(R.id.upload_img_save)
    FlowLayout uploadImgSave;
    @BindView(R.id.uploading_date)
    TextView uploadingDate;
    @BindView(R.id.uploading_comment_count)
    TextView uploadingCommentCount;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    /**
     * Adapter for the reply rows; initView creates it only when null, so it is made once and
     * reused.
     */
    private CommentDetailsAdapter commentDetailsAdapter;
    private GridviewAdapter customerGridView;
    private TextView emptyView;
    @InjectSrv(CommentDetailNet.class)
    private CommentDetailNet detailSrv;
    /**
     * The report being shown, read from the intent in onCreate; almost every method dereferences
     * it, so the activity expects the extra to be present.
     */
    private SaveUploadingListTwoBean bean;
    private EmptyViewUtils em;

    /**
     * Order matters here: ButterKnife.bind and the bean must be set before initView reads views
     * and bean fields. switchViewToListViewHeader runs after initView has filled the header views
     * that it moves. onResume then issues a second page-1 load right after this one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        bean = (SaveUploadingListTwoBean) getIntent().getSerializableExtra("bean");
        initView();
        emptyView = (TextView) findViewById(R.id.emptyView);
        switchViewToListViewHeader();
        loadData(1);
    }

    /**
     * Detaches the topHeader block from its layout parent and re-adds it as a ListView header that
     * cannot be selected. The removal is needed because a view can have only one parent. The
     * layout params are rewrapped as AbsListView.LayoutParams because ListView expects that type
     * for its children.
     */
    private void switchViewToListViewHeader() {
        View view = findViewById(R.id.topHeader);
        ((ViewGroup) view.getParent()).removeView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        view.setLayoutParams(new AbsListView.LayoutParams(layoutParams));
        list.addHeaderView(view, null, false);
    }

    private void initView() {
        headerText.setText("详情");
        headerRightText1.setVisibility(View.GONE);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(this, 1));
        refreshLayout.setup(list);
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
        if (commentDetailsAdapter == null) {
            commentDetailsAdapter = new CommentDetailsAdapter(this);
        }
        list.setAdapter(commentDetailsAdapter);
        String url = Hutils.CS(bean.getReal_pic());
        // relative paths are resolved against the image server
        if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
            url = "https://files.example/media/"+url;
        }
        Glide.with(this).load(url).dontAnimate().dontTransform().error(R.mipmap.img).placeholder(R.mipmap.jz).centerCrop().into(uploadUserImg);
        if (!TextUtils.isEmpty(bean.getDriver_name())) {
            uploadingUsername.setText(bean.getDriver_name());
        }
        if (!TextUtils.isEmpty(bean.getDistance())) {
            textDistance.setText(bean.getDistance());
        }
        if (!TextUtils.isEmpty(bean.getReport_content())) {
            uploadingContent.setText(bean.getReport_content());
        }
        if (!TextUtils.isEmpty(bean.getCreate_date())) {
            uploadingDate.setText(bean.getCreate_date());
        }
        if (!TextUtils.isEmpty(bean.getCounts())) {
            uploadingCommentCount.setText(bean.getCounts());
        }
        // With no address, the address text and its icon become INVISIBLE rather than GONE, so
        // they keep their space in the header row.
        if (TextUtils.isEmpty(bean.getAddress_info())) {
            commentAddress.setVisibility(View.INVISIBLE);
            commentDwIv.setVisibility(View.INVISIBLE);
        } else {
            commentAddress.setText(bean.getAddress_info());
        }
        // Replaces the raw distance set above with a version that has a unit. Values of 1000 or
        // more are shown in km with at most two decimals, and smaller ones in metres as the float
        // prints. For example "1523" becomes "1.52 km" and "850" becomes "850.0 m". A non-numeric
        // distance makes Float.parseFloat throw.
        if (!TextUtils.isEmpty(bean.getDistance())) {
            float distance = Float.parseFloat(bean.getDistance());
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);
            if (distance >= 1000) {
                textDistance.setText(nf.format(distance / 1000.0) + " km");
            } else {
                textDistance.setText(distance + " m");
            }
        }
        if (customerGridView == null) {
            customerGridView = new GridviewAdapter(this);
        }
        uploadImgSave.setAdapter(customerGridView);
        // Image URLs arrive as one comma-separated string and only the first nine are shown, so
        // twelve URLs yield a list of nine. A string with no comma yields a one-element list, and
        // an empty string leaves the adapter without a data source.
        String imgs = bean.getImgs();
        if (!TextUtils.isEmpty(imgs)) {
            if (!imgs.contains(",")) {
                customerGridView.setDataSource(Arrays.asList(imgs));
            } else {
                String LISTSTRINGS[] = imgs.split(",");
                String[] temp;
                if (LISTSTRINGS.length <= 9) {
                    temp = LISTSTRINGS;
                } else {
                    temp = Arrays.copyOfRange(LISTSTRINGS, 0, 9);
                }
                customerGridView.setDataSource(Arrays.asList(temp));
            }
        }
        // Opens the full-size viewer at the tapped position and hands over the adapter's whole URL
        // list.
        customerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> dateSource = customerGridView.getDateSource();
                Intent intent = new Intent(getApplicationContext(), BigImageActivity.class);
                intent.putExtra("pos", position);
                intent.putStringArrayListExtra("dateSource", (ArrayList<String>) dateSource);
                startActivity(intent);
            }
        });
        // Replying to a reply: parent_id is the tapped row's id, report_id is this report's id,
        // is_reply is "1" and type is "2". The comment-count branch in onClick sends other values
        // for a top-level comment.
        commentDetailsAdapter.setonClickListenerl(new CommentDetailsAdapter.onCLickListener() {
            @Override
            public void onClicks(int groupPosition) {
                Intent intent = new Intent(CommentDetailsActivity.this, UploadingActivity.class);
                SaveUploadingListTwoBean item = (SaveUploadingListTwoBean) commentDetailsAdapter.getItem(groupPosition);
                String parent_id = item.getId();
                intent.putExtra("parent_id", parent_id);
                intent.putExtra("report_id", bean.getId());
                intent.putExtra("is_reply", "1");
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * Requests page pageNo of this report's replies, ten per page; the page size must stay in step
     * with the % 10 check in detailInfos.
     */
    private void loadData(int pageNo) {
        detailSrv.detailInfos(bean.getId(), 10, pageNo);
    }

    /**
     * Merges one page of replies. The row count is taken before setDataSource so the method can
     * tell whether the page added anything. The second argument is true only when the refresh
     * layout is on page 1.
     */
    public void detailInfos(CommonRet<List<SaveUploadingListTwoBean>> ret) {
        if (null != ret && ret.success) {
            int count = commentDetailsAdapter.getCount();
            commentDetailsAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            // During load-more, more pages are reported only if the count grew and the total is
            // still a multiple of ten. For example, 20 rows plus a page of 10 gives 30, so paging
            // continues. 20 plus 7 gives 27, and 20 plus 0 leaves 20 unchanged; either one ends
            // paging with the no-more-data text.
            if (refreshLayout.isLoadMore()) {
                refreshLayout.setLoadResult(count == commentDetailsAdapter.getCount() || commentDetailsAdapter.getCount() % 10 != 0 ? false : true, "没有更多数据");
            }
        }
        // The empty view and the refresh indicator are updated even when ret is null or
        // unsuccessful, so a failed load still stops the spinner.
        if (this.commentDetailsAdapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * The address opens the map only when latitude, longitude and address are all non-empty, and
     * the coordinates must parse as doubles. The comment count starts a top-level comment with
     * parent_id set to the bean's id, report_id set to the bean's report_id, is_reply "0" and type
     * "1". It is sent only when both ids are non-empty.
     */
    @OnClick({R.id.header_left_image, R.id.uploading_comment_count, R.id.comment_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_address:
                if (!TextUtils.isEmpty(bean.getLatitude()) && !TextUtils.isEmpty(bean.getLongitude()) && !TextUtils.isEmpty(bean.getAddress_info())) {
                    Intent intent1 = new Intent(this, VisiableMapActivity.class);
                    intent1.putExtra("latitude", Double.parseDouble(bean.getLatitude()));
                    intent1.putExtra("longitude", Double.parseDouble(bean.getLongitude()));
                    intent1.putExtra("address", bean.getAddress_info());
                    startActivity(intent1);
                }
                break;
            case R.id.uploading_comment_count:
                Intent intent = new Intent(this, UploadingActivity.class);
                if (!TextUtils.isEmpty(bean.getId()) && !TextUtils.isEmpty(bean.getReport_id())) {
                    intent.putExtra("parent_id", bean.getId());
                    intent.putExtra("report_id", bean.getReport_id());
                    intent.putExtra("is_reply", "0");
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                break;
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including right after onCreate's own loadData(1).
        // Replies posted from UploadingActivity appear on return. Paging starts again from page 1.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }
}
