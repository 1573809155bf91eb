// Stands in for the Baidu map SDK's BaiduMapNavigation: hands off to the Baidu Maps app, here never installed.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException();
    }

    public static void finish(Context context) {
    }
}
