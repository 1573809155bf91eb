/*
 * Shows short toasts and switches to the main thread when called from any other thread; the
 * one-argument forms take App.getInstance() as the context.
 */
package siji.yuzhong.cn.hotbird.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import siji.yuzhong.cn.hotbird.net.App;

/**
 * Short toasts with the application context; callable from any thread.
 */
public class ToastUtils {

    public static void s(String text) {
        s(App.getInstance(), text);
    }

    /** A null text shows an empty toast. */
    public static void s(Context context, String text) {
        // Using the application context means a toast posted for later holds no activity.
        final Context app = context.getApplicationContext();
        final String shown = text == null ? "" : text;
        // On the main thread the toast shows at once; from any other thread it is posted to the
        // main looper and appears after this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, shown, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(app, shown, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showShortAppToast(String text) {
        s(App.getInstance(), text);
    }
}
