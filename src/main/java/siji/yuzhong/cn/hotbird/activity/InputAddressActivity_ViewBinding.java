/*
 * Connects InputAddressActivity to its layout. The constructor looks up each required view in
 * source, casts it and stores it in the activity's fields, then routes clicks on the header back
 * button to onClick. unbind reverses all of this. It may run only once, because a second call
 * finds no target and throws.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class InputAddressActivity_ViewBinding<T extends InputAddressActivity> implements Unbinder {
  /**
   * Set to null by unbind, which treats null as the already-unbound marker.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the click listener set in the constructor.
   */
  private View viewHeaderLeftImage;

  @UiThread
  public InputAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    viewHeaderLeftImage = view;
    // The debouncing listener passes each accepted click to target.onClick, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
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
    target.edAddress = null;
    target.list = null;

    // Detaches the listener so the view no longer calls into the activity after unbinding.
    viewHeaderLeftImage.setOnClickListener(null);
    viewHeaderLeftImage = null;

    this.target = null;
  }
}
