// Stands in for the liufan library's ScreenUtils.
package com.liufan.utils;

import android.content.Context;

public class ScreenUtils {

    /** Display width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
