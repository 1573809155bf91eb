/*
 * Binds the navigation screen's views onto a DaoHangactivity through ButterKnife's helpers. The
 * constructor finds each required view in the source view and stores it on the target's fields.
 * The back area, start and end views also get debounced click listeners that all forward to
 * target.onClick. unbind undoes this by clearing the target fields and those listeners, and it may
 * be called only once.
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

public class DaoHangactivity_ViewBinding<T extends DaoHangactivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here as well as on the target, so unbind can still detach
   * their listeners after the target fields are nulled.
   */
  private View viewHeaderLeftImage;

  private View viewStart;

  private View viewEnd;

  @UiThread
  public DaoHangactivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string is what
    // that error message shows.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    viewHeaderLeftImage = view;
    // The debounced listener drops repeat taps that arrive in quick succession, so one tap gives
    // one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.startNavi = Utils.findRequiredViewAsType(source, R.id.start_navi, "field 'startNavi'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than running the clearing steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.start = null;
    target.end = null;
    target.startNavi = null;
    target.headerRightText = null;
    target.headerRightText1 = null;

    viewHeaderLeftImage.setOnClickListener(null);
    viewHeaderLeftImage = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;

    this.target = null;
  }
}
