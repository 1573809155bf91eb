/*
 * Runs a background service that, once sent the request action, checks shared preferences every
 * five seconds. On each check it queues a request object into a blocking deque when APPROVE_STATE
 * is "3", WORK_STATE is "1" and VEHICLE_ID is non-empty. A dispatcher thread started in onCreate
 * blocks on that deque and takes the entries. Commands arrive as intents carrying an action extra:
 * the request action restarts the polling chain on a Handler, and the exit action stops the
 * service. onDestroy tears this down by clearing the queue, cancelling the poll and waking the
 * dispatcher so its thread can end.
 */
package siji.yuzhong.cn.hotbird.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.concurrent.LinkedBlockingDeque;

import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class BaiduMapService extends Service {

    public static final String BAIDUMAP_ACTION_TAG = "_baidumap";

    /**
     * 开始
     */
    public static final String BAIDUMAP_ACTION_REQUEST = "doRequest";


    /**
     * 退出
     */
    public static final String BAIDUMAP_ACTION_EXIT = "doExit";


    /**
     * 地图核心控制类
     */
    private LocationClient mLocationClient;

    /**
     * 定位属性类
     */
    private LocationClientOption option;


    /**
     * The deque is unbounded (capacity Integer.MAX_VALUE), so put from the polling runnable does
     * not wait for the dispatcher.
     */
    private LinkedBlockingDeque<RequestBody> mWaitRunningQueue =
            new LinkedBlockingDeque<>();

    private DispatcherRequestTask DISPATCHER_TASK = new DispatcherRequestTask();
    /**
     * Polling interval, in milliseconds, between runs of pushRequestToQueue.
     */
    private final static int delayTime = 5000;

    /**
     * 定时轮询用的Handler
     */
    private Handler mTaskHandler;

    /**
     * The runnable re-posts itself after each run, forming a chain that only
     * removeCallbacks(runnable) breaks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pushRequestToQueue();
            mTaskHandler.postDelayed(this, delayTime);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The Handler is built in onCreate on the service's main thread, so the polling runnable
        // runs on that looper.
        mTaskHandler = new Handler();
        DISPATCHER_TASK.startTask();
    }

    /**
     * 调度请求队列
     */
    class DispatcherRequestTask implements Runnable {

        /**
         * The flag is volatile so that a stopTask call from the main thread is seen by the
         * dispatcher thread's loop.
         */
        private volatile boolean switcher = false;

        public void stopTask() {
            switcher = false;
        }

        public void startTask() {
            // This guard keeps repeated startTask calls from starting a second dispatcher thread.
            if (!switcher) {
                switcher = true;
                new Thread(this).start();
            }
        }

        @Override
        public void run() {
            // The flag is rechecked only after take returns, so a stopped dispatcher stays blocked
            // until something is queued. exitAction queues one entry for that reason.
            while (switcher) {
                RequestBody requestBody = null;
                try {
                    requestBody = mWaitRunningQueue.take();
                } catch (InterruptedException e) {
                    // An interruption is rethrown unchecked, which ends this thread.
                    throw new RuntimeException(e);
                }
            }
        }

    }

    private void getLocation(RequestBody requestBody) {
    }

    /**
     * 把请求添加到队列
     */
    private void pushRequestToQueue() {
        String approve_state = SPUtils.getString(this, "APPROVE_STATE");

        String driverId = SPUtils.getString(this, "DRIVERID");
        String work_state = SPUtils.getString(this, "WORK_STATE");
        String vehicle_id = SPUtils.getString(this, "VEHICLE_ID");
        if (approve_state.equals("3") && work_state.equals("1")&& !vehicle_id.equals("")) {
            RequestBody rb = RequestBody.instance();

            try {
                mWaitRunningQueue.put(rb);
                Log.d("", " 已进入等待队列");
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static class RequestBody implements Cloneable {


        /**
         * Prototype that instance() clones, so every new entry starts with a copy of its field
         * values.
         */
        static RequestBody _instance = new RequestBody();


        public static RequestBody instance() {
            RequestBody rb = null;
            try {
                // The class implements Cloneable, so Object.clone succeeds here and returns a
                // shallow field copy.
                rb = (RequestBody) _instance.clone();
            } catch (CloneNotSupportedException e) {
            }
            return rb;
        }

        public String driver_id;
        public String longitude;
        public String latitude;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service accepts only started commands, not bindings.
        return null;
    }

    private void doExit() {
        stopSelf();
    }

    private void exitAction() {
        mWaitRunningQueue.clear();
        mTaskHandler.removeCallbacks(runnable);
        DISPATCHER_TASK.stopTask();
        // The entry is offered after stopTask so that the dispatcher's blocked take returns. The
        // loop then sees switcher as false and the thread ends.
        mWaitRunningQueue.offer(RequestBody.instance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("", "BaiduMapService onDestroy");

        exitAction();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            doCommond(intent);
        }
        // START_STICKY lets the system recreate the service after it is killed and call this
        // method with a null intent, which the check above skips.
        return Service.START_STICKY;
    }

    private void doCommond(Intent intent) {
        String method = intent.getStringExtra(BAIDUMAP_ACTION_TAG);
        // A missing or empty action extra throws and crashes the service. Any other unknown value
        // falls through the switch and is ignored.
        if (TextUtils.isEmpty(method)) {
            throw new RuntimeException(new IllegalAccessException("HttpService:HTTP_ACTION_TAG 未传"));
        }
        switch (method) {
            case BAIDUMAP_ACTION_REQUEST:
                doRequest(intent);
                break;

            case BAIDUMAP_ACTION_EXIT:
                doExit();
                break;
        }
    }

    private void doRequest(Intent intent) {

        // Removing the runnable before posting it keeps a single polling chain even when the
        // request action is sent repeatedly.
        mTaskHandler.removeCallbacks(runnable);
        mTaskHandler.post(runnable);
    }
}
