/*
 * Drives the driver app's order screens end to end through AppHost and checks what each screen
 * lists or shows against the records the test server holds for one logged-in driver. Each test
 * starts from a fresh launch via orderTab or messages, moves through the screens with clicks,
 * typing and synthetic touch drags, and then polls until the expected rows, texts or toasts
 * appear. The polling helpers share one pattern: they run the host in 200 ms steps for up to 10 s
 * of wall-clock time, then return or assert. The order list is found again on every read, because
 * the visible list changes with each tab switch or screen.
 */
package siji.yuzhong.cn.hotbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import siji.yuzhong.cn.hotbird.activity.AllOrder;
import siji.yuzhong.cn.hotbird.activity.CheckMap;
import siji.yuzhong.cn.hotbird.activity.CysDetail;
import siji.yuzhong.cn.hotbird.activity.DriverInfos;
import siji.yuzhong.cn.hotbird.activity.MsgListActivity;
import siji.yuzhong.cn.hotbird.activity.OrderDetail;
import siji.yuzhong.cn.hotbird.activity.PassingGoodsListAct;
import siji.yuzhong.cn.hotbird.activity.SearchActivity;
import siji.yuzhong.cn.hotbird.activity.SearchOrderAct;
import siji.yuzhong.cn.hotbird.activity.ThreeMsgListActivity;
import siji.yuzhong.cn.hotbird.activity.TraceQueryAct;
import siji.yuzhong.cn.hotbird.activity.WuliuDetailActivity;
import siji.yuzhong.cn.hotbird.bean.DriverOrderListBean;
import siji.yuzhong.cn.hotbird.bean.MsgTypeListBean;
import siji.yuzhong.cn.hotbird.bean.ThreeMsgListBean;
import siji.yuzhong.cn.hotbird.fragment.MeNewFragment;
import siji.yuzhong.cn.hotbird.fragment.OrderFragment;
import siji.yuzhong.cn.hotbird.fragment.OrderOneFragment;
import siji.yuzhong.cn.hotbird.utils.trace.MapUtil;

/**
 * Viewing the driver's orders: the 订单 tab's status pages, all orders, the two searches, an order's
 * detail with the shipper's, carrier's and driver's profiles, its route, track and goods carried along,
 * and the orders linked from messages. Every test reads the orders of driver 920001 (13809200001).
 */
@RunWith(HostRunner.class)
public class OrderJobsTest {
    /**
     * Both entry points, orderTab and messages, log in with this number.
     */
    private static final String DRIVER = "13809200001";
    /** The driver's eleven accepted (status 3) orders, newest first. */
    private static final List<String> ACCEPTED = Arrays.asList("920011", "920012", "920020", "920021", "920022",
            "920023", "920024", "920025", "920026", "920027", "920028");

    // ---- the 订单 tab and all orders ----

    @Test
    public void orderTabsListMyOrdersByStatusPagedByTen() {
        AppHost host = orderTab(R.id.ll1);
        // The first page holds ten rows, so the eleventh accepted order is not yet listed.
        assertEquals(ACCEPTED.subList(0, 10), untilRows(host, 10));
        // Dragging to the bottom loads page two, which adds only the eleventh id.
        scrollToEnd(host);
        assertEquals(ACCEPTED, untilRows(host, 11));
        scrollToEnd(host);
        // A second drag past the last page adds no rows and shows the end-of-data text; the dump
        // of all texts is the failure message.
        assertTrue(host.texts().toString(), host.texts().contains("没有更多数据"));
        // Switching to another tab and back reloads the accepted tab from the start.
        orderFragment(host).getView().findViewById(R.id.ll2).performClick();
        orderFragment(host).getView().findViewById(R.id.ll1).performClick();
        host.run(1500);
        // After the reload the list is back to page one only, ten ids rather than the eleven shown
        // before.
        assertEquals(ACCEPTED.subList(0, 10), ids(orderList(host))); // shown again: page 1 alone

        // Each tab is paired by index with the ids it is expected to show, for example ll3 with
        // 920015 alone.
        int[] tabs = {R.id.ll2, R.id.ll3, R.id.ll4};
        List<List<String>> shown = Arrays.asList(Arrays.asList("920013", "920014"), Arrays.asList("920015"),
                Arrays.asList("920016"));
        for (int i = 0; i < tabs.length; i++) {
            orderFragment(host).getView().findViewById(tabs[i]).performClick();
            host.run(300);
            assertEquals(shown.get(i), untilRows(host, shown.get(i).size()));
        }
        // Both texts come from the last tab's row for 920016, whose order number is DD2031
        // followed by the id.
        assertTrue(host.texts().contains("茶叶"));
        assertTrue(host.texts().contains("DD2031920016"));
    }

    @Test
    public void pullingTheTabDownReloadsIt() {
        AppHost host = orderTab(R.id.ll1);
        untilRows(host, 10);
        // The goods name is changed on the server while the list still shows the old one, so only
        // a reload can show the new name.
        host.server.put("orders", "920020", "goods_name", "纸箱1号(已改)");
        try {
            pullDown(host);
            assertEquals("纸箱1号(已改)", untilGoods(host, "920020", "纸箱1号(已改)"));
            // The refresh replaces the list with page one and does not append to it.
            assertEquals(ACCEPTED.subList(0, 10), untilRows(host, 10));
        } finally {
            // Restored in finally, so the change does not outlast this test even when an assertion
            // fails.
            host.server.put("orders", "920020", "goods_name", "纸箱1号");
        }
    }

    @Test
    public void allOrdersListEveryStatusPagedByTen() {
        AppHost host = allOrders();
        assertEquals("全部订单", text(host.top(), R.id.header_text));
        List<String> all = new ArrayList<>(Arrays.asList("920011", "920012", "920013", "920014", "920015", "920016",
                "920017", "920018"));
        // ACCEPTED's first two ids are already in the list, so only the nine from 920020 on are
        // added: 8 + 9 = 17 orders, listed as a page of ten and then a page of seven.
        all.addAll(ACCEPTED.subList(2, 11));
        assertEquals(all.subList(0, 10), untilRows(host, 10));
        scrollToEnd(host);
        assertEquals(all, untilRows(host, 17));
        scrollToEnd(host);
        assertTrue(host.texts().toString(), host.texts().contains("没有更多数据"));
    }

    // ---- searching ----

    @Test
    public void searchPanelOpensTheMatchingOrders() {
        AppHost host = orderTab(R.id.ll1);
        orderFragment(host).getView().findViewById(R.id.search).performClick();
        host.until(SearchOrderAct.class);
        host.type(R.id.goods_name, "茶叶");
        host.type(R.id.start_address, "温州");
        host.click(R.id.search_tv);
        host.until(AllOrder.class);
        assertEquals("搜索结果", text(host.top(), R.id.header_text));
        // Only 920016 matches both the goods name and the start address.
        assertEquals(Arrays.asList("920016"), untilRows(host, 1));
    }

    @Test
    public void searchFormFromResultsSearchesAgainPrefilled() {
        AppHost host = allOrders();
        untilRows(host, 10);
        host.click(R.id.search);
        host.until(SearchActivity.class);
        host.type(R.id.end_address, "上海市");
        host.click(R.id.search_tv);
        host.until(AllOrder.class);
        assertEquals("搜索结果", text(host.top(), R.id.header_text));
        // The end address alone matches two orders.
        assertEquals(Arrays.asList("920012", "920016"), untilRows(host, 2));

        host.click(R.id.search);
        host.until(SearchActivity.class);
        // Opening the form again from the results keeps the previous end address filled in.
        assertEquals("上海市", text(host.top(), R.id.end_address));
        host.type(R.id.goods_name, "水泥");
        host.click(R.id.search_tv);
        host.until(AllOrder.class);
        // Adding a goods name narrows the same end address down to one order.
        assertEquals(Arrays.asList("920012"), untilRows(host, 1));
    }

    @Test
    public void searchPanelNeedsOneFieldAndSaysWhenNothingMatches() {
        AppHost host = orderTab(R.id.ll1);
        orderFragment(host).getView().findViewById(R.id.search).performClick();
        host.until(SearchOrderAct.class);
        host.click(R.id.search_tv);
        // With every field empty the search is refused with a toast and no query is made.
        assertEquals("必须选择一个", ShadowToast.getTextOfLatestToast());

        host.type(R.id.goods_name, "不存在的货物");
        host.type(R.id.order_no, "DD2031");
        host.click(R.id.search_tv);
        untilToast(host, "没有搜索到结果");
        // When nothing matches, the screen stays on the search panel and does not open empty
        // results.
        assertTrue(host.top() instanceof SearchOrderAct);
        host.click(R.id.search_reset);
        assertEquals("", text(host.top(), R.id.goods_name));
        assertEquals("", text(host.top(), R.id.order_no));
    }

    // ---- an order's detail and what it opens ----

    @Test
    public void orderRowOpensItsFullDetail() {
        OrderDetail detail = detailFromTab(R.id.ll3, "920015");
        assertEquals("DD2031920015", text(detail, R.id.tv_orderNo));
        assertEquals("浙江省温州市鹿城区仓库路1002号1楼", text(detail, R.id.tv_start));
        assertEquals("服装", text(detail, R.id.tv_order_cailiao));
        assertEquals("2200元", text(detail, R.id.tv_order_money));
        assertEquals("王建国", text(detail, R.id.tv_huozhu));
        assertEquals("红火鸟物流温州分公司", text(detail, R.id.tv_order_business));
        assertEquals("冯路通", text(detail, R.id.tv_order_driver));
        assertEquals("2024-05-15 10:00:00", text(detail, R.id.tv_quhuo_date));
        List<String> texts = textsOf(detail);
        // The leading space is part of the label, and clickText in later tests has to use the same
        // exact text.
        assertTrue(texts.contains(" 查看地图"));
        assertTrue(texts.contains("订单轨迹"));
    }

    @Test
    public void orderDetailOpensShipperAndCarrierProfiles() {
        AppHost host = detailHost(R.id.ll3, "920015");
        host.click(R.id.rl_huozhu);
        CysDetail shipper = host.until(CysDetail.class);
        host.untilText("温州顺达商贸有限公司");
        assertEquals("货主详情", text(shipper, R.id.header_text));
        assertEquals("13900000021", text(shipper, R.id.cys_phone));
        assertEquals("王建国", text(shipper, R.id.company_name));
        // Going back first, so the carrier row is clicked on the detail screen and not on the
        // shipper's profile.
        host.click(R.id.header_left_image);
        host.until(OrderDetail.class);

        host.click(R.id.ll_chengyunshang);
        CysDetail carrier = host.until(CysDetail.class);
        host.untilText("红火鸟物流温州分公司");
        assertEquals("承运商详情", text(carrier, R.id.header_text));
        assertEquals("13900000011", text(carrier, R.id.cys_phone));
        assertEquals("浙江省温州市鹿城区学院路66号", text(carrier, R.id.company_address));
        // Only the unit suffix is checked, not the count in front of it.
        assertTrue(text(carrier, R.id.total_deal_count).endsWith("次"));
    }

    @Test
    public void orderDetailOpensDriverProfile() {
        AppHost host = detailHost(R.id.ll3, "920015");
        host.click(R.id.rl_driver);
        DriverInfos driver = host.until(DriverInfos.class);
        host.untilText("冯路通");
        assertEquals("司机详情", text(driver, R.id.header_text));
        assertEquals("13800920091", text(driver, R.id.driver_phone));
        assertEquals("浙江省温州市鹿城区学院路9号", text(driver, R.id.driver_address));
        assertEquals("17次", text(driver, R.id.total_deal_count));
    }

    @Test
    public void orderRouteIsShownWithItsLength() {
        AppHost host = detailHost(R.id.ll3, "920015");
        host.clickText(" 查看地图");
        CheckMap map = host.until(CheckMap.class);
        // The distance label stays empty until the route has been worked out, so it is polled for
        // up to 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (text(map, R.id.line_km).isEmpty() && System.currentTimeMillis() < end) {
            host.run(200);
        }
        // Accepts any run of digits, dots and commas as the distance, for example 里程  :  452.3公里.
        assertTrue(text(map, R.id.line_km), text(map, R.id.line_km).matches("里程  :  [0-9.,]+公里"));
        assertEquals("寄  :  浙江省温州市鹿城区仓库路1002号1楼", text(map, R.id.start));
        assertEquals("收  :  浙江省杭州市滨江区收货街1002号2楼", text(map, R.id.end));
        assertEquals("导航", text(map, R.id.header_right_text));
    }

    @Test
    public void navigationWithoutBaiduMapsOffersToInstallIt() {
        AppHost host = orderTab(R.id.ll2);
        // Opened from the row's own map button on the ll2 tab, not from the detail screen, and
        // here the header offers navigation to the pickup point.
        tap(host, row(host, "920013"), "查看地图");
        CheckMap map = host.until(CheckMap.class);
        assertEquals("导航至发货点", text(map, R.id.header_right_text));
        // The click goes to header_right_text1, a different view from the header_right_text whose
        // label was checked above.
        host.click(R.id.header_right_text1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(textsOf(dialog.getWindow().getDecorView()).contains("您尚未安装百度地图app或app版本过低，点击确认安装？"));
        // Empties the queue of started screens, so the next read returns only what the dialog's
        // confirm button starts.
        while (shadowOf(map).getNextStartedActivity() != null) {
            // the screens started so far
        }
        ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.run(300);
        Intent store = shadowOf(map).getNextStartedActivity();
        // The confirm button opens the app-store page for Baidu Maps while the map screen stays on
        // top.
        assertEquals("market://details?id=com.baidu.BaiduMap", store.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(host.top() instanceof CheckMap);
    }

    @Test
    public void orderTrackIsDrawnFromTheDriversGatheredPoints() throws Exception {
        AppHost host = detailHost(R.id.ll3, "920015");
        host.clickText("订单轨迹");
        TraceQueryAct trace = host.until(TraceQueryAct.class);
        assertEquals("订单轨迹", text(trace, R.id.header_text));
        long end = System.currentTimeMillis() + 10000;
        // The track is drawn once the map holds at least one overlay, so the overlay count is
        // polled for up to 10 s.
        while (overlays() == 0 && System.currentTimeMillis() < end) {
            host.run(200);
        }
        assertTrue(overlays() > 0);
    }

    @Test
    public void passingGoodsListShowsGoodsCarriedAlong() {
        AppHost host = detailHost(R.id.ll3, "920015");
        host.click(R.id.lv_passing_goods);
        host.until(PassingGoodsListAct.class);
        assertEquals("顺带商品", text(host.top(), R.id.header_text));
        host.untilText("维达抽纸 超韧系列面巾纸3层120抽24包整箱中规格纸巾");
        assertTrue(host.texts().contains("Evian/依云天然矿泉水330ml*24迪斯尼儿童瓶小瓶整箱"));
    }

    // ---- orders linked from messages ----

    @Test
    public void orderMessageOpensTheOrder() {
        AppHost host = messages("jiedan");
        // Message 920201 in the jiedan category points at order 920011.
        clickMessage(host, "920201");
        OrderDetail detail = host.until(OrderDetail.class);
        host.untilText("DD2031920011");
        assertEquals("钢材", text(detail, R.id.tv_order_cailiao));
    }

    @Test
    public void logisticsMessageOpensTheOrderLog() {
        AppHost host = messages("wuliu");
        clickMessage(host, "920203");
        WuliuDetailActivity log = host.until(WuliuDetailActivity.class);
        host.untilText("DD2031920015");
        assertEquals("物流详情", text(log, R.id.header_text));
        assertEquals("红火鸟物流温州分公司", text(log, R.id.wuliu_cys));
        assertTrue(host.texts().contains("[浙江省温州市鹿城区]司机已取货,运输中"));
        assertTrue(host.texts().contains("[浙江省温州市鹿城区]司机冯路通已接单"));
    }

    // ---- failed replies and empty data ----

    @Test
    public void unknownOrderShowsFailureAndTracklessOrderSaysNoData() {
        AppHost host = messages("jiedan");
        clickMessage(host, "920202");
        OrderDetail detail = host.until(OrderDetail.class);
        host.untilText("订单详情加载失败");
        // When the detail fails to load, the scrolling content (sc) is hidden, not shown empty.
        assertEquals(View.GONE, detail.findViewById(R.id.sc).getVisibility());

        // A new launch, whose ll4 tab lists 920016, an order with no track points.
        host = orderTab(R.id.ll4);
        tap(host, row(host, "920016"), "订单轨迹");
        host.until(TraceQueryAct.class);
        untilToast(host, "暂无轨迹数据");
    }

    // ---- helpers ----

    private static AppHost orderTab(int tab) {
        // ll_me shows the OrderFragment whose tabs are clicked below.
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.click(R.id.ll_me);
        orderFragment(host).getView().findViewById(tab).performClick();
        // Waits 300 ms for the chosen tab's page to be shown before any list is read.
        host.run(300);
        return host;
    }

    private static AppHost allOrders() {
        AppHost host = orderTab(R.id.ll1);
        // The order tab's right header text opens the all-orders screen.
        orderFragment(host).getView().findViewById(R.id.header_right_text).performClick();
        host.until(AllOrder.class);
        return host;
    }

    private static AppHost detailHost(int tab, String orderId) {
        AppHost host = orderTab(tab);
        ListView list = orderList(host);
        // Waits for at least one row and then looks up the order's row; the order must be listed
        // on this tab.
        int position = untilRows(host, 1).indexOf(orderId);
        // A fresh row view is built with a null convertView, because the row may not be laid out
        // yet; the position is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        host.until(OrderDetail.class);
        // The order number appearing marks the end of loading the detail.
        host.untilText(orderNo(orderId));
        return host;
    }

    private static OrderDetail detailFromTab(int tab, String orderId) {
        return (OrderDetail) detailHost(tab, orderId).top();
    }

    private static String orderNo(String orderId) {
        // For example, 920015 gives DD2031920015.
        return "DD2031" + orderId;
    }

    static OrderFragment orderFragment(AppHost host) {
        return host.shown(OrderFragment.class);
    }

    /** The order list on screen: AllOrder's, or the visible page of the 订单 tab. */
    static ListView orderList(AppHost host) {
        // The all-orders screen takes precedence over any order-tab page that may still exist
        // beneath it.
        if (host.top() instanceof AllOrder) {
            return (ListView) host.top().findViewById(android.R.id.list);
        }
        // Several pages can exist at once; the first one with the visible hint set and a created
        // view is taken as the one on screen.
        for (Fragment f : orderFragment(host).getChildFragmentManager().getFragments()) {
            if (f instanceof OrderOneFragment && f.getUserVisibleHint() && f.getView() != null) {
                return (ListView) f.getView().findViewById(android.R.id.list);
            }
        }
        throw new AssertionError("no order page shown");
    }

    private static List<String> ids(ListView list) {
        List<String> out = new ArrayList<>();
        // A missing adapter gives an empty list, and items of any other type are skipped, so only
        // order ids are returned.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof DriverOrderListBean) {
                out.add(((DriverOrderListBean) item).getId());
            }
        }
        return out;
    }

    /** The listed order ids once there are at least the given number (and the list has settled). */
    private static List<String> untilRows(AppHost host, int count) {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 200 ms until enough ids are listed or 10 s have passed; on timeout it still
        // returns, and the caller's assertEquals reports the shortfall.
        while (ids(orderList(host)).size() < count && System.currentTimeMillis() < end) {
            host.run(200);
        }
        // A further 300 ms lets rows that arrive just after the count is reached show up, so a
        // list longer than expected is caught.
        host.run(300);
        return ids(orderList(host));
    }

    private static View row(AppHost host, String orderId) {
        ListView list = orderList(host);
        int position = untilRows(host, 1).indexOf(orderId);
        // A laid-out child's index is the position minus the first visible position; a row
        // scrolled out of view gives null, and a freshly built row view is used instead.
        View shown = list.getChildAt(position - list.getFirstVisiblePosition());
        return shown != null ? shown : list.getAdapter().getView(position, null, list);
    }

    private static void tap(AppHost host, View row, String button) {
        View found = find(row, button);
        // Fails when no TextView carries exactly that text or when the click reaches no listener.
        if (found == null || !found.performClick()) {
            throw new AssertionError("no button " + button + " on the row");
        }
        host.run(300);
    }

    /** Drags the list up to its end, as the finger does to load the next page. */
    private static void scrollToEnd(AppHost host) {
        ListView list = orderList(host);
        // At most six drags, each from 90% of the list's height up to the top, stopping once the
        // last row is visible; for a list 1000 px high, each drag moves from y 900 to y 0.
        for (int i = 0; i < 6 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            drag(host, list, list.getHeight() * 0.9f, 0);
        }
    }

    /**
     * Pulls the list down from its top. The spinner's move to its place ends in View.onAnimationEnd, which
     * only the platform's drawing calls (Robolectric's animation runner does not): called here as that frame.
     */
    private static void pullDown(AppHost host) {
        ListView list = orderList(host);
        // The list's parent is the SwipeRefreshLayout, and it gets the downward drag from y 10 to
        // 90% of the list's height.
        ViewGroup layout = (ViewGroup) list.getParent();
        drag(host, layout, 10, list.getHeight() * 0.9f);
        assertTrue(((android.support.v4.widget.SwipeRefreshLayout) layout).isRefreshing());
        try {
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            // The spinner is whichever of the layout's first two children is not the list.
            end.invoke(layout.getChildAt(0) == list ? layout.getChildAt(1) : layout.getChildAt(0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        host.run(300);
    }

    /** The goods name the list shows for the order, once it is the expected one (or after 10 s). */
    private static String untilGoods(AppHost host, String orderId, String expected) {
        long end = System.currentTimeMillis() + 10000;
        String shown = null;
        // Runs at least once; if the order is listed more than once, the last matching row's name
        // wins, and null is returned if the order is never listed.
        do {
            host.run(200);
            ListView list = orderList(host);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof DriverOrderListBean && orderId.equals(((DriverOrderListBean) item).getId())) {
                    shown = ((DriverOrderListBean) item).getGoods_name();
                }
            }
        } while (!expected.equals(shown) && System.currentTimeMillis() < end);
        return shown;
    }

    private static void drag(AppHost host, View view, float y0, float y1) {
        // All events share the down time t; the finger goes down at y0, moves in ten equal steps
        // 10 ms apart, and lifts at y1 120 ms later. For y0 900 and y1 0, each step moves 90 px.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y1, 0));
        // One second lets the list's reaction, such as a page load, take place before the next
        // step.
        host.run(1000);
    }

    /** The message list of the category, from 我的 → 我的消息. */
    private static AppHost messages(String category) {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        // ll_more shows the MeNewFragment whose my_msg entry opens the message categories.
        host.click(R.id.ll_more);
        host.run(500);
        host.shown(MeNewFragment.class).getView().findViewById(R.id.my_msg).performClick();
        host.until(MsgListActivity.class);
        AbsListView types = (AbsListView) host.top().findViewById(android.R.id.list);
        // Categories are matched by the id of their MsgTypeListBean, for example jiedan or wuliu.
        int position = untilItem(host, types, category);
        types.performItemClick(types.getAdapter().getView(position, null, types), position, position);
        host.until(ThreeMsgListActivity.class);
        return host;
    }

    private static void clickMessage(AppHost host, String id) {
        AbsListView list = (AbsListView) host.top().findViewById(android.R.id.list);
        // Messages are matched by the id of their ThreeMsgListBean.
        int position = untilItem(host, list, id);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        host.run(300);
    }

    /**
     * Returns the first index whose bean id equals id; items of other types give a null id, which
     * never matches. Throws after 10 s of polling.
     */
    private static int untilItem(AppHost host, AbsListView list, String id) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                String itemId = item instanceof MsgTypeListBean ? ((MsgTypeListBean) item).getId()
                        : item instanceof ThreeMsgListBean ? ((ThreeMsgListBean) item).getId() : null;
                if (id.equals(itemId)) {
                    return i;
                }
            }
            host.run(200);
        }
        throw new AssertionError("no item " + id);
    }

    /** How many overlays the track screen's map holds. */
    private static int overlays() {
        try {
            // getDeclaredField finds only a field declared on the map object's own runtime class,
            // not on a superclass, and the map is read through the MapUtil instance.
            java.lang.reflect.Field f = MapUtil.getInstance().baiduMap.getClass().getDeclaredField("overlays");
            f.setAccessible(true);
            return ((List<?>) f.get(MapUtil.getInstance().baiduMap)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void untilToast(AppHost host, String text) {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 200 ms until the latest toast carries exactly this text, or for 10 s; before
        // any toast has been shown, the comparison fails and polling goes on.
        while (!text.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            host.run(200);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity screen, int id) {
        // The id must name a TextView or one of its subclasses, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> textsOf(Activity screen) {
        return textsOf(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first, with a parent's own text listed before its children's; EditText and Button
     * count as well, being TextView subclasses.
     */
    private static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Returns the first view, in depth-first order, whose text equals the given text exactly, or
     * null if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
