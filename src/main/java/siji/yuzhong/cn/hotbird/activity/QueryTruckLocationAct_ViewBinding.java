/*
 * Butter Knife binding for QueryTruckLocationAct. The constructor looks up, inside the given root
 * view, every view id the activity marks with @BindView and stores each view in the matching
 * package-visible field; unbind sets those fields back to null. ButterKnife.bind in the activity's
 * onCreate creates it, so the views are ready before initView runs. Each instance can unbind once;
 * a second call throws.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;

import siji.yuzhong.cn.hotbird.R;

public class QueryTruckLocationAct_ViewBinding<T extends QueryTruckLocationAct> implements Unbinder {
  /**
   * Holds the bound activity until unbind, then null.
   */
  protected T target;

  @UiThread
  public QueryTruckLocationAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.reTopHeader = Utils.findRequiredViewAsType(source, R.id.re_top_header, "field 'reTopHeader'", RelativeLayout.class);
    target.mapSearch = Utils.findRequiredViewAsType(source, R.id.map_search, "field 'mapSearch'", EditText.class);
    target.mapSearchBtn = Utils.findRequiredViewAsType(source, R.id.map_search_btn, "field 'mapSearchBtn'", TextView.class);
    target.dragMapView = Utils.findRequiredViewAsType(source, R.id.drag_mapView, "field 'dragMapView'", TextureMapView.class);
    target.mapDW = Utils.findRequiredViewAsType(source, R.id.mapDW, "field 'mapDW'", ImageView.class);
    target.visiableAddress = Utils.findRequiredViewAsType(source, R.id.visiable_address, "field 'visiableAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields removes the activity's references to the views.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.reTopHeader = null;
    target.mapSearch = null;
    target.mapSearchBtn = null;
    target.dragMapView = null;
    target.mapDW = null;
    target.visiableAddress = null;

    // Clearing the target makes a repeated unbind throw.
    this.target = null;
  }
}
