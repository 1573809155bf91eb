/*
 * Checks the app's start and login: SPUtils values written before AppHost.launch decide whether it
 * logs in by itself, and each test then follows the screen it lands on and the toast it shows. The
 * @Before method sets the isFirst flag before every test. saveLogin stores a saved login ahead of
 * a launch. logIn types the phone and password into LoginActivity instead. shows asks the host
 * which fragment is on screen.
 */
package siji.yuzhong.cn.hotbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import siji.yuzhong.cn.hotbird.activity.AdvertActivity;
import siji.yuzhong.cn.hotbird.activity.CarRenzheng;
import siji.yuzhong.cn.hotbird.activity.LoginActivity;
import siji.yuzhong.cn.hotbird.activity.MainActivity;
import siji.yuzhong.cn.hotbird.activity.MyTestActivity;
import siji.yuzhong.cn.hotbird.fragment.InfoArticleFragment;
import siji.yuzhong.cn.hotbird.fragment.MeNewFragment;
import siji.yuzhong.cn.hotbird.fragment.OrderFragment;
import siji.yuzhong.cn.hotbird.fragment.PeihuoFragment;
import siji.yuzhong.cn.hotbird.fragment.PublishFragment;
import siji.yuzhong.cn.hotbird.utils.Md5;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

/** The start's jobs: auto-login, the tabs' login gate, the certification redirects, push registration, leaving. */
@RunWith(HostRunner.class)
public class StartJobsTest {

    @Before
    public void guideSeen() {
        SPUtils.setFlag("flag", AppHost.app(), "isFirst", "1");
    }

    private static void saveLogin(String phone, String password) {
        SPUtils.put(AppHost.app(), "USERNAME", phone);
        // The saved password is stored as Md5.encode of the plain text. The wrong-password test
        // uses the same path with a different plain input.
        SPUtils.put(AppHost.app(), "PASSWORD", Md5.encode(password));
    }

    /** Opens the login screen from a locked tab and logs in as the user does. */
    private static AppHost logIn(String phone, String password) {
        AppHost host = AppHost.launch();
        host.until(MainActivity.class);
        // For a logged-out user this tab leads to LoginActivity, which until waits for and
        // answers.
        host.click(R.id.ll_me);
        LoginActivity login = host.until(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        // No wait after the tap: each caller waits for the screen or toast it expects.
        host.click(R.id.login_btn);
        return host;
    }

    private static boolean shows(AppHost host, Class<? extends Fragment> type) {
        return host.shown(type) != null;
    }

    @Test
    public void savedLoginLogsInAutomaticallyAndOpensMainScreen() {
        saveLogin("13800000001", "123456");
        AppHost host = AppHost.launch();
        host.until(MainActivity.class);
        // The auto-login stores the driver's id, "1" for this phone, under DRIVERID.
        assertEquals("1", SPUtils.getString(AppHost.app(), "DRIVERID"));
        assertTrue(shows(host, InfoArticleFragment.class));
    }

    @Test
    public void failedAutoLoginOpensLoginWithServerText() {
        saveLogin("13800000001", "wrong-password");
        AppHost host = AppHost.launch();
        host.until(LoginActivity.class);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advertSwitchedOnOpensAdvertAfterAutoLogin() {
        saveLogin("13800000001", "123456");
        AppHost host = AppHost.launch();
        // The advert row is switched on after launch but before the wait. The finally block
        // switches it off again for later tests.
        host.server.put("advert", "811", "used", "1");
        try {
            host.until(AdvertActivity.class);
        } finally {
            host.server.put("advert", "811", "used", "0");
        }
    }

    @Test
    public void lockedTabsAskForLoginAndOpenOnceLoggedIn() {
        AppHost host = AppHost.launch();
        host.until(MainActivity.class);
        assertTrue(shows(host, InfoArticleFragment.class));
        host.click(R.id.ll_touzi);
        // A locked tab shows the 请先登录 toast and then opens LoginActivity.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        host.until(LoginActivity.class);

        // A second launch, now with a saved login, unlocks the tabs.
        saveLogin("13800000001", "123456");
        host = AppHost.launch();
        host.until(MainActivity.class);
        // tabs and shown are paired by index. Tapping each tab must show the fragment at the same
        // index.
        int[] tabs = {R.id.ll_touzi, R.id.ll_me, R.id.ll_more, R.id.ll_map};
        Class<?>[] shown = {PublishFragment.class, OrderFragment.class, MeNewFragment.class, PeihuoFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            host.click(tabs[i]);
            assertTrue(shown[i].getSimpleName(), shows(host, shown[i].asSubclass(Fragment.class)));
        }
    }

    @Test
    public void loginRejectsBadInputAndUnknownPhone() {
        // Checks run in order: empty field, then the 10-digit 1234567890, which fails the phone
        // format, then a well-formed phone the server does not know.
        AppHost host = logIn("", "123456");
        assertEquals("不能为空哦", ShadowToast.getTextOfLatestToast());
        ((EditText) host.top().findViewById(R.id.login_username)).setText("1234567890");
        host.click(R.id.login_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) host.top().findViewById(R.id.login_username)).setText("13899999999");
        host.click(R.id.login_btn);
        host.run(1500);
        assertEquals("该司机手机号(账号)不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void uncertifiedDriverIsSentToCertification() {
        AppHost host = logIn("13800000002", "123456");
        host.until(MyTestActivity.class);
        assertEquals("认证失败或尚未认证，请前去认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void driverWithoutVehicleIsSentToVehicleForm() {
        saveLogin("13800000004", "123456");
        AppHost host = AppHost.launch();
        host.until(CarRenzheng.class);
        assertEquals("请上传车辆信息!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushRegistrationIdReachesServerAfterLogin() {
        AppHost host = logIn("13800000003", "123456");
        host.until(MainActivity.class);
        host.run(1000);
        // Row index 2 of the driver table is read as this driver's row. The id the app saved under
        // REGISID must equal the one sent to the server.
        String id = host.server.table("driver").get(2).get("registrationID");
        assertFalse(id.isEmpty());
        assertEquals(id, SPUtils.getString(AppHost.app(), "REGISID"));
    }

    @Test
    public void backTwiceOrFinishBroadcastLeavesMainScreen() {
        AppHost host = AppHost.launch();
        MainActivity main = host.until(MainActivity.class);
        // The first back press only shows a toast and keeps MainActivity open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press, sent as DOWN then UP, finishes MainActivity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());

        host = AppHost.launch();
        main = host.until(MainActivity.class);
        // A broadcast whose action and finishMain extra are both siji.MainActivity.finish also
        // finishes a fresh MainActivity.
        AppHost.app().sendBroadcast(new Intent("siji.MainActivity.finish").putExtra("finishMain", "siji.MainActivity.finish"));
        host.run(300);
        assertTrue(main.isFinishing());
    }
}
