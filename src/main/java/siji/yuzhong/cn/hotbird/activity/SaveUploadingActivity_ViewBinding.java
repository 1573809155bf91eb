/*
 * Fills a SaveUploadingActivity's view fields from its layout and connects four of those views to
 * the activity's single onClick method. The constructor looks up each view under the source view
 * and throws if a view is missing or has the wrong type. It also keeps its own reference to each
 * clickable view, so unbind can detach the listeners later. unbind clears every bound field on the
 * target, removes the four listeners and drops the target; calling it a second time throws
 * IllegalStateException.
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

public class SaveUploadingActivity_ViewBinding<T extends SaveUploadingActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * This field and the three like it below exist only so unbind can remove the click listener from
   * the view they hold.
   */
  private View view2131624693;

  private View view2131624650;

  private View view2131624651;

  private View view2131624694;

  @UiThread
  public SaveUploadingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast separately because it is used twice: it is assigned to a
    // field and it is given a listener. If the id is absent, the description text goes into the
    // thrown exception.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131624693 = view;
    // All four clickable views call the same target.onClick, so the activity must tell them apart
    // by view id. The debouncing wrapper drops a click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_one, "field 'topOne' and method 'onClick'");
    target.topOne = Utils.castView(view, R.id.top_one, "field 'topOne'", TextView.class);
    view2131624650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_two, "field 'topTwo' and method 'onClick'");
    target.topTwo = Utils.castView(view, R.id.top_two, "field 'topTwo'", TextView.class);
    view2131624651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_text1, "field 'headerRightText1' and method 'onClick'");
    target.headerRightText1 = Utils.castView(view, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    view2131624694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.flowLayoutSave = Utils.findRequiredViewAsType(source, R.id.flowLayout_save, "field 'flowLayoutSave'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headerLeftImage = null;
    target.headerText = null;
    target.topOne = null;
    target.topTwo = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.list = null;
    target.refreshLayout = null;
    target.flowLayoutSave = null;

    // Setting each listener to null releases the anonymous listener, which holds a reference to
    // the target.
    view2131624693.setOnClickListener(null);
    view2131624693 = null;
    view2131624650.setOnClickListener(null);
    view2131624650 = null;
    view2131624651.setOnClickListener(null);
    view2131624651 = null;
    view2131624694.setOnClickListener(null);
    view2131624694 = null;

    this.target = null;
  }
}
