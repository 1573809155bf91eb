/*
 * Shows a single report page in a WebView under the title from the intent. The page address is the
 * fixed base in mainUrl with the report_url extra appended. JavaScript, DOM storage and
 * wide-viewport layout are turned on, and caching is off, so each open fetches the page again.
 * Links tapped inside the page are loaded in the same WebView, and the header's left button closes
 * the screen.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.actbase.BaseActivity;

import siji.yuzhong.cn.hotbird.R;

public class HtReportViewAct extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.re_top_header)
    RelativeLayout reTopHeader;
    @BindView(R.id.webview)
    WebView webview;

    private String reportUrl="";
    private String title="";
    /**
     * Base address the relative report path is appended to. For example, a report_url of a/b loads
     * this base followed by a/b.
     */
    private String mainUrl="https://reports.example/report-app/";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ht_report_view_act);
        ButterKnife.bind(this);
        title=getIntent().getStringExtra("title");
        // If the extra is missing this is null, and the concatenation in initWebView then appends
        // the text null to the base address.
        reportUrl=getIntent().getStringExtra("report_url");

        initView();
        initWebView();
    }


    private void initView() {
        headerText.setText(title);
        headerRightText.setVisibility(View.GONE);
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);

    }

    private void initWebView(){
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭WebView的缓存
        settings.setDomStorageEnabled(true);//开启DOM缓存
        settings.setAllowFileAccess(true);//可以读取文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新的窗口

        // Together these lay the page out at its own width and then zoom out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webview.loadUrl(mainUrl+reportUrl);
        webview.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);//在跳转的时候后面加上这行代码使在当前Webview中显示
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                Log.i("onPageFinished",url+"网页加载完毕");
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
        }
    }
}
