/*
 * Binds a VisiableMapActivity to its layout. The header views, the visiableAccidentAddress text
 * and the visiableMap map view are found by id under source and stored in target's fields. Taps on
 * the header back control call the no-argument target.onClick(). unbind clears those fields,
 * removes the listener and drops target, so a second call throws IllegalStateException.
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

import com.baidu.mapapi.map.MapView;

import siji.yuzhong.cn.hotbird.R;

public class VisiableMapActivity_ViewBinding<T extends VisiableMapActivity> implements Unbinder {
  protected T target;

  private View headerLeftImageView;

  @UiThread
  public VisiableMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    // No view is passed because the target's onClick takes no arguments, and debouncing drops an
    // immediate second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.visiableAccidentAddress = Utils.findRequiredViewAsType(source, R.id.visiable_accident_address, "field 'visiableAccidentAddress'", TextView.class);
    target.visiableMap = Utils.findRequiredViewAsType(source, R.id.visiable_map, "field 'visiableMap'", MapView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.visiableAccidentAddress = null;
    target.visiableMap = null;

    // Detached through the saved view because target.headerLeftImage was already set to null
    // above.
    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;

    this.target = null;
  }
}
