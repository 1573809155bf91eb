package siji.yuzhong.cn.hotbird.utils.trace;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

import siji.yuzhong.cn.hotbird.R;

/**
 * The marker icons used when a track is drawn: start (起) and end (终). Created by init() when the
 * main screen starts and released by clear() when it ends.
 */
public class BitmapUtil {

    public static BitmapDescriptor bmStart = null;
    public static BitmapDescriptor bmEnd = null;

    public static void init() {
        bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.qi);
        bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.zhong);
    }

    public static void clear() {
        if (bmStart != null) {
            bmStart.recycle();
            bmStart = null;
        }
        if (bmEnd != null) {
            bmEnd.recycle();
            bmEnd = null;
        }
    }
}
