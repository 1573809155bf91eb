/*
 * Binds the views of a driver details screen into the fields of a DriverInfos target and sends
 * taps on its header back area and its phone number to target.onClick. The constructor looks up
 * every required view by id, casts it to the field's type and assigns it, and keeps the two
 * clickable views in fields of this binding. unbind() undoes this in reverse: it nulls the
 * target's view fields, detaches both click listeners and drops the target, so a second unbind
 * fails instead of touching freed state.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

/**
 * Holds the target between construction and unbind; the generic bound lets the constructor write
 * the view fields of DriverInfos or any subclass.
 */
public class DriverInfos_ViewBinding<T extends DriverInfos> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the header_left_image view.
   */
  private View view2131624693;

  /**
   * Kept only so unbind can remove the click listener set on the driver_phone view.
   */
  private View view2131624399;

  @UiThread
  public DriverInfos_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing from source, and uses the
    // quoted field and method description in its message, so a layout without this view fails here
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131624693 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // only need a field and no listener.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.cysImg = Utils.findRequiredViewAsType(source, R.id.cys_img, "field 'cysImg'", ImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.creditScore = Utils.findRequiredViewAsType(source, R.id.credit_score, "field 'creditScore'", RatingBar.class);
    target.totalDealCount = Utils.findRequiredViewAsType(source, R.id.total_deal_count, "field 'totalDealCount'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    // Second clickable view: it is bound like the header back area, with a field, a stored
    // reference and a debounced listener that forwards to the same target.onClick.
    view = Utils.findRequiredView(source, R.id.driver_phone, "field 'driverPhone' and method 'onClick'");
    target.driverPhone = Utils.castView(view, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    view2131624399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.driverAddress = Utils.findRequiredViewAsType(source, R.id.driver_address, "field 'driverAddress'", TextView.class);
    target.cysWebview = Utils.findRequiredViewAsType(source, R.id.cys_webview, "field 'cysWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null guard and the clearing below work on one value.
    T target = this.target;
    // Calling unbind a second time, after the target has been cleared, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.cysImg = null;
    target.driverName = null;
    target.creditScore = null;
    target.totalDealCount = null;
    target.llTotal = null;
    target.companyName = null;
    target.llCompanyName = null;
    target.driverPhone = null;
    target.driverAddress = null;
    target.cysWebview = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable after unbind.
    view2131624693.setOnClickListener(null);
    view2131624693 = null;
    view2131624399.setOnClickListener(null);
    view2131624399 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
