/*
 * Lets the user type some text and share it through the ShareSDK OnekeyShare panel. The share
 * button trims the input and opens the panel only when the result is non-empty. The trimmed text
 * is kept in content, which both showShare and its per-platform callback read. showShare sets the
 * common title, link, image and site fields. The callback then overrides fields for Wechat,
 * WechatMoments, SinaWeibo and QQ before each share.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class ShareActivity extends Activity implements View.OnClickListener {

    private EditText share_et;
    private Button share_btn;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        initTitle();
    }

    private void initTitle() {
        // onClick has no case for header_text, so a tap on the title does nothing.
        findViewById(R.id.header_text).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.header_text);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title.setText("我要分享");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        // initData runs from initTitle, so both run from onCreate after setContentView.
        initData();
    }

    private void initData() {
        share_et = (EditText) findViewById(R.id.share_et);
        share_btn = (Button) findViewById(R.id.share_btn);
        share_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.share_btn:
                // Trimming first makes whitespace-only input count as empty: "   " becomes "" and
                // shows the prompt toast instead of sharing.
                content = share_et.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.s("请输入分享的内容");
                } else {
                    showShare();
                }
                break;
        }
    }

    // 进行分享
    private void showShare() {
        // A new OnekeyShare is built on each press, so nothing carries over from an earlier share.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("一键分享");
        // titleUrl是标题的链接
        oks.setTitleUrl("https://api.example/fallapp-main-hotbird");
        // text是分享文本
        oks.setText(content);
        // The same image address is set again in the callback for each matched platform.
        oks.setImageUrl("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=3400408441,287899863&fm=173&s=1BA20D8A478757E7069FC5DC0300C0B3&w=640&h=425&img.JPEG");
        // url是分享的链接
        oks.setUrl("https://api.example/fallapp-main-hotbird");
        // comment是评论文本
        oks.setComment("我是测试评论文本");
        // site和siteUrl是分享此内容的网站名称和地址
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("https://api.example/fallapp-main-hotbird");
        // 设置自定义的外部回调
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            // Runs once per chosen platform. A platform that matches none of the branches keeps
            // the values already set on oks.
            @Override
            public void onShare(Platform platform, cn.sharesdk.framework.Platform.ShareParams paramsToShare) {
                if (Wechat.NAME.equals(platform.getName()) ||
                        WechatMoments.NAME.equals(platform.getName())) {
                    // The share type is set to web page for Wechat and WechatMoments, so the url
                    // below is shared together with this title, text and image.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setUrl("https://api.example/fallapp-main-hotbird");
                    paramsToShare.setText(content);
                    paramsToShare.setImageUrl("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=3400408441,287899863&fm=173&s=1BA20D8A478757E7069FC5DC0300C0B3&w=640&h=425&img.JPEG");
                    paramsToShare.setTitle("一键分享");
                }
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText(content);
                    paramsToShare.setUrl("https://api.example/fallapp-main-hotbird");
                    paramsToShare.setImageUrl("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=3400408441,287899863&fm=173&s=1BA20D8A478757E7069FC5DC0300C0B3&w=640&h=425&img.JPEG");
                }
                // QQ also gets the title link, repeating what oks was given, along with the
                // current content.
                if (QQ.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle("一键分享");
                    paramsToShare.setTitleUrl("https://api.example/fallapp-main-hotbird");
                    paramsToShare.setText(content);
                    paramsToShare.setUrl("https://api.example/fallapp-main-hotbird");
                    paramsToShare.setImageUrl("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=3400408441,287899863&fm=173&s=1BA20D8A478757E7069FC5DC0300C0B3&w=640&h=425&img.JPEG");
                }

            }
        });
        // 启动分享GUI
        oks.show(this);
    }

}
