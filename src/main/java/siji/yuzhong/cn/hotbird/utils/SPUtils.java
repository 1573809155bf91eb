package siji.yuzhong.cn.hotbird.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's settings in one SharedPreferences file. getString gives "" for a missing key. The
 * flag methods use a separately named file, which clear() leaves alone.
 */
public class SPUtils {

    private static final String FILE_NAME = "hotbird";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores by runtime type (String, Boolean, Integer, Long, Float; other values as text); null removes the key. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** The stored value as text, "" when absent. */
    public static String getString(Context context, String key) {
        Object value = sp(context).getAll().get(key);
        return value == null ? "" : value.toString();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    /** Parses the stored text; 0 when absent or empty. */
    public static double getDouble(Context context, String key) {
        String value = getString(context, key);
        return value.length() == 0 ? 0 : Double.parseDouble(value);
    }

    /** Stores value as Gson JSON text. */
    public static void putJson(Context context, String key, Object value) {
        put(context, key, new Gson().toJson(value));
    }

    /** Empties the settings file (not the flag files). */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /** A value from the preferences file name, or def when absent. */
    public static Object getFlag(String name, Context context, String key, String def) {
        Object value = context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().get(key);
        return value == null ? def : value;
    }

    /** Stores value as text in the preferences file name (read back by getFlag). */
    public static void setFlag(String name, Context context, String key, Object value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).apply();
    }
}
