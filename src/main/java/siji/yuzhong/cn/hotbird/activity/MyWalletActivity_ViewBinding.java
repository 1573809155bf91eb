/*
 * Connects a MyWalletActivity to its layout. The constructor finds every required view by id under
 * the source view, casts it to the declared type and writes it into the activity's field. Six
 * views (back, record, withdraw, bank card, recharge and transfer-in) get a debouncing listener
 * that forwards to the activity's single onClick, and each of them is kept in a private field.
 * unbind nulls the thirteen injected fields, detaches and forgets the six listeners, and clears
 * target so that it cannot run twice.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null here as a repeated call.
   */
  protected T target;

  /**
   * Each of these six View fields holds the same object as the matching activity field. They stay
   * here so unbind can still detach the listener after the activity field has been cleared.
   */
  private View headerLeftImageView;

  private View headerRightText1View;

  private View rlTixianView;

  private View myBankView;

  private View rlChongzhiView;

  private View rlZhuanruView;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException naming the field and method, and a view of the
    // wrong class fails in castView. Either way, a layout mismatch shows up as soon as the
    // activity binds.
    View view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    headerLeftImageView = view;
    // The debouncing wrapper suppresses a click fired immediately after another one, then forwards
    // the clicked view to target.onClick so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_text1, "field 'headerRightText1' and method 'onClick'");
    target.headerRightText1 = Utils.castView(view, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    headerRightText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount labels are bound without listeners. Of these, totalMoney, dongjieMoney,
    // keyongMoney and shouruMoney get their text from the activity's info method.
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.dongjieMoney = Utils.findRequiredViewAsType(source, R.id.dongjie_money, "field 'dongjieMoney'", TextView.class);
    target.keyongMoney = Utils.findRequiredViewAsType(source, R.id.keyong_money, "field 'keyongMoney'", TextView.class);
    target.shouruMoney = Utils.findRequiredViewAsType(source, R.id.shouru_money, "field 'shouruMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tixian, "field 'rlTixian' and method 'onClick'");
    target.rlTixian = Utils.castView(view, R.id.rl_tixian, "field 'rlTixian'", RelativeLayout.class);
    rlTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bank, "field 'myBank' and method 'onClick'");
    target.myBank = Utils.castView(view, R.id.my_bank, "field 'myBank'", RelativeLayout.class);
    myBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chongzhi, "field 'rlChongzhi' and method 'onClick'");
    target.rlChongzhi = Utils.castView(view, R.id.rl_chongzhi, "field 'rlChongzhi'", RelativeLayout.class);
    rlChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuanru, "field 'rlZhuanru' and method 'onClick'");
    target.rlZhuanru = Utils.castView(view, R.id.rl_zhuanru, "field 'rlZhuanru'", RelativeLayout.class);
    rlZhuanruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this check, a second unbind would run into the already-null fields below; the check
    // reports it with a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields makes the activity drop its view references. Any activity code that
    // touches them after unbind gets null.
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.total = null;
    target.totalMoney = null;
    target.dongjieMoney = null;
    target.keyongMoney = null;
    target.shouruMoney = null;
    target.rlTixian = null;
    target.myBank = null;
    target.rlChongzhi = null;
    target.rlZhuanru = null;

    // Removing each listener breaks the path from the view back to this binding and its target, so
    // a later click cannot call onClick on an unbound activity.
    headerLeftImageView.setOnClickListener(null);
    headerLeftImageView = null;
    headerRightText1View.setOnClickListener(null);
    headerRightText1View = null;
    rlTixianView.setOnClickListener(null);
    rlTixianView = null;
    myBankView.setOnClickListener(null);
    myBankView = null;
    rlChongzhiView.setOnClickListener(null);
    rlChongzhiView = null;
    rlZhuanruView.setOnClickListener(null);
    rlZhuanruView = null;

    // Cleared last, after every use of target above, which marks the binding as spent.
    this.target = null;
  }
}
