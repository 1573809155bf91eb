/*
 * Attaches eight views of the comment screen to the target: the header items, a search icon, the
 * confirm and cancle text views, and the comment EditText. unbind detaches them again. No click
 * listeners are set here, so unbinding only clears fields and the target reference.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class InfoArticleCommentAct_ViewBinding<T extends InfoArticleCommentAct> implements Unbinder {
  protected T target;

  /**
   * Views are touched in the constructor, so it must run on the main thread.
   */
  @UiThread
  public InfoArticleCommentAct_ViewBinding(T target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    // comment must be an EditText in the layout; a plain TextView with this id fails the type
    // check.
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target doubles as the bound flag, set in the constructor and cleared at the end of the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search = null;
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.confirm = null;
    target.cancle = null;
    target.comment = null;

    this.target = null;
  }
}
