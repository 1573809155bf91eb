/*
 * Fills TraceQueryAct's header fields, icon fields and Baidu MapView field from source at
 * construction, with no click handling; unbind sets the same eight fields back to null. Every
 * lookup is required, so a layout that lacks any of these ids fails at construction instead of
 * leaving a null field.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import siji.yuzhong.cn.hotbird.R;

public class TraceQueryAct_ViewBinding<T extends TraceQueryAct> implements Unbinder {
  protected T target;

  @UiThread
  public TraceQueryAct_ViewBinding(T target, View source) {
    // Stored so that unbind can reach the same activity later; the lookups below write straight
    // into its fields.
    this.target = target;

    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.trackQueryMapView = Utils.findRequiredViewAsType(source, R.id.track_query_mapView, "field 'trackQueryMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared last, after the fields, a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.erweima = null;
    target.left = null;
    target.headerLeftImage = null;
    target.search = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.trackQueryMapView = null;

    this.target = null;
  }
}
