/*
 * Connects the three text views of a MyJIfenAdapter row holder to their views in the row layout,
 * and disconnects them again. The constructor looks up each required view by id with its expected
 * type. unbind nulls the holder's fields and its own target.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class MyJIfenAdapter$MViewHolder_ViewBinding<T extends MyJIfenAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyJIfenAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.jifenType = Utils.findRequiredViewAsType(source, R.id.jifen_type, "field 'jifenType'", TextView.class);
    target.jifenCount = Utils.findRequiredViewAsType(source, R.id.jifen_count, "field 'jifenCount'", TextView.class);
    target.jifenDate = Utils.findRequiredViewAsType(source, R.id.jifen_date, "field 'jifenDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.jifenType = null;
    target.jifenCount = null;
    target.jifenDate = null;

    this.target = null;
  }
}
