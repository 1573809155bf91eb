/*
 * Connects NeedKonwActivity's fields to its views. The constructor looks up each required view by
 * id inside source, casts it, stores it in the matching activity field and routes clicks on the
 * back header to the activity's onClick. unbind reverses this: it nulls those fields, detaches the
 * click listener and drops the target. It may run only once per binding.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class NeedKonwActivity_ViewBinding<T extends NeedKonwActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View headerLeftImageView;

  @UiThread
  public NeedKonwActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names both
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after another one, so a
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.needText = Utils.findRequiredViewAsType(source, R.id.need_text, "field 'needText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.needText = null;

    // Removing the listener stops the view from holding the anonymous class, which refers to the
    // activity.
    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;

    this.target = null;
  }
}
