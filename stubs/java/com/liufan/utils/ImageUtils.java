// Stands in for the liufan library's ImageUtils.
package com.liufan.utils;

import android.content.Context;

public class ImageUtils {

    /** dp to whole pixels for the context's display. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
