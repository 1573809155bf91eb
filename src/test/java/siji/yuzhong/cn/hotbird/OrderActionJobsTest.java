/*
 * Drives one seeded driver's order actions through the order screens, then checks the server's
 * orders, comment and order_file tables. Each test starts from orderTab, which logs in, opens the
 * order tab and picks a status tab; allOrders goes on from there to AllOrder. Rows are found by
 * order id through OrderJobsTest.orderList and buttons in them by their text. Dialogs, toasts and
 * views are waited for in host.run loops bounded by wall-clock deadlines. Pictures go into the
 * shared Pictures folder before a scan or the image picker runs, and ZXing decodes the codes the
 * screens draw.
 */
package siji.yuzhong.cn.hotbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import siji.yuzhong.cn.hotbird.activity.AllOrder;
import siji.yuzhong.cn.hotbird.activity.FailActivity;
import siji.yuzhong.cn.hotbird.activity.MainActivity;
import siji.yuzhong.cn.hotbird.activity.OrderFileListAct;
import siji.yuzhong.cn.hotbird.activity.OrderFileViewAct;
import siji.yuzhong.cn.hotbird.activity.Pingjia;
import siji.yuzhong.cn.hotbird.activity.QrcodeAct;
import siji.yuzhong.cn.hotbird.activity.ReceiptActivity;
import siji.yuzhong.cn.hotbird.bean.DriverOrderListBean;
import siji.yuzhong.cn.hotbird.bean.OrderFileBean;
import siji.yuzhong.cn.hotbird.fragment.OrderOneFragment;
import siji.yuzhong.cn.hotbird.utils.ZXingUtils;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * The driver's actions on his orders from the 订单 tab (OrderOneFragment rows) and from AllOrder: pickup,
 * delivery by code or by the consignee's QR, collecting unpaid freight, the order's own codes, rating and
 * receipts. Every test works on its own seeded order of driver 930001 (13809300001). The two scan tests run
 * with native graphics, so the scanner stand-in reads the real pixels of the picture the test writes.
 */
@RunWith(HostRunner.class)
public class OrderActionJobsTest {
    /**
     * The phone number the login uses; the seeded orders belong to driver id 930001.
     */
    private static final String DRIVER = "13809300001";

    // ---- the jobs from the order tabs (OrderOneFragment) ----

    @Test
    public void pickUpGoodsWithActualAmountsMovesOrderInTransit() {
        // Order 930011 sits under status tab ll2; 取货 opens a dialog prefilled with the price 2200.
        AppHost host = orderTab(R.id.ll2);
        tap(host, row(host, "930011"), "取货");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2200", text(dialog, R.id.price));
        // Amounts are set straight into the dialog's EditTexts; setText skips the keyboard but
        // still notifies text watchers.
        type(dialog, R.id.weight, "5.5");
        type(dialog, R.id.volumn, "11");
        type(dialog, R.id.number, "18");
        type(dialog, R.id.remark, "少两件");
        dialog.findViewById(R.id.confirm).performClick();
        // The dialog closes only after 取货成功, and the server then holds the actual weight, quantity
        // and remark with order_status "6".
        untilToast(host, "取货成功");
        assertFalse(dialog.isShowing());
        Map<String, String> order = order(host, "930011");
        assertEquals("6", order.get("order_status"));
        assertEquals("5.5", order.get("goods_weight_actual"));
        assertEquals("18", order.get("goods_qty_actual"));
        assertEquals("少两件", order.get("pickup_order_remark"));
    }

    @Test
    public void pickupNeedsEveryAmountAndKeepsFormOnRefusal() {
        AppHost host = orderTab(R.id.ll2);
        tap(host, row(host, "930012"), "取货");
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.weight, "5");
        // An empty volume is refused with 不能为空.
        type(dialog, R.id.volumn, "");
        type(dialog, R.id.number, "20");
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // A non-numeric volume passes that check, but the pickup does not go through: after 1.5 s
        // the dialog is still open and the order keeps status "4".
        type(dialog, R.id.volumn, "很多");
        dialog.findViewById(R.id.confirm).performClick();
        host.run(1500);
        assertTrue(dialog.isShowing());
        assertEquals("4", order(host, "930012").get("order_status"));
    }

    @Test
    public void deliverWithCodeSentToConsignee() {
        AppHost host = orderTab(R.id.ll3);
        // 收货 first offers a choice dialog, and the view showing 验证码收货 picks delivery by code.
        tap(host, row(host, "930013"), "收货");
        untilDialogText(host, "验证码收货").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The 1 s run lets the dialog load the consignee's phone number.
        host.run(1000);
        assertEquals("验证码将发送到:13700930013", text(dialog, R.id.phone));
        // reStart sends the code, then disables itself and counts down, its text ending in s.
        dialog.findViewById(R.id.reStart).performClick();
        host.run(1000);
        assertFalse(dialog.findViewById(R.id.reStart).isEnabled());
        assertTrue(text(dialog, R.id.reStart).endsWith("s"));
        // server.lastCode answers the code last sent to that phone, as the consignee would read
        // it.
        type(dialog, R.id.yanzhengma, host.server.lastCode("13700930013"));
        dialog.findViewById(R.id.confir).performClick();
        untilToast(host, "验证成功");
        assertFalse(dialog.isShowing());
        assertEquals("7", order(host, "930013").get("order_status"));
    }

    @Test
    public void deliveryCodeMustBeGivenAndRight() {
        AppHost host = orderTab(R.id.ll3);
        tap(host, row(host, "930014"), "收货");
        untilDialogText(host, "验证码收货").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty code is refused with 请输入验证码; a wrong code brings the server's 验证码错误, leaving
        // the dialog open and the order at "6".
        dialog.findViewById(R.id.confir).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.yanzhengma, "000000");
        dialog.findViewById(R.id.confir).performClick();
        untilToast(host, "验证码错误");
        assertTrue(dialog.isShowing());
        assertEquals("6", order(host, "930014").get("order_status"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels for the scanner stand-in
    public void deliverByScanningConsigneeQr() throws IOException {
        // The code text is P, the order id, a colon, then a code; picture() leaves it as the only
        // file in Pictures before 收货 is tapped.
        picture(ZXingUtils.createQRImage("P930015:QR930015", 300, 300, null));
        AppHost host = orderTab(R.id.ll3);
        tap(host, row(host, "930015"), "收货");
        untilDialogText(host, "扫描二维码收货").performClick();
        untilToast(host, "收货成功");
        assertEquals("7", order(host, "930015").get("order_status"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels for the scanner stand-in
    public void failedScansShowFailPageOrServerText() throws IOException {
        AppHost host = orderTab(R.id.ll3);
        // scans and shown run in step: the first three (an order number, a picture with no code, a
        // P part without its code) fail in the app and open FailActivity; the last two reach the
        // server and come back as toasts, one for another order's id and one for a wrong code.
        String[] scans = {"DD2030930016", null, "P930016:", "P999999:QR930016", "P930016:WRONG"};
        String[] shown = {"解析失败", "解析失败", "解析失败", "二维码与您的运输中订单不匹配", "二维码无效"};
        for (int i = 0; i < scans.length; i++) {
            // Each pass writes its picture first, so a scan never sees the previous pass's
            // picture.
            picture(scans[i] == null ? blank() : ZXingUtils.createQRImage(scans[i], 300, 300, null));
            tap(host, row(host, "930016"), "收货");
            untilDialogText(host, "扫描二维码收货").performClick();
            if (i < 3) {
                host.until(FailActivity.class);
                assertTrue(host.texts().contains("错误提示"));
                assertEquals(shown[i], text(host.top(), R.id.text));
                // Going back to MainActivity lets the next pass find the row again.
                host.click(R.id.header_left_image);
                host.until(MainActivity.class);
            } else {
                untilToast(host, shown[i]);
            }
        }
        // None of the five scans changed order 930016.
        assertEquals("6", order(host, "930016").get("order_status"));
    }

    @Test
    public void unpaidFreightIsCollectedByQrUntilPaid() throws Exception {
        AppHost host = orderTab(R.id.ll3);
        // Order 930017 is unpaid, so 收货 shows a payment dialog in place of the delivery choice;
        // the loop waits for one of its payment option texts.
        tap(host, row(host, "930017"), "收货");
        untilDialogText(host, "微信");
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("订单号:DD2030930017\n总金额:2200元,请选择支付方式", text(pay, R.id.pay_flag));
        // The QR view becomes visible once the payment order exists; pay_style starts at "2".
        untilShown(host, pay.findViewById(R.id.qrcode));
        assertEquals("2", order(host, "930017").get("pay_style"));
        // pay_style_3 switches the payment style: the server records "3", and the redrawn QR
        // encodes a link whose out_trade_no is the order's pay_trade_no.
        pay.findViewById(R.id.pay_style_3).performClick();
        host.run(1500);
        assertEquals("3", order(host, "930017").get("pay_style"));
        String payOrder = decode(((BitmapDrawable) ((ImageView) pay.findViewById(R.id.qrcode_img)).getDrawable()).getBitmap());
        assertTrue(payOrder.contains("?out_trade_no=" + order(host, "930017").get("pay_trade_no") + "&"));
        host.server.put("orders", "930017", "pay_flag", "1"); // the consignee pays, outside this app
        // Once the server holds pay_flag "1", the dialog closes by itself; the loop waits up to 10
        // s for that.
        long end = System.currentTimeMillis() + 10000;
        while (pay.isShowing() && System.currentTimeMillis() < end) {
            host.run(300);
        }
        assertFalse(pay.isShowing());
        assertEquals("1", order(host, "930017").get("pay_flag"));
        // Paid now, the same button offers the choice of delivery mode.
        tap(host, row(host, "930017"), "收货");
        untilDialogText(host, "请选择收货方式");
    }

    @Test
    public void orderCodeShowsBarcodeAndQrOfOrderNumber() {
        AppHost host = orderTab(R.id.ll1);
        // Under ll1, 二维码 opens QrcodeAct, where the bar code image and the QR image both decode to
        // the order number.
        tap(host, row(host, "930026"), "二维码");
        QrcodeAct screen = host.until(QrcodeAct.class);
        assertEquals("DD2030930026", text(screen, R.id.order_no));
        assertEquals("DD2030930026", decode(drawn(screen, R.id.qrcode_img)));
        assertEquals("DD2030930026", decode(drawn(screen, R.id.qrcode2_img)));

        screen.finish(); // the same button in 全部订单
        host.until(MainActivity.class);
        // header_right_text of the order fragment opens AllOrder, where order 930025 has the same
        // button.
        OrderJobsTest.orderFragment(host).getView().findViewById(R.id.header_right_text).performClick();
        host.until(AllOrder.class);
        tap(host, row(host, "930025"), "二维码");
        assertEquals("DD2030930025", text(host.until(QrcodeAct.class), R.id.order_no));
    }

    @Test
    public void rateSignedOrder() {
        AppHost host = orderTab(R.id.ll4);
        tap(host, row(host, "930018"), "评价");
        Pingjia screen = host.until(Pingjia.class);
        ((RatingBar) screen.findViewById(R.id.ra)).setRating(4);
        host.type(R.id.pinglun, "装货很快");
        host.click(R.id.btn_pingjia);
        untilToast(host, "评价完成");
        host.until(MainActivity.class);
        Map<String, String> comment = null;
        // The last comment row of the order wins; with none saved, comment stays null and the
        // asserts below fail.
        for (Map<String, String> c : host.server.table("comment")) {
            comment = "930018".equals(c.get("order_id")) ? c : comment;
        }
        assertEquals("4.0", comment.get("score"));
        assertEquals("装货很快", comment.get("content"));
        assertEquals("3", comment.get("comment_type"));
    }

    @Test
    public void ratingAnOrderTwiceFails() {
        AppHost host = orderTab(R.id.ll4);
        tap(host, row(host, "930019"), "评价");
        host.until(Pingjia.class);
        // Order 930019 was already rated, so sending again brings the server's 失败, and Pingjia
        // stays open.
        host.click(R.id.btn_pingjia);
        untilToast(host, "失败");
        assertTrue(host.top() instanceof Pingjia);
    }

    @Test
    public void uploadReceiptPhotosFinishesOrder() throws IOException {
        // picture() empties Pictures and writes one blank, then a second blank is added, so the
        // folder holds exactly these two.
        picture(blank());
        File second = new File(pictures(), "receipt-2.png");
        write(blank(), second);
        AppHost host = orderTab(R.id.ll4);
        tap(host, row(host, "930020"), "回单");
        host.until(ReceiptActivity.class);
        host.click(R.id.choose_img);
        MultiImageSelectorActivity picker = host.until(MultiImageSelectorActivity.class);
        // The picker's image list is found by a depth-first search of its window.
        ListView images = firstList(picker.getWindow().getDecorView());
        // Positions 0 and 1 select both images, with the list itself passed as the clicked view;
        // 完成 hands them back to ReceiptActivity, whose grid then holds two.
        images.performItemClick(images, 0, 0);
        images.performItemClick(images, 1, 1);
        host.clickText("完成");
        ReceiptActivity receipt = host.until(ReceiptActivity.class);
        assertEquals(2, ((GridView) receipt.findViewById(R.id.receipt_gv)).getAdapter().getCount());
        // header_right_text1 uploads, and the activity finishes once done, so the loop waits up to
        // 15 s for isFinishing; then two order_file rows and order_status "8" are expected.
        host.click(R.id.header_right_text1);
        long end = System.currentTimeMillis() + 15000;
        while (!receipt.isFinishing() && System.currentTimeMillis() < end) {
            host.run(300);
        }
        assertTrue(receipt.isFinishing());
        int files = 0;
        for (Map<String, String> f : host.server.table("order_file")) {
            files += "930020".equals(f.get("order_id")) ? 1 : 0;
        }
        assertEquals(2, files);
        assertEquals("8", order(host, "930020").get("order_status"));
    }

    @Test
    public void receiptUploadNeedsAPicture() {
        AppHost host = orderTab(R.id.ll4);
        tap(host, row(host, "930021"), "回单");
        host.until(ReceiptActivity.class);
        // Uploading with no picture chosen is refused with 必须选择一张图片, and the screen stays.
        host.click(R.id.header_right_text1);
        untilToast(host, "必须选择一张图片");
        assertTrue(host.top() instanceof ReceiptActivity);
    }

    @Test
    public void viewReceiptsOfOrderAndOpenOne() {
        AppHost host = orderTab(R.id.ll4);
        // 回单查看 lists the order's receipts with their times; the newer one is waited for, and the
        // other is then checked at once.
        tap(host, row(host, "930022"), "回单查看");
        OrderFileListAct list = host.until(OrderFileListAct.class);
        host.untilText("回单时间: 2030-01-06 19:01:00");
        assertTrue(host.texts().contains("回单时间: 2030-01-06 19:00:00"));
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        // The first row's path is read from the adapter so the view screen can be checked to get
        // the same path in its order_file extra.
        String file = ((OrderFileBean) rows.getAdapter().getItem(0)).getOrder_file();
        host.clickItem(android.R.id.list, 0);
        OrderFileViewAct view = host.until(OrderFileViewAct.class);
        assertEquals(file, view.getIntent().getStringExtra("order_file"));
        assertTrue(file.endsWith("files/receipt.png"));
        assertTrue(host.texts().contains("回单"));
    }

    // ---- the same actions from AllOrder ----

    @Test
    public void pickUpGoodsFromAllOrders() {
        AppHost host = allOrders();
        tap(host, row(host, "930023"), "取货");
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.weight, "2");
        type(dialog, R.id.volumn, "3");
        type(dialog, R.id.number, "4");
        // From AllOrder the pickup dialog works as it does on the tab and moves the order to "6".
        dialog.findViewById(R.id.confirm).performClick();
        untilToast(host, "取货成功");
        assertEquals("6", order(host, "930023").get("order_status"));
    }

    @Test
    public void deliverWithCodeFromAllOrders() {
        AppHost host = allOrders();
        tap(host, row(host, "930024"), "收货");
        // From AllOrder, 收货 opens the code dialog directly, with no choice of delivery mode.
        Dialog dialog = ShadowDialog.getLatestDialog();
        host.run(1000);
        assertEquals("验证码将发送到:13700930024", text(dialog, R.id.phone));
        dialog.findViewById(R.id.reStart).performClick();
        host.run(1000);
        type(dialog, R.id.yanzhengma, host.server.lastCode("13700930024"));
        dialog.findViewById(R.id.confir).performClick();
        untilToast(host, "验证成功");
        assertEquals("7", order(host, "930024").get("order_status"));
    }

    /** AllOrder skips the payment check: the code goes out, but the server refuses an unpaid order. */
    @Test
    public void allOrdersDeliveryOfUnpaidOrderIsRefused() {
        AppHost host = allOrders();
        // Order 930025 is unpaid: the code dialog opens anyway, but even the right code brings
        // back 验证码错误, and the order stays at "6".
        tap(host, row(host, "930025"), "收货");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.yanzhengma));
        dialog.findViewById(R.id.reStart).performClick();
        host.run(1000);
        type(dialog, R.id.yanzhengma, host.server.lastCode("13700930025"));
        dialog.findViewById(R.id.confir).performClick();
        untilToast(host, "验证码错误");
        assertEquals("6", order(host, "930025").get("order_status"));
    }

    // ---- helpers ----

    /** The main screen of driver 930001, its 订单 tab, and the status tab (ll1..ll4) in it. */
    private static AppHost orderTab(int tab) {
        AppHost host = AppHost.launchLoggedIn(DRIVER);
        // ll_me shows the order fragment; the status tab is clicked on the fragment's view and
        // given 300 ms to load.
        host.click(R.id.ll_me);
        OrderJobsTest.orderFragment(host).getView().findViewById(tab).performClick();
        host.run(300);
        return host;
    }

    private static AppHost allOrders() {
        AppHost host = orderTab(R.id.ll1);
        // header_right_text is the fragment's link to AllOrder.
        OrderJobsTest.orderFragment(host).getView().findViewById(R.id.header_right_text).performClick();
        host.until(AllOrder.class);
        return host;
    }

    /** The row of the order (by id) once the list holds it: the one on screen, else as the adapter makes it. */
    private static View row(AppHost host, String orderId) {
        // Waits up to 20 s while the list fills from the server; a null adapter counts as not
        // loaded yet.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ListView list = OrderJobsTest.orderList(host);
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                Object item = adapter.getItem(i);
                if (item instanceof DriverOrderListBean && orderId.equals(((DriverOrderListBean) item).getId())) {
                    // The on-screen child is preferred so that its buttons belong to the live
                    // list; otherwise the adapter builds a detached row.
                    View shown = list.getChildAt(i - list.getFirstVisiblePosition());
                    return shown != null ? shown : adapter.getView(i, null, list);
                }
            }
            host.run(200);
        }
        throw new AssertionError("order " + orderId + " never listed");
    }

    /** Taps the row's button with the text. */
    private static void tap(AppHost host, View row, String button) {
        View found = find(row, button);
        // A false from performClick means nothing listens, and it fails the same way as a missing
        // button.
        if (found == null || !found.performClick()) {
            throw new AssertionError("no button " + button + " on the row");
        }
        host.run(300);
    }

    private static View find(View view, String text) {
        // A depth-first search in child order that answers the first TextView (a Button is one)
        // whose text equals the given text exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing the text in the newest shown dialog, once there is one. */
    private static View untilDialogText(AppHost host, String text) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the newest dialog is searched, and only while it shows, so an earlier closed
            // dialog with the same text never matches.
            View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
            host.run(200);
        }
        throw new AssertionError("no dialog showing " + text);
    }

    private static void untilShown(AppHost host, View view) {
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 s for the view to become VISIBLE, then asserts it.
        while (view.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            host.run(200);
        }
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    private static void untilToast(AppHost host, String text) {
        long end = System.currentTimeMillis() + 10000;
        // Only the newest toast's text is compared, so a matching toast shown earlier and not yet
        // followed by another also ends the wait.
        while (!text.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            host.run(200);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static Map<String, String> order(AppHost host, String id) {
        // Reads the server's orders table; a missing id fails at once instead of answering null.
        for (Map<String, String> o : host.server.table("orders")) {
            if (id.equals(o.get("id"))) {
                return o;
            }
        }
        throw new AssertionError("no order " + id);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static ListView firstList(View view) {
        // A depth-first search that answers the first ListView, or null when the tree has none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Bitmap drawn(Activity screen, int imageId) {
        // The image view must hold a BitmapDrawable; its bitmap is what the screen drew and is
        // what decode reads.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(imageId)).getDrawable()).getBitmap();
    }

    /** The text of the QR or bar code in the picture. */
    private static String decode(Bitmap bitmap) {
        // Copies the ARGB pixels row by row (stride w) into ZXing's luminance source;
        // HybridBinarizer turns them to black and white, and MultiFormatReader without hints tries
        // every format it supports, so one method reads both the bar code and the QR.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            // A picture with no readable code fails with ZXing's exception as the cause.
            throw new AssertionError("no code in the picture", e);
        }
    }

    private static Bitmap blank() {
        // A 64×64 all-white bitmap holds no code, which the scan with a null text relies on; it
        // also serves as a receipt photo.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    private static File pictures() {
        // mkdirs creates the shared Pictures folder when it is missing; its result is not checked,
        // since the folder may already exist.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    /** The pictures folder then holds only this picture (the newest one for the scanner stand-in). */
    private static void picture(Bitmap bitmap) throws IOException {
        // listFiles answers null when the folder can't be listed, and then nothing is deleted.
        File[] old = pictures().listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        // nanoTime in the name gives each picture a file name of its own.
        write(bitmap, new File(pictures(), "scan-" + System.nanoTime() + ".png"));
    }

    private static void write(Bitmap bitmap, File file) throws IOException {
        // try-with-resources closes the stream even if compress throws; the quality 100 has no
        // effect on PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
