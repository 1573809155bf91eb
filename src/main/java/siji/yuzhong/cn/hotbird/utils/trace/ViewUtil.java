/*
 * Shows a short toast with the message over the given activity; instances hold no state.
 */
package siji.yuzhong.cn.hotbird.utils.trace;

import android.app.Activity;
import android.widget.Toast;

public class ViewUtil {

    public void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
