/*
 * Runs the screens of the 个人中心 tab through AppHost. It checks both the texts shown and the rows
 * left in host.server's tables, such as driver, account, cash_apply, bank_card, recharge, vehicle
 * and work_log. Drivers log in through meTab or wallet by saved login, through passwordLogin by
 * the login form, or straight through AppHost.launchLoggedIn. Rows are found by walking the view
 * tree: lists collects shown AdapterViews, shows matches a TextView's exact text, and tapItem taps
 * the first row showing a text. Hand-made MotionEvents reach views that react to touch rather than
 * click.
 */
package siji.yuzhong.cn.hotbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import siji.yuzhong.cn.hotbird.activity.AddBankCard;
import siji.yuzhong.cn.hotbird.activity.AreaSelectorDialog;
import siji.yuzhong.cn.hotbird.activity.CarRenzheng;
import siji.yuzhong.cn.hotbird.activity.LoginActivity;
import siji.yuzhong.cn.hotbird.activity.MainActivity;
import siji.yuzhong.cn.hotbird.activity.MoreTiXianRecode;
import siji.yuzhong.cn.hotbird.activity.MyBank;
import siji.yuzhong.cn.hotbird.activity.MyJifenActivity;
import siji.yuzhong.cn.hotbird.activity.MyPingjia;
import siji.yuzhong.cn.hotbird.activity.MyTestActivity;
import siji.yuzhong.cn.hotbird.activity.MyWalletActivity;
import siji.yuzhong.cn.hotbird.activity.RechargeActivity;
import siji.yuzhong.cn.hotbird.activity.TixianActivity;
import siji.yuzhong.cn.hotbird.activity.TixianRecord;
import siji.yuzhong.cn.hotbird.activity.WorkLogActivity;
import siji.yuzhong.cn.hotbird.activity.ZhaunRuActivity;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

/**
 * The 个人中心 tab's jobs: profile and duty switch, wallet (withdraw, bills, transfer, cards, recharge), points,
 * reputation, work log, driver and vehicle certification. Drivers 950001 (read only) to 950012 are this class's.
 */
@RunWith(HostRunner.class)
public class WalletJobsTest {
    /** Driver 950001: profile, wallet, bills, cards, comments, work log and vehicle; never changed. */
    private static final String VIEWER = "13800950001";

    /** The app started with the phone's saved login, on the 个人中心 tab. */
    private static AppHost meTab(String phone) {
        // The saved login may land on MainActivity only after some loading, so until waits for it
        // before the ll_more tab is tapped.
        AppHost host = AppHost.launchLoggedIn(phone);
        host.until(MainActivity.class);
        host.click(R.id.ll_more);
        return host;
    }

    /** A password login from the locked 订单 tab, as a driver does after installing the app. */
    private static AppHost passwordLogin(String phone) {
        // The class has no @Before, so this helper sets the isFirst flag itself before launching.
        SPUtils.setFlag("flag", AppHost.app(), "isFirst", "1");
        AppHost host = AppHost.launch();
        host.until(MainActivity.class);
        host.click(R.id.ll_me);
        host.until(LoginActivity.class);
        host.type(R.id.login_username, phone);
        // Every driver logged in this way must have the password 123456.
        host.type(R.id.login_password, "123456");
        host.click(R.id.login_btn);
        host.run(1500);
        host.until(MainActivity.class);
        return host;
    }

    private static AppHost wallet(String phone, String shown) {
        AppHost host = meTab(phone);
        host.click(R.id.me_wallet);
        host.until(MyWalletActivity.class);
        // The wallet counts as loaded once the expected text shows.
        host.untilText(shown);
        return host;
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private static String hint(AppHost host, int id) {
        return ((TextView) host.top().findViewById(id)).getHint().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Map<String, String> row(AppHost host, String table, String column, String value) {
        // When several rows match, the last one wins. When none matches, null is answered, which
        // the refusal tests assert.
        Map<String, String> found = null;
        for (Map<String, String> r : host.server.table(table)) {
            if (value.equals(r.get(column))) {
                found = r; // the last stored
            }
        }
        return found;
    }

    /** Taps the row (of any list or grid on the screen on top) that shows the text. */
    private static void tapItem(AppHost host, String text) {
        List<AdapterView<?>> lists = new ArrayList<>();
        // Only lists that are shown are collected, starting from the top window's decor view.
        lists(host.top().getWindow().getDecorView(), lists);
        for (AdapterView<?> list : lists) {
            Adapter adapter = list.getAdapter();
            // A list without an adapter is skipped by the loop's own condition.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // Rows that are not laid out are built from the adapter, so their text can still
                // be matched and their position clicked.
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                if (row == null) {
                    row = adapter.getView(i, null, list);
                }
                if (shows(row, text)) {
                    // performItemClick gets the row, its position and the adapter's item id, as a
                    // real tap would. 300 ms of running lets the click's effects start.
                    list.performItemClick(row, i, adapter.getItemId(i));
                    host.run(300);
                    return;
                }
            }
        }
        // The failure lists every text on screen, to show what was there instead.
        throw new AssertionError("no row showing " + text + "; shows: " + host.texts());
    }

    private static void lists(View view, List<AdapterView<?>> out) {
        // A hidden view is skipped with all its children, so a list in a hidden tab or page is
        // never tapped.
        if (!view.isShown()) {
            return;
        }
        // An AdapterView is not searched into: its rows are reached through its adapter in
        // tapItem.
        if (view instanceof AdapterView) {
            out.add((AdapterView<?>) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean shows(View view, String text) {
        // The whole text must match. A TextView containing the text among other words does not
        // count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Puts a small photo into the pictures folder the picker lists. */
    private static void photoInPicturesFolder() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A 16 x 12 RGB PNG written through ImageIO. Each call overwrites the same photo.png.
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "photo.png"));
    }

    /** Taps the photo view and ticks the photo in the picker; its compression goes on in the background. */
    private static void pickPhoto(AppHost host, int viewId) {
        // The form's class is kept so the helper can wait until the picker returns to it.
        Class<? extends Activity> form = host.top().getClass();
        host.click(viewId);
        host.until(MultiImageSelectorActivity.class);
        // The picker row is found by its shown file name, photo.png.
        tapItem(host, "photo.png");
        host.clickText("完成");
        host.until(form);
    }

    /** Chooses 浙江省 温州市 鹿城区 in the area picker. */
    private static void pickArea(AppHost host) {
        Class<? extends Activity> form = host.top().getClass();
        // The address field takes a touch on its row rather than a click, so tapField sends the
        // touch.
        tapField(host, host.top().findViewById(R.id.address));
        host.until(AreaSelectorDialog.class);
        for (String area : new String[]{"浙江省", "温州市", "鹿城区"}) {
            // Each level's name is waited for before it is tapped, since the next level's list
            // fills only after the previous pick.
            host.untilText(area);
            tapItem(host, area);
        }
        host.click(R.id.btnOk);
        host.until(form);
    }

    /** Taps a radio button (no click listener of its own, so performClick answers false). */
    private static void choose(AppHost host, int id) {
        host.top().findViewById(id).performClick();
        // 200 ms lets the checked state and any reaction to it settle.
        host.run(200);
    }

    /** A finger's tap on the field, given to its row as the screen does (the row decides who takes it). */
    private static void tapField(AppHost host, View field) {
        ViewGroup row = (ViewGroup) field.getParent();
        // getLeft and getTop are relative to the parent, so these are the field's centre in the
        // row's coordinates. A field at left 100 with width 200 gives x = 200.
        float x = field.getLeft() + field.getWidth() / 2f;
        float y = field.getTop() + field.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.run(300);
    }

    private static void tapSwitch(AppHost host) {
        View mtb = host.top().findViewById(R.id.mtb);
        long t = SystemClock.uptimeMillis();
        // The touch lands at (1, 1), just inside the switch's top-left corner. Nothing is run
        // afterwards, so callers wait through untilText.
        mtb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        mtb.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    // ---- 个人中心 ----

    @Test
    public void profileSummaryShowsNameBadgeDutyAndOrderCounters() {
        AppHost host = meTab(VIEWER);
        host.untilText("陈晓东");
        // VIEWER's seed gives an off-duty driver with no work time, no received orders, and one
        // finished and one unfinished order.
        assertEquals("下班", text(host, R.id.me_states));
        assertEquals("0分钟", text(host, R.id.work_time));
        assertEquals("0", text(host, R.id.receive_number));
        assertEquals("1", text(host, R.id.finish_number));
        assertEquals("1", text(host, R.id.nofinish_number));
        ImageView badge = (ImageView) host.top().findViewById(R.id.me_touxiang2);
        // The badge's drawable is compared by the resource id it was created from, read through
        // Robolectric's drawable shadow.
        assertEquals(R.mipmap.rz3, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals("3", SPUtils.getString(AppHost.app(), "APPROVE_STATE"));
    }

    @Test
    public void dutySwitchGoesOnAndOffDutyOnServer() {
        AppHost host = passwordLogin("13800950002");
        host.click(R.id.ll_more);
        host.untilText("林国栋");
        host.untilText("上班"); // a password login puts the driver on duty by itself
        assertEquals("1", row(host, "driver", "id", "950002").get("work_state"));
        assertEquals("1", SPUtils.getString(AppHost.app(), "WORK_STATE"));
        // An empty end_time marks the driver's latest work_log period as still open.
        assertEquals("", row(host, "work_log", "driver_id", "950002").get("end_time"));
        // The start time is set 90 minutes before now. At 10:30:00 it would be 09:00:00.
        String started = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 90 * 60000));
        host.server.put("driver", "950002", "work_start_time", started); // on duty for 90 minutes
        // Leaving and reopening the tab makes it load the driver again with the new start time.
        host.click(R.id.ll_touzi);
        host.click(R.id.ll_more);
        host.run(1000);
        assertTrue(text(host, R.id.work_time).matches("9[01]分钟")); // a minute may turn meanwhile

        tapSwitch(host);
        host.untilText("下班");
        // Going off duty resets the shown work time to 0分钟 and closes the open work_log period.
        assertEquals("0分钟", text(host, R.id.work_time));
        assertEquals("0", row(host, "driver", "id", "950002").get("work_state"));
        assertFalse(row(host, "work_log", "driver_id", "950002").get("end_time").isEmpty());
        host.click(R.id.ll_touzi);
        host.click(R.id.ll_more);
        host.run(1500);
        assertEquals("下班", text(host, R.id.me_states)); // the driver's own choice stays
        // Reloading the tab leaves the server's work_state at "0", unlike a password login, which
        // puts the driver on duty.
        assertEquals("0", row(host, "driver", "id", "950002").get("work_state"));
    }

    @Test
    public void workLogListsMyDutyPeriods() {
        AppHost host = meTab(VIEWER);
        host.click(R.id.ll_time);
        host.until(WorkLogActivity.class);
        host.untilText("9小时30分钟");
        List<String> texts = host.texts();
        assertTrue(texts.contains("2024-06-02 08:00:00"));
        assertTrue(texts.contains("2024-06-02 10:15:00"));
        // The period from 08:00:00 to 10:15:00 shows as 2小时15分钟.
        assertTrue(texts.contains("2小时15分钟"));
    }

    // ---- wallet ----

    @Test
    public void walletShowsBalances() {
        // The ¥470.0 total matches the sum of 50.0 frozen, 300.0 available and 120.0 income.
        AppHost host = wallet(VIEWER, "¥470.0");
        List<String> texts = host.texts();
        assertTrue(texts.contains("冻结金额：50.0"));
        assertTrue(texts.contains("可用金额：300.0"));
        assertTrue(texts.contains("收入金额：120.0"));
    }

    @Test
    public void billDetailsListTheAccountsDeals() {
        AppHost host = wallet(VIEWER, "¥470.0");
        host.click(R.id.header_right_text1);
        host.until(MoreTiXianRecode.class);
        host.untilText("运费收入");
        List<String> texts = host.texts();
        // Income shows as a plain amount and withdrawals as negative, with the withdrawal's state
        // 处理中.
        assertTrue(texts.contains("120.0 元"));
        assertTrue(texts.contains("提现"));
        assertTrue(texts.contains("-50.0 元"));
        assertTrue(texts.contains("处理中"));
    }

    @Test
    public void withdrawalLowersIncomeAndShowsInRecords() {
        AppHost host = wallet("13800950003", "收入金额：500.0");
        host.click(R.id.rl_tixian);
        host.until(TixianActivity.class);
        // The amount field's hint shows the driver's income, 500.0, as the most that can be
        // withdrawn.
        assertEquals("可提现金额 500.0", hint(host, R.id.tixian_jin_e));
        host.untilText("13895000003");
        host.untilText("提现申请1-3个工作日内审核到账,每日限提现一次。");
        host.type(R.id.tixian_jin_e, "200");
        host.click(R.id.tixian_btn);
        host.until(MyWalletActivity.class);
        assertEquals("提现成功", toast());
        // Withdrawing 200 lowers income from 500.0 to 300.0 and shows the 200.0 as frozen.
        host.untilText("收入金额：300.0");
        assertTrue(host.texts().contains("冻结金额：200.0"));

        host.click(R.id.rl_tixian);
        host.until(TixianActivity.class);
        host.click(R.id.header_right_text1);
        host.until(TixianRecord.class);
        host.untilText("200.0");
        assertTrue(host.texts().contains("待审核"));
        Map<String, String> apply = row(host, "cash_apply", "driver_id", "950003");
        // The application row stores the driver's card 950203 as bank_id.
        assertEquals("950203", apply.get("bank_id"));
    }

    @Test
    public void transferMovesIncomeIntoAvailable() {
        AppHost host = wallet("13800950005", "收入金额：200.0");
        host.click(R.id.rl_zhuanru);
        host.until(ZhaunRuActivity.class);
        assertEquals("可转入金额200.0", hint(host, R.id.income_money));
        host.type(R.id.income_money, "80");
        host.click(R.id.inCome);
        host.until(MyWalletActivity.class);
        assertEquals("转入成功", toast());
        // Moving 80 takes income from 200.0 to 120.0, and available shows 180.0, so 80 was added
        // to it.
        host.untilText("收入金额：120.0");
        assertTrue(host.texts().contains("可用金额：180.0"));
        host.click(R.id.rl_zhuanru);
        host.until(ZhaunRuActivity.class);
        // Moving the remaining 120 empties income, after which the transfer screen no longer opens
        // and a toast is shown instead.
        host.type(R.id.income_money, "120");
        host.click(R.id.inCome);
        host.until(MyWalletActivity.class);
        host.untilText("收入金额：0.0");
        host.click(R.id.rl_zhuanru);
        assertEquals("你的金额不足，无法转入！", toast());
        assertTrue(host.top() instanceof MyWalletActivity);
    }

    @Test
    public void addedCardShowsInMyCards() {
        AppHost host = wallet("13800950006", "¥0.0");
        host.click(R.id.my_bank);
        host.until(MyBank.class);
        host.untilText("6222020200950006");
        assertTrue(host.texts().contains("银行卡"));
        host.click(R.id.header_right_text1);
        host.until(AddBankCard.class);
        host.type(R.id.bank_username, "梁文斌");
        host.type(R.id.bank_number, "6217000010950006");
        host.type(R.id.bank_name, "中国建设银行");
        host.type(R.id.bank_type, "储蓄卡");
        host.type(R.id.bank_phone, "13800950006");
        // check_isDefulat makes the new card the default.
        host.click(R.id.check_isDefulat);
        host.click(R.id.header_right_text1);
        host.until(MyBank.class);
        assertEquals("添加成功", toast());
        host.untilText("6217000010950006");
        Map<String, String> card = row(host, "bank_card", "bank_number", "6217000010950006");
        assertEquals("950006", card.get("driver_id"));
        assertEquals("中国建设银行", card.get("bank_name"));
        assertEquals("3", card.get("bank_type"));
        assertFalse(host.texts().contains("支付宝"));
        // Only one card stays default: the new card holds "1" and the earlier card 950206 drops to
        // "0".
        assertEquals("1", card.get("is_default"));
        assertEquals("0", row(host, "bank_card", "id", "950206").get("is_default"));
    }

    @Test
    public void rechargeShowsPresetsAndCreditedAmount() {
        AppHost host = wallet("13800950007", "¥0.0");
        host.click(R.id.rl_chongzhi);
        host.until(RechargeActivity.class);
        host.untilText("充500送20");
        assertTrue(host.texts().containsAll(Arrays.asList("充100", "充500送20", "充1000送50", "充2000送150")));
        host.untilText("充值金额实时到账,充值满500元赠送20元,满1000元赠送50元。");
        // Tapping a preset fills recharge_money with its base amount. 充500送20 gives 500, and 520.0
        // shows later, 500 plus the 20 bonus.
        tapItem(host, "充500送20");
        assertEquals("500", text(host, R.id.recharge_money));
        host.run(1200);
        host.untilText("520.0");
    }

    @Test
    public void alipayRechargeStaysUnpaid() {
        AppHost host = wallet("13800950007", "¥0.0");
        host.click(R.id.rl_chongzhi);
        host.until(RechargeActivity.class);
        host.run(500); // the wallet's account id arrives
        host.type(R.id.recharge_money, "100");
        // The box_recharge choice leads to a recharge row with channel alipay.
        choose(host, R.id.box_recharge);
        host.click(R.id.btn_recharge);
        host.run(1500);
        Map<String, String> recharge = row(host, "recharge", "channel", "alipay");
        assertEquals("950107", recharge.get("account_id"));
        // The recharge stays at status "0", no 支付成功 toast appears, and the account's available
        // money stays 0.0.
        assertEquals("0", recharge.get("status"));
        assertTrue(host.top() instanceof RechargeActivity);
        assertNotEquals("支付成功", toast());
        assertEquals("0.0", row(host, "account", "id", "950107").get("available_money"));
    }

    @Test
    public void wechatRechargeSendsRequestAndClosesScreen() {
        AppHost host = wallet("13800950007", "¥0.0");
        host.click(R.id.rl_chongzhi);
        host.until(RechargeActivity.class);
        host.run(500);
        host.type(R.id.recharge_money, "50");
        choose(host, R.id.box_recharge_wx);
        host.click(R.id.btn_recharge);
        host.until(MyWalletActivity.class);
        Map<String, String> recharge = row(host, "recharge", "channel", "wxpay");
        assertEquals("950107", recharge.get("account_id"));
        // The typed 50 is stored as money 50.0. The row stays at status "0" and the wallet still
        // shows ¥0.0.
        assertEquals("50.0", recharge.get("money"));
        assertEquals("0", recharge.get("status"));
        host.untilText("¥0.0");
    }

    @Test
    public void withdrawalAndTransferRefuseEmptyOrTooLargeAmounts() {
        AppHost host = wallet("13800950004", "收入金额：100.0");
        host.click(R.id.rl_tixian);
        host.until(TixianActivity.class);
        host.untilText("13895000004");
        host.click(R.id.tixian_btn);
        // An empty amount and then 150, more than the 100.0 income, are refused before any request
        // leaves.
        assertEquals("请输入提现金额", toast());
        host.type(R.id.tixian_jin_e, "150");
        host.click(R.id.tixian_btn);
        assertEquals("账户余额不足", toast());
        host.server.put("account", "950104", "income_money", "30.0"); // the balance fell meanwhile
        try {
            host.type(R.id.tixian_jin_e, "50");
            host.click(R.id.tixian_btn);
            host.run(1000);
            // Income is lowered to 30.0 on the server only, so the app passes 50 locally and the
            // server refuses it.
            assertEquals("提现金额超过可提现余额", toast());
            assertTrue(host.top() instanceof TixianActivity);
        } finally {
            // Income goes back to 100.0, which the last assertion of this test also relies on.
            host.server.put("account", "950104", "income_money", "100.0");
        }
        host.click(R.id.header_left_image);

        host.until(MyWalletActivity.class);
        host.click(R.id.rl_zhuanru);
        host.until(ZhaunRuActivity.class);
        host.click(R.id.inCome);
        // The transfer form refuses an empty amount, and then 500 above the 100.0 income. The
        // server's income stays unchanged.
        assertEquals("请输入要转入的金额", toast());
        host.type(R.id.income_money, "500");
        host.click(R.id.inCome);
        host.run(1000);
        assertEquals("请检查要转入的金额是否正确！", toast());
        assertEquals("100.0", row(host, "account", "id", "950104").get("income_money"));
    }

    @Test
    public void cardAndRechargeFormsRefuseEmptyFields() {
        AppHost host = wallet("13800950004", "收入金额：100.0");
        host.click(R.id.my_bank);
        host.until(MyBank.class);
        host.click(R.id.header_right_text1);
        host.until(AddBankCard.class);
        host.type(R.id.bank_number, "6217000010950004");
        host.click(R.id.header_right_text1);
        // With only the card number filled in, the form refuses and no bank_card row is stored.
        assertEquals("不能为空", toast());
        assertTrue(host.top() instanceof AddBankCard);
        host.click(R.id.header_left_image);

        host.until(MyBank.class);
        host.click(R.id.header_left_image);
        host.until(MyWalletActivity.class);
        host.click(R.id.rl_chongzhi);
        host.until(RechargeActivity.class);
        host.click(R.id.btn_recharge);
        // The recharge form wants an amount first, and then a payment choice.
        assertEquals("请输入金额", toast());
        host.type(R.id.recharge_money, "100");
        host.click(R.id.btn_recharge);
        assertEquals("请选择充值方式", toast());
        assertEquals(null, row(host, "bank_card", "bank_number", "6217000010950004"));
    }

    // ---- points and reputation ----

    @Test
    public void pointsShowBalanceAndRecords() {
        // a password login: the only one that stores SYSYTEM_ID, the user id the points are asked by
        AppHost host = passwordLogin("13800950008");
        host.click(R.id.ll_more);
        host.click(R.id.me_jifen);
        host.until(MyJifenActivity.class);
        // The balance shows once the points have loaded. Records follow with their titles and
        // amounts.
        host.untilText("260");
        List<String> texts = host.texts();
        assertTrue(texts.contains("注册奖励"));
        assertTrue(texts.contains("完成订单"));
        assertTrue(texts.contains("160"));
    }

    @Test
    public void reputationShowsScoreAndBothCommentTabs() {
        AppHost host = meTab(VIEWER);
        host.untilText("陈晓东"); // the profile has come: the screen is handed its avatar url
        host.click(R.id.me_pj);
        MyPingjia pingjia = host.until(MyPingjia.class);
        host.untilText("4.5分");
        // The rating bar's value is compared with a 0.01 tolerance, as it is a float.
        assertEquals(4.5f, ((RatingBar) pingjia.findViewById(R.id.ra_pingjia)).getRating(), 0.01f);
        host.untilText("装卸顺利,货主守时");
        assertTrue(host.texts().contains("浙江省温州市鹿城区"));
        // complete_pinglun switches to the other comment tab. The first tab's comment is then no
        // longer shown.
        host.click(R.id.complete_pinglun);
        host.untilText("司机服务周到");
        assertTrue(host.texts().contains("到货稍晚"));
        assertFalse(host.texts().contains("装卸顺利,货主守时"));
    }

    // ---- certification ----

    @Test
    public void driverCertificationIsSubmittedForReview() throws IOException {
        photoInPicturesFolder();
        AppHost host = AppHost.launchLoggedIn("13800950009");
        host.until(MyTestActivity.class); // the app's own redirect; leave it and go through the tab
        host.click(R.id.header_left_image);
        host.until(MainActivity.class);
        host.click(R.id.ll_more);
        tapItem(host, "司机认证");
        host.until(MyTestActivity.class);
        host.type(R.id.real_name, "周晓明");
        // Choosing men is stored as driver_sex "1".
        choose(host, R.id.men);
        pickArea(host);
        // The area picker's three names are joined without spaces in the address field.
        assertEquals("浙江省温州市鹿城区", text(host, R.id.address));
        host.type(R.id.et_address, "学院路9号");
        host.type(R.id.idcard_number, "330302198503120023");
        for (int id : new int[]{R.id.real_img, R.id.idcard_front, R.id.idcard_verso, R.id.drive_front, R.id.drive_verso}) {
            pickPhoto(host, id);
        }
        // 500 ms lets the five photos' background compression finish before submitting.
        host.run(500);
        host.click(R.id.my_commit);
        host.until(CarRenzheng.class);
        assertEquals("请输入车辆信息", toast());
        Map<String, String> driver = row(host, "driver", "id", "950009");
        // Submitting sends the driver to CarRenzheng and sets approve_state to "2".
        assertEquals("2", driver.get("approve_state"));
        assertEquals("周晓明", driver.get("driver_name"));
        assertEquals("1", driver.get("driver_sex"));
        assertEquals("330302", driver.get("area_id"));
        assertEquals("学院路9号", driver.get("address_info"));
        assertEquals("330302198503120023", driver.get("id_card"));
        for (String pic : new String[]{"real_pic", "id_card_front_pic", "id_card_reverse_pic", "driving_licence_front", "driving_licence_reverse"}) {
            // Each photo column must hold an uploaded file's address under the server's files/up
            // path.
            assertTrue(pic, driver.get(pic).startsWith(host.server.baseUrl() + "files/up"));
        }
    }

    @Test
    public void certificationDraftIsKeptBetweenVisits() throws IOException {
        photoInPicturesFolder();
        AppHost host = AppHost.launchLoggedIn("13800950012");
        host.until(MyTestActivity.class);
        host.type(R.id.real_name, "许文静");
        choose(host, R.id.women);
        pickArea(host);
        host.type(R.id.et_address, "五马街2号");
        host.type(R.id.idcard_number, "330302198503120015");
        for (int id : new int[]{R.id.real_img, R.id.idcard_front, R.id.idcard_verso, R.id.drive_front, R.id.drive_verso}) {
            pickPhoto(host, id);
        }
        // Leaving with header_left_image does not submit. The entries must come back when the form
        // is opened again.
        host.click(R.id.header_left_image);
        host.until(MainActivity.class);

        host.click(R.id.ll_more);
        tapItem(host, "司机认证");
        host.until(MyTestActivity.class);
        assertEquals("许文静", text(host, R.id.real_name));
        assertTrue(((RadioButton) host.top().findViewById(R.id.women)).isChecked());
        assertEquals("浙江省温州市鹿城区", text(host, R.id.address));
        assertEquals("五马街2号", text(host, R.id.et_address));
        assertEquals("330302198503120015", text(host, R.id.idcard_number));
        // approve_state stays "1" until the draft is submitted.
        assertEquals("1", row(host, "driver", "id", "950012").get("approve_state"));
        host.click(R.id.my_commit);
        host.until(CarRenzheng.class);
        Map<String, String> driver = row(host, "driver", "id", "950012");
        for (String pic : new String[]{"real_pic", "id_card_front_pic", "id_card_reverse_pic", "driving_licence_front", "driving_licence_reverse"}) {
            assertTrue(pic, driver.get(pic).startsWith(host.server.baseUrl() + "files/up"));
        }
    }

    @Test
    public void certificationIsShownReadOnly() {
        AppHost host = meTab(VIEWER);
        host.click(R.id.me_renzheng);
        host.until(MyTestActivity.class);
        host.untilText("陈晓东");
        assertEquals("330302198001011234", text(host, R.id.idcard_number));
        assertEquals("浙江省温州市鹿城区", text(host, R.id.address));
        // For the already certified VIEWER the form shows the stored data and hides the submit
        // button.
        assertEquals(View.GONE, host.top().findViewById(R.id.my_commit).getVisibility());
    }

    @Test
    public void vehicleCertificationIsUpdatedWithNewLicencePhotos() throws IOException {
        photoInPicturesFolder();
        AppHost host = meTab("13800950011");
        tapItem(host, "我的车辆");
        host.until(CarRenzheng.class);
        // The vehicle's stored data arrives after loading, so the plate is read only after 1 s.
        host.run(1000);
        assertEquals("浙C95011", text(host, R.id.car_plate));
        host.type(R.id.car_plate, "浙C95111");
        host.type(R.id.car_truck, "15");
        pickPhoto(host, R.id.car_run_front);
        pickPhoto(host, R.id.car_run_veosn);
        host.run(500);
        host.click(R.id.my_commit);
        // A successful vehicle save returns to MainActivity with 保存成功 and stores the new plate,
        // weight and both licence photo addresses.
        host.until(MainActivity.class);
        assertEquals("保存成功", toast());
        Map<String, String> vehicle = row(host, "vehicle", "id", "950911");
        assertEquals("浙C95111", vehicle.get("vehicle_num"));
        assertEquals("15", vehicle.get("weight"));
        assertTrue(vehicle.get("driving_license_main_pic").startsWith(host.server.baseUrl() + "files/up"));
        assertTrue(vehicle.get("driving_license_vice_pic").startsWith(host.server.baseUrl() + "files/up"));
    }

    @Test
    public void vehicleIsShownReadOnly() {
        AppHost host = meTab(VIEWER);
        host.click(R.id.me_car_renzheng);
        host.until(CarRenzheng.class);
        host.run(1000);
        assertEquals("浙C95001", text(host, R.id.car_plate));
        assertEquals("8", text(host, R.id.car_truck));
        // For VIEWER the plate field is disabled and the submit button hidden.
        assertFalse(host.top().findViewById(R.id.car_plate).isEnabled());
        assertEquals(View.GONE, host.top().findViewById(R.id.my_commit).getVisibility());
    }

    @Test
    public void certificationFormsRefuseEmptyFieldsBadIdNumbersAndMissingPhotos() {
        AppHost host = AppHost.launchLoggedIn("13800950010");
        host.until(MyTestActivity.class);
        host.type(R.id.real_name, "许文静");
        // With only the name filled in, the form refuses with 不能为空.
        host.click(R.id.my_commit);
        assertEquals("不能为空", toast());
        pickArea(host);
        host.type(R.id.et_address, "五马街2号");
        // A 14-digit id number gets 身份证不符合规则. The 18-digit 330302198503120024 is refused with
        // 身份证号码不正确 instead.
        host.type(R.id.idcard_number, "33030219850312");
        host.click(R.id.my_commit);
        assertEquals("身份证不符合规则", toast());
        host.type(R.id.idcard_number, "330302198503120024");
        host.click(R.id.my_commit);
        assertEquals("身份证号码不正确", toast());
        assertTrue(host.top() instanceof MyTestActivity);
        host.click(R.id.header_left_image);

        host.until(MainActivity.class);
        host.click(R.id.ll_more);
        tapItem(host, "我的车辆");
        host.until(CarRenzheng.class);
        host.run(1000);
        host.type(R.id.car_plate, "浙C95010");
        host.type(R.id.car_truck, "10");
        // Plate and weight without licence photos are refused with 不能为空哦.
        host.click(R.id.my_commit);
        assertEquals("不能为空哦", toast());
        assertTrue(host.top() instanceof CarRenzheng);
        // Nothing reached the server: approve_state stays "1" and no vehicle row exists for driver
        // 950010.
        assertEquals("1", row(host, "driver", "id", "950010").get("approve_state"));
        assertEquals(null, row(host, "vehicle", "driver_id", "950010"));
    }
}
