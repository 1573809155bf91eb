/*
 * Splash screen that decides where the app opens. It makes sure the runtime permissions are
 * granted, sends first-time users to GuideActivity, and otherwise waits two seconds and logs in
 * again with the username and password saved in SPUtils. onCreate calls checkMap, and both its
 * all-granted branch and onRequestPermissionsResult lead to showNextAct, which calls initView to
 * post the delayed login through userSrv. loginForDriver takes the login reply, stores the
 * driver's fields and picks the next screen: MainActivity or MsgDetailActivity when the launch
 * intent carried myReceiver "1", or else an advert check whose reply getAdvUsed turns into
 * AdvertActivity or MainActivity. Empty saved credentials lead to MainActivity, and a failed login
 * leads to LoginActivity.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.Driver;
import siji.yuzhong.cn.hotbird.net.AdvertNet;
import siji.yuzhong.cn.hotbird.net.IUser;
import siji.yuzhong.cn.hotbird.service.BaiduttsService;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class LodingActivity  extends BaseActivity{


    @InjectSrv(IUser.class)
    private IUser userSrv;

    /**
     * Loaded from SPUtils in initView and written back unchanged after a successful login.
     */
    private String username;
    private String password;
    /**
     * These hold launch-intent extras and are never null, because onCreate turns a missing extra
     * into "", so the equals calls in loginForDriver cannot hit null.
     */
    private String position = "";
    private String id = "";
    private String title = "";

    private String myReceiver = "";

    private final String code = "adv_driver";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 检查是否有手机信息读取   地图    存储  照相机 权限
         */
        checkMap();
        // Below API 23 checkMap does nothing, so showNextAct has to be started here; on 23 and
        // above it is reached through checkMap or the permission callback.
        if (Build.VERSION.SDK_INT < 23) {
            showNextAct();
        }
        Intent intent1 = new Intent(this,BaiduttsService.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent1);


        // The extras are read after showNextAct may already have run. This works because they are
        // only used in loginForDriver, which follows the login request that initView posts with a
        // two-second delay.
        position = getIntent().getStringExtra("position") == null ? "" : getIntent().getStringExtra("position");
        id = getIntent().getStringExtra("id") == null ? "" : getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
        myReceiver = getIntent().getStringExtra("myReceiver") == null ? "" : getIntent().getStringExtra("myReceiver");
    }
    /**
     * 检测是不是第一次进入这个引导页
     */
    private void showNextAct() {
        // Only the stored value "1" counts as "guide already seen"; any other value, including the
        // default "0" when nothing is stored, opens GuideActivity and finishes the splash.
        Object isFirst = SPUtils.getFlag("flag", getApplicationContext(), "isFirst", "0");
        if ("1".equals(isFirst)) {

            initView();
            loadNetworkInfo();

        } else {
            Intent guide = new Intent(LodingActivity.this,GuideActivity.class);
            startActivity(guide);
            finish();
        }
    }

    /**
     * 检查权限
     */
    private void checkMap() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any of the five permissions checked here is not granted, the whole list is
            // requested with request code 0 and the flow continues in onRequestPermissionsResult;
            // otherwise showNextAct runs at once.
            if (PackageManager.PERMISSION_GRANTED
                    != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    || PackageManager.PERMISSION_GRANTED
                    != ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)){
                requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION},0
                );

            } else {
                // 已经全部同意了的处理逻辑
                showNextAct();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // showNextAct runs whatever grantResults contain, so refusing permissions does not keep
        // the user on the splash.
        showNextAct();
    }


    private void loadNetworkInfo() {
    }

    @InjectSrv(AdvertNet.class)
    private AdvertNet advertNetSrv;

    /**
     * Main-thread handler that carries the delayed login; its pending work is removed in
     * onDestroy.
     */
    private final Handler handler = new Handler();

    private void initView() {
        username = SPUtils.getString(this, "USERNAME");
        password = SPUtils.getString(this, "PASSWORD");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the two-second delay, a missing username or password opens MainActivity
                // without logging in; otherwise the saved pair is sent with the fixed argument
                // "3".
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    startActivity(new Intent(LodingActivity.this, MainActivity.class));
                    finish();
                } else {
                    userSrv.loginForDriver(username,password,"3");
                }
            }
        }, 2000);

    }

    public void loginForDriver(CommonRet<List<Driver>> ret){
        // Only the first driver in data is used; a null reply, success false or an empty list all
        // go to the else branch.
        if (ret != null && ret.success && ret.data.size() > 0) {
            Driver data = ret.data.get(0);
            SPUtils.put(this, "DRIVERID", data.getId());
            // PASSWORD is stored again exactly as it was read in initView and sent, so it keeps
            // the form LoginActivity saved it in.
            SPUtils.put(LodingActivity.this, "PASSWORD", password);
            SPUtils.put(this, "USERNAME", username);
            SPUtils.put(LodingActivity.this, "DISTRIBE_STATE", data.getDistribe_state());
            SPUtils.put(LodingActivity.this, "APPROVE_STATE", data.getApprove_state());
            SPUtils.put(this, "REGISID", data.getRegistrationID());
            SPUtils.put(this, "VEHICLE_ID", data.getVehicle_id() == null ? "" : data.getVehicle_id());
            SPUtils.put(this, "WORK_STATE", data.getWork_state());
            // id_hand is set to false on this automatic login, while LoginActivity's manual login
            // sets it to true.
            SPUtils.put(this, "id_hand", false);
            // When myReceiver is "1", the advert check is skipped and the screen named by the
            // extras opens; any other value, including "", asks advertNetSrv whether to show an
            // advert.
            if(!myReceiver.equals("1")) {//正常
                advertNetSrv.getAdvUsed("adv_driver");
            }else {
                if(!position.equals("3")) {
                    Intent mIntent = new Intent(this, MainActivity.class);
                    // position must hold an integer string here: "2" becomes the int extra 2, and
                    // "3" never reaches this line because it opens MsgDetailActivity.
                    mIntent.putExtra("position",Integer.parseInt(this.position));
                    startActivity(mIntent);
                    finish();
                }else if(position.equals("3")){
                    Intent mIntent = new Intent(LodingActivity.this, MsgDetailActivity.class);
                    mIntent.putExtra("id", id);
                    mIntent.putExtra("title", title);
                    startActivity(mIntent);
                    finish();
                }
            }
        } else {
            // LoginActivity is opened and the splash finished; the server message is shown only
            // when a reply object exists.
            startActivity(new Intent(LodingActivity.this, LoginActivity.class));
            finish();
            if (ret!=null) {
                Toast.makeText(this, ret.text, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void getAdvUsed(CommonRet<Integer> ret){
        if(ret!=null&&ret.success) {
            Integer i = ret.data;
            // A data value of 1 opens AdvertActivity; any other value, a failed reply or a null
            // reply opens MainActivity, and the splash finishes in every case.
            if (i.intValue() == 1) {//返回1是进广告位
                Intent intent = new Intent(LodingActivity.this, AdvertActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(LodingActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }else {
            Intent intent = new Intent(LodingActivity.this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed login so it cannot send a request or start activities after
        // the splash is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
