/*
 * Connects a MyUploadingActivity to the views of its layout. The constructor looks up each
 * required view by id under the source view, casts it and stores it in the activity's fields, and
 * wires the two header views to the activity's onClick. The two clickable views are also kept here
 * so that unbind can detach their listeners. unbind nulls every injected field, removes those
 * listeners and clears target, so a second unbind call fails.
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

import liufan.dev.view.common.fulllist.FlowLayout;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;

public class MyUploadingActivity_ViewBinding<T extends MyUploadingActivity> implements Unbinder {
  /**
   * Also serves as the bound flag: it is non-null from construction until unbind, and unbind
   * checks it first.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, because the activity's own field is cleared
   * before that happens.
   */
  private View headerLeftImageView;

  private View headerRightText1View;

  @UiThread
  public MyUploadingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // not in the layout, so a missing view fails at bind time instead of later as a null.
    View view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    // Both clickable header views call the same target.onClick, so the activity must tell them
    // apart by view id. The debouncing wrapper suppresses a click fired immediately after another
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_text1, "field 'headerRightText1' and method 'onClick'");
    target.headerRightText1 = Utils.castView(view, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    headerRightText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myFlowlayout = Utils.findRequiredViewAsType(source, R.id.my_flowlayout, "field 'myFlowlayout'", FlowLayout.class);
    // The list is looked up by the platform id android.R.id.list, not by an app id.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.myFlowlayout = null;
    target.list = null;
    target.refreshLayout = null;

    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;
    headerRightText1View.setOnClickListener(null);
    headerRightText1View = null;

    this.target = null;
  }
}
