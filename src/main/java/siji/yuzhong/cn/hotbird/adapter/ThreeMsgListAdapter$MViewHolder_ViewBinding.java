/*
 * Wires the four TextView fields of a ThreeMsgListAdapter row holder to views found by id in the
 * row, and clears them again on unbind. The binding keeps the holder in target until unbind, which
 * may run only once.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class ThreeMsgListAdapter$MViewHolder_ViewBinding<T extends ThreeMsgListAdapter.MViewHolder>
    implements Unbinder
{
  protected T target;

  @UiThread
  public ThreeMsgListAdapter$MViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or is not a TextView, so the row
    // layout must contain all four views.
    target.threeTitle = Utils.findRequiredViewAsType(source, R.id.three_title, "field 'threeTitle'", TextView.class);
    target.threeTime = Utils.findRequiredViewAsType(source, R.id.three_time, "field 'threeTime'", TextView.class);
    target.threeStart = Utils.findRequiredViewAsType(source, R.id.three_start, "field 'threeStart'", TextView.class);
    target.threeEnd = Utils.findRequiredViewAsType(source, R.id.three_end, "field 'threeEnd'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.threeTitle = null;
    target.threeTime = null;
    target.threeStart = null;
    target.threeEnd = null;

    this.target = null;
  }
}
