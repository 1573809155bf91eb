/*
 * Binds a VideoDetail instance to its layout views. The constructor finds each view by id under
 * source, checks its type and stores it in the matching target field. It also attaches click
 * listeners to the play control and the header back control, and both call target.onClick(View),
 * which tells them apart by view id. unbind clears every bound field, removes both listeners and
 * drops target, so it can only run once.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;

public class VideoDetail_ViewBinding<T extends VideoDetail> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept apart from target's fields, so their listeners can still be
   * removed after those fields are cleared.
   */
  private View imgClickView;

  private View headerLeftImageView;

  @UiThread
  public VideoDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.framImg = Utils.findRequiredViewAsType(source, R.id.fram_img, "field 'framImg'", ImageView.class);
    // The message names both the field and the click method because this view serves as both.
    view = Utils.findRequiredView(source, R.id.img_click, "field 'imgClick' and method 'onClick'");
    target.imgClick = Utils.castView(view, R.id.img_click, "field 'imgClick'", ImageView.class);
    imgClickView = view;
    // Debouncing drops a tap that follows another immediately, so a double tap does not start the
    // external player twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view is reused for the second clickable view, since imgClickView already holds the first.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'playTime'", TextView.class);
    target.playCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'playCount'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.framImg = null;
    target.imgClick = null;
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.videoView = null;
    target.videoName = null;
    target.playTime = null;
    target.playCount = null;
    target.list = null;
    target.refreshLayout = null;

    imgClickView.setOnClickListener(null);
    imgClickView = null;
    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;

    this.target = null;
  }
}
