/*
 * Checks a server for a newer app build and offers to download it. checkUpdate posts fixed
 * app_type and app_version fields on a worker thread and decodes the JSON into
 * CommonRet<CheckUpdate>. It reports the outcome as one of three message codes to a Handler built
 * in the constructor. The handler compares the server's version code with the installed one and
 * shows a non-cancelable dialog when the server's code is higher. The dialog's confirm button
 * hands the URL to the system DownloadManager. Status messages appear as toasts only when
 * notifyToast was set.
 */
package siji.yuzhong.cn.hotbird.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.liufan.utils.GsonUtils;
import com.liufan.utils.HttpUtils;
import com.liufan.utils.NetStateUtil;

import java.util.HashMap;

import siji.yuzhong.cn.hotbird.bean.CheckUpdate;
import siji.yuzhong.cn.hotbird.bean.CommonRet;

/**
 * App升级工具
 */
public class AppUpdateUtil {
    /**
     * The three message codes are DOWNLOAD_FAILED for an empty reply or any exception,
     * DOWNLOAD_FAILED1 for a reply whose success flag is false, and DOWNLOAD_SUCCESS, which
     * carries the CheckUpdate in obj.
     */
    private static final int DOWNLOAD_FAILED = 2456;
    private static final int DOWNLOAD_FAILED1 = 2455;
    private static final int DOWNLOAD_SUCCESS = 2457;

    //检查版本接口
    private String url;
    /**
     * The Activity serves as the context for system services, the dialog, package info and
     * preferences.
     */
    private Activity window;

    //当提示最新或者取得更新信息失败的时候是否提示消息
    private boolean notifyToast;

    private Handler mHandler;

    public AppUpdateUtil(String url, Activity window, boolean notifyToast) {
        this.url = url;
        this.window = window;
        this.notifyToast = notifyToast;
        // The no-argument Handler binds to the calling thread's Looper, so build this object on
        // the main thread for the dialog and toasts to run there.
        mHandler = new MHandler();
    }

    /**
     * 开始下载
     */
    private void showDownload(String path) {
        intoDownloadManager(path);

    }

    /**
     * 调用android自带的的下载工具
     */
    private void intoDownloadManager(String path) {
        DownloadManager dManager = (DownloadManager) window.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(path);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //           判断文件是否为apk
        if (path.endsWith(".apk")) {
            // The last path segment becomes the file name. For example, a path ending in
            // /apk/hb-7.apk is saved as hb-7.apk in the public download folder.
            int i = path.lastIndexOf("/");
            String str = path.substring(i + 1);
            request.setDestinationInExternalPublicDir("download", str);
            //设置下载中通知栏提示的描述
            request.setDescription(str + "正在下载..");
        } else {
            // Paths that do not end in .apk are all saved under this one fixed name, so every such
            // download targets the same file.
            request.setDestinationInExternalPublicDir("download", "yuzhong.apk");
            //设置下载中通知栏提示的描述
            request.setDescription("yuzhong.apk" + "正在下载..");
        }
        //设置通知栏是否可见
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //设置文件类型
        request.setMimeType("application/vnd.android.package-archive");

        // 设置为可被媒体扫描器找到
        request.allowScanningByMediaScanner();
        // 设置为可见和可管理
        request.setVisibleInDownloadsUi(true);
        // enqueue starts the download asynchronously and returns at once with the id
        // DownloadManager assigned.
        long refernece = dManager.enqueue(request);
        // 把当前下载的ID保存起来
        SPUtils.put(window, "DOWNLOADID", refernece);
        ToastUtils.s("正在后台更新..您可以在栏态栏设置开始/暂停");
    }

    /**
     * 提示下载新的版本信息
     */
    private void AlertNotifyMsg(String msg, final String path) {
        // setCancelable(false) means back presses and outside taps cannot dismiss the dialog. Only
        // the two buttons close it, and the negative button's null listener simply dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(window)
                .setTitle("更新提示")
                .setMessage(msg)
                .setInverseBackgroundForced(true)
                .setCancelable(false)
                .setPositiveButton("立马更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // The click already arrives on the UI thread, so runOnUiThread runs this
                        // block immediately.
                        window.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                showDownload(path);
                            }
                        });
                    }
                })
                .setNegativeButton("不了:(", null);
        builder.show();
    }

    /**
     * 给出附加消息
     *
     * @param msg
     */
    public void notifyWithAddition(String msg) {
        //判断是否提示消息, 已经是最新版本的提示消息...
        if (notifyToast) {
            ToastUtils.s(msg);
        }
    }



    public void checkUpdate() {
        // With no network, nothing is sent and no message is shown, even when notifyToast is set.
        if (NetStateUtil.isNetworkAvailable(window)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        // Both fields are constants, so the request never carries the installed
                        // version. The comparison happens locally in MHandler.
                        params.put("app_type", "1");
                        params.put("app_version", "3");
                        // This is a blocking call, hence the worker thread. Any thrown exception,
                        // including a JSON parse failure or a null ret, maps to DOWNLOAD_FAILED.
                        String result = HttpUtils.POST(url, params);
                        if (TextUtils.isEmpty(result)) {
                            mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                        } else {
                            CommonRet<CheckUpdate> ret = GsonUtils.fromJson(result, new TypeToken<CommonRet<CheckUpdate>>() {
                            }.getType());
                            if (ret.success) {
                                // obtainMessage ties the message to mHandler, so sendToTarget
                                // delivers it on the handler's thread.
                                Message message = mHandler.obtainMessage();
                                message.obj = ret.data;
                                message.what = DOWNLOAD_SUCCESS;
                                message.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(DOWNLOAD_FAILED1);
                            }
                        }
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    }
                }
            }).start();
        }
    }

    /**
     * dispatchMessage is overridden instead of handleMessage. Calling super first still runs any
     * callback or handleMessage before the switch.
     */
    private class MHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_FAILED1:
                    notifyWithAddition("当前版本已是最新版本");
                    break;
                case DOWNLOAD_FAILED:
                    notifyWithAddition("版本获取失败");
                    break;
                case DOWNLOAD_SUCCESS:
                    try {
                        CheckUpdate version = (CheckUpdate) msg.obj;
                        PackageManager packageManager = window.getPackageManager();
                        PackageInfo packInfo = packageManager.getPackageInfo(window.getPackageName(), 0);
                        int versionCode = packInfo.versionCode;
                        //比较版本号
                        int serverCode = Integer.parseInt(version.getVersion_code());
                        if (versionCode == serverCode) {
                            notifyWithAddition("已是最新版本");
                        } else if (versionCode < serverCode) {
                            AlertNotifyMsg("版本名称：" + version.getVersion_name() + "\n" +
                                    "更新内容：" + version.getVersion_remark(), version.getVersion_url());
                        }
                    } catch (Exception e) {
                        // This branch covers null data, a non-numeric version_code and a missing
                        // package, and all of them are reported as a fetch failure.
                        e.printStackTrace();
                        notifyWithAddition("版本获取失败");
                    }
            }
        }
    }
}
