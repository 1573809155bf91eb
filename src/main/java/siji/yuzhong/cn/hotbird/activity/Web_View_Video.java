/*
 * Hosts a full-screen WebView and forwards the activity's resume, pause and destroy callbacks to
 * it, so the view's playback and timers follow the screen's lifecycle. On creation it reads the
 * "video_src" extra and shows a toast when that source names an .swf file, and check() scans the
 * installed packages for the Flash Player package.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.annotation.TargetApi;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

@InjectLayout(value = R.layout.full_screen)
public class Web_View_Video extends BaseActivity {

    private WebView web_view_video;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        web_view_video = (WebView) findViewById(R.id.web_view_video);
        // Callers must pass a "video_src" extra. If it is missing, getStringExtra yields null and
        // the contains call throws a NullPointerException.
        if (getIntent().getStringExtra("video_src").contains(".swf")) {
            ToastUtils.s("无法播放，请检查视频来源！");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        web_view_video.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. After this the view must not be touched again.
        web_view_video.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_view_video.onPause();
    }

    // 检查是否安装了 Flash Player
    private boolean check() {
        boolean isHave = false;
        // Returns true at the first package whose name matches. It returns false when the list is
        // empty or nothing matches.
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(PackageManager.GET_SERVICES);
        for (PackageInfo pi : packages) {
            if ("com.adobe.flashplayer".equals(pi.packageName)) {
                isHave = true;
                return isHave;
            } else {
                isHave = false;
            }
        }
        return isHave;
    }
}
