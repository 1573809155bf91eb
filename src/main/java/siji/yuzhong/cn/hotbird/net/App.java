package siji.yuzhong.cn.hotbird.net;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.BaseRequest;

import liufan.dev.view.annotation.processor.InjectSrvProcessor;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

/**
 * The Application. onCreate hands the server base URL (string resource server_url) to the service
 * layer, and keeps the Baidu trace client and its state for MainActivity and TraceQueryAct.
 */
public class App extends Application {

    /** Baidu trace service id; a placeholder like the keys in HomeFragment. */
    private static final long SERVICE_ID = 0;

    private static App instance;

    /** true once the certify-first redirect was shown in this process. */
    public boolean isShown = false;
    /** Trace state: "is_trace_started" / "is_gather_started". */
    public SharedPreferences trackConf;
    public LBSTraceClient mClient;
    public Trace mTrace;
    public boolean isTraceStarted = false;
    public boolean isGatherStarted = false;
    private int requestTag = 0;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        InjectSrvProcessor.setBaseUrl(getString(R.string.server_url));
        SDKInitializer.initialize(getApplicationContext());
        trackConf = getSharedPreferences("track_conf", Context.MODE_PRIVATE);
        mClient = new LBSTraceClient(getApplicationContext());
        // The trace entity is the driver, as in HomeFragment's entity_name.
        mTrace = new Trace(SERVICE_ID, SPUtils.getString(this, "DRIVERID"), false);
    }

    /** Fills the fields every trace request shares (tag, service id); callers set the rest after it. */
    public void initRequest(BaseRequest request) {
        request.setTag(++requestTag);
        request.setServiceId(SERVICE_ID);
    }
}
