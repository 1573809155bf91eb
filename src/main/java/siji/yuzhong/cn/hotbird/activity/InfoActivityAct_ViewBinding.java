/*
 * Wires the views of an InfoActivityAct layout into that activity's fields and later releases
 * them. The constructor looks up fourteen views by id in the given root view and assigns each one
 * to the matching field of the target. unbind sets the same fields back to null and drops the
 * target, so it can succeed only once after construction.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class InfoActivityAct_ViewBinding<T extends InfoActivityAct> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread, with source being a view that contains every id below. Each lookup
   * throws an exception built from the quoted field description if the id is absent or the view is
   * of another class, so a layout that drops or retypes one of these views fails here at bind
   * time.
   */
  @UiThread
  public InfoActivityAct_ViewBinding(T target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.reTopHeader = Utils.findRequiredViewAsType(source, R.id.re_top_header, "field 'reTopHeader'", RelativeLayout.class);
    target.commentListImg = Utils.findRequiredViewAsType(source, R.id.comment_list_img, "field 'commentListImg'", ImageView.class);
    target.favourImg = Utils.findRequiredViewAsType(source, R.id.favour_img, "field 'favourImg'", ImageView.class);
    target.transmitImg = Utils.findRequiredViewAsType(source, R.id.transmit_img, "field 'transmitImg'", ImageView.class);
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    // The webView field comes from the article_webview id, not from an id named after the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.article_webview, "field 'webView'", WebView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", LinearLayout.class);
    target.favour = Utils.findRequiredViewAsType(source, R.id.favour, "field 'favour'", LinearLayout.class);
    target.transmit = Utils.findRequiredViewAsType(source, R.id.transmit, "field 'transmit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search = null;
    target.reTopHeader = null;
    target.commentListImg = null;
    target.favourImg = null;
    target.transmitImg = null;
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.webView = null;
    target.comment = null;
    target.commentList = null;
    target.favour = null;
    target.transmit = null;

    this.target = null;
  }
}
