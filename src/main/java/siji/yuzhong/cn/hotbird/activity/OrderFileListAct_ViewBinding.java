/*
 * Binds the views of OrderFileListAct with ButterKnife. The constructor finds each view in source
 * by id and stores it in the matching package-private field of target. unbind clears those fields
 * and the stored target. Each findRequiredViewAsType call throws if its id is missing or the view
 * has a different type, so the layout must contain every id listed. unbind works once; a second
 * call throws.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;

public class OrderFileListAct_ViewBinding<T extends OrderFileListAct> implements Unbinder {

    /**
     * Holds the bound activity until unbind and is null afterwards, which is how unbind detects a
     * repeat call.
     */
    protected T target;

    /**
     * Must run on the UI thread; it assigns all eleven view fields before the activity's initView
     * can use them.
     */
    @UiThread
    public OrderFileListAct_ViewBinding(T target, View source) {
        this.target = target;
        target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
        target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
        target.reTopHeader = Utils.findRequiredViewAsType(source, R.id.re_top_header, "field 'reTopHeader'", RelativeLayout.class);
        // Uses the platform id android.R.id.list rather than an app id, matching the @BindView on
        // the list field.
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.emptyImg, "field 'emptyImg'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to the views once binding ends.
        target.headerLeftImage = null;
        target.headerText = null;
        target.search = null;
        target.headerRightText = null;
        target.headerRightText1 = null;
        target.reTopHeader = null;
        target.list = null;
        target.refreshLayout = null;
        target.emptyImg = null;
        target.emptyText = null;
        target.emptyView = null;

        // Cleared last, so a second unbind fails the null check above.
        this.target = null;
    }
}
