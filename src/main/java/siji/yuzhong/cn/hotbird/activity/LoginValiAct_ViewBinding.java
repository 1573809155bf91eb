/*
 * ButterKnife binding for LoginValiAct. The constructor finds three views in source by id and
 * assigns them to the activity's fields, and unbind clears those fields and its own target.
 * findRequiredViewAsType fails, using the given field description in its message, when a view is
 * missing or has the wrong type.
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

public class LoginValiAct_ViewBinding<T extends LoginValiAct> implements Unbinder {
  protected T target;

  @UiThread
  public LoginValiAct_ViewBinding(T target, View source) {
    this.target = target;

    target.login_username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'login_username'", EditText.class);
    target.login_valicode = Utils.findRequiredViewAsType(source, R.id.regis_ma, "field 'login_valicode'", EditText.class);
    target.valicodeBtn = Utils.findRequiredViewAsType(source, R.id.regis_btn_huoqu, "field 'valicodeBtn'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_username = null;
    target.login_valicode = null;
    target.valicodeBtn = null;

    this.target = null;
  }
}
