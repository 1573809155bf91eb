/*
 * Shows one video's details above a paged list of videos. onCreate reads the "videoId" extra and
 * requests the details. On success, detail fills the cover image, name, publish date and view
 * count, keeps the video source fields, and only then requests page 1 of the list. List pages flow
 * through loadData and listInfos, driven by pull-to-refresh and load-more. Tapping a list item
 * reopens this screen for that video and closes the current one, and tapping the play control
 * hands video_file to an external viewer.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.VideoListAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.VideoListBean;
import siji.yuzhong.cn.hotbird.net.VideoDetailNet;
import siji.yuzhong.cn.hotbird.net.VideoListNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

@InjectLayout(R.layout.video_detail)
public class VideoDetail extends BaseActivity {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.play_time)
    TextView playTime;
    @BindView(R.id.play_count)
    TextView playCount;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(R.id.fram_img)
    ImageView framImg;
    @BindView(R.id.img_click)
    ImageView imgClick;

    @InjectSrv(VideoDetailNet.class)
    private VideoDetailNet videoDetailNetSrv;

    @InjectSrv(VideoListNet.class)
    private VideoListNet listSrv;

    /**
     * Set once from the launching intent; it is null if the extra is missing and is passed as is
     * to the detail request.
     */
    private String videoId;
    private EmptyViewUtils em;

    /**
     * Filled by detail; of these, only video_file is read later, by the play control.
     */
    private String video_src;
    private String video_file;
    private String video_type;
    VideoListAdapter videoListAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        videoId = getIntent().getStringExtra("videoId");

        initView();
    }

    private void initView() {
        headerText.setText("视频详情");
        headerRightText1.setVisibility(View.GONE);
        // The list is configured after this request, but it is only loaded from detail once this
        // request succeeds.
        videoDetailNetSrv.detail(videoId);

        refreshLayout.setup(list);
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });

        if (videoListAdapter == null) {
            videoListAdapter = new VideoListAdapter(this);
        }
        list.setAdapter(videoListAdapter);
        em = new EmptyViewUtils(this);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoListBean videoListBean = videoListAdapter.getItem(position);
                Intent intent = new Intent(VideoDetail.this,VideoDetail.class);
                intent.putExtra("videoId",videoListBean.getId());
                startActivity(intent);
                // Finishing stops a chain of taps from stacking one detail screen per video on the
                // back stack.
                finish();
            }
        });
    }

    private void loadData(int pageNo) {
        // The spinner is shown for page 1 only.
        refreshLayout.setRefreshing(pageNo == 1);
        // video_type is cleared right before the request, so the list is always asked for with a
        // null type and a fixed size of 10, whatever detail stored.
        video_type = null;
        listSrv.listInfos(video_type,10,pageNo);
    }

    /**
     * Unlike the list screen, load-more continues whenever the count grew: 10 to 20 or 10 to 13
     * both allow another page, and only an unchanged count ends it with the message; the empty
     * view and spinner update on every response.
     */
    public void listInfos(CommonRet<List<VideoListBean>> ret) {
        if (ret != null && ret.success) {
            int count = videoListAdapter.getCount();
            videoListAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()){
                refreshLayout.setLoadResult(count != videoListAdapter.getCount()
                        ? true
                        : false, "没有更多数据");
            }
        }

        if (videoListAdapter.isEmpty()){
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的数据");
            em.show();
        }else {
            em.hide();
        }
        refreshLayout.setRefreshing(false);
    }


    /**
     * Fills the header area from a successful result, which must carry non-null data; a null or
     * failed result leaves the screen unfilled and the list unrequested.
     */
    public void detail(CommonRet<VideoListBean> ret){
        if (ret != null && ret.success){
            String url = Hutils.CS(ret.data.getVideo_img());
            if (url.indexOf("http://") >= 0 || url.indexOf("https://") >= 0) {
            } else {
                url = "https://media.example/videos/" + url;
            }
            // The image is shown without Glide's transformations or fade-in, and R.mipmap.img
            // replaces it when loading fails.
            Glide.with(this)
                    .load(url)
                    .dontTransform()
                    .dontAnimate()
                    .error(R.mipmap.img)
                    .into(framImg);

            video_src = ret.data.getVideo_src();
            video_file = ret.data.getVideo_file();
            videoName.setText(ret.data.getVideo_name());
            playTime.setText(ret.data.getPublish_date()+"发布");
            playCount.setText("共"+ret.data.getView_count()+"次播放");
            video_type = ret.data.getVideo_type();

            loadData(1);
        }
    }

    @OnClick({R.id.header_left_image, R.id.img_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.img_click:
                String local = video_file;
                // TextUtils.isEmpty is also true for null, so a tap before a successful detail
                // shows the cannot-play toast.
                if (TextUtils.isEmpty(local)) {
                    Toast.makeText(this, "无法播放，请检查视频来源!", Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.s("可以播放！");
                    String uri = toIntent(video_file);
                }
                break;
        }
    }
    /**
     * Appends the argument to the fixed media base address, sends it as an ACTION_VIEW intent
     * typed video/mp4 so another app plays it, and returns the argument unchanged.
     */
    private String toIntent(String uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri2 = Uri.parse("https://media.example/videos/"+uri);
        // setDataAndType sets both at once, because setData alone clears the type and setType
        // alone clears the data.
        intent.setDataAndType(uri2, "video/mp4");

        Logger.e("123",uri2);
        // startActivity throws ActivityNotFoundException when no installed app handles video/mp4
        // at that address.
        startActivity(intent);



        return uri;
    }


}
