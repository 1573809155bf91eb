package siji.yuzhong.cn.hotbird.utils.trace;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import siji.yuzhong.cn.hotbird.constant.Spconstant;
import siji.yuzhong.cn.hotbird.net.App;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class CommonUtil {

    /**
     * true for a point at (or within 1e-6 degrees of) 0,0, which the trace service gives for a
     * missing position.
     */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return isEqualToZero(latitude) && isEqualToZero(longitude);
    }

    private static boolean isEqualToZero(double value) {
        return Math.abs(value) < 1e-6;
    }

    /**
     * Keeps the driver's current position (LATITUDE / LONGITUDE) in the trace settings under
     * Spconstant.LAST_LOCATION as "latitude;longitude", for the map to start from next time.
     */
    public static void saveCurrentLocation(App app) {
        String latitude = SPUtils.getString(app, Spconstant.latitude);
        String longitude = SPUtils.getString(app, Spconstant.longitude);
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        SharedPreferences.Editor editor = app.trackConf.edit();
        editor.putString(Spconstant.LAST_LOCATION, latitude + ";" + longitude);
        editor.apply();
    }

    /**
     * The driver's current position, else the one kept by saveCurrentLocation, else null.
     */
    public static LatLng getCurrentLocation(App app) {
        String latitude = SPUtils.getString(app, Spconstant.latitude);
        String longitude = SPUtils.getString(app, Spconstant.longitude);
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            String last = app.trackConf.getString(Spconstant.LAST_LOCATION, "");
            String[] parts = last.split(";");
            if (parts.length != 2) {
                return null;
            }
            latitude = parts[0];
            longitude = parts[1];
        }
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }
}
