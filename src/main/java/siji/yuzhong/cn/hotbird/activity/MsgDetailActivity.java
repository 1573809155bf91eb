/*
 * Shows one notice, using the "id" and "title" extras. The title goes into the header, and the
 * detail is requested by id once the views are bound. detaileInfos then fills the title, date,
 * read count and author, and loads the article HTML into the WebView.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MsgDetailBean;
import siji.yuzhong.cn.hotbird.net.MsgDetailNet;

/**
 * 通知详情页
 **/

public class MsgDetailActivity extends BaseActivity {
    private TextView detail_title;
    private TextView detail_time;
    private TextView detail_read_count;
    private TextView detail_author;
    private WebView detail_content;
    private String id;
    private String title1;
    @InjectSrv(MsgDetailNet.class)
    private MsgDetailNet deatilSrv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_detail);
        id = getIntent().getStringExtra("id");
        title1 = getIntent().getStringExtra("title");
        initTitle();
        initView();
    }
    /**
     * 标题
     */
    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.header_text);
        title.setText(title1);
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
    }

    private void initView() {
        detail_title = (TextView) findViewById(R.id.detail_title);
        detail_time = (TextView) findViewById(R.id.detail_time);
        detail_read_count = (TextView) findViewById(R.id.detail_read_count);
        detail_author = (TextView) findViewById(R.id.detail_author);
        detail_content = (WebView) findViewById(R.id.detail_content);
        // Set before loadData, so any script in the article HTML can run once the reply is loaded.
        detail_content.getSettings().setJavaScriptEnabled(true); //支持js
        loadData();
    }

    private void loadData() {
        deatilSrv.detaileInfos(id);

    }

    /**
     * On a null or unsuccessful reply nothing is changed, and the views keep their layout
     * defaults.
     */
    public void detaileInfos(CommonRet<MsgDetailBean> ret) {


        if ( ret != null && ret.success) {
            detail_title.setText(ret.data.getArticle_name());// 标题
            detail_time.setText(ret.data.getPublish_date());// 发布时间
            detail_read_count.setText("阅读次数："+ret.data.getClick_count());// 阅读次数
            detail_author.setText(ret.data.getAuthor());// 发布者
            String article_content = ret.data.getArticle_content();// 具体内容
            // With a null base URL the WebView uses about:blank as the page origin; the content is
            // read as UTF-8 HTML.
            detail_content.loadDataWithBaseURL(null, article_content,  "text/html",  "utf-8", null);
        }
    }


}
