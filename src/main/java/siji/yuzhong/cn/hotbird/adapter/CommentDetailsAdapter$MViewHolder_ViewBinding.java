/*
 * Connects the six comment-row views of a CommentDetailsAdapter holder to that holder's fields by
 * resource id, and clears them again on unbind. ButterKnife.bind in the holder's constructor
 * reaches this class through its name. As a result, the constructor runs once per holder, and
 * unbind may run at most once after it.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import liufan.dev.view.common.fulllist.FlowLayout;
import liufan.dev.view.common.imageview.RoundedImageView;

import siji.yuzhong.cn.hotbird.R;

public class CommentDetailsAdapter$MViewHolder_ViewBinding<T extends CommentDetailsAdapter.MViewHolder> implements Unbinder {
  /**
   * Kept only until unbind; afterwards it is null, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public CommentDetailsAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another type, so the layout must contain all six ids with these view classes.
    target.commentCircle = Utils.findRequiredViewAsType(source, R.id.comment_circle, "field 'commentCircle'", RoundedImageView.class);
    target.commentUsername = Utils.findRequiredViewAsType(source, R.id.comment_username, "field 'commentUsername'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentImageFlowLayout = Utils.findRequiredViewAsType(source, R.id.comment_image_flowLayout, "field 'commentImageFlowLayout'", FlowLayout.class);
    target.commentCreateDate = Utils.findRequiredViewAsType(source, R.id.comment_create_date, "field 'commentCreateDate'", TextView.class);
    target.commentReply = Utils.findRequiredViewAsType(source, R.id.comment_reply, "field 'commentReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call ends here with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentCircle = null;
    target.commentUsername = null;
    target.commentContent = null;
    target.commentImageFlowLayout = null;
    target.commentCreateDate = null;
    target.commentReply = null;

    // Dropping the reference last means the holder's fields are already null before this binding
    // forgets the holder.
    this.target = null;
  }
}
