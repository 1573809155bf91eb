/*
 * Drives the app's own screens under Robolectric through AppHost: each test launches the app, taps
 * and types by view id or by shown text, waits for screens with until and for toasts with
 * tapForToast, then checks the screen, the test server's tables (driver, feedback) or the DRIVERID
 * and PASSWORD preferences. The helpers at the top chain: me opens the logged-in 个人中心 tab,
 * settings builds on me, and loginScreen starts as a guest. Tests that edit a server row put the
 * old values back in a finally block, so the restore runs even when an assertion fails.
 */
package siji.yuzhong.cn.hotbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import siji.yuzhong.cn.hotbird.activity.AdvertActivity;
import siji.yuzhong.cn.hotbird.activity.EditPswActivity;
import siji.yuzhong.cn.hotbird.activity.LodingActivity;
import siji.yuzhong.cn.hotbird.activity.LoginActivity;
import siji.yuzhong.cn.hotbird.activity.LoginValiAct;
import siji.yuzhong.cn.hotbird.activity.MainActivity;
import siji.yuzhong.cn.hotbird.activity.MyFeedbackAct;
import siji.yuzhong.cn.hotbird.activity.MyInfosActivity;
import siji.yuzhong.cn.hotbird.activity.MyPingjia;
import siji.yuzhong.cn.hotbird.activity.MyTestActivity;
import siji.yuzhong.cn.hotbird.activity.NeedKonwActivity;
import siji.yuzhong.cn.hotbird.activity.RegisterActivity;
import siji.yuzhong.cn.hotbird.activity.ResetPwdAct;
import siji.yuzhong.cn.hotbird.activity.SettingActivity;
import siji.yuzhong.cn.hotbird.activity.ShareActivity;
import siji.yuzhong.cn.hotbird.activity.UserTicklingActivity;
import siji.yuzhong.cn.hotbird.fragment.InfoArticleFragment;
import siji.yuzhong.cn.hotbird.fragment.PeihuoFragment;
import siji.yuzhong.cn.hotbird.utils.Md5;
import siji.yuzhong.cn.hotbird.utils.MyReceiver;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

/**
 * The account's jobs: register, SMS login, password reset and change, settings (logout, cache, share,
 * feedback), profile, the certification notice, the advert page and opening the app from a push.
 * Seed drivers 910001-910005 (phones 1389100000N, password 123456) are this class's own.
 */
@RunWith(HostRunner.class)
public class AccountJobsTest {

    /**
     * Runs before each test; with isFirst at 1 the launcher skips the first-run guide, the same
     * flag launchLoggedIn sets.
     */
    @Before
    public void guideSeen() {
        SPUtils.setFlag("flag", AppHost.app(), "isFirst", "1");
    }

    /** The login screen, opened from a locked tab by a guest. */
    private static AppHost loginScreen() {
        // Unlike launchLoggedIn, nothing puts a login before this launch.
        AppHost host = AppHost.launch();
        host.until(MainActivity.class);
        host.click(R.id.ll_me);
        host.until(LoginActivity.class);
        return host;
    }

    /** The settings screen of the 个人中心 tab. */
    private static AppHost settings(String phone) {
        // Goes through me, so the saved login uses password 123456; the 设置 entry is found by its
        // text, not by an id.
        AppHost host = me(phone);
        host.clickText("设置");
        host.until(SettingActivity.class);
        return host;
    }

    private static AppHost me(String phone) {
        // Only click's own 200 ms run follows the tab switch, so callers tap the tab's entries
        // straight after.
        AppHost host = AppHost.launchLoggedIn(phone);
        host.click(R.id.ll_more);
        return host;
    }

    /** Taps the view and waits for the toast it brings (at once for a local check, later for a reply). */
    private static void tapForToast(AppHost host, int id, String toast) {
        // Clears the last toast first, so a toast with the same text from an earlier tap cannot
        // end the wait at once.
        ShadowToast.reset();
        host.click(id);
        // Ten seconds of real time; each pass runs the main looper for 100 ms, which gives server
        // replies time to arrive.
        long end = System.currentTimeMillis() + 10000;
        // Only the latest toast counts: if another toast comes after the wanted one, the wait goes
        // on until it fails.
        while (!toast.equals(ShadowToast.getTextOfLatestToast())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no toast " + toast + "; last: " + ShadowToast.getTextOfLatestToast());
            }
            host.run(100);
        }
    }

    /** Ticks the box (a CheckBox has no click listener, so AppHost.click would refuse it). */
    private static void tick(AppHost host, int id) {
        // performClick toggles a CheckBox, so ticking the same box twice leaves it unticked.
        host.top().findViewById(id).performClick();
    }

    private static void logIn(AppHost host, String phone, String password) {
        // Types both fields and taps, without waiting; callers follow with until on the screen
        // they expect.
        host.type(R.id.login_username, phone);
        host.type(R.id.login_password, password);
        host.click(R.id.login_btn);
    }

    private static boolean shows(AppHost host, Class<? extends Fragment> type) {
        // Fails the test through shown's AssertionError when no visible fragment of the type is
        // found.
        return host.shown(type) != null;
    }

    private static Map<String, String> driver(AppHost host, String phone) {
        // Scans the driver table for the first row with this driver_phone; null when none has it,
        // which registerChecksItsInput uses to prove nothing was stored.
        for (Map<String, String> d : host.server.table("driver")) {
            if (phone.equals(d.get("driver_phone"))) {
                return d;
            }
        }
        return null;
    }

    private static void confirm(String button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Any text other than 确认 presses the negative button, so 取消 cancels.
        dialog.getButton("确认".equals(button) ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void registerWithSmsCodeAndReferralThenLogIn() {
        AppHost host = loginScreen();
        host.clickText("还没有账号？立即注册");
        host.until(RegisterActivity.class);
        // An unused number; its code is read back from the server with lastCode instead of an SMS.
        host.type(R.id.regis_phone, "13891000009");
        tapForToast(host, R.id.regis_btn_huoqu, "验证码已发送，请注意查收");
        host.type(R.id.regis_ma, host.server.lastCode("13891000009"));
        host.type(R.id.regis_psw, "abc123");
        host.type(R.id.regis_psw_again, "abc123 "); // trimmed like the first field
        // HB910004 is driver 910004's own code, shown on that driver's profile in
        // viewMyProfileAndReferralCodes; the new row keeps it.
        host.type(R.id.from_recommend_code, "HB910004");
        tick(host, R.id.box);
        // The box must be ticked before this tap, or the form stops at the agreement check.
        tapForToast(host, R.id.regis_btn, "注册成功,请登录");
        host.until(LoginActivity.class);
        Map<String, String> d = driver(host, "13891000009");
        // The server keeps the MD5 of the password, the same form the app saves under PASSWORD.
        assertEquals(Md5.encode("abc123"), d.get("password"));
        assertEquals("HB910004", d.get("from_recommend_code"));

        logIn(host, "13891000009", "abc123");
        host.until(MyTestActivity.class); // a new account is not certified yet
        // DRIVERID in the app's preferences equals the new row's id, so the login is the account
        // just made.
        assertEquals(d.get("id"), SPUtils.getString(AppHost.app(), "DRIVERID"));

        host.click(R.id.header_left_image); // 我的评价 of the new driver, who has no photo
        host.until(MainActivity.class);
        host.click(R.id.ll_more);
        // Lets the looper run a second, longer than click's 200 ms, before tapping me_pj.
        host.run(1000);
        host.click(R.id.me_pj);
        host.until(MyPingjia.class);
    }

    @Test
    public void registerChecksItsInput() {
        AppHost host = loginScreen();
        host.clickText("还没有账号？立即注册");
        host.until(RegisterActivity.class);
        // All fields empty: that check comes before any phone or code check.
        tapForToast(host, R.id.regis_btn, "不能为空哦！");
        // Ten digits, one short of the eleven-digit numbers accepted below.
        host.type(R.id.regis_phone, "1389100000");
        tapForToast(host, R.id.regis_btn_huoqu, "请输入正确的手机号");
        host.type(R.id.regis_phone, "13800000001");
        // 13800000001 already has an account, so no code is sent to it.
        tapForToast(host, R.id.regis_btn_huoqu, "该手机号已注册");
        host.type(R.id.regis_phone, "13891000008");
        tapForToast(host, R.id.regis_btn_huoqu, "验证码已发送，请注意查收");
        String code = host.server.lastCode("13891000008");
        // A wrong code (the real one plus a digit) while the passwords are still five characters:
        // the code message comes first, so the code is checked before the length.
        host.type(R.id.regis_ma, code + "1");
        host.type(R.id.regis_psw, "12345");
        host.type(R.id.regis_psw_again, "12345");
        tapForToast(host, R.id.regis_btn, "手机验证码不正确!");
        host.type(R.id.regis_ma, code);
        tapForToast(host, R.id.regis_btn, "密码不能低于6位！");
        host.type(R.id.regis_psw, "123456");
        // 123456 against a confirmation still holding 12345.
        tapForToast(host, R.id.regis_btn, "两次输入密码不一致");
        host.type(R.id.regis_psw_again, "123456");
        // Everything else is valid now; only the agreement box is unticked.
        tapForToast(host, R.id.regis_btn, "必须同意资格认证须知！");
        tick(host, R.id.box);
        // With the box ticked the phone is made short again: the register button checks the phone
        // on its own, with a message ending in ！ unlike the code button's.
        host.type(R.id.regis_phone, "1389100000");
        tapForToast(host, R.id.regis_btn, "请输入正确的手机号！");
        host.type(R.id.regis_phone, "13891000007"); // not the number the code went to
        tapForToast(host, R.id.regis_btn, "手机验证码不正确!");
        // Still on the form, and neither number has a driver row, so no refused attempt stored
        // anything.
        assertTrue(host.top() instanceof RegisterActivity);
        assertEquals(null, driver(host, "13891000008"));
        assertEquals(null, driver(host, "13891000007"));
    }

    @Test
    public void readQualificationNoticeFromRegisterForm() {
        AppHost host = loginScreen();
        host.clickText("还没有账号？立即注册");
        host.until(RegisterActivity.class);
        // untilText needs the three numbered rules as the whole text of one view, joined by
        // newlines.
        host.click(R.id.know);
        host.until(NeedKonwActivity.class);
        // The title must match a visible view's full text, not a part of it.
        host.untilText("1. 司机须持有效驾驶证和身份证。\n2. 车辆须证照齐全。\n3. 注册信息须真实有效。");
        assertTrue(host.texts().contains("资格认证须知"));
    }

    @Test
    public void logInWithSmsCode() {
        AppHost host = loginScreen();
        host.server.put("driver", "910003", "driver_phone", "19891000003"); // a number of the 19x range
        // The finally gives 910003 back its phone even if a step fails; smsLoginChecksPhoneAndCode
        // uses 13891000003.
        try {
            host.clickText("验证码登录");
            host.until(LoginValiAct.class);
            host.type(R.id.login_username, "19891000003");
            tapForToast(host, R.id.regis_btn_huoqu, "验证码已发送，请注意查收");
            // This screen takes the code in regis_ma, the same id as the register form.
            host.type(R.id.regis_ma, host.server.lastCode("19891000003"));
            host.click(R.id.login_btn);
            host.until(MainActivity.class);
        } finally {
            host.server.put("driver", "910003", "driver_phone", "13891000003");
        }
        // The code login saves the driver's id and the MD5 of the seed password 123456.
        assertEquals("910003", SPUtils.getString(AppHost.app(), "DRIVERID"));
        assertEquals(Md5.encode("123456"), SPUtils.getString(AppHost.app(), "PASSWORD"));
        int homeTabs = 0; // the home tab from before the login is gone, not shown under the new one
        // Counts only visible InfoArticleFragment instances; a leftover one from before the login
        // would make two.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            homeTabs += f instanceof InfoArticleFragment && f.isVisible() ? 1 : 0;
        }
        assertEquals(1, homeTabs);
    }

    @Test
    public void smsLoginChecksPhoneAndCode() {
        AppHost host = loginScreen();
        host.clickText("验证码登录");
        host.until(LoginValiAct.class);
        // Empty fields give 不能为空哦, without the ！ of the register form.
        tapForToast(host, R.id.login_btn, "不能为空哦");
        // The code button answers an empty phone with the phone message, not the empty one.
        tapForToast(host, R.id.regis_btn_huoqu, "请输入正确的手机号");
        host.type(R.id.login_username, "13899999999");
        // A well-formed number with no account: no code is sent.
        tapForToast(host, R.id.regis_btn_huoqu, "该手机号(账号)不存在");
        host.type(R.id.regis_ma, "123456");
        // A code is already typed, so the next tap fails on the short phone alone.
        host.type(R.id.login_username, "1389100000");
        tapForToast(host, R.id.login_btn, "请输入正确的手机号");
        host.type(R.id.login_username, "13891000003");
        tapForToast(host, R.id.login_btn, "验证码不正确"); // no code was sent to this phone on this screen
        assertTrue(host.top() instanceof LoginValiAct);
    }

    @Test
    public void resetForgottenPasswordBySmsThenLogIn() {
        AppHost host = loginScreen();
        host.clickText("忘记密码");
        host.until(ResetPwdAct.class);
        host.type(R.id.reset_phone, "13891000002");
        tapForToast(host, R.id.reset_btn_huoqu, "验证码已发送，请注意查收");
        host.type(R.id.reset_ma, host.server.lastCode("13891000002"));
        host.type(R.id.reset_psw, "reset88");
        host.type(R.id.reset_psw_again, "reset88");
        tapForToast(host, R.id.reset_btn, "密码重置成功");
        host.until(LoginActivity.class);
        assertEquals(Md5.encode("reset88"), driver(host, "13891000002").get("password"));
        logIn(host, "13891000002", "reset88");
        host.until(MainActivity.class);
        assertEquals("910002", SPUtils.getString(AppHost.app(), "DRIVERID"));
    }

    @Test
    public void resetChecksPhoneCodeAndNewPassword() {
        AppHost host = loginScreen();
        host.clickText("忘记密码");
        host.until(ResetPwdAct.class);
        // With no phone, both buttons answer with the same phone message.
        tapForToast(host, R.id.reset_btn_huoqu, "请输入正确的手机号");
        tapForToast(host, R.id.reset_btn, "请输入正确的手机号");
        host.type(R.id.reset_phone, "13891000002");
        // The phone is valid now, so the empty code is the next check.
        tapForToast(host, R.id.reset_btn, "请输入验证码");
        host.type(R.id.reset_ma, "1");
        // A one-digit code before any code was sent is refused.
        tapForToast(host, R.id.reset_btn, "验证码不正确");
        // Only now is a real code sent; once it is typed, the password checks follow in order:
        // empty, five characters, then mismatch.
        tapForToast(host, R.id.reset_btn_huoqu, "验证码已发送，请注意查收");
        host.type(R.id.reset_ma, host.server.lastCode("13891000002"));
        // Six characters already pass the length check, as the next step shows.
        tapForToast(host, R.id.reset_btn, "请输入新密码");
        host.type(R.id.reset_psw, "12345");
        tapForToast(host, R.id.reset_btn, "新密码长度要大于6位数");
        host.type(R.id.reset_psw, "123456");
        // 654321 in the confirmation differs from the new 123456.
        host.type(R.id.reset_psw_again, "654321");
        tapForToast(host, R.id.reset_btn, "两次密码输入不一致");
        assertTrue(host.top() instanceof ResetPwdAct);
    }

    @Test
    public void changePasswordInSettingsThenLogInWithIt() {
        // Seed driver 910001, logged in with 123456.
        AppHost host = settings("13891000001");
        host.click(R.id.edit_psw);
        host.until(EditPswActivity.class);
        // The old password is the seed's 123456.
        host.type(R.id.et_psw, "123456");
        host.type(R.id.et_new_psw, "changed9");
        host.type(R.id.et_sure_new_psw, "changed9");
        tapForToast(host, R.id.btn, "密码修改成功");
        host.until(SettingActivity.class);
        assertEquals(Md5.encode("changed9"), driver(host, "13891000001").get("password"));

        // Logging out and back in with changed9 shows the server accepts the new password.
        host.click(R.id.logout_account);
        confirm("确认");
        host.until(LoginActivity.class);
        logIn(host, "13891000001", "changed9");
        host.until(MainActivity.class);
        assertEquals("910001", SPUtils.getString(AppHost.app(), "DRIVERID"));
    }

    @Test
    public void changePasswordChecksInputAndOldPassword() {
        AppHost host = settings("13891000004");
        host.click(R.id.edit_psw);
        host.until(EditPswActivity.class);
        tapForToast(host, R.id.btn, "不能为空哦");
        host.type(R.id.et_psw, "123456");
        host.type(R.id.et_new_psw, "654321");
        // The confirmation differs by one digit.
        host.type(R.id.et_sure_new_psw, "654320");
        tapForToast(host, R.id.btn, "2次输入的密码不相同");
        // New and old are both 123456.
        host.type(R.id.et_new_psw, "123456");
        host.type(R.id.et_sure_new_psw, "123456");
        tapForToast(host, R.id.btn, "新旧密码不能相同");
        // Only the old password is wrong now.
        host.type(R.id.et_psw, "wrong1");
        tapForToast(host, R.id.btn, "原密码错误");
        assertTrue(host.top() instanceof EditPswActivity);
        // The stored MD5 is still 123456's, so no refused attempt changed it.
        assertEquals(Md5.encode("123456"), driver(host, "13891000004").get("password"));
    }

    @Test
    public void logOutKeepsOnlyThePhoneAndOpensLogin() {
        AppHost host = settings("13891000004");
        host.click(R.id.logout_account);
        // 取消 keeps the settings screen open.
        confirm("取消");
        assertTrue(host.top() instanceof SettingActivity);
        host.click(R.id.logout_account);
        confirm("确认");
        host.until(LoginActivity.class);
        // Both saved credentials are emptied, yet the phone is put back into the login form's
        // username field.
        assertEquals("", SPUtils.getString(AppHost.app(), "DRIVERID"));
        assertEquals("", SPUtils.getString(AppHost.app(), "PASSWORD"));
        assertEquals("13891000004", ((EditText) host.top().findViewById(R.id.login_username)).getText().toString());
    }

    @Test
    public void clearAppCache() throws IOException {
        // 2048 bytes in the cache dir, which settings shows as 2.00KB: 2048 / 1024 = 2.00.
        File cached = new File(AppHost.app().getCacheDir(), "pictures.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // The file exists before settings opens, so the shown size already counts it.
        AppHost host = settings("13891000004");
        assertTrue(host.texts().contains("2.00KB"));
        tapForToast(host, R.id.delete_cache, "清理完成");
        assertFalse(cached.exists());
        assertFalse(host.texts().contains("2.00KB"));
        // A second tap on the emptied cache gives the no-data toast instead.
        tapForToast(host, R.id.delete_cache, "没有缓存数据");
    }

    @Test
    public void shareAMessageAboutTheApp() {
        AppHost host = settings("13891000004");
        host.click(R.id.setting_share);
        host.until(ShareActivity.class);
        host.type(R.id.share_et, "红火鸟找货很方便");
        host.click(R.id.share_btn);
        // The share button opens a picker dialog, not a toast; its first item is 微信好友.
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        assertEquals("微信好友", shadowOf(panel).getItems()[0].toString());
        shadowOf(panel).clickOnItem(0); // no WeChat here: nothing is sent and the screen stays
        host.run(300);
        assertTrue(host.top() instanceof ShareActivity);
    }

    @Test
    public void sendFeedbackAndSeeItInMyFeedback() {
        AppHost host = me("13891000005");
        host.click(R.id.me_reply);
        host.until(MyFeedbackAct.class);
        host.clickText("添加");
        host.until(UserTicklingActivity.class);
        // Spaces around the text are trimmed: the list and the stored row both show it without
        // them.
        host.type(R.id.usertickling_et, "  夜里地图太亮了  ");
        tapForToast(host, R.id.commit_btn, "提交成功");
        host.until(MyFeedbackAct.class);
        host.untilText("夜里地图太亮了");
        // Keeps the last row of driver 910005 in table order, so earlier rows by the same driver
        // do not matter.
        Map<String, String> sent = null;
        for (Map<String, String> f : host.server.table("feedback")) {
            sent = "910005".equals(f.get("driver_id")) ? f : sent;
        }
        assertEquals("夜里地图太亮了", sent.get("content"));
    }

    @Test
    public void viewMyPastFeedbackWithReplies() {
        AppHost host = me("13891000004");
        host.click(R.id.me_reply);
        host.until(MyFeedbackAct.class);
        // Seed feedback of driver 910004; a reply shows as 回复: and its text, two spaces, then its
        // time.
        host.untilText("回单上传有时很慢");
        assertTrue(host.texts().contains("货源信息希望能按距离排序"));
        assertTrue(host.texts().contains("回复: 感谢建议,已安排开发  2024-05-06 09:30:00"));
        // The feedback list has the id android.R.id.list.
        ListView list = (ListView) host.top().findViewById(android.R.id.list);
        // ArticleJobsTest's helper pages to the end so the next page is asked for.
        ArticleJobsTest.loadNextPage(host, list);
        assertEquals(11, list.getAdapter().getCount() - list.getFooterViewsCount()); // page 2 comes under page 1
    }

    @Test
    public void feedbackAndShareRefuseEmptyText() {
        AppHost host = settings("13891000004");
        host.click(R.id.setting_fankui);
        host.until(UserTicklingActivity.class);
        // Only spaces count as empty, so the text is trimmed before the check.
        host.type(R.id.usertickling_et, "   ");
        tapForToast(host, R.id.commit_btn, "请输入反馈信息");
        // The header's back image returns to settings.
        host.click(R.id.header_left_image);
        host.until(SettingActivity.class);
        host.click(R.id.setting_share);
        host.until(ShareActivity.class);
        // Share's field is left empty; the share button checks it before any picker appears.
        tapForToast(host, R.id.share_btn, "请输入分享的内容");
        assertTrue(host.top() instanceof ShareActivity);
    }

    @Test
    public void viewMyProfileAndReferralCodes() {
        AppHost host = me("13891000004");
        host.click(R.id.my_info);
        host.until(MyInfosActivity.class);
        host.untilText("周国平");
        // Each value must be the full text of some visible view; a failed assert names the missing
        // one.
        for (String shown : new String[]{"女士", "13891000094", "浙江省温州市鹿城区", "学院路4号", "红火鸟物流温州分公司", "HB910004", "HB0001"}) {
            assertTrue(shown, host.texts().contains(shown));
        }
    }

    @Test
    public void advertPageShowsTheDriverAdvertThenTheMainScreen() {
        // The login is put by hand instead of launchLoggedIn, which waits for MainActivity and
        // would run past the advert page.
        SPUtils.put(AppHost.app(), "USERNAME", "13891000004");
        SPUtils.put(AppHost.app(), "PASSWORD", Md5.encode("123456"));
        AppHost host = AppHost.launch();
        // Advert 811 marked used makes the app show it on launch; the finally sets it back to 0.
        host.server.put("advert", "811", "used", "1");
        try {
            AdvertActivity advert = host.until(AdvertActivity.class);
            WebView page = (WebView) advert.findViewById(R.id.advert_webview);
            // Only the URL handed to the WebView is checked.
            assertEquals("https://portal.example/main/adv/adv_driver.jsp", shadowOf(page).getLastLoadedUrl());
            // Then the app moves on by itself to MainActivity on the home tab.
            host.until(MainActivity.class);
            assertTrue(shows(host, InfoArticleFragment.class));
        } finally {
            host.server.put("advert", "811", "used", "0");
        }
    }

    @Test
    public void pushNotificationOpensTheAppOnTheRightTab() {
        SPUtils.put(AppHost.app(), "USERNAME", "13891000004");
        SPUtils.put(AppHost.app(), "PASSWORD", Md5.encode("123456"));
        Context app = AppHost.app();
        // a custom message: the app shows its own notification; tapping it opens the 配货 tab
        new MyReceiver().onReceive(app, push("cn.jpush.android.intent.MESSAGE_RECEIVED", "peihuo", "新的配货信息"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver's notification is looked up by id 1; no notification under that id gives
        // null here.
        Notification shown = shadowOf(nm).getNotification(1);
        assertEquals("新的配货信息", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification's saved intent starts a new host, as a tap would.
        AppHost host = AppHost.launch(shadowOf(shown.contentIntent).getSavedIntent());
        host.until(MainActivity.class);
        assertTrue(shows(host, PeihuoFragment.class));

        // JPush's own notification opened: the receiver opens the app on the home tab
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
            // drops the starts the host already served
        }
        // NOTIFICATION_OPENED: the receiver starts LodingActivity itself, and the type notice
        // leads to the home tab.
        new MyReceiver().onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", "notice", "平台公告"));
        Intent opened = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(LodingActivity.class.getName(), opened.getComponent().getClassName());
        host = AppHost.launch(opened);
        host.until(MainActivity.class);
        assertTrue(shows(host, InfoArticleFragment.class));
    }

    /** A JPush broadcast as its service sends it (the receiver is called directly: Robolectric here has no manifest receivers). */
    private static Intent push(String action, String type, String title) {
        // The JSON extra is built by concatenation, so type and title must hold no quote or
        // backslash; content repeats the title.
        return new Intent(action).addCategory(AppHost.app().getPackageName()).putExtra("cn.jpush.android.MESSAGE",
                "{\"type\":\"" + type + "\",\"id\":\"1\",\"title\":\"" + title + "\",\"content\":\"" + title + "\"}");
    }

    /** The version check posts to the server of the app's own setting (run without -Dstandin.url). */
    @Test
    public void versionCheckSaysUpToDateOrOffersTheNewerVersion() {
        // 13800000003 is outside this class's seed range and logs in with 123456.
        AppHost host = settings("13800000003");
        // The installed version's name as the settings screen shows it.
        assertTrue(host.texts().contains("当前版本：1.0.3"));
        tapForToast(host, R.id.setting_check_update, "当前版本已是最新版本");

        host.server.put("app_version", "821", "version_code", "10"); // newer, though "10" < "3" as text
        host.server.put("app_version", "821", "version_name", "1.0.10");
        host.server.put("app_version", "821", "version_remark", "修复已知问题，提速20%");
        try {
            host.click(R.id.setting_check_update);
            // A newer version brings a dialog, not a toast, so the looper runs 1.5 s for the
            // reply.
            host.run(1500);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog joins the version name and remark with a newline.
            assertEquals("版本名称：1.0.10\n更新内容：修复已知问题，提速20%", shadowOf(dialog).getMessage().toString());
        } finally {
            // Puts the row back to code 3 and name 1.0.3, so a later check again finds no newer
            // version.
            host.server.put("app_version", "821", "version_code", "3");
            host.server.put("app_version", "821", "version_name", "1.0.3");
            host.server.put("app_version", "821", "version_remark", "修复已知问题");
        }
    }
}
