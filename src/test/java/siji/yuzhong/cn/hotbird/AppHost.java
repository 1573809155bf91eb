package siji.yuzhong.cn.hotbird;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import liufan.dev.view.annotation.processor.InjectSrvProcessor;

import siji.yuzhong.cn.hotbird.activity.LodingActivity;
import siji.yuzhong.cn.hotbird.activity.MainActivity;
import siji.yuzhong.cn.hotbird.utils.Md5;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import standin.server.StandInServer;

/**
 * The Android host's part under Robolectric: it starts the launcher and every activity the app starts,
 * grants the permissions the app asks for, returns results, and lets the main looper run.
 */
public final class AppHost {
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry caller;
        final int requestCode;
        final Intent intent;

        Entry(ActivityController<? extends Activity> controller, Entry caller, int requestCode, Intent intent) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
            this.intent = intent;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;
    public final StandInServer server = startServer();

    /**
     * Robolectric's native graphics load with the first bitmap; one made here, on the main thread, keeps the
     * app's worker threads (image compression) from loading them first, which aborts the JVM.
     */
    private AppHost() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).recycle();
    }

    /** The server of the app's setting, or the one at -Dstandin.url (for runs beside another one). */
    private static StandInServer startServer() {
        String url = System.getProperty("standin.url");
        StandInServer server = url == null ? StandInServer.start() : StandInServer.start(url);
        InjectSrvProcessor.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Starts the app from its launcher, as a user does. */
    public static AppHost launch() {
        AppHost host = new AppHost();
        host.open(new Intent(RuntimeEnvironment.getApplication(), LodingActivity.class), -1);
        return host;
    }

    /** Starts the app with an intent sent from outside it (a tapped notification's), as the system does. */
    public static AppHost launch(Intent intent) {
        AppHost host = new AppHost();
        host.open(intent, -1);
        return host;
    }

    /** Starts the app with the guide seen and the phone's login saved (password 123456), on its main screen. */
    public static AppHost launchLoggedIn(String phone) {
        SPUtils.setFlag("flag", app(), "isFirst", "1");
        if (phone != null) {
            SPUtils.put(app(), "USERNAME", phone);
            SPUtils.put(app(), "PASSWORD", Md5.encode("123456"));
        }
        AppHost host = launch();
        host.until(MainActivity.class);
        return host;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity on top. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Lets the app run for the given time (the main looper's clock and real time for server replies). */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs until the top activity is an instance of the class; fails after 20 s. */
    public <T extends Activity> T until(Class<T> type) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            step();
            if (type.isInstance(top())) {
                T reached = type.cast(top());
                run(300);
                return reached;
            }
        }
        throw new AssertionError("never reached " + type.getSimpleName() + "; on top: " + top());
    }

    /** Runs until the screen on top shows the text; fails after 20 s. */
    public void untilText(String text) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            step();
            if (texts().contains(text)) {
                return;
            }
        }
        throw new AssertionError("never showed " + text + "; shows: " + texts());
    }

    /** The visible fragment of the type on the screen on top; fails when none is shown. */
    public <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : ((AppCompatActivity) top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Taps the view with the id on the screen on top. */
    public void click(int id) {
        View view = top().findViewById(id);
        if (view == null || !view.performClick()) {
            throw new AssertionError("no clickable view " + id + " on " + top());
        }
        run(200);
    }

    /** Taps the visible view showing the text (or its nearest clickable parent) on the screen on top. */
    public void clickText(String text) {
        View view = find(top().getWindow().getDecorView(), text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null || !view.performClick()) {
            throw new AssertionError("nothing to tap showing " + text + "; shows: " + texts());
        }
        run(200);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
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

    /** Types into the field with the id on the screen on top. */
    public void type(int id, String text) {
        ((EditText) top().findViewById(id)).setText(text);
    }

    /** Taps the row at the position of the list with the id on the screen on top. */
    public void clickItem(int listId, int position) {
        AbsListView list = (AbsListView) top().findViewById(listId);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            row = list.getAdapter().getView(position, null, list);
        }
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        run(200);
    }

    /** The texts of the visible views of the screen on top. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Writes a picture of the screen on top. */
    public void screenshot(File file) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Activity top = top();
        if (top != null) {
            ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                shadowOf(app()).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            }
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top).getNextStartedActivityForResult()) != null) {
                started.add(0, next); // the newest comes first
            }
            for (ShadowActivity.IntentForResult intent : started) {
                open(intent.intent, intent.requestCode);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (entry.controller.get().isFinishing()) {
                close(entry);
            }
        }
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void open(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            if (intent.getComponent() == null) {
                return; // another app's screen (dialler, browser): not part of this app
            }
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Entry caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (type.isInstance(entry.controller.get()) && launchMode(intent) == ActivityInfo.LAUNCH_SINGLE_TASK) {
                while (stack.size() > i + 1) {
                    stack.get(stack.size() - 1).controller.get().finish();
                    close(stack.get(stack.size() - 1));
                }
                entry.controller.newIntent(intent);
                entry.controller.restart().resume();
                return;
            }
        }
        if (caller != null) {
            caller.controller.pause().stop();
        }
        stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), caller, requestCode, intent));
    }

    private void close(Entry entry) {
        boolean wasTop = top() == entry.controller.get();
        stack.remove(entry);
        if (entry.caller != null && entry.requestCode >= 0 && stack.contains(entry.caller)) {
            ShadowActivity finished = shadowOf(entry.controller.get());
            shadowOf(entry.caller.controller.get()).receiveResult(entry.intent, finished.getResultCode(), finished.getResultIntent());
        }
        entry.controller.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.restart().resume();
        }
    }

    private static int launchMode(Intent intent) {
        try {
            return app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }
}
