// Stands in for the Baidu location SDK's LocationClient: the device position comes from system properties.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fix is read, at each report, from the Java system properties hotbird.location.lat, .lng, .city,
 * .district and .address (defaults: a point in 杭州市西湖区). start() reports once on the main thread,
 * then again every scan span while started if the span is at least 1000 ms.
 */
public class LocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation fix = currentFix(option.needAddress);
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(fix);
            }
            if (started && option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    private static BDLocation currentFix(boolean withAddress) {
        BDLocation fix = new BDLocation();
        fix.latitude = Double.parseDouble(System.getProperty("hotbird.location.lat", "30.2741"));
        fix.longitude = Double.parseDouble(System.getProperty("hotbird.location.lng", "120.1551"));
        if (withAddress) {
            fix.city = System.getProperty("hotbird.location.city", "杭州市");
            fix.district = System.getProperty("hotbird.location.district", "西湖区");
            fix.addrStr = System.getProperty("hotbird.location.address", "浙江省杭州市西湖区省府路8号");
        }
        return fix;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            main.post(report);
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }
}
