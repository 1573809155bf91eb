// Stands in for the Baidu trace SDK's LBSTraceClient: gathers stand-in location fixes and answers track queries.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnTraceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * While a trace is started and gathering is on, the LocationClient fix (see there) is stored for the
 * trace's entity every gather interval, in this process's memory, shared by all clients. Callbacks
 * come later on the main thread, to the listener passed in or, when that is null, to the one set.
 */
public class LBSTraceClient {

    private static final Map<String, List<TrackPoint>> TRACKS = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocationClient locator;
    private final LocationClientOption gatherOption = new LocationClientOption();
    private OnTraceListener traceListener;
    private Trace trace;

    public LBSTraceClient(Context context) {
        gatherOption.setScanSpan(5000);
        locator = new LocationClient(context);
        locator.setLocOption(gatherOption);
        locator.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (trace != null) {
                    trackOf(trace.getEntityName()).add(new TrackPoint(
                            new LatLng(location.getLatitude(), location.getLongitude()),
                            System.currentTimeMillis() / 1000));
                }
            }
        });
    }

    private static List<TrackPoint> trackOf(String entityName) {
        List<TrackPoint> points = TRACKS.get(entityName);
        if (points == null) {
            points = new ArrayList<>();
            TRACKS.put(entityName, points);
        }
        return points;
    }

    public void setOnTraceListener(OnTraceListener listener) {
        traceListener = listener;
    }

    /** Seconds between two gathered points; the pack interval means nothing here. */
    public void setInterval(int gatherInterval, int packInterval) {
        gatherOption.setScanSpan(gatherInterval * 1000);
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        reply(listener, 0, 0, "成功");
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        locator.stop();
        this.trace = null;
        reply(listener, 1, 0, "成功");
    }

    /** Status 1 when no trace is started. */
    public void startGather(OnTraceListener listener) {
        if (trace != null) {
            locator.start();
        }
        reply(listener, 2, trace != null ? 0 : 1, trace != null ? "成功" : "轨迹服务未开启");
    }

    public void stopGather(OnTraceListener listener) {
        locator.stop();
        reply(listener, 3, 0, "成功");
    }

    private void reply(OnTraceListener passed, final int which, final int status, final String message) {
        final OnTraceListener l = passed != null ? passed : traceListener;
        if (l == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (which == 0) {
                    l.onStartTraceCallback(status, message);
                } else if (which == 1) {
                    l.onStopTraceCallback(status, message);
                } else if (which == 2) {
                    l.onStartGatherCallback(status, message);
                } else {
                    l.onStopGatherCallback(status, message);
                }
            }
        });
    }

    /** The request is read now: the entity's points from startTime to endTime, page pageIndex (from 1). */
    public void queryHistoryTrack(HistoryTrackRequest request, final OnTrackListener listener) {
        List<TrackPoint> window = new ArrayList<>();
        for (TrackPoint p : trackOf(request.getEntityName())) {
            if (p.getLocTime() >= request.getStartTime() && p.getLocTime() <= request.getEndTime()) {
                window.add(p);
            }
        }
        int from = Math.min(window.size(), Math.max(0, (request.getPageIndex() - 1) * request.getPageSize()));
        int to = Math.min(window.size(), from + request.getPageSize());
        final HistoryTrackResponse r = new HistoryTrackResponse();
        r.setTag(request.getTag());
        r.setStatus(0);
        r.setMessage("成功");
        r.setTotal(window.size());
        r.setTrackPoints(new ArrayList<>(window.subList(from, to)));
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onHistoryTrackCallback(r);
            }
        });
    }

    /** Stops gathering and forgets the trace and the listener; stored points stay. */
    public void clear() {
        locator.stop();
        trace = null;
        traceListener = null;
    }
}
