// Stands in for the Baidu map SDK's BaiduMapAppNotSupportNaviException (no usable Baidu Maps app).
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends RuntimeException {

    public BaiduMapAppNotSupportNaviException() {
        super("BaiduMap app is not installed or does not support navigation");
    }
}
