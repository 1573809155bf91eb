/*
 * Binds ZhaunRuActivity's views by id into its package-visible fields and routes clicks on two of
 * them to the activity's onClick, then undoes all of this in unbind. The constructor looks each
 * view up in the given source view and fails if a required id is missing or has the wrong type. It
 * keeps the two clickable views so unbind can remove their listeners.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class ZhaunRuActivity_ViewBinding<T extends ZhaunRuActivity> implements Unbinder {
  protected T target;

  private View headerLeftImageView;

  private View inComeView;

  @UiThread
  public ZhaunRuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing from the source
    // view.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on the transfer
    // button does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.incomeMoney = Utils.findRequiredViewAsType(source, R.id.income_money, "field 'incomeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inCome, "field 'inCome' and method 'onClick'");
    target.inCome = Utils.castView(view, R.id.inCome, "field 'inCome'", TextView.class);
    inComeView = view;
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
    // A second unbind call throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.incomeMoney = null;
    target.inCome = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;
    inComeView.setOnClickListener(null);
    inComeView = null;

    // target is cleared last, and that marks the bindings as released for the check above.
    this.target = null;
  }
}
