/*
 * Carries one order record together with its charging and payment settings, the shipper's approval
 * state and the shipper's picture, all as strings. It implements Serializable, and every field is
 * a String, so Java serialization covers the whole object. Several settings come in pairs, a code
 * field and a matching _text field. The two members of a pair are set independently, so nothing
 * here keeps a code and its text in step. No field is validated or defaulted, and all start as
 * null.
 */
package siji.yuzhong.cn.hotbird.bean;

import java.io.Serializable;

/**
 * The order fields overlap those of OrderOneBean, but this class does not extend it. A change to
 * the shared fields must therefore be made in both classes.
 */
public class PeihuoResourceBean implements Serializable{
    private String id;
    private String order_no;
    private String order_status;
    private String consignee_area_name;//终点
    private String consigner_area_name;//起点
    private String goods_name;//货物名称
    private String goods_volume;//总体积
    private String goods_weight;//总重量
    private String goods_qty;//总件数
    private String order_money;//物流费
    private String create_date;
    private String driver_id;
    /**
     * freight_mode_1 and freight_mode_2 each pair with a _text field below. The code value and its
     * display text are stored separately and can disagree unless the source matches them.
     */
    private String freight_mode_1;//计费方式1
    private String freight_mode_2;//计费方式2
    private String freight_mode_1_text;
    private String freight_mode_2_text;
    /**
     * The spelling menthod is used as it stands in the field and accessor names here and for
     * money_menthod. Renaming it means updating every caller of the accessors too.
     */
    private String pay_menthod;//付费方式
    private String pay_menthod_text;
    private String money_menthod;//物流费用付费方式
    private String money_menthod_text;
    private String pay_style;//发货人付费方式
    private String pay_style_text;
    /**
     * pay_flag holds text, not a boolean. Callers test it by string comparison and must handle
     * null.
     */
    private String pay_flag;//后付运费是否已经支付
    /**
     * shipper_approve_state and shipper_real_pic are the only shipper attributes carried here. The
     * class does not fix whether the picture string is a path, a link or other data.
     */
    private String shipper_approve_state;
    private String shipper_real_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors are not in field order: the shipper getters and setters come right after id.
     * Look members up by name rather than by position.
     */
    public String getShipper_real_pic() {
        return shipper_real_pic;
    }

    public void setShipper_real_pic(String shipper_real_pic) {
        this.shipper_real_pic = shipper_real_pic;
    }

    public String getShipper_approve_state() {
        return shipper_approve_state;
    }

    public void setShipper_approve_state(String shipper_approve_state) {
        this.shipper_approve_state = shipper_approve_state;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getConsignee_area_name() {
        return consignee_area_name;
    }

    public void setConsignee_area_name(String consignee_area_name) {
        this.consignee_area_name = consignee_area_name;
    }

    public String getConsigner_area_name() {
        return consigner_area_name;
    }

    public void setConsigner_area_name(String consigner_area_name) {
        this.consigner_area_name = consigner_area_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(String goods_qty) {
        this.goods_qty = goods_qty;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getFreight_mode_1() {
        return freight_mode_1;
    }

    public void setFreight_mode_1(String freight_mode_1) {
        this.freight_mode_1 = freight_mode_1;
    }

    public String getFreight_mode_2() {
        return freight_mode_2;
    }

    public void setFreight_mode_2(String freight_mode_2) {
        this.freight_mode_2 = freight_mode_2;
    }

    public String getFreight_mode_1_text() {
        return freight_mode_1_text;
    }

    public void setFreight_mode_1_text(String freight_mode_1_text) {
        this.freight_mode_1_text = freight_mode_1_text;
    }

    public String getFreight_mode_2_text() {
        return freight_mode_2_text;
    }

    public void setFreight_mode_2_text(String freight_mode_2_text) {
        this.freight_mode_2_text = freight_mode_2_text;
    }

    public String getPay_menthod() {
        return pay_menthod;
    }

    public void setPay_menthod(String pay_menthod) {
        this.pay_menthod = pay_menthod;
    }

    public String getPay_menthod_text() {
        return pay_menthod_text;
    }

    public void setPay_menthod_text(String pay_menthod_text) {
        this.pay_menthod_text = pay_menthod_text;
    }

    public String getMoney_menthod() {
        return money_menthod;
    }

    public void setMoney_menthod(String money_menthod) {
        this.money_menthod = money_menthod;
    }

    public String getMoney_menthod_text() {
        return money_menthod_text;
    }

    public void setMoney_menthod_text(String money_menthod_text) {
        this.money_menthod_text = money_menthod_text;
    }

    public String getPay_style() {
        return pay_style;
    }

    public void setPay_style(String pay_style) {
        this.pay_style = pay_style;
    }

    public String getPay_style_text() {
        return pay_style_text;
    }

    public void setPay_style_text(String pay_style_text) {
        this.pay_style_text = pay_style_text;
    }

    public String getPay_flag() {
        return pay_flag;
    }

    public void setPay_flag(String pay_flag) {
        this.pay_flag = pay_flag;
    }
}
