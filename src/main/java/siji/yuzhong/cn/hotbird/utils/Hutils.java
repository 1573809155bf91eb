/*
 * Turns a possibly null value into a string, giving an empty string for null.
 */
package siji.yuzhong.cn.hotbird.utils;

/***
 * 这个类用来处理接口返回的空值
 */

public class Hutils {
    public static String CS(Object obj) {
        String ret = "";
        if (obj==null) {

        } else {
            ret = String.valueOf(obj);

        }
        return ret;
    }
}
