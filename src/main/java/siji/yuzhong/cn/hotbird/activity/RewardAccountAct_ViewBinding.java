/*
 * Looks up twelve views of RewardAccountAct and stores them on the target: the four header items,
 * a search icon, a block with the myInfo image and the meName, cash and money text views inside
 * rlMe, and a TabLayout with a ViewPager. unbind nulls every field and then the target. The
 * constructor must run on the UI thread, and unbind may run only once.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class RewardAccountAct_ViewBinding<T extends RewardAccountAct> implements Unbinder {
  protected T target;

  @UiThread
  public RewardAccountAct_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at that line, with the quoted field name in
    // the error. Fields after it stay unassigned.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.myInfo = Utils.findRequiredViewAsType(source, R.id.my_info, "field 'myInfo'", ImageView.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    // cash and money are both TextViews; the binding only stores them and never sets their text.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.rlMe = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    // The tab strip and the pager are only looked up here; nothing in this binding links them to
    // each other.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The layout id is the lowercase viewpager, while the field is viewPager; the id must match
    // the layout exactly.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.myInfo = null;
    target.meName = null;
    target.cash = null;
    target.money = null;
    target.rlMe = null;
    target.search = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
