/*
 * Binds the eleven views that SearchOrderAct declares with @BindView to its fields. Each view is
 * looked up under the source view, and the lookup throws if the id is missing or the view has
 * another type. No listeners are attached here, because SearchOrderAct sets its own click
 * listeners in init. unbind nulls every bound field and the target, and a second call throws.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class SearchOrderAct_ViewBinding<T extends SearchOrderAct> implements Unbinder {
  /**
   * Becomes null once unbind has run; the null check at the start of unbind relies on this.
   */
  protected T target;

  @UiThread
  public SearchOrderAct_ViewBinding(T target, View source) {
    this.target = target;

    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", EditText.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", EditText.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", EditText.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", EditText.class);
    target.searchReset = Utils.findRequiredViewAsType(source, R.id.search_reset, "field 'searchReset'", TextView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws at once instead of silently finding nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.orderNo = null;
    target.startAddress = null;
    target.endAddress = null;
    target.goodsName = null;
    target.searchReset = null;
    target.searchTv = null;

    this.target = null;
  }
}
