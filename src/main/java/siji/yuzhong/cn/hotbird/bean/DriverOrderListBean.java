/*
 * Holds one record of String properties behind plain getters and setters. Each getter returns the
 * stored reference and each setter replaces it, with no checks, parsing or defaults. Nothing is
 * derived or cross-checked: coded fields such as order_status, pay_style, pay_menthod, pay_flag
 * and freight_mode_1/2 sit beside separate *_text fields, and whoever fills the object must set
 * each half of a pair. The class implements Serializable, so a whole instance can go through Java
 * object serialization.
 */
package siji.yuzhong.cn.hotbird.bean;

import java.io.Serializable;

/**
 * Every field is a String and starts as null, so a reader that displays a field before its setter
 * ran gets null rather than an empty string.
 */
public class DriverOrderListBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }


    /**
     * Stored exactly as given; nothing here checks that it is non-empty or well formed.
     */
    private String shipper_real_pic;

    public String getShipper_real_pic() {
        return shipper_real_pic;
    }

    public void setShipper_real_pic(final String shipper_real_pic) {
        this.shipper_real_pic = shipper_real_pic;
    }

    /**
     * Approval state and order status are free text, so compare them with equals, not ==, against
     * whatever codes the producer uses.
     */
    private String shipper_approve_state;
    private String order_no;
    private String order_status;

    public String getShipper_approve_state() {
        return shipper_approve_state;
    }

    public void setShipper_approve_state(final String shipper_approve_state) {
        this.shipper_approve_state = shipper_approve_state;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(final String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(final String order_status) {
        this.order_status = order_status;
    }

    /**
     * Fields used here are declared further down; Java resolves fields regardless of position
     * within the class, so reordering members changes nothing.
     */
    public String getConsignee_area_name() {
        return consignee_area_name;
    }

    public void setConsignee_area_name(final String consignee_area_name) {
        this.consignee_area_name = consignee_area_name;
    }

    public String getConsigner_area_name() {
        return consigner_area_name;
    }

    public void setConsigner_area_name(final String consigner_area_name) {
        this.consigner_area_name = consigner_area_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(final String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * Volume, weight and quantity are text, so arithmetic needs parsing first, and a String
     * compare orders by characters: "10".compareTo("9") is negative even though 10 is larger.
     */
    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(final String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(final String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(final String goods_qty) {
        this.goods_qty = goods_qty;
    }

    /**
     * order_money and pay_money are independent fields; nothing here keeps one equal to, or
     * bounded by, the other.
     */
    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(final String order_money) {
        this.order_money = order_money;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(final String create_date) {
        this.create_date = create_date;
    }


    /**
     * Second group of fields backing the accessors above; all default to null until set.
     */
    private String driver_id;
    private String consignee_area_name;
    private String consigner_area_name;
    private String goods_name;
    private String goods_volume;
    private String goods_weight;
    private String goods_qty;
    private String order_money;
    private String create_date;

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(final String driver_id) {
        this.driver_id = driver_id;
    }

    /**
     * Display text for order_status is kept separately, so changing the status code leaves this
     * text stale unless it is also set.
     */
    private String order_status_text;

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(final String order_status_text) {
        this.order_status_text = order_status_text;
    }


    private String pay_money;

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(final String pay_money) {
        this.pay_money = pay_money;
    }

    /**
     * The *_actual fields sit beside goods_weight, goods_volume and goods_qty without any link, so
     * updating one never touches its counterpart.
     */
    private String goods_weight_actual;
    private String goods_volume_actual;
    private String goods_qty_actual;

    public String getGoods_weight_actual() {
        return goods_weight_actual;
    }

    public void setGoods_weight_actual(final String goods_weight_actual) {
        this.goods_weight_actual = goods_weight_actual;
    }

    public String getGoods_volume_actual() {
        return goods_volume_actual;
    }

    public void setGoods_volume_actual(final String goods_volume_actual) {
        this.goods_volume_actual = goods_volume_actual;
    }

    public String getGoods_qty_actual() {
        return goods_qty_actual;
    }

    public void setGoods_qty_actual(final String goods_qty_actual) {
        this.goods_qty_actual = goods_qty_actual;
    }


    /**
     * Code and text are set by separate setters; nothing stops them from disagreeing.
     */
    private String pay_style;
    private String pay_style_text;

    public String getPay_style() {
        return pay_style;
    }

    public void setPay_style(final String pay_style) {
        this.pay_style = pay_style;
    }

    public String getPay_style_text() {
        return pay_style_text;
    }

    public void setPay_style_text(final String pay_style_text) {
        this.pay_style_text = pay_style_text;
    }

    /**
     * Names are spelled pay_menthod and money_menthod; any code that binds these fields by name
     * must use exactly that spelling.
     */
    private String pay_menthod;
    private String pay_menthod_text;
    private String money_menthod;
    private String money_menthod_text;
    private String pay_flag;
    private String pay_flag_text;

    public String getPay_menthod() {
        return pay_menthod;
    }

    public void setPay_menthod(final String pay_menthod) {
        this.pay_menthod = pay_menthod;
    }

    public String getPay_menthod_text() {
        return pay_menthod_text;
    }

    public void setPay_menthod_text(final String pay_menthod_text) {
        this.pay_menthod_text = pay_menthod_text;
    }

    public String getMoney_menthod() {
        return money_menthod;
    }

    public void setMoney_menthod(final String money_menthod) {
        this.money_menthod = money_menthod;
    }

    public String getMoney_menthod_text() {
        return money_menthod_text;
    }

    public void setMoney_menthod_text(final String money_menthod_text) {
        this.money_menthod_text = money_menthod_text;
    }

    public String getPay_flag() {
        return pay_flag;
    }

    public void setPay_flag(final String pay_flag) {
        this.pay_flag = pay_flag;
    }

    public String getPay_flag_text() {
        return pay_flag_text;
    }

    public void setPay_flag_text(final String pay_flag_text) {
        this.pay_flag_text = pay_flag_text;
    }

    /**
     * Two independent freight mode slots, each with its own text field; either can be null while
     * the other is set.
     */
    private String freight_mode_1;
    private String freight_mode_2;
    private String freight_mode_1_text;
    private String freight_mode_2_text;

    public String getFreight_mode_1() {
        return freight_mode_1;
    }

    public void setFreight_mode_1(final String freight_mode_1) {
        this.freight_mode_1 = freight_mode_1;
    }

    public String getFreight_mode_2() {
        return freight_mode_2;
    }

    public void setFreight_mode_2(final String freight_mode_2) {
        this.freight_mode_2 = freight_mode_2;
    }

    public String getFreight_mode_1_text() {
        return freight_mode_1_text;
    }

    public void setFreight_mode_1_text(final String freight_mode_1_text) {
        this.freight_mode_1_text = freight_mode_1_text;
    }

    public String getFreight_mode_2_text() {
        return freight_mode_2_text;
    }

    public void setFreight_mode_2_text(final String freight_mode_2_text) {
        this.freight_mode_2_text = freight_mode_2_text;
    }
}
