/*
 * Connects the title, time and rounded image views of an article row holder to the row layout, and
 * disconnects them later. The constructor finds each required view by id and expected type. unbind
 * nulls the three fields and the target, and throws IllegalStateException if called again after
 * that.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import liufan.dev.view.common.imageview.RoundedImageView;

import siji.yuzhong.cn.hotbird.R;

public class OtherMsgListAdapter$MViewHolder_ViewBinding<T extends OtherMsgListAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OtherMsgListAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.otherTitle = Utils.findRequiredViewAsType(source, R.id.other_title, "field 'otherTitle'", TextView.class);
    target.otherTime = Utils.findRequiredViewAsType(source, R.id.other_time, "field 'otherTime'", TextView.class);
    // The image is typed as RoundedImageView to match the holder's field.
    target.otherImg = Utils.findRequiredViewAsType(source, R.id.other_img, "field 'otherImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.otherTitle = null;
    target.otherTime = null;
    target.otherImg = null;

    this.target = null;
  }
}
