/*
 * Hosts the app's five-tab bottom bar and swaps the tab fragments inside R.id.content. A tab click
 * or an incoming intent goes to setSelect, which opens one transaction, hides every fragment
 * created so far, resets the tab icons, then lazily adds and shows the chosen fragment. Login
 * state is the pair USERNAME/PASSWORD read from SPUtils in initView and again in onResume, and
 * every tab except home requires it. On create it binds the JPush registration id to the stored
 * driver id and starts the speech service. It may open an approval or vehicle screen once while
 * App.isShown stays true. A finish broadcast or an exit extra closes it, and onDestroy stops
 * tracing, clears the stored trace flags and kills the process.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.fragment.InfoArticleFragment;
import siji.yuzhong.cn.hotbird.fragment.MeNewFragment;
import siji.yuzhong.cn.hotbird.fragment.OrderFragment;
import siji.yuzhong.cn.hotbird.fragment.PeihuoFragment;
import siji.yuzhong.cn.hotbird.fragment.PublishFragment;
import siji.yuzhong.cn.hotbird.fragment.TraceFragment;
import siji.yuzhong.cn.hotbird.net.App;
import siji.yuzhong.cn.hotbird.net.RegisIdNet;
import siji.yuzhong.cn.hotbird.service.BaiduttsService;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;
import siji.yuzhong.cn.hotbird.utils.trace.BitmapUtil;
import siji.yuzhong.cn.hotbird.utils.trace.CommonUtil;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static flag, true from the end of onCreate until onDestroy, so other code can ask whether
     * this screen is alive.
     */
    public static boolean hasCreated = false;
    private ImageView ivHome, ivTouzi, ivMe, ivMap, ivMore;
    private TextView tvHome, tvTouzi, tvMe, tvMap, tvMore;
    private FrameLayout content;

    /**
     * Shared between setSelect and hideFragments, so hideFragments may only run after setSelect
     * has begun a new transaction.
     */
    private FragmentTransaction transaction;
    private String username, password;      // 用于判断是否登录

    private String registrationID;             // 注册id（极光推送）
    private App trackApp;                          // 轨迹相关  Application

    private MyBroadReceiver myBroadReceiver = new MyBroadReceiver();       // 用于接收关闭主页的广播

    /**
     * A null reference means that tab's fragment is not added yet; hideFragments skips nulls, and
     * setSelect creates and adds the fragment on first use.
     */
    Fragment homeFragment = null;
    Fragment peihuoFragment = null;
    Fragment orderFragment = null;
    Fragment meFragment = null;
    Fragment traceFragment = null;
    Fragment publishFragment = null;

    private String driverId;
    @InjectSrv(RegisIdNet.class)
    private RegisIdNet commitRegisIdSrv;                                  // 极光推送的注册id 提交到我们自己的服务器， 跟司机id进行绑定

    /**
     * Set to false only by onActivityResult when request 100 returns RESULT_OK.
     */
    private boolean ISfirst = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        trackApp = App.getInstance();

        // Must run before setSelect, which touches the tab views, and before the login check
        // below, which reads the username and password loaded here.
        initView();
        // A missing "position" extra gives 0, the home tab.
        int pos = getIntent().getIntExtra("position", 0);

        setSelect(pos);

        String approve_state = SPUtils.getString(this, "APPROVE_STATE");
        String vehicle_id = SPUtils.getString(this, "VEHICLE_ID");

        Intent intent = new Intent(this, BaiduttsService.class); // 欢迎语音
        intent.putExtra("command", "speak");
        intent.putExtra("text", "欢迎来到红火鸟");
        startService(intent);

        // Example: logged in with APPROVE_STATE "4" opens MyTestActivity with approve=1; logged in
        // with any other state and an empty VEHICLE_ID opens CarRenzheng. The shared App.isShown
        // flag is set before either screen starts, so neither prompt repeats while it stays true.
        if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            if("1".equals(approve_state) || "4".equals(approve_state)) {
                if(!App.getInstance().isShown){
                    App.getInstance().isShown = true;
                    ToastUtils.s("认证失败或尚未认证，请前去认证");
                    Intent testAct = new Intent(MainActivity.this, MyTestActivity.class);
                    testAct.putExtra("approve", "1");
                    startActivity(testAct);
                }
            }else{
                if(vehicle_id.equals("") && !App.getInstance().isShown){
                    App.getInstance().isShown = true;
                    ToastUtils.s("请上传车辆信息!");
                    Intent testAct = new Intent(MainActivity.this, CarRenzheng.class);
                    startActivity(testAct);
                }
            }
        }

        hasCreated = true;

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        initReceiver();

        BitmapUtil.init();

    }

    private void initReceiver(){
        if(myBroadReceiver != null){
            // The action must match the broadcast's action; the receiver then also checks the
            // finishMain extra.
            IntentFilter mainFilter = new IntentFilter("siji.MainActivity.finish");
            MainActivity.this.registerReceiver(myBroadReceiver, mainFilter);
        }
    }

    private void deInitReceiver(){
        if(myBroadReceiver != null){
            MainActivity.this.unregisterReceiver(myBroadReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hasCreated = false;

        deInitReceiver();
        traceDestory();

        // Runs after the receiver and trace cleanup, and ends the whole process, so static fields
        // such as hasCreated and all App state go with it.
        android.os.Process.killProcess(android.os.Process.myPid());    // 彻底杀死app进程
    }

    /**
     *  关闭app时，关闭轨迹采集， 清除轨迹相关内容
     */
    private void traceDestory(){
        // traceFragment only ever holds a TraceFragment (set in setSelect case 0), so the cast
        // holds; it is null if home was never shown.
        TraceFragment trace = (TraceFragment)traceFragment;
        if (trace != null) {
            trace.stopTrace();
        }
        CommonUtil.saveCurrentLocation(trackApp);
        // The key is checked first, so the default true is never used. A stored true detaches the
        // listener and then stops the trace; a missing or false flag only clears the client.
        if (trackApp.trackConf.contains("is_trace_started")
                && trackApp.trackConf.getBoolean("is_trace_started", true)) {
            trackApp.mClient.setOnTraceListener(null);
            trackApp.mClient.stopTrace(trackApp.mTrace, null);
        } else {
            trackApp.mClient.clear();
        }
        trackApp.isTraceStarted = false;
        trackApp.isGatherStarted = false;
        // Removing both keys makes the next launch start with no stored trace state, matching the
        // in-memory flags reset above.
        SharedPreferences.Editor editor = trackApp.trackConf.edit();
        editor.remove("is_trace_started");
        editor.remove("is_gather_started");
        editor.apply();

        BitmapUtil.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // These three tabs are removed, and the setSelect below creates fresh instances. meFragment,
        // traceFragment and publishFragment are kept.
        FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
        if (homeFragment != null) removal.remove(homeFragment);
        if (peihuoFragment != null) removal.remove(peihuoFragment);
        if (orderFragment != null) removal.remove(orderFragment);
        removal.commit();
        homeFragment = null;
        peihuoFragment = null;
        orderFragment = null;

        // An exit extra of true finishes the activity. An exit extra of false does nothing more,
        // with no tab switch and no re-registration.
        if(intent != null && intent.hasExtra("exit")){             // 带 exit 参数时退出
            boolean ifExit = intent.getBooleanExtra("exit",false);
            if(ifExit) MainActivity.this.finish();
        }else{                                                                     // 从别处跳转的打开的MainActivity
            // Replaces the stored intent so later getIntent calls see this one rather than the
            // launch intent.
            setIntent(intent);

             // 注册极光 id 到自家服务器
             driverId = SPUtils.getString(MainActivity.this,"DRIVERID");
             // An empty DRIVERID means no driver is stored, so nothing is submitted; otherwise the
             // id read in initView is sent again.
             if(!driverId.equals("")){
                 commitRegisIdSrv.regisId( driverId, registrationID);
             }

            // toMain=true wins over any position extra and always selects home.
            if(intent.getBooleanExtra("toMain", false)){           // 回到首页
                setSelect(0);
            } else {
                setSelect(intent.getIntExtra("position", 0));
            }
        }
    }

    private void initView() {
        // 注册 极光id (绑定司机id，绑定别名)
        registrationID = JPushInterface.getRegistrationID(this);
        String driverId = SPUtils.getString(MainActivity.this,"DRIVERID");
        JPushInterface.setAlias(MainActivity.this,1,driverId);
        if(!driverId.equals("")){
            commitRegisIdSrv.regisId( driverId, registrationID);
        }

        // The ImageView and TextView for each tab must be found before setSelect or resetImgs run,
        // since both write to all of them.
        ivHome = (ImageView) findViewById(R.id.iv_home);
        ivMe = (ImageView) findViewById(R.id.iv_me);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        ivTouzi = (ImageView) findViewById(R.id.iv_touzi);
        ivMap = (ImageView) findViewById(R.id.iv_map);

        tvHome = (TextView) findViewById(R.id.tv_home);
        tvMe = (TextView) findViewById(R.id.tv_me);
        tvMore = (TextView) findViewById(R.id.tv_more);
        tvTouzi = (TextView) findViewById(R.id.tv_touzi);
        tvMap = (TextView) findViewById(R.id.tv_map);

        content = (FrameLayout) findViewById(R.id.content);

        findViewById(R.id.ll_home).setOnClickListener(this);
        findViewById(R.id.ll_me).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);
        findViewById(R.id.ll_touzi).setOnClickListener(this);
        findViewById(R.id.ll_map).setOnClickListener(this);

        username = SPUtils.getString(this, "USERNAME");     // 打开，判断是否处于登录状态
        password = SPUtils.getString(this, "PASSWORD");
    }
    /**
     *  向自己的服务器提交极光id  回调
     */
    public void regisId(CarRenzhengBean ret){
        if(ret != null){
            if(ret.isSuccess())
                SPUtils.put(this, "REGISID", registrationID);            // 注册推送，成功之后，将id存本地
        }
    }

    @Override
    public void onClick(View v) {
        // Tab ids map to positions: ll_home 0, ll_touzi 1, ll_me 2, ll_more 3, ll_map 4. Each tab
        // except home needs a non-empty username and password; otherwise the current tab stays and
        // LoginActivity opens with car=true.
        switch (v.getId()) {
            case R.id.ll_home:
                setSelect(0);
                break;
            case R.id.ll_map:
                if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    setSelect(4);
                } else {
                    ToastUtils.s("请先登录");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("car", true);
                    startActivity(intent);
                }
                break;
            case R.id.ll_touzi:
                if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)){
                    setSelect(1);
                }else{
                    ToastUtils.s("请先登录");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("car", true);
                    startActivity(intent);
                }
                break;
            case R.id.ll_me:
                if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)){
                    setSelect(2);
                }else{
                    ToastUtils.s("请先登录");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("car", true);
                    startActivity(intent);
                }
                break;
            case R.id.ll_more:
                if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)){
                    setSelect(3);
                }else{
                    ToastUtils.s("请先登录");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("car", true);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * All work happens in one transaction committed at the end. An unknown position hides every
     * fragment and resets every icon but shows nothing. Example: position 3 hides the others, adds
     * MeNewFragment tagged "meFragment" on first use, shows it and highlights ivMore.
     */
    public void setSelect(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        hideFragments();
        resetImgs();
        switch (position) {
            case 0:
                // The trace fragment is added on the first home selection and hidden at once, so
                // it exists for traceDestory without being visible; hideFragments hides it again
                // on every switch.
                if (traceFragment == null) {                  // 轨迹Fragment 加载后隐藏
                    traceFragment = new TraceFragment();
                    transaction.add(R.id.content, traceFragment);
                    transaction.hide(traceFragment);
                }

                if (homeFragment == null) {
                    homeFragment = new InfoArticleFragment();
                    transaction.add(R.id.content, homeFragment);
                }

                transaction.show(homeFragment);
                ivHome.setImageResource(R.mipmap.bottom1_on);
                tvHome.setTextColor(tvHome.getResources().getColor(R.color.color_text_selected));
                break;
            case 1:
                if (publishFragment == null) {
                    publishFragment = new PublishFragment();
                    transaction.add(R.id.content, publishFragment);
                }
                transaction.show(publishFragment);
                ivTouzi.setImageResource(R.mipmap.bottom_close);
                tvTouzi.setTextColor(tvTouzi.getResources().getColor(R.color.color_text_selected));
                break;
            case 2:
                if (orderFragment == null){                             // 订单
                    orderFragment = new OrderFragment();
                    transaction.add(R.id.content, orderFragment);
                }
                transaction.show(orderFragment);
                ivMe.setImageResource(R.mipmap.bottom3_on);
                tvMe.setTextColor(tvMe.getResources().getColor(R.color.color_text_selected));
                break;
            case 3:
                // The fragment is looked up by tag on each selection, so an instance the
                // FragmentManager already holds is reused rather than added twice.
                meFragment = fragmentManager.findFragmentByTag("meFragment");
                if(meFragment == null) {
                    meFragment = new MeNewFragment();    // 个人中心
                }
                if(meFragment.isAdded()) {
                    transaction.show(meFragment);
                } else {
                    transaction.add(R.id.content, meFragment, "meFragment");
                }
                transaction.show(meFragment);
                ivMore.setImageResource(R.mipmap.bottom4_on);
                tvMore.setTextColor(tvMore.getResources().getColor(R.color.color_text_selected));
                break;
            case 4:
                if (peihuoFragment == null){                             // 配货信息
                    peihuoFragment = new PeihuoFragment();
                    transaction.add(R.id.content, peihuoFragment);
                }
                transaction.show(peihuoFragment);
                ivMap.setImageResource(R.mipmap.bottom5_on);
                tvMap.setTextColor(tvMap.getResources().getColor(R.color.color_text_selected));
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Puts every tab into its unselected look; setSelect then applies the selected look to one
     * tab. ivTouzi uses bottom_up when unselected and bottom_close when selected.
     */
    private void resetImgs() {
        ivHome.setImageResource(R.mipmap.bottom1);
        ivTouzi.setImageResource(R.mipmap.bottom_up);
        ivMe.setImageResource(R.mipmap.bottom3);
        ivMore.setImageResource(R.mipmap.bottom4);
        ivMap.setImageResource(R.mipmap.bottom5);

        tvHome.setTextColor(tvHome.getResources().getColor(R.color.color_text_noselected));
        tvTouzi.setTextColor(tvTouzi.getResources().getColor(R.color.color_text_noselected));
        tvMe.setTextColor(tvMe.getResources().getColor(R.color.color_text_noselected));
        tvMore.setTextColor(tvHome.getResources().getColor(R.color.color_text_noselected));
        tvMap.setTextColor(tvMap.getResources().getColor(R.color.color_text_noselected));
    }

    /**
     * Hides only fragments created so far. It relies on the transaction field having just been
     * begun by setSelect.
     */
    private void hideFragments(){
        if(homeFragment != null){
            transaction.hide(homeFragment);
        }

        if(peihuoFragment != null){
            transaction.hide(peihuoFragment);
        }

        if(orderFragment != null){
            transaction.hide(orderFragment);
        }

        if(meFragment != null){
            transaction.hide(meFragment);
        }

        if(traceFragment != null){
            transaction.hide(traceFragment);
        }

        if(publishFragment != null){
            transaction.hide(publishFragment);
        }
    }

    /**
     *  点击两次退出
     */
    private boolean hasClick = false;
    /**
     * Window in milliseconds (2000) during which a second back press goes through.
     */
    private int CLICK_EXIT_DELAY = 2 * 1000;
    private Runnable clickExitTask = new Runnable() {
        @Override
        public void run() {
            hasClick = false;
        }
    };
    Handler mHandler = new Handler();

    /**
     * The first back press is consumed and shows a toast, and clickExitTask is queued to clear
     * hasClick after 2000 ms. Example: presses at 0 s and 1.5 s let the second reach super;
     * presses at 0 s and 2.5 s treat the second as a new first press.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        final boolean result;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (hasClick) {
                result = super.onKeyDown(keyCode, event);
            } else {
                hasClick = true;
                ToastUtils.s("再次点击退出应用");
                mHandler.postDelayed(clickExitTask, CLICK_EXIT_DELAY);
                result = true;
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ISfirst = false;
        }
    }

    /**
     * Finishes the activity only when the finishMain extra equals the same string used as the
     * filter action.
     */
    public class MyBroadReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!= null && intent.getStringExtra("finishMain").equals("siji.MainActivity.finish")){
                MainActivity.this.finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        username = SPUtils.getString(this, "USERNAME");
        password = SPUtils.getString(this, "PASSWORD");
    }
}
