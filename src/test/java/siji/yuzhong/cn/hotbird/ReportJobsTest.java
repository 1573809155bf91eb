/*
 * Drives the app through AppHost, tapping views and waiting for screens, then checks both the
 * screen and the rows that host.server holds in its report, report_model and video tables. Most
 * report tests begin at openNearReports. Lists are read through items, which keeps only adapter
 * items of the wanted bean type. untilRow and untilVideo poll that list for up to 20 seconds and
 * answer an item's index. Map gestures are built by hand as MotionEvents in drag and tap. Where a
 * test changes a seeded row to reach a case, a finally block puts the old value back.
 */
package siji.yuzhong.cn.hotbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import siji.yuzhong.cn.hotbird.activity.BigImageActivity;
import siji.yuzhong.cn.hotbird.activity.CommentDetailsActivity;
import siji.yuzhong.cn.hotbird.activity.DragMapActivity;
import siji.yuzhong.cn.hotbird.activity.HtReportAct;
import siji.yuzhong.cn.hotbird.activity.MainActivity;
import siji.yuzhong.cn.hotbird.activity.HtReportViewAct;
import siji.yuzhong.cn.hotbird.activity.InputAddressActivity;
import siji.yuzhong.cn.hotbird.activity.MyUploadingActivity;
import siji.yuzhong.cn.hotbird.activity.NaviMapSelectActivity;
import siji.yuzhong.cn.hotbird.activity.QueryTruckLocationAct;
import siji.yuzhong.cn.hotbird.activity.SaveUploadingActivity;
import siji.yuzhong.cn.hotbird.activity.SelectAddresssListAct;
import siji.yuzhong.cn.hotbird.activity.UploadingActivity;
import siji.yuzhong.cn.hotbird.activity.VideoActivity;
import siji.yuzhong.cn.hotbird.activity.VideoDetail;
import siji.yuzhong.cn.hotbird.activity.VisiableMapActivity;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingListTwoBean;
import siji.yuzhong.cn.hotbird.bean.VideoListBean;

/**
 * The report jobs: the report models of the publish tab, road/safety reports (mine, near me, detail,
 * posting with photos and a map-picked address, comments and replies), destination pick and
 * navigation, truck location and the safety videos. Seed rows 970001-970011 are this class's.
 */
@RunWith(HostRunner.class)
public class ReportJobsTest {

    /** 黄龙体育中心, a place the map stand-in's searches know, about 1 km west of the default fix. */
    private static final LatLng HUANGLONG = new LatLng(30.2727, 120.1446);

    @Test
    public void publishTabOpensReportFoldersAndAReportPage() {
        AppHost host = AppHost.launchLoggedIn("13800000001");
        host.click(R.id.ll_touzi);
        host.server.put("report_model", "971", "parent_id", "0"); // no folder at the top: the tab stays
        // The finally block restores parent_id to the empty string, so the second tap on 其他上报
        // below opens HtReportAct again.
        try {
            host.clickText("其他上报");
            // After 1.5 s MainActivity must still be on top, so the tap opened no new screen.
            host.run(1500);
            assertTrue(host.top() instanceof MainActivity);
        } finally {
            host.server.put("report_model", "971", "parent_id", "");
        }
        host.clickText("其他上报");
        host.until(HtReportAct.class);
        host.untilText("运营报表");
        assertTrue(host.texts().contains("红火鸟报表"));
        // The first tap at position 0 goes one folder level down, where 订单统计 is listed. The second
        // tap, on the same position, opens the report page itself.
        host.clickItem(R.id.report, 0);
        host.untilText("订单统计");
        host.clickItem(R.id.report, 0);
        HtReportViewAct page = host.until(HtReportViewAct.class);
        assertTrue(host.texts().contains("订单统计"));
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so the page's
        // address is checked without loading anything.
        assertEquals("https://reports.example/report-app/order_stat.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void myReportsFilterByTypeAndOneIsMarkedExpired() {
        AppHost host = AppHost.launchLoggedIn("13800000001");
        host.click(R.id.ll_touzi);
        host.clickText("异常上报");
        host.until(MyUploadingActivity.class);
        untilRow(host, "970001");
        // Tapping the type label filters the list. The loop then checks each remaining row for
        // this driver and type 951. An empty list would pass the loop, but the untilRow call below
        // still needs 970001 to be listed.
        host.clickText("路况拥堵");
        host.run(1000);
        for (SaveUploadingListTwoBean row : rows(host)) {
            assertEquals("1", row.getDriver_id());
            assertEquals("951", row.getReport_type());
        }
        // rowView gives the row's real view, whose text_distance field shows the report's status
        // in this list rather than a distance.
        View row = rowView(host, android.R.id.list, untilRow(host, "970001"));
        assertEquals("正常", ((TextView) row.findViewById(R.id.text_distance)).getText().toString());

        // Tapping click_ll opens a dialog. Its overdue button marks the report expired on the
        // server.
        row.findViewById(R.id.click_ll).performClick();
        host.run(200);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.overdue).performClick();
        host.run(1500);
        assertEquals("已设为过期", ShadowToast.getTextOfLatestToast());
        // The server row's report_status turns from the listed state to "0".
        assertEquals("0", report(host, "970001").get("report_status"));
        // The row view is fetched again because the list is rebuilt after the change.
        row = rowView(host, android.R.id.list, untilRow(host, "970001"));
        assertEquals("过期", ((TextView) row.findViewById(R.id.text_distance)).getText().toString());
    }

    @Test
    public void reportsNearMeFilterByTypeAndSortByDistanceOrDate() {
        AppHost host = openNearReports();
        untilRow(host, "970003");
        host.clickText("路况拥堵");
        host.run(1000);
        // Each row under the 路况拥堵 filter must be of type 951 and have report_status "1".
        for (SaveUploadingListTwoBean row : rows(host)) {
            assertEquals("951", row.getReport_type());
            assertEquals("1", row.getReport_status());
        }
        // In the default order 970003 comes before 961. Its distance label ends in " m".
        assertTrue(untilRow(host, "970003") < untilRow(host, "961"));
        TextView distance = (TextView) rowView(host, android.R.id.list, untilRow(host, "970003")).findViewById(R.id.text_distance);
        assertTrue(distance.getText().toString(), distance.getText().toString().endsWith(" m"));

        host.clickText("最新发布");
        host.run(1000);
        // After 最新发布 the same two reports trade places, so the date order differs from the
        // distance order for this pair.
        assertTrue(untilRow(host, "970003") > untilRow(host, "961"));
    }

    @Test
    public void reportDetailShowsRepliesPhotoFullScreenAndPlaceOnMap() {
        AppHost host = openNearReports();
        host.clickItem(android.R.id.list, untilRow(host, "970004"));
        host.until(CommentDetailsActivity.class);
        host.untilText("已绕行,谢谢提醒");
        assertTrue(host.texts().contains("莫干山路夜间封道施工"));
        assertTrue(host.texts().contains("杭州市拱墅区莫干山路"));

        ViewGroup photos = (ViewGroup) host.top().findViewById(R.id.upload_img_save);
        // The detail shows one child view per photo, here two. Tapping the second opens
        // BigImageActivity at "2/2".
        assertEquals(2, photos.getChildCount());
        photos.getChildAt(1).performClick();
        host.until(BigImageActivity.class);
        host.untilText("2/2");
        // Going back must land on CommentDetailsActivity again before the address link is tapped.
        host.top().onBackPressed();
        host.until(CommentDetailsActivity.class);

        // comment_address opens VisiableMapActivity, which shows the report's address under the
        // 上报位置 title.
        host.click(R.id.comment_address);
        host.until(VisiableMapActivity.class);
        assertTrue(host.texts().contains("上报位置"));
        assertTrue(host.texts().contains("杭州市拱墅区莫干山路"));
    }

    @Test
    public void newReportWithCategoryTextAndPhotoReachesServer() throws IOException {
        // The picture is written before the app starts, so the image picker finds it in the public
        // Pictures folder.
        writePicture("report-970.png");
        AppHost host = openNearReports();
        host.click(R.id.header_right_text1);
        host.until(UploadingActivity.class);
        // The form is ready once its default address text has shown.
        host.untilText("浙江省杭州市西湖区省府路8号");
        Spinner category = (Spinner) host.top().findViewById(R.id.spinner1);
        // Spinner position 1 is 交通事故. The saved row below carries report_type 952 for it.
        category.setSelection(1);
        host.run(200);
        assertEquals("交通事故", category.getSelectedItem().toString());
        host.type(R.id.uploding_content, "保俶路落石,小心通行");

        host.click(R.id.choose_img);
        host.until(MultiImageSelectorActivity.class);
        // The picker's first ListView under the decor view holds the pictures, found by name
        // through namesOf.
        ListView pictures = first(host.top().getWindow().getDecorView(), ListView.class);
        int picture = ((List<?>) namesOf(pictures)).indexOf("report-970.png");
        // getChildAt(picture) uses the adapter position as the child index, which holds while the
        // list shows from its first item.
        pictures.performItemClick(pictures.getChildAt(picture), picture, picture);
        host.clickText("完成");
        host.until(UploadingActivity.class);
        // receipt_gv's adapter count of 1 confirms the picked photo came back to the form.
        assertEquals(1, ((AbsListView) host.top().findViewById(R.id.receipt_gv)).getAdapter().getCount());

        host.click(R.id.header_right_text1);
        host.until(SaveUploadingActivity.class);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The new report is found on the server by its text. Its id must then appear in the report
        // list shown after saving.
        Map<String, String> saved = reportWithText(host, "保俶路落石,小心通行");
        assertEquals("952", saved.get("report_type"));
        assertEquals("1", saved.get("driver_id"));
        assertEquals("浙江省杭州市西湖区省府路8号", saved.get("address_info"));
        assertFalse(saved.get("imgs").isEmpty());
        untilRow(host, saved.get("id"));
    }

    @Test
    public void reportAddressIsPickedByDraggingTheMapAndSearchingNearThePin() {
        AppHost host = openNearReports();
        host.click(R.id.header_right_text1);
        host.until(UploadingActivity.class);
        host.untilText("浙江省杭州市西湖区省府路8号");
        host.click(R.id.uploding_address);
        DragMapActivity drag = host.until(DragMapActivity.class);
        // DragMapActivity opens with the pin on the current address.
        host.untilText("杭州市西湖区省府路8号浙江省人民政府");

        // The drag moves HUANGLONG under the map's centre, so the pin's address changes to the 黄龙
        // one.
        drag((MapView) drag.findViewById(R.id.drag_mapView), HUANGLONG);
        host.untilText("杭州市西湖区黄龙路1号黄龙体育中心");

        host.click(R.id.mapDW);
        host.until(InputAddressActivity.class);
        // The typed 体育 is searched. 3.5 s of running gives the search time to fill the list before
        // the first result is tapped.
        host.type(R.id.ed_address, "体育");
        host.run(3500);
        host.clickItem(android.R.id.list, 0);
        host.until(DragMapActivity.class);
        host.untilText("杭州市西湖区黄龙路1号黄龙体育中心");

        // Confirming hands the picked address back to UploadingActivity.
        host.click(R.id.header_right_text1);
        host.until(UploadingActivity.class);
        host.untilText("杭州市西湖区黄龙路1号黄龙体育中心");
    }

    @Test
    public void commentOnAReportAndReplyToTheCommentShowInItsDetail() {
        AppHost host = openNearReports();
        host.clickItem(android.R.id.list, untilRow(host, "970002"));
        host.until(CommentDetailsActivity.class);
        host.untilText("天目山路两车剐蹭占道");

        // The comment counter opens UploadingActivity as a comment form, titled 评论.
        host.click(R.id.uploading_comment_count);
        host.until(UploadingActivity.class);
        assertTrue(host.texts().contains("评论"));
        host.type(R.id.uploding_content, "刚经过,右侧车道可通行");
        host.click(R.id.header_right_text1);
        host.until(CommentDetailsActivity.class);
        host.untilText("刚经过,右侧车道可通行");
        Map<String, String> comment = reportWithText(host, "刚经过,右侧车道可通行");
        // A top-level comment stores the report's id both as report_id and as parent_id.
        assertEquals("970002", comment.get("report_id"));
        assertEquals("970002", comment.get("parent_id"));

        // Taps the reply control of the row at list position 1. The form then opens titled 回复.
        rowView(host, android.R.id.list, 1).findViewById(R.id.comment_reply).performClick();
        host.until(UploadingActivity.class);
        assertTrue(host.texts().contains("回复"));
        host.type(R.id.uploding_content, "收到,谢谢");
        host.click(R.id.header_right_text1);
        host.until(CommentDetailsActivity.class);
        // The reply is shown prefixed with 回复@ and the author's name.
        host.untilText("回复@张建军:收到,谢谢");
        Map<String, String> reply = reportWithText(host, "收到,谢谢");
        assertEquals("970002", reply.get("report_id"));
        // A reply keeps the report's id but points parent_id at the comment it answers and sets
        // is_reply to "1".
        assertEquals(comment.get("id"), reply.get("parent_id"));
        assertEquals("1", reply.get("is_reply"));
    }

    @Test
    public void destinationFoundBySearchIsHandedToNavigationWhichOffersTheMapApp() {
        AppHost host = AppHost.launchLoggedIn("13800000001");
        host.click(R.id.ll_more);
        host.click(R.id.me_daohang);
        host.until(NaviMapSelectActivity.class);
        host.type(R.id.map_search, "体育");
        host.click(R.id.map_search_btn);
        host.until(SelectAddresssListAct.class);
        host.untilText("黄龙体育中心");
        host.clickItem(android.R.id.list, 0);
        host.until(NaviMapSelectActivity.class);
        // Picking a search result takes the user back to NaviMapSelectActivity with the address
        // filled in.
        host.untilText("黄龙路1号黄龙体育中心");

        host.click(R.id.header_right_text1);
        // Confirming the destination opens an AlertDialog about the Baidu map app.
        // ShadowAlertDialog hands over the latest one shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？", shadowOf(dialog).getMessage().toString());
        // After the positive button the dialog is closed and no other screen has replaced
        // NaviMapSelectActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(300);
        assertFalse(dialog.isShowing());
        assertTrue(host.top() instanceof NaviMapSelectActivity);
    }

    @Test
    public void truckIsFoundByPlateAndShownWithTimeSpeedAndPlace() {
        AppHost host = AppHost.launchLoggedIn("13800000001");
        host.click(R.id.ll_more);
        tapMenu(host, "货车定位");
        host.until(QueryTruckLocationAct.class);
        host.type(R.id.map_search, "浙C12345");
        host.click(R.id.map_search_btn);
        host.run(1500);
        MapView map = (MapView) host.top().findViewById(R.id.drag_mapView);
        // A tap at the map's centre makes the information panel show.
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
        host.run(200);
        TextView panel = (TextView) host.top().findViewById(R.id.visiable_address);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel joins time, speed and place with \r\n line breaks.
        assertEquals("当前时间: 2024-05-20 09:30:00\r\n当前时速: 62km/h\r\n当前位置: 浙江省温州市鹿城区车站大道",
                panel.getText().toString());
    }

    @Test
    public void safetyVideosByTypeOpenADetailThatPlaysInAnotherApp() {
        AppHost host = AppHost.launchLoggedIn("13800000001");
        host.click(R.id.ll_more);
        host.click(R.id.safe_infos);
        host.until(VideoActivity.class);
        // Waiting for a known video makes sure the first list has loaded before the type filter is
        // tapped.
        untilVideo(host, "货车盲区与安全");
        host.clickText("驾驶技巧");
        host.run(1000);
        // The 驾驶技巧 filter leaves three videos, each of type 902.
        List<VideoListBean> videos = items(host, VideoListBean.class);
        assertEquals(3, videos.size());
        for (VideoListBean video : videos) {
            assertEquals("902", video.getVideo_type());
        }
        String name = videos.get(0).getVideo_name();
        String id = videos.get(0).getId();

        host.clickItem(android.R.id.list, 0);
        host.until(VideoDetail.class);
        host.untilText(name);
        // The expected play count is read from the server's video row with the same id, so the
        // check does not depend on the seeded number.
        String count = host.server.table("video").stream().filter(v -> v.get("id").equals(id)).findFirst().get().get("view_count");
        assertTrue(host.texts().contains("共" + count + "次播放"));
        host.click(R.id.img_click);
        // Tapping img_click gives a toast. VideoDetail stays on top, so no in-app player screen
        // replaces it.
        assertEquals("可以播放！", ShadowToast.getTextOfLatestToast());
        host.run(300);
        assertTrue(host.top() instanceof VideoDetail);
    }

    @Test
    public void emptyReportIsRefusedAndVideoWithoutFileDoesNotPlay() {
        AppHost host = openNearReports();
        host.click(R.id.header_right_text1);
        host.until(UploadingActivity.class);
        // Submitting a report with neither text nor photo is refused with a toast, and the form
        // stays open.
        host.click(R.id.header_right_text1);
        host.run(500);
        assertEquals("请输入内容或上传图片", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof UploadingActivity);

        // A fresh host is launched for the video part, so it starts on MainActivity again.
        host = AppHost.launchLoggedIn("13800000001");
        host.click(R.id.ll_more);
        host.click(R.id.safe_infos);
        host.until(VideoActivity.class);
        host.clickItem(android.R.id.list, untilVideo(host, "夜间行车灯光使用"));
        host.until(VideoDetail.class);
        host.untilText("夜间行车灯光使用");
        host.click(R.id.img_click);
        assertEquals("无法播放，请检查视频来源!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapSearchesRejectEmptyOrUnknownInputAndAnUnchosenDestination() {
        AppHost host = AppHost.launchLoggedIn("13800000001");
        host.click(R.id.ll_more);
        tapMenu(host, "货车定位");
        host.until(QueryTruckLocationAct.class);
        // An empty plate is refused before any request. The unknown plate 浙C00000 gets the
        // server's not-found toast after 1.5 s.
        host.click(R.id.map_search_btn);
        assertEquals("请输入货车车牌号", ShadowToast.getTextOfLatestToast());
        host.type(R.id.map_search, "浙C00000");
        host.click(R.id.map_search_btn);
        host.run(1500);
        assertEquals("未查询到该车辆的位置信息", ShadowToast.getTextOfLatestToast());

        // Back returns to the ll_more tab, where me_daohang opens navigation.
        host.top().onBackPressed();
        host.run(300);
        host.click(R.id.me_daohang);
        host.until(NaviMapSelectActivity.class);
        host.click(R.id.map_search_btn);
        assertEquals("请输入要查询的地址", ShadowToast.getTextOfLatestToast());
        host.type(R.id.map_search, "机场");
        host.click(R.id.map_search_btn);
        host.run(500);
        // 机场 finds nothing. Confirming afterwards, with no destination chosen, gives its own
        // toast.
        assertEquals("没有找到检索结果", ShadowToast.getTextOfLatestToast());
        host.click(R.id.header_right_text1);
        assertEquals("请移动地图选择目的地", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private static AppHost openNearReports() {
        // Logs in the seeded driver, opens the ll_more tab and then the report list
        // (SaveUploadingActivity), the starting point of most report tests.
        AppHost host = AppHost.launchLoggedIn("13800000001");
        host.click(R.id.ll_more);
        host.click(R.id.save_uploading);
        host.until(SaveUploadingActivity.class);
        return host;
    }

    private static List<SaveUploadingListTwoBean> rows(AppHost host) {
        return items(host, SaveUploadingListTwoBean.class);
    }

    /** The items of the type in the list on top (its header and footer rows left out). */
    private static <T> List<T> items(AppHost host, Class<T> type) {
        // Reads the ListView with android.R.id.list on the top screen, whichever activity that is.
        ListView list = (ListView) host.top().findViewById(android.R.id.list);
        List<T> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // isInstance rejects null and items of other types, so header and footer rows drop
            // out. The answer holds only items of the asked type.
            if (type.isInstance(list.getAdapter().getItem(i))) {
                out.add(type.cast(list.getAdapter().getItem(i)));
            }
        }
        return out;
    }

    /** Runs until the report list on top holds the report; answers its position. */
    private static int untilRow(AppHost host, String id) {
        // The 20 s limit is wall-clock time, checked between polls.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            List<SaveUploadingListTwoBean> rows = rows(host);
            for (int i = 0; i < rows.size(); i++) {
                if (id.equals(rows.get(i).getId())) {
                    return i;
                }
            }
            // host.run(100) lets the app go on between polls, so loading and refreshes can finish.
            host.run(100);
        }
        // Failing with AssertionError names the missing id in the test report.
        throw new AssertionError("no report " + id + " in the list");
    }

    /** Runs until the video list on top holds the video; answers its position. */
    private static int untilVideo(AppHost host, String name) {
        // The video list is polled like the report list, matched by name instead of id.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            List<VideoListBean> videos = items(host, VideoListBean.class);
            for (int i = 0; i < videos.size(); i++) {
                if (name.equals(videos.get(i).getVideo_name())) {
                    return i;
                }
            }
            host.run(100);
        }
        throw new AssertionError("no video " + name + " in the list");
    }

    private static View rowView(AppHost host, int listId, int pos) {
        AbsListView list = (AbsListView) host.top().findViewById(listId);
        // The child index is the adapter position minus the first visible position. Position 5
        // with the first visible at 3 gives child 2.
        View row = list.getChildAt(pos - list.getFirstVisiblePosition());
        // A row that is not laid out has no child view, so a new view is built from the adapter
        // without being attached to the list.
        return row != null ? row : list.getAdapter().getView(pos, null, list);
    }

    private static Map<String, String> report(AppHost host, String id) {
        // findFirst().get() throws NoSuchElementException when no report row has the id.
        return host.server.table("report").stream().filter(r -> id.equals(r.get("id"))).findFirst().get();
    }

    private static Map<String, String> reportWithText(AppHost host, String text) {
        // The first report whose report_content equals the text exactly is answered. None gives an
        // AssertionError.
        for (Map<String, String> r : host.server.table("report")) {
            if (text.equals(r.get("report_content"))) {
                return r;
            }
        }
        throw new AssertionError("the server holds no report " + text);
    }

    /** Taps the cell of MeNewFragment's menu grid showing the name. */
    static void tapMenu(AppHost host, String name) {
        // Builds each grid cell through the adapter to read its first TextView. It then taps the
        // matching position through host.clickItem, so it works for cells not yet laid out.
        AbsListView grid = (AbsListView) host.top().findViewById(R.id.menuList);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (name.equals(first(cell, TextView.class).getText().toString())) {
                host.clickItem(R.id.menuList, i);
                return;
            }
        }
        throw new AssertionError("no menu cell " + name);
    }

    /** Drags the map with one finger so that the point comes under its centre, where the pin is. */
    private static void drag(MapView map, LatLng to) {
        // The projection turns the target's coordinates into the screen point where it is drawn
        // now. Pressing there and moving to the centre carries it under the pin.
        Point from = map.getMap().getProjection().toScreenLocation(to);
        float cx = map.getWidth() / 2f;
        float cy = map.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN, MOVE and UP share the down time t, with event times 0, 50 and 100 ms after it, as
        // one gesture.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, cx, cy, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, cx, cy, 0));
    }

    private static void tap(MapView map, float x, float y) {
        // DOWN and UP at the same point, 50 ms apart, make a single tap.
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static List<String> namesOf(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Item strings come from String.valueOf, so the photo test relies on each picker
            // item's string form matching the file name.
            names.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return names;
    }

    /**
     * Searches depth first, checking the view itself before its children, and answers the first
     * match in that order, or null.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void writePicture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs is needed where the Pictures folder does not yet exist in the test's storage.
        dir.mkdirs();
        // A 64 x 64 bitmap filled with one colour is enough for the picker to list and for the
        // form to show.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        // try-with-resources closes the stream after compress writes the PNG.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
