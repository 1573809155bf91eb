// Stands in for the Baidu map SDK's OpenClientUtil: as if the Baidu Maps app were not installed.
package com.baidu.mapapi.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OpenClientUtil {

    /** The installed Baidu Maps app's version code; 0 when there is none. */
    public static int getBaiduMapVersion(Context context) {
        return 0;
    }

    /** Opens the app store's page of the Baidu Maps app, if anything can open it. */
    public static void getLatestBaiduMapApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.baidu.BaiduMap"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store on this device
        }
    }
}
