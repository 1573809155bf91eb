// Stands in for the liufan library's StringUtils.
package com.liufan.utils;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** s, or def when s is null. */
    public static String thenNull(String s, String def) {
        return s == null ? def : s;
    }
}
