/*
 * Wires NaviMapSelectActivity's package-visible view fields to the views in its layout and sends
 * clicks on four views to its single onClick method. The constructor does all lookups and listener
 * setup in one pass, and unbind reverses it by clearing the fields, detaching listeners and
 * dropping the target.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;

import siji.yuzhong.cn.hotbird.R;

public class NaviMapSelectActivity_ViewBinding<T extends NaviMapSelectActivity> implements Unbinder {
  protected T target;

  /**
   * References kept only so unbind can detach the click listeners it attached.
   */
  private View headerLeftImageView;

  private View headerRightText1View;

  private View mapDWView;

  private View mapSearchBtnView;

  @UiThread
  public NaviMapSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.visiableAddress = Utils.findRequiredViewAsType(source, R.id.visiable_address, "field 'visiableAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_text1, "field 'headerRightText1' and method 'onClick'");
    target.headerRightText1 = Utils.castView(view, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    headerRightText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dragMapView = Utils.findRequiredViewAsType(source, R.id.drag_mapView, "field 'dragMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.mapDW, "field 'mapDW' and method 'onClick'");
    target.mapDW = Utils.castView(view, R.id.mapDW, "field 'mapDW'", ImageView.class);
    mapDWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search button gets only a listener and no field, because the activity looks it up itself
    // with findViewById.
    view = Utils.findRequiredView(source, R.id.map_search_btn, "method 'onClick'");
    mapSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.visiableAddress = null;
    target.headerRightText1 = null;
    target.dragMapView = null;
    target.mapDW = null;

    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;
    headerRightText1View.setOnClickListener(null);
    headerRightText1View = null;
    mapDWView.setOnClickListener(null);
    mapDWView = null;
    mapSearchBtnView.setOnClickListener(null);
    mapSearchBtnView = null;

    this.target = null;
  }
}
