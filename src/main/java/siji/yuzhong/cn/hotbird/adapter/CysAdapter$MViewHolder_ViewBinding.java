/*
 * Connects the four view fields of a CysAdapter.MViewHolder to the views with matching ids under a
 * source view, and clears them again on unbind. The constructor must run first, and unbind then
 * sets each field and the stored target to null.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class CysAdapter$MViewHolder_ViewBinding<T extends CysAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CysAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that error.
    target.cysItemImg = Utils.findRequiredViewAsType(source, R.id.cys_item_img, "field 'cysItemImg'", ImageView.class);
    target.cysItemTitle = Utils.findRequiredViewAsType(source, R.id.cys_item_title, "field 'cysItemTitle'", TextView.class);
    target.cysItemContent = Utils.findRequiredViewAsType(source, R.id.cys_item_content, "field 'cysItemContent'", TextView.class);
    target.shoucangCys = Utils.findRequiredViewAsType(source, R.id.shoucang_cys, "field 'shoucangCys'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cysItemImg = null;
    target.cysItemTitle = null;
    target.cysItemContent = null;
    target.shoucangCys = null;

    this.target = null;
  }
}
