/*
 * Binds CommentDetailsActivity's annotated view fields from an inflated view tree and routes
 * clicks on the back button, the address and the comment count to its onClick(View). The
 * constructor looks up each id and casts it to the field's type. It keeps the three clickable
 * views in fields so that unbind can detach their listeners. unbind clears every bound field on
 * the target and then forgets the target, so a second call throws.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import liufan.dev.view.common.fulllist.FlowLayout;
import liufan.dev.view.common.imageview.RoundedImageView;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;

public class CommentDetailsActivity_ViewBinding<T extends CommentDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Back-button view, kept so unbind can remove its click listener.
   */
  private View view2131624693;

  /**
   * Address view, kept for the same reason.
   */
  private View view2131624353;

  /**
   * Comment-count view, kept for the same reason.
   */
  private View view2131624354;

  @UiThread
  public CommentDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so every bound id must exist in
    // the inflated layout; the description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131624693 = view;
    // DebouncingOnClickListener drops a click that comes right behind another, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.commentDwIv = Utils.findRequiredViewAsType(source, R.id.comment_dw_iv, "field 'commentDwIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.comment_address, "field 'commentAddress' and method 'onClick'");
    target.commentAddress = Utils.castView(view, R.id.comment_address, "field 'commentAddress'", TextView.class);
    view2131624353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.uploadUserImg = Utils.findRequiredViewAsType(source, R.id.upload_user_img, "field 'uploadUserImg'", RoundedImageView.class);
    target.uploadingUsername = Utils.findRequiredViewAsType(source, R.id.uploading_username, "field 'uploadingUsername'", TextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", TextView.class);
    target.uploadingContent = Utils.findRequiredViewAsType(source, R.id.uploading_content, "field 'uploadingContent'", TextView.class);
    target.uploadImgSave = Utils.findRequiredViewAsType(source, R.id.upload_img_save, "field 'uploadImgSave'", FlowLayout.class);
    target.uploadingDate = Utils.findRequiredViewAsType(source, R.id.uploading_date, "field 'uploadingDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uploading_comment_count, "field 'uploadingCommentCount' and method 'onClick'");
    target.uploadingCommentCount = Utils.castView(view, R.id.uploading_comment_count, "field 'uploadingCommentCount'", TextView.class);
    view2131624354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.commentDwIv = null;
    target.commentAddress = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.uploadUserImg = null;
    target.uploadingUsername = null;
    target.textDistance = null;
    target.uploadingContent = null;
    target.uploadImgSave = null;
    target.uploadingDate = null;
    target.uploadingCommentCount = null;
    target.list = null;
    target.refreshLayout = null;

    // The anonymous listeners capture target, so removing them releases those references along
    // with the field clears above.
    view2131624693.setOnClickListener(null);
    view2131624693 = null;
    view2131624353.setOnClickListener(null);
    view2131624353 = null;
    view2131624354.setOnClickListener(null);
    view2131624354 = null;

    this.target = null;
  }
}
