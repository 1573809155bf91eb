/*
 * Runs the settings screen. onCreate inflates the layout, initView wires each row to onClick and
 * fills in the version and cache-size labels, and initUpdater builds the AppUpdateUtil that the
 * update row later uses. onClick dispatches by view id: it can finish, check for updates, open
 * another screen, confirm a re-login or clear the cache. The re-login dialog and logouts both run
 * SPUtils.clear but first read USERNAME and write it back. logouts also resets App.isShown and
 * sends a broadcast before finishing.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.net.App;
import siji.yuzhong.cn.hotbird.net.DriverLogout;
import siji.yuzhong.cn.hotbird.utils.AppUpdateUtil;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private String driverId;
    private PackageInfo packageInfo;
    private TextView banbenhao;
    private TextView cache_size;
    private AppUpdateUtil updateUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.activity_settings);
        initView();
        initUpdater();
    }

    /**
     * 版本更新
     */
    private void initUpdater() {
        // The util is built once so the update row's click can call checkUpdate on this same
        // instance. Its endpoint is the server_url string resource with
        // "app$version/getAppVersion" appended.
        updateUtil = new AppUpdateUtil(getString(R.string.server_url) + "app$version/getAppVersion", this, true);
    }

    private void initView() {
        driverId = SPUtils.getString(this, "DRIVERID");
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("设置");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        findViewById(R.id.setting_check_update).setOnClickListener(this);
        findViewById(R.id.edit_psw).setOnClickListener(this);
        findViewById(R.id.logout_account).setOnClickListener(this);
        findViewById(R.id.delete_cache).setOnClickListener(this);
        findViewById(R.id.setting_fankui).setOnClickListener(this);
        findViewById(R.id.setting_share).setOnClickListener(this);

        banbenhao = (TextView) findViewById(R.id.banbenhao);
        PackageManager packageManager = this.getPackageManager();
        try {
            // Reads this app's own installed package; flag 0 asks for no extra data. If the lookup
            // throws, the label keeps its layout text.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            banbenhao.setText("当前版本：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        cache_size = (TextView) findViewById(R.id.cache_size);
        // Any exception from getTotalCacheSize is only logged, and cache_size keeps its layout
        // text. The delete_cache branch decides its toast from this label's text.
        try {
            cache_size.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.setting_check_update:
                updateUtil.checkUpdate();
                break;
            case R.id.edit_psw:
                startActivity(new Intent(this, EditPswActivity.class));
                break;
            case R.id.logout_account:

                // Confirming acts only when a DRIVERID is stored. Otherwise the dialog closes and
                // nothing else happens.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否重新登录？");
                // 添加确定按钮
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(SPUtils.getString(SettingActivity.this, "DRIVERID"))) {
                            // USERNAME is read before SPUtils.clear and put back afterwards, so it
                            // outlives the clear. The user then lands on LoginActivity and this
                            // screen finishes.
                            String username = SPUtils.getString(SettingActivity.this, "USERNAME");
                            SPUtils.clear(SettingActivity.this);
                            SPUtils.put(SettingActivity.this, "USERNAME", username);
                            Intent it = new Intent(SettingActivity.this, LoginActivity.class);
                            startActivity(it);
                            finish();
                        }
                    }
                });

                // 添加返回按钮
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // 显示
                builder.show();
                break;
            case R.id.delete_cache:
                showLoadingDialog("正在清理", true, true);
                DataCleanManager.clearAllCache(this);
                closeLoading();
                // The toast depends on the size label, not on the result of clearAllCache. After a
                // clear the label is blanked, so a second press on this screen reports no cache.
                if (TextUtils.isEmpty(cache_size.getText().toString())) {
                    ToastUtils.s("没有缓存数据");
                } else {
                    ToastUtils.s("清理完成");
                    cache_size.setText("");
                }
                break;
            case R.id.setting_fankui:
                startActivity(new Intent(this, UserTicklingActivity.class));
                break;
            case R.id.setting_share:
                startActivity(new Intent(this, ShareActivity.class));
                break;
        }
    }

    @InjectSrv(DriverLogout.class)
    private DriverLogout exitSrv;

    /**
     * Acts only on a non-null, successful ret. It does the same USERNAME-preserving clear as the
     * dialog, then resets isShown, broadcasts and finishes.
     */
    public void logouts(CarRenzhengBean ret) {
        if (ret != null && ret.isSuccess()) {
            String username = SPUtils.getString(SettingActivity.this, "USERNAME");
            SPUtils.clear(SettingActivity.this);
            SPUtils.put(SettingActivity.this, "USERNAME", username);
            App.getInstance().isShown = false;
            Intent intent1 = new Intent();
            // The action and the finishMain extra both carry "siji.MainActivity.finish", so a
            // receiver must register for exactly this action string.
            intent1.setAction("siji.MainActivity.finish");
            intent1.putExtra("finishMain", "siji.MainActivity.finish");
            sendBroadcast(intent1);
            finish();
        }
    }

}
