/*
 * Butter Knife binding for ReceiptActivity. The constructor finds each @BindView id inside the
 * given root view and assigns the view to the activity's matching field, and unbind sets those
 * fields back to null. ButterKnife.bind in onCreate creates it before initTitle sets the
 * listeners.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class ReceiptActivity_ViewBinding<T extends ReceiptActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiptActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in the error.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.chooseImg = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'chooseImg'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.receiptGv = Utils.findRequiredViewAsType(source, R.id.receipt_gv, "field 'receiptGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.chooseImg = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.receiptGv = null;

    // Dropping the target marks this binding as cleared.
    this.target = null;
  }
}
