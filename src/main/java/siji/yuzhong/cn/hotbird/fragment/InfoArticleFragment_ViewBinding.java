/*
 * Assigns the eight view fields of InfoArticleFragment from the inflated layout and sets them to
 * null again on unbind. The constructor looks each one up by id and casts it to the field's type.
 * A missing view or a wrong type makes findRequiredViewAsType throw, and the field name string is
 * used in that error.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class InfoArticleFragment_ViewBinding<T extends InfoArticleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InfoArticleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.btnCommon = Utils.findRequiredViewAsType(source, R.id.btn_common, "field 'btnCommon'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.searchView = null;
    target.btnCommon = null;

    // Clearing target marks the bindings as released and drops the reference to the fragment.
    this.target = null;
  }
}
