package siji.yuzhong.cn.hotbird.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;

import siji.yuzhong.cn.hotbird.constant.Spconstant;
import siji.yuzhong.cn.hotbird.net.App;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

/**
 * Invisible fragment kept by MainActivity on the home tab. It keeps the driver's position
 * (LATITUDE, LONGITUDE, GETCITY) up to date every Spconstant.LOC_INTERVAL seconds and, for a
 * logged-in driver, runs the track gathering of App's trace client with the driver id as entity,
 * keeping App.isTraceStarted / isGatherStarted and the trackConf flags "is_trace_started" /
 * "is_gather_started" in step with the client's replies.
 */
public class TraceFragment extends Fragment {

    private App trackApp;
    private Context appContext;
    private LocationClient locationClient;

    private final BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            String latitude = bdLocation.getLatitude() + "";
            String longitude = bdLocation.getLongitude() + "";
            SPUtils.put(appContext, "LATITUDE", latitude);
            SPUtils.put(appContext, "LONGITUDE", longitude);
            SPUtils.put(appContext, "GETCITY", bdLocation.getCity());
        }
    };

    private final OnTraceListener traceListener = new OnTraceListener() {
        @Override
        public void onStartTraceCallback(int status, String message) {
            if (status == 0) {
                setTraceStarted(true);
                trackApp.mClient.startGather(null);
            }
        }

        @Override
        public void onStopTraceCallback(int status, String message) {
            if (status == 0) {
                setGatherStarted(false);
                setTraceStarted(false);
            }
        }

        @Override
        public void onStartGatherCallback(int status, String message) {
            if (status == 0) {
                setGatherStarted(true);
            }
        }

        @Override
        public void onStopGatherCallback(int status, String message) {
            if (status == 0) {
                setGatherStarted(false);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getActivity().getApplicationContext();
        trackApp = App.getInstance();
        startLocation();
        startTrace();
    }

    private void startLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(Spconstant.LOC_INTERVAL * 1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        locationClient = new LocationClient(appContext);
        locationClient.registerLocationListener(locationListener);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Only for a logged-in driver (DRIVERID set), and only once per process.
     */
    private void startTrace() {
        String driverId = SPUtils.getString(appContext, Spconstant.driverId);
        if (TextUtils.isEmpty(driverId) || trackApp.isTraceStarted) {
            return;
        }
        // the driver id is the entity, as the order track queries (TraceQueryAct) expect
        trackApp.mTrace = new Trace(trackApp.mTrace.getServiceId(), driverId, false);
        trackApp.mClient.setInterval(Spconstant.LOC_INTERVAL, Spconstant.DEFAULT_PACK_INTERVAL);
        trackApp.mClient.setOnTraceListener(traceListener);
        trackApp.mClient.startTrace(trackApp.mTrace, null);
    }

    /**
     * Stops the position updates and the gathering. Stopping the trace itself is left to the
     * caller (MainActivity's teardown).
     */
    public void stopTrace() {
        if (locationClient != null) {
            locationClient.stop();
        }
        if (trackApp != null && trackApp.isGatherStarted) {
            trackApp.mClient.stopGather(null);
        }
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    private void setTraceStarted(boolean started) {
        trackApp.isTraceStarted = started;
        SharedPreferences.Editor editor = trackApp.trackConf.edit();
        editor.putBoolean("is_trace_started", started);
        editor.apply();
    }

    private void setGatherStarted(boolean started) {
        trackApp.isGatherStarted = started;
        SharedPreferences.Editor editor = trackApp.trackConf.edit();
        editor.putBoolean("is_gather_started", started);
        editor.apply();
    }
}
