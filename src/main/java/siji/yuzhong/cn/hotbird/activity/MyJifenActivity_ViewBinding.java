/*
 * Wires the views of a MyJifenActivity layout into the activity's fields and routes clicks on the
 * header back button to the activity's onClick. The constructor looks up each view by id in
 * source, casts it to the field's type and assigns it to target. unbind reverses this by clearing
 * every field, detaching the click listener and dropping target, and a second call throws.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;

public class MyJifenActivity_ViewBinding<T extends MyJifenActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener; target.headerLeftImage is cleared first and
   * cannot be used for that.
   */
  private View headerLeftImageView;

  @UiThread
  public MyJifenActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is absent from source; the quoted
    // description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.keyongIntefral = Utils.findRequiredViewAsType(source, R.id.keyong_intefral, "field 'keyongIntefral'", TextView.class);
    // Uses the framework list id, not an app id, so the layout's ListView must be declared with
    // android:id/list.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.avaiableScore = Utils.findRequiredViewAsType(source, R.id.avaiable_score, "field 'avaiableScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing here keeps a second call from dereferencing
    // the nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.keyongIntefral = null;
    target.list = null;
    target.refreshLayout = null;
    target.avaiableScore = null;

    // Detached before the reference is dropped so the view no longer holds a listener that
    // captures target.
    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;

    this.target = null;
  }
}
