// Stands in for Logger (com.orhanobut.logger): the calls the app makes, printed through android.util.Log.
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";
    private static final Settings settings = new Settings();

    private Logger() {
    }

    public static Settings init() {
        return settings;
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    public static void wtf(String message, Object... args) {
        log(Log.ASSERT, message, args);
    }

    /** message is a format string when args are given; args without a placeholder are not printed. */
    private static void log(int priority, String message, Object... args) {
        if (settings.getLogLevel() == LogLevel.NONE) {
            return;
        }
        Log.println(priority, TAG, args.length == 0 ? String.valueOf(message) : String.format(message, args));
    }
}
