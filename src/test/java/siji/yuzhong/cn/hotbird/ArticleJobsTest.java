/*
 * Drives the app's article screens end to end through AppHost. Each test launches the app, either
 * logged in as DRIVER or as a guest, then taps and types on the screen on top and waits for
 * activities or texts. It then checks both what is shown and the rows that host.server holds in
 * its tables. The private helpers find the shown ListView whose adapter holds a given article
 * title or comment text, scroll that row into view, and click it or a view inside it. The drag and
 * pullToRefresh helpers build touch gestures for paging and refreshing.
 */
package siji.yuzhong.cn.hotbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.widget.BadgeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import siji.yuzhong.cn.hotbird.activity.InfoActivityAct;
import siji.yuzhong.cn.hotbird.activity.InfoArticleCommentAct;
import siji.yuzhong.cn.hotbird.activity.InfoArticleCommentListAct;
import siji.yuzhong.cn.hotbird.activity.InfoArticleMyCollectAct;
import siji.yuzhong.cn.hotbird.activity.InfoArticleMyEditAct;
import siji.yuzhong.cn.hotbird.activity.InfoArticleMyListAct;
import siji.yuzhong.cn.hotbird.activity.InfoArticleSearchListAct;
import siji.yuzhong.cn.hotbird.activity.LoginActivity;
import siji.yuzhong.cn.hotbird.activity.MainActivity;
import siji.yuzhong.cn.hotbird.bean.InfoArticleBean;
import siji.yuzhong.cn.hotbird.bean.InfoArticleCommentBean;

/**
 * The 资讯 jobs: the home tab's categories and lists, reading, favouring, sharing and commenting an article,
 * 我的收藏, 我的资讯, publishing and editing an article, and the article search. Seed rows 960001-960099.
 */
@RunWith(HostRunner.class)
public class ArticleJobsTest {
    /**
     * Login used by every logged-in test; the comment and publish tests also expect it as the user
     * code written into the rows the app saves.
     */
    private static final String DRIVER = "13800000001";

    // ---- helpers ----

    /** The shown list of the screen on top whose rows hold the text (article title or comment). */
    private static ListView listWith(AppHost host, String text) {
        // Collects every shown ListView under the top activity's decor view in tree order and
        // returns the first whose adapter has a matching row, so a list that is not shown, such as
        // one on another tab, is never chosen.
        List<ListView> lists = new ArrayList<>();
        lists(host.top().getWindow().getDecorView(), lists);
        for (ListView list : lists) {
            if (position(list, text) >= 0) {
                return list;
            }
        }
        throw new AssertionError("no list holds " + text);
    }

    /**
     * Depth-first walk that keeps only ListViews for which isShown() is true; it still descends
     * into every ViewGroup, including the lists themselves.
     */
    private static void lists(View view, List<ListView> out) {
        if (view instanceof ListView && view.isShown()) {
            out.add((ListView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Matches by value rather than by view: an InfoArticleBean by its article_title, an
     * InfoArticleCommentBean by its comment text. It returns the first matching adapter position,
     * or -1. A list without an adapter counts as empty. Header and footer rows hold no bean and
     * never match. The index is a list position, which is what setSelection and performItemClick
     * expect.
     */
    private static int position(ListView list, String text) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // && binds tighter than ||, so each instanceof guards its own cast.
            if (item instanceof InfoArticleBean && text.equals(((InfoArticleBean) item).getArticle_title())
                    || item instanceof InfoArticleCommentBean && text.equals(((InfoArticleCommentBean) item).getComment())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first view of the type in depth-first order, the root itself included, or null
     * when none is found.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the row holding the text into view and answers it. */
    private static View row(AppHost host, String text) {
        ListView list = listWith(host, text);
        int pos = position(list, text);
        // setSelection only takes effect on the next layout, hence the short run before reading
        // children. ListView holds views only for visible rows, so the child index is the position
        // minus the first visible one. For example, position 12 shown from position 10 is child 2.
        list.setSelection(pos);
        host.run(200);
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    private static void tapRow(AppHost host, String text) {
        ListView list = listWith(host, text);
        View row = row(host, text);
        int pos = position(list, text);
        // Passes the row view, its list position and the adapter's id, the same arguments a real
        // tap gives the activity's OnItemClickListener.
        list.performItemClick(row, pos, list.getAdapter().getItemId(pos));
        host.run(200);
    }

    private static void tapInRow(AppHost host, String text, int id) {
        // performClick returns false when the view has no click listener, so the assert fails the
        // test if the button inside the row does nothing.
        assertTrue(row(host, text).findViewById(id).performClick());
        host.run(200);
    }

    private static String textInRow(AppHost host, String text, int id) {
        return ((TextView) row(host, text).findViewById(id)).getText().toString();
    }

    /** Answers the latest confirmation dialog with its positive button, after checking its message. */
    private static void confirm(AppHost host, String message) {
        // Takes the most recent AlertDialog Robolectric has recorded, so this must follow directly
        // on the tap that opened it. The one-second run lets the request reach the server and the
        // list reload before the caller checks the toast.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(1000);
    }

    /** The driver, on the home tab, opens the 车友问答 category and the article. */
    private static InfoActivityAct openArticle(AppHost host, String title) {
        // Assumes MainActivity's home tab is showing with its categories loaded, which is why
        // callers first wait for 车友问答. The run after the category click puts its first page in the
        // list before tapRow searches for the title.
        host.clickText("车友问答");
        host.run(1000);
        tapRow(host, title);
        return host.until(InfoActivityAct.class);
    }

    private static Map<String, String> record(List<Map<String, String>> table, String column, String value) {
        // Linear scan that returns the first row whose column equals the value, or null. Tests use
        // null to show that a delete or a refused action left no row.
        for (Map<String, String> r : table) {
            if (value.equals(r.get(column))) {
                return r;
            }
        }
        return null;
    }

    /** Drags the list up twice: to its end, and on to load the next page. */
    static void loadNextPage(AppHost host, ListView list) {
        // Both drags start at 90% of the list's height, so the down event lands inside the list,
        // and end at y 0. The first drag reaches the end of the list. The second, made while the
        // end is showing, asks for the next page.
        drag(host, list, list.getHeight() * 0.9f, 0);
        drag(host, list, list.getHeight() * 0.9f, 0);
    }

    /** A finger drag over the view from y0 to y1 (pixels). */
    private static void drag(AppHost host, View view, float y0, float y1) {
        // All events share the down time t. Ten moves come 10 ms apart in equal steps, and UP
        // comes at t+120. For example, y0 900 to y1 0 passes 810, 720, … 0. Dispatching each step
        // gives scrolling and pull handling the motion between events. The final run lets paging
        // requests and replies settle.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y1, 0));
        host.run(800);
    }

    /**
     * Pulls the list down. The platform tells the spinner its move ended from drawing, which Robolectric does
     * not do; this tells it as the platform would, and the layout then starts the refresh.
     */
    private static void pullToRefresh(AppHost host, ExSwipeRefreshLayout layout) {
        // Starts 10 px from the top so the drag begins inside the layout, and pulls down 90% of
        // its height. The assert checks that the layout reports refreshing once the finger lifts.
        drag(host, layout, 10, layout.getHeight() * 0.9f);
        assertTrue(layout.isRefreshing());
        try {
            // onAnimationEnd is protected on View, so it is reached by reflection. It is called on
            // every child that is not the ListView, which reaches the spinner's circle.
            Method ended = View.class.getDeclaredMethod("onAnimationEnd");
            ended.setAccessible(true);
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (!(layout.getChildAt(i) instanceof ListView)) {
                    ended.invoke(layout.getChildAt(i)); // the spinner's circle
                }
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure stops the test rather than letting it go on with a layout whose
            // refresh never starts.
            throw new AssertionError(e);
        }
        // Time for the refresh request and the reloaded first page.
        host.run(1000);
    }

    /**
     * Looks for the badge among the target's siblings, so it finds one only if the badge sits in
     * the same parent as the icon. Only a visible badge counts. No visible badge gives "", which
     * the first test expects on the favour icon.
     */
    private static String badgeOn(View target) {
        ViewGroup holder = (ViewGroup) target.getParent();
        for (int i = 0; i < holder.getChildCount(); i++) {
            if (holder.getChildAt(i) instanceof BadgeView && holder.getChildAt(i).getVisibility() == View.VISIBLE) {
                return ((BadgeView) holder.getChildAt(i)).getText().toString();
            }
        }
        return "";
    }

    private static void writePicture(String name) throws IOException {
        // Writes a 40x30 solid red PNG into the public Pictures directory. mkdirs covers the case
        // where the directory does not exist yet. pickPicture later matches the file name against
        // the selector's items.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** In the open editor: picks the picture through the selector and waits for Luban's bytes. */
    private static void pickPicture(AppHost host, String name) throws IOException {
        // Compares each selector adapter item with the bare file name and clicks only matching
        // rows, using the position as the id. After 完成 returns to the editor, the 1.5 s run lets
        // the picture be processed. publishRefusesMissingTitleImageOrContent relies on this, since
        // after the pick it expects the image check to pass.
        writePicture(name);
        host.click(R.id.article_img);
        MultiImageSelectorActivity picker = host.until(MultiImageSelectorActivity.class);
        ListView pictures = (ListView) find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < pictures.getCount(); i++) {
            if (name.equals(pictures.getAdapter().getItem(i))) {
                pictures.performItemClick(pictures.getChildAt(i), i, i);
            }
        }
        host.clickText("完成");
        host.until(InfoArticleMyEditAct.class);
        host.run(1500);
    }

    // ---- jobs ----

    @Test
    public void homeTabShowsCategoriesAndOpensArticleWithItsCounts() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.untilText("推荐");
        List<String> texts = host.texts();
        // Tab order is checked by index in the collected texts: 推荐 must come before 行业资讯.
        assertTrue(texts.indexOf("推荐") < texts.indexOf("行业资讯"));
        assertTrue(texts.contains("车友问答"));

        InfoActivityAct article = openArticle(host, "服务区停车过夜攻略");
        host.run(1000);
        assertEquals("资讯", ((TextView) article.findViewById(R.id.header_text)).getText().toString());
        String url = shadowOf((WebView) article.findViewById(R.id.article_webview)).getLastLoadedUrl();
        // The article page loads in a WebView from the server URL with id 960031 followed by a rnd
        // parameter. Only the prefix is compared, since the test does not fix the rnd value.
        assertTrue(url, url.startsWith(article.getString(R.string.server_url) + "app$infoarticle/getArticle?id=960031&rnd="));
        // The comment badge shows this article's count of 2, and the favour icon has no visible
        // badge.
        assertEquals("2", badgeOn(article.findViewById(R.id.comment_list_img)));
        assertEquals("", badgeOn(article.findViewById(R.id.favour_img)));
    }

    @Test
    public void categoryListPagesByTenAndRefreshes() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.untilText("车友问答");
        host.clickText("车友问答");
        host.run(1000);
        ListView list = listWith(host, "服务区停车过夜攻略");
        // Footer rows are subtracted, so 10 is the first page alone. After loadNextPage, 16 means
        // the second page added 6 rows.
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());

        loadNextPage(host, list);
        assertEquals(16, list.getAdapter().getCount() - list.getFooterViewsCount());
        // A third drag, made after all 16 rows are loaded, must show 没有更多数据.
        drag(host, list, list.getHeight() * 0.9f, 0);
        assertTrue(host.texts().contains("没有更多数据"));

        // The title is changed directly in the server table and restored in finally, so other
        // tests still find the original title. The refresh must drop back to one page of 10 that
        // shows the new title.
        host.server.put("info_article", "960031", "article_title", "服务区停车过夜攻略(更新)");
        try {
            // Scrolls back to the top first, so the downward drag pulls the layout instead of
            // scrolling the list.
            list.setSelection(0);
            host.run(300);
            pullToRefresh(host, (ExSwipeRefreshLayout) list.getParent());
            assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
            assertTrue(position(list, "服务区停车过夜攻略(更新)") >= 0);
        } finally {
            host.server.put("info_article", "960031", "article_title", "服务区停车过夜攻略");
        }
    }

    @Test
    public void favouriteIsRecordedOnceOnServer() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.untilText("车友问答");
        openArticle(host, "高速收费新规问答");
        host.click(R.id.favour);
        host.run(1000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(record(host.server.table("info_collect"), "article_id", "960033"));

        host.click(R.id.favour);
        host.run(1000);
        assertEquals("您已收藏过该文章", ShadowToast.getTextOfLatestToast());
        // Counts info_collect rows for article 960033 across all users: the second tap must add
        // none.
        int count = 0;
        for (Map<String, String> r : host.server.table("info_collect")) {
            count += "960033".equals(r.get("article_id")) ? 1 : 0;
        }
        assertEquals(1, count);
    }

    @Test
    public void shareWithoutShareClientFailsAndRecordsNothing() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.untilText("车友问答");
        openArticle(host, "服务区停车过夜攻略");
        host.click(R.id.transmit);
        AlertDialog platforms = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = platforms.getListView();
        assertEquals("微信好友", items.getAdapter().getItem(0).toString());
        // The share chooser is a list dialog. Tapping 微信好友 without a share client gives 分享失败, and
        // no info_share row may appear.
        items.performItemClick(items.getChildAt(0), 0, 0);
        host.run(1000);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertNull(record(host.server.table("info_share"), "article_id", "960031"));
    }

    @Test
    public void menuOpensArticleInBrowser() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.untilText("车友问答");
        InfoActivityAct article = openArticle(host, "服务区停车过夜攻略");
        host.click(R.id.search);
        // The menu is a PopupWindow, read from the application's shadow. Its first row sends
        // ACTION_VIEW with the article URL, and the article screen must still be on top
        // afterwards.
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView menu = (ListView) find(popup.getContentView(), ListView.class);
        assertEquals("在浏览器中打开", ((TextView) find(menu.getChildAt(0), TextView.class)).getText().toString());
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        Intent browser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith(article.getString(R.string.server_url) + "app$infoarticle/getArticle?id=960031"));
        host.run(500);
        assertTrue(host.top() instanceof InfoActivityAct);
    }

    @Test
    public void guestIsSentToLoginToComment() {
        // Passing null starts as a guest; the comment button then shows 请先登录 and opens
        // LoginActivity instead of the comment editor.
        AppHost host = AppHost.launchLoggedIn(null);
        host.untilText("车友问答");
        openArticle(host, "服务区停车过夜攻略");
        host.click(R.id.comment);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        host.until(LoginActivity.class);
    }

    @Test
    public void driverCommentReachesServer() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.untilText("车友问答");
        openArticle(host, "冷链运输入门");
        host.click(R.id.comment);
        host.until(InfoArticleCommentAct.class);
        // Typed with spaces around it but expected trimmed in the saved row. The row must also
        // carry DRIVER's code and the logged-in user's name, and the article's comment badge must
        // then show 1.
        host.type(R.id.comment, "  冷藏车要常检查温度  ");
        host.click(R.id.confirm);
        host.until(InfoActivityAct.class);
        assertEquals("发表评论成功,请等待审核", ShadowToast.getTextOfLatestToast());
        Map<String, String> saved = record(host.server.table("info_comment"), "article_id", "960034");
        assertEquals("冷藏车要常检查温度", saved.get("comment"));
        assertEquals(DRIVER, saved.get("comment_user_code"));
        assertEquals("张建军", saved.get("comment_user_name"));
        assertEquals("1", badgeOn(host.top().findViewById(R.id.comment_list_img)));
    }

    @Test
    public void commentListDeletesOnlyMyOwnComment() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.untilText("车友问答");
        openArticle(host, "车队里的那些事");
        host.click(R.id.comment_list);
        host.until(InfoArticleCommentListAct.class);
        host.untilText("我也遇到过");
        assertTrue(host.texts().contains("说得对"));
        // 说得对 was not written by DRIVER, so its delete button is hidden.
        assertEquals(View.GONE, row(host, "说得对").findViewById(R.id.comment_delete).getVisibility());
        ListView list = listWith(host, "说得对");
        loadNextPage(host, list);
        assertEquals(11, list.getAdapter().getCount() - list.getFooterViewsCount()); // page 2 comes under page 1

        // Deleting 我也遇到过 (row 960043) reloads only the first page. The count falls from 11 to 10
        // while 说得对 stays in the list.
        tapInRow(host, "我也遇到过", R.id.comment_delete);
        confirm(host, "确认删除该评论吗？");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, position(list, "我也遇到过"));
        assertTrue(position(list, "说得对") >= 0);
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount()); // page 1 again, alone
        assertNull(record(host.server.table("info_comment"), "id", "960043"));
    }

    @Test
    public void favouritesListAndRemoveOne() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.click(R.id.ll_more);
        host.click(R.id.me_sc);
        host.until(InfoArticleMyCollectAct.class);
        host.untilText("我的收藏");
        ListView list = listWith(host, "跑长途怎么吃得健康");
        loadNextPage(host, list);
        // The expected count comes from the server: all of DRIVER's info_collect rows. The check
        // therefore holds only if loadNextPage brought in every page.
        int mine = 0;
        for (Map<String, String> c : host.server.table("info_collect")) {
            mine += DRIVER.equals(c.get("user_code")) ? 1 : 0;
        }
        assertEquals(mine, list.getAdapter().getCount() - list.getFooterViewsCount()); // page 2 comes under page 1
        tapInRow(host, "司机常用手机软件", R.id.delete);
        confirm(host, "确认删除？");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete, the list is looked up again by android.R.id.list, and row 960051 must
        // also be gone from the server.
        assertEquals(-1, position((ListView) host.top().findViewById(android.R.id.list), "司机常用手机软件"));
        assertNull(record(host.server.table("info_collect"), "id", "960051"));
    }

    @Test
    public void myArticlesShowAuditStateAndDeleteOne() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.click(R.id.ll_more);
        host.click(R.id.me_article);
        host.until(InfoArticleMyListAct.class);
        host.run(1000);
        // The audit column shows 已审核 or 未审核 for each article.
        assertEquals("已审核", textInRow(host, "配货站点推荐", R.id.audit));
        assertEquals("未审核", textInRow(host, "我的第一单", R.id.audit));

        tapInRow(host, "旧车转让信息", R.id.delete);
        confirm(host, "确认删除？");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) host.top().findViewById(android.R.id.list);
        assertEquals(-1, position(list, "旧车转让信息"));
        // After the delete, 我的第一单 must be on the last data row. With one footer and n adapter
        // rows, that is position n - 2.
        assertEquals(position(list, "我的第一单"), list.getAdapter().getCount() - 2);
        assertNull(record(host.server.table("info_article"), "id", "960061"));
    }

    @Test
    public void publishTabPostsArticleThatShowsInMyArticles() throws IOException {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        // The editor is reached through the ll_touzi tab and rl_info. Column index 3, 车友问答, must
        // be saved as article_class_id 960001. The picked picture must give a non-empty
        // article_img.
        host.click(R.id.ll_touzi);
        host.click(R.id.rl_info);
        host.until(InfoArticleMyEditAct.class);
        host.run(1000);
        host.type(R.id.article_title, "夜间卸货小心");
        pickPicture(host, "article960.png");
        Spinner columns = (Spinner) host.top().findViewById(R.id.spinner_article_class);
        assertEquals("车友问答", columns.getAdapter().getItem(3).toString());
        columns.setSelection(3);
        host.run(300);
        host.type(R.id.article_context, "卸货时打开双闪。");
        host.click(R.id.submit_btn);
        host.until(MainActivity.class);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> saved = record(host.server.table("info_article"), "article_title", "夜间卸货小心");
        assertEquals("960001", saved.get("article_class_id"));
        assertEquals("卸货时打开双闪。", saved.get("article_context"));
        assertEquals(DRIVER, saved.get("create_user_code"));
        assertFalse(saved.get("article_img").isEmpty());

        host.click(R.id.ll_more);
        host.click(R.id.me_article);
        host.until(InfoArticleMyListAct.class);
        host.run(1000);
        // The new article then appears in 我的资讯 as 未审核.
        assertEquals("未审核", textInRow(host, "夜间卸货小心", R.id.audit));
    }

    @Test
    public void editMyArticleSavesChanges() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.click(R.id.ll_more);
        host.click(R.id.me_article);
        host.until(InfoArticleMyListAct.class);
        host.run(1000);
        // The image is read before editing so the test can check that saving without a new picture
        // keeps it. The spinner opens on the stored column 司机之家, and the saved class id stays 852.
        String image = record(host.server.table("info_article"), "id", "960062").get("article_img");
        tapInRow(host, "我的跑车日记", R.id.edit);
        host.until(InfoArticleMyEditAct.class);
        host.run(1000);
        assertEquals("我的跑车日记", ((TextView) host.top().findViewById(R.id.article_title)).getText().toString());
        assertEquals("司机之家", ((Spinner) host.top().findViewById(R.id.spinner_article_class)).getSelectedItem().toString());
        host.type(R.id.article_title, "我的跑车日记(二)");
        host.click(R.id.submit_btn);
        host.until(InfoArticleMyListAct.class);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        host.run(1000);
        // After saving, the list shows the edited article as 未审核.
        assertEquals("未审核", textInRow(host, "我的跑车日记(二)", R.id.audit));
        Map<String, String> saved = record(host.server.table("info_article"), "id", "960062");
        assertEquals("我的跑车日记(二)", saved.get("article_title"));
        assertEquals("852", saved.get("article_class_id"));
        assertEquals(image, saved.get("article_img"));
    }

    @Test
    public void searchByKeywordOpensResult() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.untilText("车友问答");
        host.type(R.id.searchView, "车友问答第");
        host.click(R.id.btn_common);
        host.until(InfoArticleSearchListAct.class);
        host.run(1000);
        ListView list = (ListView) host.top().findViewById(android.R.id.list);
        loadNextPage(host, list);
        // 车友问答第 matches more than one page: after loadNextPage, 11 result rows plus one footer are
        // shown.
        assertEquals(11, list.getAdapter().getCount() - 1);
        host.type(R.id.searchView, "服务区停车"); // a new search replaces the list
        host.click(R.id.btn_common);
        host.untilText("服务区停车过夜攻略");
        // The second search, run on the same activity, leaves the single match. Tapping it opens
        // InfoActivityAct with the article id in the "id" extra.
        assertEquals(1, list.getAdapter().getCount() - 1);
        tapRow(host, "服务区停车过夜攻略");
        InfoActivityAct article = host.until(InfoActivityAct.class);
        assertEquals("960031", article.getIntent().getStringExtra("id"));
    }

    // ---- rules ----

    @Test
    public void emptySearchAndEmptyCommentAreRefused() {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.untilText("车友问答");
        // A blank keyword is refused with a toast and the app stays on MainActivity.
        host.type(R.id.searchView, "   ");
        host.click(R.id.btn_common);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof MainActivity);

        openArticle(host, "服务区停车过夜攻略");
        host.click(R.id.comment);
        host.until(InfoArticleCommentAct.class);
        // The table size before the attempt is the baseline, so the check does not depend on how
        // many comments already exist.
        int comments = host.server.table("info_comment").size();
        host.type(R.id.comment, "  ");
        host.click(R.id.confirm);
        host.run(500);
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof InfoArticleCommentAct);
        assertEquals(comments, host.server.table("info_comment").size());
    }

    @Test
    public void publishRefusesMissingTitleImageOrContent() throws IOException {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        host.click(R.id.ll_touzi);
        host.click(R.id.rl_info);
        host.until(InfoArticleMyEditAct.class);
        host.run(1000);
        int articles = host.server.table("info_article").size();
        // Each submit stops at the first missing field, in the order title, image, content. The
        // article table size must be unchanged at the end.
        host.click(R.id.submit_btn);
        assertEquals("请输入文章标题", ShadowToast.getTextOfLatestToast());
        host.type(R.id.article_title, "没有图片的文章");
        host.click(R.id.submit_btn);
        assertEquals("请上传标题图片", ShadowToast.getTextOfLatestToast());
        pickPicture(host, "article961.png");
        host.click(R.id.submit_btn);
        assertEquals("请输入文章内容", ShadowToast.getTextOfLatestToast());
        host.run(500);
        assertTrue(host.top() instanceof InfoArticleMyEditAct);
        assertEquals(articles, host.server.table("info_article").size());
    }
}
