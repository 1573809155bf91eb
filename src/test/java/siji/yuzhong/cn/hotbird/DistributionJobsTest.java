/*
 * Drives the driver app through Robolectric with AppHost and checks both what the screens show and
 * the rows the server's tables hold afterwards. Small helpers open the 配货 tab, poll an adapter
 * until a row with a given id appears (idOf maps each bean type to its id), click that row through
 * the list's item-click path, and pick areas page by page in the area dialog. Each test launches a
 * fresh logged-in host for its own seeded driver. host.run advances the app, so every wait is a
 * loop of short runs bounded by a wall-clock deadline.
 */
package siji.yuzhong.cn.hotbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import siji.yuzhong.cn.hotbird.activity.AddLineActivity;
import siji.yuzhong.cn.hotbird.activity.AreaSelectFragment;
import siji.yuzhong.cn.hotbird.activity.AreaSelectorDialog;
import siji.yuzhong.cn.hotbird.activity.CysDetail;
import siji.yuzhong.cn.hotbird.activity.FailGrad;
import siji.yuzhong.cn.hotbird.activity.GoodsResource;
import siji.yuzhong.cn.hotbird.activity.GrabOrder;
import siji.yuzhong.cn.hotbird.activity.HuoYuanDetail;
import siji.yuzhong.cn.hotbird.activity.MainActivity;
import siji.yuzhong.cn.hotbird.activity.MsgDetailActivity;
import siji.yuzhong.cn.hotbird.activity.MsgListActivity;
import siji.yuzhong.cn.hotbird.activity.OthersMsgListActivity;
import siji.yuzhong.cn.hotbird.activity.ThreeMsgListActivity;
import siji.yuzhong.cn.hotbird.bean.LineSettingBean;
import siji.yuzhong.cn.hotbird.bean.MsgListBean;
import siji.yuzhong.cn.hotbird.bean.MsgTypeListBean;
import siji.yuzhong.cn.hotbird.bean.PeihuoResourceBean;
import siji.yuzhong.cn.hotbird.bean.PublicArea;
import siji.yuzhong.cn.hotbird.bean.ThreeMsgListBean;
import siji.yuzhong.cn.hotbird.fragment.PeihuoFragment;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

/**
 * The distribution (配货) jobs: start/pause, current lines (list, add, remove), goods on a line, grabbing
 * from the list and from the goods detail, and the messages (categories, notices, distribution messages).
 * Seed rows 940001-940004 (drivers 1380940000x), lines 9400xx, orders 9401xx, messages 9402xx.
 */
@RunWith(HostRunner.class)
public class DistributionJobsTest {

    /** Opens the 配货 tab; answers its view. */
    private static View peihuoTab(AppHost host) {
        // ll_map is the bottom tab that shows PeihuoFragment; the 500 ms run lets the fragment
        // come up before host.shown looks it up.
        host.click(R.id.ll_map);
        host.run(500);
        return host.shown(PeihuoFragment.class).getView();
    }

    private static void tap(AppHost host, View view) {
        // performClick answers false when no click listener is set, so the assert catches a tap on
        // a view that does nothing; the 300 ms run then lets the click's effects settle.
        assertTrue(view.performClick());
        host.run(300);
    }

    /** Waits until the list shows the row whose item has the id; answers its position. */
    private static int rowOf(AppHost host, AdapterView<?> list, String id) {
        // Rows arrive from server calls, so the loop polls against a 10 s deadline and runs the
        // app 100 ms after each miss; the adapter is read afresh on every pass.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Calling equals on the given id means a null from idOf, for an item of another
                // type, never matches.
                if (id.equals(idOf(list.getAdapter().getItem(i)))) {
                    return i;
                }
            }
            host.run(100);
        }
        throw new AssertionError("no row " + id);
    }

    /**
     * Answers the id for each of the five bean types these lists hold, and null for anything else.
     */
    private static String idOf(Object item) {
        if (item instanceof LineSettingBean) return ((LineSettingBean) item).getId();
        if (item instanceof PeihuoResourceBean) return ((PeihuoResourceBean) item).getId();
        if (item instanceof MsgTypeListBean) return ((MsgTypeListBean) item).getId();
        if (item instanceof MsgListBean) return ((MsgListBean) item).getId();
        if (item instanceof ThreeMsgListBean) return ((ThreeMsgListBean) item).getId();
        return null;
    }

    /**
     * Checks the adapter once without waiting, so false means the row is absent right now; it is
     * used right after a delete.
     */
    private static boolean listed(AdapterView<?> list, String id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (id.equals(idOf(list.getAdapter().getItem(i)))) {
                return true;
            }
        }
        return false;
    }

    private static View row(AbsListView list, int position) {
        // getChildAt counts from the first visible row, so position 12 with first visible 10 is
        // child 2; an off-screen row answers null and the adapter builds a detached view instead,
        // which still holds the row's buttons.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return row != null ? row : list.getAdapter().getView(position, null, list);
    }

    private static void clickRow(AppHost host, AbsListView list, String id) {
        int position = rowOf(host, list, id);
        // The click goes through the list's OnItemClickListener with the row view and passes the
        // position as the id as well.
        list.performItemClick(row(list, position), position, position);
        host.run(300);
    }

    private static ListView list(View root) {
        return (ListView) root.findViewById(android.R.id.list);
    }

    /** Opens the goods of the driver's line from the 配货 tab. */
    private static ListView goodsOfLine(AppHost host, String lineId) {
        // Line rows on the 配货 tab are keyed by line id; a click opens GoodsResource, whose list is
        // found through the top activity's decor view.
        clickRow(host, list(peihuoTab(host)), lineId);
        host.until(GoodsResource.class);
        return list(host.top().getWindow().getDecorView());
    }

    /** Taps 抢单 on the goods row of the order. */
    private static void grabFromList(AppHost host, ListView goods, String orderId) {
        // rowOf waits for the order, row gives its view, and the qiangdan button inside that view
        // is tapped.
        tap(host, row(goods, rowOf(host, goods, orderId)).findViewById(R.id.qiangdan));
    }

    /** Picks province, city and district in the area picker opened by the field, then OK. */
    private static void pickArea(AppHost host, int field, String... names) {
        // Names go in picker order: province, then city, then district. For each name the loop
        // finds the AreaSelectFragment whose pos argument equals the ViewPager's current page and
        // clicks the grid cell with that area name.
        host.click(field);
        AreaSelectorDialog dialog = host.until(AreaSelectorDialog.class);
        for (String name : names) {
            long end = System.currentTimeMillis() + 10000;
            boolean picked = false;
            while (!picked && System.currentTimeMillis() < end) {
                host.run(100);
                // The current page is read afresh on each 100 ms pass, so each name is sought
                // wherever the pager now stands; fragments without a view yet are skipped until a
                // later pass.
                int page = ((ViewPager) dialog.findViewById(R.id.viewpager)).getCurrentItem();
                for (Fragment f : dialog.getSupportFragmentManager().getFragments()) {
                    if (f instanceof AreaSelectFragment && f.getView() != null && f.getArguments().getInt("pos") == page) {
                        AdapterView<?> grid = (AdapterView<?>) f.getView().findViewById(R.id.area);
                        for (int i = 0; i < grid.getAdapter().getCount() && !picked; i++) {
                            if (name.equals(((PublicArea) grid.getAdapter().getItem(i)).getArea_name())) {
                                // A detached cell view from the adapter is passed; picked ends
                                // both the cell loop and the polling loop.
                                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                                picked = true;
                            }
                        }
                    }
                }
            }
            // Fails, naming the area, when no cell with that name appeared within 10 s.
            assertTrue("no area " + name, picked);
        }
        // btnOk closes the picker, and waiting for AddLineActivity on top makes sure the picker is
        // gone before the next field is tapped.
        host.click(R.id.btnOk);
        host.until(AddLineActivity.class);
    }

    /**
     * Reads the server's table directly and answers the row with the id, or null, so tests can
     * check what the app wrote and that a row is gone.
     */
    private static Map<String, String> row(AppHost host, String table, String id) {
        for (Map<String, String> r : host.server.table(table)) {
            if (id.equals(r.get("id"))) {
                return r;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startingDistributionListsMyLinesAndPausingStopsIt() {
        // Driver 13809400001 starts with distribution off, so the tab reads 未启动配货.
        AppHost host = AppHost.launchLoggedIn("13809400001");
        View tab = peihuoTab(host);
        assertEquals("未启动配货", text(tab, R.id.peihuo_text));

        tap(host, tab.findViewById(R.id.image_anniu));
        rowOf(host, list(tab), "940011");
        assertTrue(host.texts().contains("配货中"));
        assertTrue(host.texts().contains("南京市"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.header_right_text1).getVisibility());
        // The server's driver row records the switch: distribe_state is "1" after the start and
        // "0" after the pause below.
        assertEquals("1", row(host, "driver", "940001").get("distribe_state"));

        // iv_2 asks for confirmation in an AlertDialog, and its positive button confirms the
        // pause.
        tap(host, tab.findViewById(R.id.iv_2));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ShadowDialog.getShownDialogs().contains(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(1000);
        // After the pause, innerContainer shows again, the add-line link hides, and the state is
        // also kept through SPUtils under DISTRIBE_STATE.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.innerContainer).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.header_right_text1).getVisibility());
        assertEquals("0", row(host, "driver", "940001").get("distribe_state"));
        assertEquals("0", SPUtils.getString(AppHost.app(), "DISTRIBE_STATE"));
    }

    @Test
    public void addingALineSavesItAsCurrentWithTheVehicleWeight() {
        AppHost host = AppHost.launchLoggedIn("13809400002");
        // header_right_text1 on the tab opens AddLineActivity; the 1 s run lets the form fill in
        // its defaults before they are checked.
        tap(host, peihuoTab(host).findViewById(R.id.header_right_text1));
        AddLineActivity add = host.until(AddLineActivity.class);
        host.run(1000);
        // The form starts on 整车 with the weight locked at 8, the value later saved as line_weight.
        assertEquals("整车", ((Spinner) add.findViewById(R.id.spinner1)).getSelectedItem().toString());
        assertEquals("8", text(add.getWindow().getDecorView(), R.id.weight));
        assertFalse(add.findViewById(R.id.weight).isEnabled());

        pickArea(host, R.id.start_location, "江苏省", "南京市", "玄武区");
        // 全境 takes the whole city, so the end field shows only 江苏省苏州市 and the line is saved with
        // end_area_id 320500 instead of a district's id.
        pickArea(host, R.id.end_location, "江苏省", "苏州市", "全境");
        assertEquals("江苏省南京市玄武区", text(add.getWindow().getDecorView(), R.id.start_location));
        assertEquals("江苏省苏州市", text(add.getWindow().getDecorView(), R.id.end_location));
        host.click(R.id.header_right_text1);
        host.until(MainActivity.class);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The driver may have several lines; the one starting at begin_area_id 320102, the
        // district picked above, is the new one, and the last match wins.
        Map<String, String> saved = null;
        for (Map<String, String> line : host.server.table("line")) {
            if ("940002".equals(line.get("driver_id")) && "320102".equals(line.get("begin_area_id"))) {
                saved = line;
            }
        }
        assertNotNull(saved);
        assertEquals("320500", saved.get("end_area_id"));
        assertEquals("1", saved.get("is_current"));
        assertEquals("1", saved.get("freight_mode"));
        assertEquals("8", saved.get("line_weight"));
        // The new line must also reach the tab's list, labelled as district(city).
        rowOf(host, list(host.shown(PeihuoFragment.class).getView()), saved.get("id"));
        assertTrue(host.texts().contains("玄武区(南京市)"));
    }

    @Test
    public void addLineAsksForBothAreasAndAWeight() {
        AppHost host = AppHost.launchLoggedIn("13809400002");
        tap(host, peihuoTab(host).findViewById(R.id.header_right_text1));
        AddLineActivity add = host.until(AddLineActivity.class);
        host.run(1000);
        // Saving before any area is chosen is refused with 请选择地址.
        host.click(R.id.header_right_text1);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        host.click(R.id.start_location);
        host.until(AreaSelectorDialog.class);
        // OK in the picker with nothing picked is refused with 请选择地区, and Cancel leaves without a
        // choice.
        host.click(R.id.btnOk);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        host.click(R.id.btnCancel);
        host.until(AddLineActivity.class);

        pickArea(host, R.id.start_location, "上海市", "上海市", "黄浦区");
        host.click(R.id.header_right_text1);
        // A start area alone is still refused.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        pickArea(host, R.id.end_location, "浙江省", "杭州市", "西湖区");
        ((Spinner) add.findViewById(R.id.spinner1)).setSelection(1);
        // Switching the spinner to its second mode clears the weight; saving with that empty
        // weight is refused with 不能为空, and the screen stays open.
        host.run(500);
        assertEquals("", text(add.getWindow().getDecorView(), R.id.weight));
        host.click(R.id.header_right_text1);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof AddLineActivity);
    }

    @Test
    public void longPressDeleteRemovesALineOrShowsTheServerText() {
        AppHost host = AppHost.launchLoggedIn("13809400002");
        ListView lines = list(peihuoTab(host));
        int position = rowOf(host, lines, "940013");
        // The long-click listener is called directly, as a real long press would call it, and it
        // shows a PopupWindow that Robolectric records on the application shadow.
        lines.getOnItemLongClickListener().onItemLongClick(lines, row(lines, position), position, position);
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // tv_delete in the popup's own view deletes; afterwards the row is gone from both the
        // adapter and the server's line table.
        tap(host, popup.getContentView().findViewById(R.id.tv_delete));
        host.run(1000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(listed(lines, "940013"));
        assertNull(row(host, "line", "940013"));

        // Renaming the row's id on the server makes 940015 unknown to it while the app still lists
        // it, so the delete brings back the server's 线路不存在 as the toast.
        host.server.put("line", "940015", "id", "940015-removed"); // the back office removed it meanwhile
        position = rowOf(host, lines, "940015");
        lines.getOnItemLongClickListener().onItemLongClick(lines, row(lines, position), position, position);
        // The same PopupWindow object is tapped again, so this step depends on the list showing
        // one popup across long presses.
        tap(host, popup.getContentView().findViewById(R.id.tv_delete));
        host.run(1000);
        assertEquals("线路不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grabbingFromTheLinesGoodsOpensTheGrabbedOrder() {
        AppHost host = AppHost.launchLoggedIn("13809400002");
        ListView goods = goodsOfLine(host, "940012");
        grabFromList(host, goods, "940101");
        GrabOrder grabbed = host.until(GrabOrder.class);
        host.untilText("DD2024940101");
        assertEquals("抢单成功", text(grabbed.getWindow().getDecorView(), R.id.header_text));
        assertEquals("红木家具", text(grabbed.getWindow().getDecorView(), R.id.huowu));
        // The server now assigns the order to the driver and holds order_status "3".
        Map<String, String> order = row(host, "orders", "940101");
        assertEquals("940002", order.get("driver_id"));
        assertEquals("3", order.get("order_status"));
    }

    @Test
    public void goodsDetailShowsTheOfferAndGrabsItWithMyDistance() {
        AppHost host = AppHost.launchLoggedIn("13809400002");
        clickRow(host, goodsOfLine(host, "940012"), "940104");
        HuoYuanDetail detail = host.until(HuoYuanDetail.class);
        // untilText waits for the goods name; the extra second lets the rest of the detail fill
        // in.
        host.untilText("儿童玩具");
        host.run(1000);
        assertTrue(host.texts().contains("5吨"));
        assertTrue(host.texts().contains("1600元"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_qiangdan).getVisibility());
        // The shipper row opens CysDetail; header_left_image goes back to the same detail before
        // grabbing.
        host.click(R.id.rl_shipper_name);
        host.until(CysDetail.class);
        host.untilText("杭州华联物资有限公司"); // the order's shipper
        host.click(R.id.header_left_image);
        host.until(HuoYuanDetail.class);

        // Grabbing from the detail also sends the phone's place: grab_area_name must equal the
        // city cached under GETCITY, and grab_distance and grab_duration must be filled.
        host.click(R.id.detail_qiangdan);
        host.until(GrabOrder.class);
        host.untilText("DD2024940104");
        Map<String, String> order = row(host, "orders", "940104");
        assertEquals("940002", order.get("driver_id"));
        assertEquals(SPUtils.getString(AppHost.app(), "GETCITY"), order.get("grab_area_name"));
        // grab_distance is stored as text and parsed as kilometres.
        double km = Double.parseDouble(order.get("grab_distance"));
        assertTrue("distance " + km, km > 200 && km < 270); // from the phone's place in Hangzhou to Nanjing
        assertFalse(order.get("grab_duration").isEmpty());
    }

    @Test
    public void failedGrabsOpenFailGradWithTheServerReason() {
        AppHost host = AppHost.launchLoggedIn("13809400002");
        ListView goods = goodsOfLine(host, "940012");
        // Changing the order on the server after the list loaded means the app still offers 940102
        // while the server refuses the grab.
        host.server.put("orders", "940102", "driver_id", "3"); // another driver took it meanwhile
        host.server.put("orders", "940102", "order_status", "3");
        grabFromList(host, goods, "940102");
        FailGrad fail = host.until(FailGrad.class);
        // FailGrad shows the server's reason text as it came.
        assertEquals("手慢了,该订单已被抢走", text(fail.getWindow().getDecorView(), R.id.text));

        // A second host for driver 13809400003 replaces the first; on opening, both the 配货 tab and
        // a toast report the missing certification.
        host = AppHost.launchLoggedIn("13809400003"); // approval pending
        assertEquals("未认证，无法配货", text(peihuoTab(host), R.id.peihuo_text));
        assertEquals("认证失败或尚未认证，请前去认证", ShadowToast.getTextOfLatestToast());
        goods = goodsOfLine(host, "940014");
        // The list still lets this driver tap 抢单; the server's refusal is what reaches FailGrad,
        // and the order keeps order_status "2".
        grabFromList(host, goods, "940103");
        fail = host.until(FailGrad.class);
        assertEquals("您尚未通过认证,不能抢单", text(fail.getWindow().getDecorView(), R.id.text));
        assertEquals("2", row(host, "orders", "940103").get("order_status"));
    }

    /** MeNewFragment's menu cell 我的消息 → the categories with unread counts. */
    private static ListView messageCategories(AppHost host) {
        // ll_more opens the tab holding the menu, and ReportJobsTest.tapMenu finds the cell by its
        // text.
        host.click(R.id.ll_more);
        host.run(500);
        ReportJobsTest.tapMenu(host, "我的消息");
        host.until(MsgListActivity.class);
        return list(host.top().getWindow().getDecorView());
    }

    @Test
    public void messageCategoriesShowUnreadCountsAndANoticeOpensInFull() {
        AppHost host = AppHost.launchLoggedIn("13809400004");
        ListView types = messageCategories(host);
        // Category rows are keyed by type id: wuliu shows one unread message, while notice has
        // none, so its count view is hidden instead of showing 0.
        View wuliu = row(types, rowOf(host, types, "wuliu"));
        assertEquals("物流消息", text(wuliu, R.id.tv_title));
        assertEquals("1", text(wuliu, R.id.unRead_count));
        assertEquals(View.GONE, row(types, rowOf(host, types, "notice")).findViewById(R.id.unRead_count).getVisibility());

        // The notice category opens OthersMsgListActivity; notice 842 then opens MsgDetailActivity
        // with its read count, publisher and title.
        clickRow(host, types, "notice");
        host.until(OthersMsgListActivity.class);
        assertTrue(host.texts().contains("平台公告"));
        host.untilText("平台服务费调整通知");
        clickRow(host, list(host.top().getWindow().getDecorView()), "842");
        host.until(MsgDetailActivity.class);
        host.untilText("阅读次数：13");
        assertTrue(host.texts().contains("红火鸟平台"));
        assertTrue(host.texts().contains("平台服务费调整通知"));
    }

    @Test
    public void distributionMessageIsMarkedReadAndOpensItsGoods() {
        AppHost host = AppHost.launchLoggedIn("13809400004");
        // The peihuo category opens ThreeMsgListActivity, whose rows are prefixed [未读] or [已读].
        clickRow(host, messageCategories(host), "peihuo");
        host.until(ThreeMsgListActivity.class);
        host.untilText("[未读] 有新的货源符合您的配货线路");
        // Opening message 940201 sets is_read to "1" on the server and opens the goods detail the
        // message points to.
        clickRow(host, list(host.top().getWindow().getDecorView()), "940201");
        host.until(HuoYuanDetail.class);
        host.untilText("医疗器械");
        assertEquals("1", row(host, "msg_record", "940201").get("is_read"));

        // Back on the list, the same message now reads [已读], so the list reflects the server's
        // change.
        host.click(R.id.header_left_image);
        host.until(ThreeMsgListActivity.class);
        host.untilText("[已读] 有新的货源符合您的配货线路");
    }
}
