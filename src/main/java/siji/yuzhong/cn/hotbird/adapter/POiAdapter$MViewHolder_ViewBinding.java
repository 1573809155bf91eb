/*
 * Connects the name and address text views of a POiAdapter row holder to the row layout, and
 * disconnects them again. The constructor finds both required views by id and type. unbind clears
 * both fields and the target, and throws IllegalStateException on a second call.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class POiAdapter$MViewHolder_ViewBinding<T extends POiAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public POiAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.poiText = Utils.findRequiredViewAsType(source, R.id.poi_text, "field 'poiText'", TextView.class);
    target.poiAddress = Utils.findRequiredViewAsType(source, R.id.poi_address, "field 'poiAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.poiText = null;
    target.poiAddress = null;

    this.target = null;
  }
}
