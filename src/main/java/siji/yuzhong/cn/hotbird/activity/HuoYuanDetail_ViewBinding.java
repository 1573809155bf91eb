/*
 * Connects a HuoYuanDetail screen to its layout. The constructor looks up 43 views by id under
 * source, casts each one to its declared widget class and stores it in the target's field. It
 * routes clicks from seven of those views to the target's single onClick(View), and keeps the same
 * seven views in private fields so their listeners can be detached later. The constructor must run
 * on the UI thread after the layout holding these ids has been inflated. unbind() then clears
 * every target field, removes the seven listeners and drops the target, and it may run only once.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import siji.yuzhong.cn.hotbird.R;

public class HuoYuanDetail_ViewBinding<T extends HuoYuanDetail> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind(); a null here marks that unbind() has
   * already run.
   */
  protected T target;

  /**
   * The clickable views are held here apart from the target's fields so that unbind() can still
   * reach them to remove their listeners; each is the same object stored in the matching target
   * field.
   */
  private View viewHeaderLeftImage;

  private View viewDetailCheckMap;

  private View viewFahuorenPhone;

  private View viewShouhuorenPhone;

  private View viewDetailQiangdan;

  private View viewShipperPhone;

  private View viewRlShipperName;

  @UiThread
  public HuoYuanDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // view is a scratch variable reused for each clickable view: the view is found untyped, cast
    // into the target field, remembered for unbind(), and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    viewHeaderLeftImage = view;
    // DebouncingOnClickListener ignores a repeated click until the earlier one has been processed,
    // then passes the clicked view on, so target.onClick must itself tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which does the lookup and the cast in
    // one call.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.detaileTime = Utils.findRequiredViewAsType(source, R.id.detaile_time, "field 'detaileTime'", TextView.class);
    target.detailStart = Utils.findRequiredViewAsType(source, R.id.detail_start, "field 'detailStart'", TextView.class);
    target.detailEnd = Utils.findRequiredViewAsType(source, R.id.detail_end, "field 'detailEnd'", TextView.class);
    target.detailGoods = Utils.findRequiredViewAsType(source, R.id.detail_goods, "field 'detailGoods'", TextView.class);
    target.detailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detailPrice'", TextView.class);
    target.detailWeight = Utils.findRequiredViewAsType(source, R.id.detail_weight, "field 'detailWeight'", TextView.class);
    target.detailVolumn = Utils.findRequiredViewAsType(source, R.id.detail_volumn, "field 'detailVolumn'", TextView.class);
    target.detailQty = Utils.findRequiredViewAsType(source, R.id.detail_qty, "field 'detailQty'", TextView.class);
    target.yunshuFangshi = Utils.findRequiredViewAsType(source, R.id.yunshu_fangshi, "field 'yunshuFangshi'", TextView.class);
    target.xuqiuChechang = Utils.findRequiredViewAsType(source, R.id.xuqiu_chechang, "field 'xuqiuChechang'", TextView.class);
    target.xuqiuChexing = Utils.findRequiredViewAsType(source, R.id.xuqiu_chexing, "field 'xuqiuChexing'", TextView.class);
    target.quhuoTime = Utils.findRequiredViewAsType(source, R.id.quhuo_time, "field 'quhuoTime'", TextView.class);
    target.songdaTimeStart = Utils.findRequiredViewAsType(source, R.id.songda_time_start, "field 'songdaTimeStart'", TextView.class);
    target.songdaTimeEnd = Utils.findRequiredViewAsType(source, R.id.songda_time_end, "field 'songdaTimeEnd'", TextView.class);
    // Follows the same four steps as the header view; this one is cast to Button, so the layout
    // must declare it as a Button or a subclass.
    view = Utils.findRequiredView(source, R.id.detail_checkMap, "field 'detailCheckMap' and method 'onClick'");
    target.detailCheckMap = Utils.castView(view, R.id.detail_checkMap, "field 'detailCheckMap'", Button.class);
    viewDetailCheckMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fahuorenName = Utils.findRequiredViewAsType(source, R.id.fahuoren_name, "field 'fahuorenName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fahuoren_phone, "field 'fahuorenPhone' and method 'onClick'");
    target.fahuorenPhone = Utils.castView(view, R.id.fahuoren_phone, "field 'fahuorenPhone'", TextView.class);
    viewFahuorenPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shouhuorenName = Utils.findRequiredViewAsType(source, R.id.shouhuoren_name, "field 'shouhuorenName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouhuoren_phone, "field 'shouhuorenPhone' and method 'onClick'");
    target.shouhuorenPhone = Utils.castView(view, R.id.shouhuoren_phone, "field 'shouhuorenPhone'", TextView.class);
    viewShouhuorenPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_qiangdan, "field 'detailQiangdan' and method 'onClick'");
    // Cast to ImageView; it is a click source like the phone text views, and all of them share one
    // onClick.
    target.detailQiangdan = Utils.castView(view, R.id.detail_qiangdan, "field 'detailQiangdan'", ImageView.class);
    viewDetailQiangdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipper_name, "field 'shipperName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shipper_phone, "field 'shipperPhone' and method 'onClick'");
    target.shipperPhone = Utils.castView(view, R.id.shipper_phone, "field 'shipperPhone'", TextView.class);
    viewShipperPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.consignInfo = Utils.findRequiredViewAsType(source, R.id.consign_info, "field 'consignInfo'", LinearLayout.class);
    // The whole RelativeLayout row takes the click, so a tap anywhere in it reaches onClick.
    view = Utils.findRequiredView(source, R.id.rl_shipper_name, "field 'rlShipperName' and method 'onClick'");
    target.rlShipperName = Utils.castView(view, R.id.rl_shipper_name, "field 'rlShipperName'", RelativeLayout.class);
    viewRlShipperName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhifuType = Utils.findRequiredViewAsType(source, R.id.zhifu_type, "field 'zhifuType'", TextView.class);
    target.fukuanType = Utils.findRequiredViewAsType(source, R.id.fukuan_type, "field 'fukuanType'", TextView.class);
    target.rlFukuan = Utils.findRequiredViewAsType(source, R.id.rl_fukuan, "field 'rlFukuan'", RelativeLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.rlQuhuoTime = Utils.findRequiredViewAsType(source, R.id.rl_quhuo_time, "field 'rlQuhuoTime'", RelativeLayout.class);
    target.rlSongdanTime = Utils.findRequiredViewAsType(source, R.id.rl_songdan_time, "field 'rlSongdanTime'", RelativeLayout.class);
    target.rlZhi = Utils.findRequiredViewAsType(source, R.id.rl_zhi, "field 'rlZhi'", RelativeLayout.class);
    // Cast to RelativeLayout, so the layout element with this id must be a RelativeLayout or the
    // cast throws.
    target.platform_payment_type_text = Utils.findRequiredViewAsType(source, R.id.platform_payment_type_text, "field 'platform_payment_type_text'", RelativeLayout.class);
    target.pay_style = Utils.findRequiredViewAsType(source, R.id.pay_style, "field 'pay_style'", TextView.class);
    target.special_need = Utils.findRequiredViewAsType(source, R.id.special_need, "field 'special_need'", TextView.class);
    target.line_price_type_text = Utils.findRequiredViewAsType(source, R.id.line_price_type_text, "field 'line_price_type_text'", TextView.class);
    target.freight_mode_1_text = Utils.findRequiredViewAsType(source, R.id.freight_mode_1_text, "field 'freight_mode_1_text'", TextView.class);
    target.freight_mode_2_text = Utils.findRequiredViewAsType(source, R.id.freight_mode_2_text, "field 'freight_mode_2_text'", TextView.class);
    target.calculate_type_text = Utils.findRequiredViewAsType(source, R.id.calculate_type_text, "field 'calculate_type_text'", TextView.class);
    target.tvSpeedNeed = Utils.findRequiredViewAsType(source, R.id.tv_speed_need, "field 'tvSpeedNeed'", TextView.class);
  }

  /**
   * Releases every reference the constructor set, so that this binding no longer holds the target
   * or its views. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so that the null check and each clearing step use one
    // reference before this.target itself is nulled at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields by the target gets a NullPointerException instead of
    // reaching a view from a layout that is gone.
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.detaileTime = null;
    target.detailStart = null;
    target.detailEnd = null;
    target.detailGoods = null;
    target.detailPrice = null;
    target.detailWeight = null;
    target.detailVolumn = null;
    target.detailQty = null;
    target.yunshuFangshi = null;
    target.xuqiuChechang = null;
    target.xuqiuChexing = null;
    target.quhuoTime = null;
    target.songdaTimeStart = null;
    target.songdaTimeEnd = null;
    target.detailCheckMap = null;
    target.fahuorenName = null;
    target.fahuorenPhone = null;
    target.shouhuorenName = null;
    target.shouhuorenPhone = null;
    target.detailQiangdan = null;
    target.shipperName = null;
    target.shipperPhone = null;
    target.consignInfo = null;
    target.rlShipperName = null;
    target.zhifuType = null;
    target.fukuanType = null;
    target.rlFukuan = null;
    target.remark = null;
    target.rlQuhuoTime = null;
    target.rlSongdanTime = null;
    target.rlZhi = null;
    target.platform_payment_type_text = null;
    target.pay_style = null;
    target.special_need = null;
    target.line_price_type_text = null;
    target.freight_mode_1_text = null;
    target.freight_mode_2_text = null;
    target.calculate_type_text = null;
    target.tvSpeedNeed = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // target, so leaving a listener set would keep the target reachable through its view.
    viewHeaderLeftImage.setOnClickListener(null);
    viewHeaderLeftImage = null;
    viewDetailCheckMap.setOnClickListener(null);
    viewDetailCheckMap = null;
    viewFahuorenPhone.setOnClickListener(null);
    viewFahuorenPhone = null;
    viewShouhuorenPhone.setOnClickListener(null);
    viewShouhuorenPhone = null;
    viewDetailQiangdan.setOnClickListener(null);
    viewDetailQiangdan = null;
    viewShipperPhone.setOnClickListener(null);
    viewShipperPhone = null;
    viewRlShipperName.setOnClickListener(null);
    viewRlShipperName = null;

    // Done last; from here on another unbind() call throws.
    this.target = null;
  }
}
