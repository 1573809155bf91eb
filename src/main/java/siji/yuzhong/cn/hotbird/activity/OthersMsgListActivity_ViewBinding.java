/*
 * Binds OthersMsgListActivity's six view fields and routes taps on header_left_image to
 * target.onClick. The tapped view is kept in a field so unbind can remove its listener. The other
 * views get no listener, so clearing their fields is enough. A second unbind throws.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;

public class OthersMsgListActivity_ViewBinding<T extends OthersMsgListActivity> implements Unbinder {

    protected T target;

    /**
     * Keeps the header_left_image view that carries the click listener, so unbind can detach it.
     */
    private View view2131624693;

    @UiThread
    public OthersMsgListActivity_ViewBinding(T target, View source) {
        this.target = target;
        View view;
        // One lookup serves both the field and the click handler; the description names both, so
        // an error for a missing view mentions each use.
        view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
        // castView checks that the view already found is a LinearLayout before assigning it to the
        // field.
        target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
        view2131624693 = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the activity captured when the binding was created.
                target.onClick();
            }
        });
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
        target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
        target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headerLeftImage = null;
        target.headerText = null;
        target.headerRightText = null;
        target.headerRightText1 = null;
        target.list = null;
        target.refreshLayout = null;

        // Removing the listener releases its reference to target along with the view.
        view2131624693.setOnClickListener(null);
        view2131624693 = null;

        // Cleared last, so a repeat unbind throws at the null check above.
        this.target = null;
    }
}
