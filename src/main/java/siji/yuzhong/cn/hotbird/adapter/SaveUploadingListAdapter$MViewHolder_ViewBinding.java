/*
 * Connects the views of a SaveUploadingListAdapter row holder for ButterKnife. The constructor
 * finds each id in the row's source view, checks its type and assigns it to the matching holder
 * field. unbind later sets those same fields to null and drops the target reference. The
 * constructor must run before any holder field is read. unbind can succeed only once for each
 * binding.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import liufan.dev.view.common.fulllist.FlowLayout;
import liufan.dev.view.common.imageview.RoundedImageView;

import siji.yuzhong.cn.hotbird.R;

public class SaveUploadingListAdapter$MViewHolder_ViewBinding<T extends SaveUploadingListAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SaveUploadingListAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has a
    // different class. The quoted field description is used to name the failing field in that
    // error.
    target.uploadUserImg = Utils.findRequiredViewAsType(source, R.id.upload_user_img, "field 'uploadUserImg'", RoundedImageView.class);
    target.uploadingUsername = Utils.findRequiredViewAsType(source, R.id.uploading_username, "field 'uploadingUsername'", TextView.class);
    target.uploadingContent = Utils.findRequiredViewAsType(source, R.id.uploading_content, "field 'uploadingContent'", TextView.class);
    target.uploadImgSave = Utils.findRequiredViewAsType(source, R.id.upload_img_save, "field 'uploadImgSave'", FlowLayout.class);
    target.uploadingDate = Utils.findRequiredViewAsType(source, R.id.uploading_date, "field 'uploadingDate'", TextView.class);
    target.uploadingCommentCount = Utils.findRequiredViewAsType(source, R.id.uploading_comment_count, "field 'uploadingCommentCount'", TextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", TextView.class);
    target.addressVisiable = Utils.findRequiredViewAsType(source, R.id.address_visiable, "field 'addressVisiable'", TextView.class);
    target.iv22 = Utils.findRequiredViewAsType(source, R.id.iv22, "field 'iv22'", ImageView.class);
    target.downGray = Utils.findRequiredViewAsType(source, R.id.down_gray, "field 'downGray'", ImageView.class);
    target.clickLl = Utils.findRequiredViewAsType(source, R.id.click_ll, "field 'clickLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws. Each binding must therefore be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uploadUserImg = null;
    target.uploadingUsername = null;
    target.uploadingContent = null;
    target.uploadImgSave = null;
    target.uploadingDate = null;
    target.uploadingCommentCount = null;
    target.textDistance = null;
    target.addressVisiable = null;
    target.iv22 = null;
    target.downGray = null;
    target.clickLl = null;

    // Clearing target last is what lets the guard above detect a repeated call.
    this.target = null;
  }
}
