/*
 * Connects UploadingActivity's nine annotated views to their fields by id and attaches click
 * listeners to the four clickable ones (back, save container, image button, address) that all
 * forward to the activity's onClick. The constructor binds and unbind releases; unbind must run at
 * most once for each binding.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class UploadingActivity_ViewBinding<T extends UploadingActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View view2131624693;

  private View view2131624694;

  private View view2131624640;

  private View view2131624700;

  @UiThread
  public UploadingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView fails if the view has a different type.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131624693 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on save does not start
    // two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_text1, "field 'headerRightText1' and method 'onClick'");
    target.headerRightText1 = Utils.castView(view, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    view2131624694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uplodingContent = Utils.findRequiredViewAsType(source, R.id.uploding_content, "field 'uplodingContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_img, "field 'chooseImg' and method 'onClick'");
    target.chooseImg = Utils.castView(view, R.id.choose_img, "field 'chooseImg'", Button.class);
    view2131624640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receiptGv = Utils.findRequiredViewAsType(source, R.id.receipt_gv, "field 'receiptGv'", GridView.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.uploding_address, "field 'uplodingAddress' and method 'onClick'");
    target.uplodingAddress = Utils.castView(view, R.id.uploding_address, "field 'uplodingAddress'", TextView.class);
    view2131624700 = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.uplodingContent = null;
    target.chooseImg = null;
    target.receiptGv = null;
    target.spinner1 = null;
    target.uplodingAddress = null;

    // Removing the listeners drops their references to the activity along with the field
    // references above.
    view2131624693.setOnClickListener(null);
    view2131624693 = null;
    view2131624694.setOnClickListener(null);
    view2131624694 = null;
    view2131624640.setOnClickListener(null);
    view2131624640 = null;
    view2131624700.setOnClickListener(null);
    view2131624700 = null;

    this.target = null;
  }
}
