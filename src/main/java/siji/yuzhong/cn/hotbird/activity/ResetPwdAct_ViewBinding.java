/*
 * Binds six views of the password-reset screen onto fields of a ResetPwdAct target, and clears
 * them later. The constructor looks up each view by id under source and stores it on the target.
 * unbind sets the same fields to null and drops the target reference, so it can run only once for
 * each binding.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class ResetPwdAct_ViewBinding<T extends ResetPwdAct> implements Unbinder {
  protected T target;

  @UiThread
  public ResetPwdAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and its message names the field.
    target.resetPhone = Utils.findRequiredViewAsType(source, R.id.reset_phone, "field 'resetPhone'", EditText.class);
    target.resetMa = Utils.findRequiredViewAsType(source, R.id.reset_ma, "field 'resetMa'", EditText.class);
    target.resetPsw = Utils.findRequiredViewAsType(source, R.id.reset_psw, "field 'resetPsw'", EditText.class);
    target.resetPswAgain = Utils.findRequiredViewAsType(source, R.id.reset_psw_again, "field 'resetPswAgain'", EditText.class);
    target.reset_btn_huoqu = Utils.findRequiredViewAsType(source, R.id.reset_btn_huoqu, "field 'reset_btn_huoqu'", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // On a second call target is already null and this throws, so a binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resetPhone = null;
    target.resetMa = null;
    target.resetPsw = null;
    target.resetPswAgain = null;
    target.reset_btn_huoqu = null;
    target.headerText = null;

    this.target = null;
  }
}
