// Stands in for the Baidu map SDK's BMapManager: the context given to SDKInitializer.initialize.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    public static Context getContext() {
        return SDKInitializer.context;
    }
}
