/*
 * Binds fifteen views of InfoArticleSearchListAct onto the target's fields. These are the header
 * items, a top header block with left, search and erweima images, an EditText in searchView, an
 * AppCompatButton in btnCommon, and an ExSwipeRefreshLayout with a ListView and its empty-state
 * image, text and container. unbind writes null into each field and then drops the target. No
 * listeners are attached here, and a second unbind throws IllegalStateException.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;

public class InfoArticleSearchListAct_ViewBinding<T extends InfoArticleSearchListAct> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread, with source already inflated and holding every id below.
   */
  @UiThread
  public InfoArticleSearchListAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws as soon as an id is missing or holds another view class, naming the field
    // from the quoted text. Fields earlier in the list stay assigned.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    // searchView is bound as an EditText, so the view under R.id.searchView must be an EditText or
    // a subclass of it.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.reTopHeader = Utils.findRequiredViewAsType(source, R.id.re_top_header, "field 'reTopHeader'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    // The view under btn_common must be an AppCompatButton at runtime; a different button class
    // fails the type check.
    target.btnCommon = Utils.findRequiredViewAsType(source, R.id.btn_common, "field 'btnCommon'", AppCompatButton.class);
    // The list uses the framework id android.R.id.list, so the layout must name it
    // @android:id/list.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears this.target, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyView = null;
    target.erweima = null;
    target.left = null;
    target.searchView = null;
    target.search = null;
    target.reTopHeader = null;
    target.refreshLayout = null;
    target.btnCommon = null;
    target.list = null;

    this.target = null;
  }
}
