/*
 * Binds the seven view fields of OrderFileViewAct from the given source view and clears them again
 * in unbind. Each lookup throws if its id is absent or the view has another type. The layout that
 * OrderFileViewAct sets must therefore provide every id listed, including the unused header ones.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class OrderFileViewAct_ViewBinding<T extends OrderFileViewAct> implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind relies on this to reject a second call.
     */
    protected T target;

    @UiThread
    public OrderFileViewAct_ViewBinding(T target, View source) {
        this.target = target;
        target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
        target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
        target.reTopHeader = Utils.findRequiredViewAsType(source, R.id.re_top_header, "field 'reTopHeader'", RelativeLayout.class);
        // imageView is the only field here beyond the shared header fields; it is the view Glide
        // loads into.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headerLeftImage = null;
        target.headerText = null;
        target.search = null;
        target.headerRightText = null;
        target.headerRightText1 = null;
        target.reTopHeader = null;
        target.imageView = null;

        // Dropping the target last means the checks above still see it during the clearing.
        this.target = null;
    }
}
