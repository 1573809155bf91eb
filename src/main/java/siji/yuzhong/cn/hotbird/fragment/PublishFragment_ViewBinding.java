/*
 * Binds PublishFragment's annotated view fields to the inflated layout and clears them again. The
 * constructor looks up each id in the source view with its expected type and writes the result
 * straight into the target's fields. unbind nulls the same fields and then drops the target, so a
 * second unbind fails with IllegalStateException.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

/**
 * T is bounded by PublishFragment so that the constructor can assign its package-visible fields
 * directly.
 */
public class PublishFragment_ViewBinding<T extends PublishFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PublishFragment_ViewBinding(T target, View source) {
    // Stored so that unbind can find the fields to clear and can detect a repeated call.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes
    // Utils.findRequiredViewAsType throw, with the quoted field name in the message.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LinearLayout.class);
    target.weeks = Utils.findRequiredViewAsType(source, R.id.weeks, "field 'weeks'", TextView.class);
    target.months = Utils.findRequiredViewAsType(source, R.id.months, "field 'months'", TextView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
    target.imageAdv = Utils.findRequiredViewAsType(source, R.id.image_adv, "field 'imageAdv'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", TextView.class);
    target.rlUnusual = Utils.findRequiredViewAsType(source, R.id.rl_unusual, "field 'rlUnusual'", TextView.class);
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.days = null;
    target.phone = null;
    target.weeks = null;
    target.months = null;
    target.weather = null;
    target.imageAdv = null;
    target.info = null;
    target.rlInfo = null;
    target.rlUnusual = null;
    target.rlOther = null;

    // Dropping the target last makes the next unbind fail the check above.
    this.target = null;
  }
}
