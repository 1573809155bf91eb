/*
 * Binds DragMapActivity's header, address label, map view and center marker through ButterKnife's
 * helpers. The constructor finds each required view in the source view and casts it to its field
 * type. The back area, the save area and the marker also get debounced click listeners that
 * forward to target.onClick. unbind clears every bound field and removes those listeners, and a
 * second call throws.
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

public class DragMapActivity_ViewBinding<T extends DragMapActivity> implements Unbinder {
  protected T target;

  private View viewHeaderLeftImage;

  /**
   * Clickable views are also held here, so their listeners can be removed in unbind independently
   * of the target's fields.
   */
  private View viewHeaderRightText1;

  private View viewMapDW;

  @UiThread
  public DragMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, and the message names
    // the field and method described.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    viewHeaderLeftImage = view;
    // The debounced listener ignores taps that repeat in quick succession, so the activity sees
    // one onClick per tap.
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
    viewHeaderRightText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view is bound but gets no click listener here. Its lifecycle calls are made by the
    // activity itself.
    target.dragMapView = Utils.findRequiredViewAsType(source, R.id.drag_mapView, "field 'dragMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.mapDW, "field 'mapDW' and method 'onClick'");
    target.mapDW = Utils.castView(view, R.id.mapDW, "field 'mapDW'", ImageView.class);
    viewMapDW = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.visiableAddress = null;
    target.headerRightText1 = null;
    target.dragMapView = null;
    target.mapDW = null;

    viewHeaderLeftImage.setOnClickListener(null);
    viewHeaderLeftImage = null;
    viewHeaderRightText1.setOnClickListener(null);
    viewHeaderRightText1 = null;
    viewMapDW.setOnClickListener(null);
    viewMapDW = null;

    this.target = null;
  }
}
