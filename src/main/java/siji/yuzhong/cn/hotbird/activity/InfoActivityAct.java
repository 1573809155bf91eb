/*
 * Shows one article by id in a WebView and lets the user comment, browse comments, save the
 * article, share it through a share dialog, or open it in a browser. launch() passes the title and
 * id as Intent extras, and onCreate reads them. initView then loads the page and requests the
 * article from infoArticleNet, while onResume requests the comment, save and share counts. The
 * public methods taking a CommonRet, named like those requests, handle the results: they fill
 * imageUrl and classTitle and draw the three count badges. showShare reads those fields, so
 * sharing before they are set uses their starting values.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.common.widget.BadgeView;

import java.util.HashMap;
import java.util.Map;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.InfoArticleBean;
import siji.yuzhong.cn.hotbird.net.InfoArticleNet;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * Handles all of its own clicks in onClick(View), which branches on the clicked view's id.
 */
public class InfoActivityAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.comment_list)
    LinearLayout commentList;
    @BindView(R.id.comment_list_img)
    ImageView commentListImg;
    @BindView(R.id.favour)
    LinearLayout favour;
    @BindView(R.id.favour_img)
    ImageView favourImg;
    @BindView(R.id.transmit)
    LinearLayout transmit;
    @BindView(R.id.transmit_img)
    ImageView transmitImg;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.re_top_header)
    RelativeLayout reTopHeader;
    private String title = "";//传递进来的标题
    private String id = "";//传递进来的id
    @InjectSrv(InfoArticleNet.class)
    private InfoArticleNet infoArticleNet;
    @BindView(R.id.article_webview)
    WebView webView;
    private String articleUrl = "";//文章地址
    private String username;//登陆的用户名
    private String password;//登陆的用户密码
    private String shareType = "";//分享的类型：1-新浪，2-QQ，3-微信，4-其他

    private String imageUrl = "";//分享的图片
    private String classTitle = "";//栏目标题

    private AlertDialog dialog;

    private BadgeView badgeView;//评论角标
    private BadgeView badgeView1;//收藏角标
    private BadgeView badgeView2;//分享角标

    /**
     * The extra keys "title" and "id" must match what onCreate reads. A null id becomes the text
     * "null" inside articleUrl.
     */
    public static void launch(Activity act, String title, String id) {
        Intent it = new Intent(act, InfoActivityAct.class);
        it.putExtra("title", title);
        it.putExtra("id", id);
        act.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_article);
        // Binding has to follow setContentView, because it looks up the @BindView ids in the
        // inflated layout. initView uses those fields, so it runs after both.
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, which replaces the "" defaults of title
        // and id.
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        headerText.setText("资讯");
        headerRightText.setVisibility(View.GONE);
        // The header's search image is reused as a menu button; its clicks open showPopupMenu.
        search.setVisibility(View.VISIBLE);
        search.setImageResource(R.mipmap.menu);

        search.setOnClickListener(this);

        // Read again on every resume, so a login made after this screen opened is seen.
        // Empty values count as not logged in.
        username = SPUtils.getString(this, "USERNAME");
        password = SPUtils.getString(this, "PASSWORD");

        //获取资讯信息
        infoArticleNet.getArticleById(id);

        headerLeftImage.setOnClickListener(this);
        comment.setOnClickListener(this);
        commentList.setOnClickListener(this);
        transmit.setOnClickListener(this);
        favour.setOnClickListener(this);

        //设置webview
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);//是否可以执行JS脚本
        ws.setAppCacheEnabled(true);//开启缓存
        // The rnd parameter holds the current time in milliseconds, which makes each URL distinct
        // so a cached page is not reused. This same articleUrl, rnd included, is what gets shared
        // and opened in the browser.
        articleUrl = getString(R.string.server_url) + "app$infoarticle/getArticle?id=" + id+"&rnd="+System.currentTimeMillis();
        webView.loadUrl(articleUrl);
        // Returning true after loading the url itself keeps followed links inside this WebView
        // instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        username = SPUtils.getString(this, "USERNAME");
        password = SPUtils.getString(this, "PASSWORD");
        // Counts are fetched on every resume, including the first one right after onCreate, so the
        // badges pick up comments made in the comment screen once the user comes back.
        infoArticleNet.getCommentCount(id);
    }

    //根据id获取资讯的回调
    public void getArticleById(CommonRet<InfoArticleBean> ret) {
        // A null or failed result is skipped silently, leaving imageUrl empty, so later shares
        // carry no image. On success ret.data is used without a null check.
        if (ret == null || !ret.success) {
            return;
        }

        imageUrl = Hutils.CS(ret.data.getArticle_img());
        //检查是否有http
        if(!imageUrl.equals("") && imageUrl.indexOf("http://")<0 && imageUrl.indexOf("https://")<0) {
            imageUrl = "https://api.example/fallapp-main-hotbird/"+imageUrl;
        }
        if (imageUrl.equals("")) {//无图
        }
    }

    public void getCommentCount(CommonRet<Map<String, Object>> ret) {
        if (ret == null || !ret.success) {
            return;
        }

        // classTitle is the fixed prefix alone when article_class_title is absent, and otherwise
        // the prefix, a hyphen and that title. showShare uses it as the share title.
        classTitle = ret.data.get("article_class_title") == null ? "红火鸟资讯" : "红火鸟资讯-" + ret.data.get("article_class_title").toString();
        //评论
        if (badgeView == null) {
            badgeView = new BadgeView(this);
            badgeView.setTargetView(findViewById(R.id.comment_list_img));
        }
        // comment_count, collect_count and share_count must be present and hold integer text,
        // otherwise parsing throws. A count of 0 clears the badge text. 1 to 9 is shown as
        // is, and 10 or more shows "10+", e.g. 7 gives "7" and 12 gives "10+".
        Integer count = Integer.parseInt(ret.data.get("comment_count").toString());
        if (count != 0) {
            if (count >= 10) {
                badgeView.setText("10+");
            } else {
                badgeView.setText(count.toString());
            }
        } else {
            badgeView.setText("");
        }

        //收藏
        Integer count1 = Integer.parseInt(ret.data.get("collect_count").toString());

        //分享
        Integer count2 = Integer.parseInt(ret.data.get("share_count").toString());

        //收藏
        if (badgeView1 == null) {
            badgeView1 = new BadgeView(this);
            badgeView1.setTargetView(findViewById(R.id.favour_img));
        }
        if (count1 != 0) {
            if (count1 >= 10) {
                badgeView1.setText("10+");
            } else {
                badgeView1.setText(count1.toString());
            }
        } else {
            badgeView1.setText("");
        }

        //分享
        if (badgeView2 == null) {
            badgeView2 = new BadgeView(this);
            badgeView2.setTargetView(findViewById(R.id.transmit_img));
        }
        if (count2 != 0) {

            if (count2 >= 10) {
                badgeView2.setText("10+");
            } else {
                badgeView2.setText(count2.toString());
            }
        } else {
            badgeView2.setText("");
        }

    }

    //评论
    private void onComment() {
        // Without both a stored user name and password, the login screen opens with the extra car
        // set to true instead of the comment form. The comment form receives the article id under
        // article_id.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            ToastUtils.s("请先登录");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("car", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, InfoArticleCommentAct.class);
            intent.putExtra("article_id", id);
            startActivity(intent);
        }

    }

    //评论列表
    private void onCommentList() {
        // The comment list needs no login; only the article id is passed.
        Intent intent = new Intent(this, InfoArticleCommentListAct.class);
        intent.putExtra("article_id", id);
        startActivity(intent);
    }


    //收藏
    private void collectArticle() {
        // Unlike onComment, this runs no login check, so username is sent as stored, even if empty
        // or null; the reply handled by collectArticle(CommonRet) decides what the user sees.
        infoArticleNet.collectArticle(id, username);
    }

    public void collectArticle(CommonRet ret) {
        // A null result shows nothing, a failed result toasts the returned text, and a success
        // shows a fixed confirmation.
        if (ret == null || !ret.success) {
            if (ret != null) {
                ToastUtils.s(ret.text);
            }
            return;
        }
        ToastUtils.s("收藏成功");
    }

    //分享记录
    public void shareArticle(CommonRet ret) {
        if (ret == null || !ret.success) {
            return;
        }
    }

    //第三方分享
    private void showShare() {

        //关闭sso授权
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(classTitle);

        // titleUrl是标题的网络链接
        oks.setTitleUrl(articleUrl);
        // text是分享文本
        oks.setText(title);
        oks.setImageUrl(imageUrl);
        oks.setUrl(articleUrl);
        oks.setComment("我的分享");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(articleUrl);

        // Runs for the chosen platform before sending. Both WeChat targets share as a web page
        // with link, text, image and title, Weibo gets text, link and image, and QQ additionally
        // gets the title and title link. Each branch records shareType, which onComplete later
        // reports.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (Wechat.NAME.equals(platform.getName())//微信好友
                        || WechatMoments.NAME.equals(platform.getName())) {
                    //微信好友、微信朋友圈
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setUrl(articleUrl);
                    paramsToShare.setText(title);
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setTitle(classTitle);
                    shareType = "3";
                } else if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText(title);
                    paramsToShare.setUrl(articleUrl);
                    paramsToShare.setImageUrl(imageUrl);
                    shareType = "1";
                } else if (QQ.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle(classTitle);
                    paramsToShare.setTitleUrl(articleUrl);
                    paramsToShare.setText(title);
                    paramsToShare.setUrl(articleUrl);
                    paramsToShare.setImageUrl(imageUrl);
                    shareType = "2";
                } else {
                    // Any other platform keeps the values set on oks above and is recorded as the
                    // catch-all type.
                    shareType = "4";
                }
            }
        });

        // 分享结果的回调接口

        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // A failed share only shows a toast and logs; nothing is reported to the server.
                Toast.makeText(InfoActivityAct.this, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("SHARELOG", "分享失败" + throwable.getStackTrace().toString());
                Log.d("SHARELOG", "分享失败" + throwable.getMessage());
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> result) {
                Toast.makeText(InfoActivityAct.this, "分享成功", Toast.LENGTH_SHORT).show();
                // Only a completed share is reported, with the shareType set in onShare for this
                // platform. If onShare did not run, shareType keeps its previous value, which
                // starts as "". username may be empty when nobody is logged in.
                infoArticleNet.shareArticle(id, username, shareType);
                Log.d("SHARELOG", "分享成功");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(InfoActivityAct.this, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("SHARELOG", "分享取消");
            }
        });

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onClick(View v) {
        // Only the six views given this listener in initView reach here; any other id falls
        // through to default and is ignored.
        switch (v.getId()) {
            case R.id.comment:
                onComment();
                break;
            case R.id.comment_list:
                onCommentList();
                break;
            case R.id.favour://收藏
                collectArticle();
                break;
            case R.id.transmit://分享
                showShare();
                break;
            case R.id.header_left_image:
                finish();
                break;
            case R.id.search://弹出“在浏览器中打开”菜单
                showPopupMenu(v);
                break;
            default:
                break;
        }

    }

    //弹出“在浏览器中打开”菜单
    private void showPopupMenu(View view) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(this, view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.article_menu, popupMenu.getMenu());
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The item is matched by its visible title, so the menu resource's title must
                // equal this string exactly; any other item does nothing.
                if(item.getTitle().toString().equals("在浏览器中打开")) {
                    // Opens articleUrl, rnd parameter included, in whatever app handles
                    // ACTION_VIEW; if none is installed, startActivity throws
                    // ActivityNotFoundException.
                    Uri uri = Uri.parse(articleUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
        // PopupMenu关闭事件
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });

        popupMenu.show();
    }
}
