/*
 * Finds sixteen views in the CysDetail layout by id and assigns each to the matching target field,
 * then attaches a click listener to the header's left item that forwards to target.onClick().
 * unbind undoes this: it nulls every field, removes the listener through the view kept in
 * viewHeaderLeftImage, and drops the target, so it can be called only once. All of it runs on the
 * UI thread.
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

public class CysDetail_ViewBinding<T extends CysDetail> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.headerLeftImage, so unbind can still reach it after the target's
   * field has been nulled.
   */
  private View viewHeaderLeftImage;

  @UiThread
  public CysDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View because it serves both as the field and as the
    // click source. The description names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    // castView fails with an error naming headerLeftImage if the view under this id is not a
    // LinearLayout.
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    viewHeaderLeftImage = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on; the target's onClick takes no arguments.
        target.onClick();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.cysImg = Utils.findRequiredViewAsType(source, R.id.cys_img, "field 'cysImg'", ImageView.class);
    target.cysName = Utils.findRequiredViewAsType(source, R.id.cys_name, "field 'cysName'", TextView.class);
    // The view under credit_score must be a RatingBar or a subclass, or the type check fails.
    target.creditScore = Utils.findRequiredViewAsType(source, R.id.credit_score, "field 'creditScore'", RatingBar.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.cysPhone = Utils.findRequiredViewAsType(source, R.id.cys_phone, "field 'cysPhone'", TextView.class);
    target.cysWebview = Utils.findRequiredViewAsType(source, R.id.cys_webview, "field 'cysWebview'", WebView.class);
    target.totalDealCount = Utils.findRequiredViewAsType(source, R.id.total_deal_count, "field 'totalDealCount'", TextView.class);
    target.collectCount = Utils.findRequiredViewAsType(source, R.id.collect_count, "field 'collectCount'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.cysCollectImg = Utils.findRequiredViewAsType(source, R.id.cys_collect_img, "field 'cysCollectImg'", ImageView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is non-null only between construction and the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.cysImg = null;
    target.cysName = null;
    target.creditScore = null;
    target.companyName = null;
    target.companyAddress = null;
    target.cysPhone = null;
    target.cysWebview = null;
    target.totalDealCount = null;
    target.collectCount = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.cysCollectImg = null;
    target.llTotal = null;
    target.llCompanyName = null;

    // Detaching the listener removes the view's hold on the target through the captured reference.
    // This field is never null here, because a constructor that fails on a lookup throws before
    // any binding object exists.
    viewHeaderLeftImage.setOnClickListener(null);
    viewHeaderLeftImage = null;

    // The target is cleared last, after every field, so any later unbind fails at the guard above.
    this.target = null;
  }
}
