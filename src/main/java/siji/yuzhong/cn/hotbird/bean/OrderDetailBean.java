/*
 * Holds the details of one order as a flat set of private String fields, each exposed through a
 * getter and setter pair that only stores and returns the reference it is given. Many values come
 * in pairs whose second name ends in _text, such as order_status and order_status_text, and
 * several come in consigner and consignee groups. The class links none of them, so every field
 * must be set on its own and can disagree with its partner. Numbers, coordinates, dates and flags
 * are all plain text with no format check. The class implements Serializable, so instances can be
 * moved through Java object serialization.
 */
package siji.yuzhong.cn.hotbird.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the JVM computes one from the class shape. Adding or
 * removing any field changes that value, and instances serialized before the change fail to
 * deserialize with InvalidClassException.
 */
public class OrderDetailBean implements Serializable {

    private String id;
    /**
     * order_no, order_work_no and id are separate values; none is derived from another here, and
     * nothing prevents duplicates or nulls.
     */
    private String order_no;
    private String order_work_no;
    private String order_status;
    /**
     * Setting order_status does not update order_status_text, nor the reverse. Code that changes
     * one must set both, or readers of the text will see the old value.
     */
    private String order_status_text;
    /**
     * The spelling pay_menthod is shared by the field and its getPay_menthod and setPay_menthod
     * accessors, so callers depend on it as written.
     */
    private String pay_menthod;
    private String pay_menthod_text;
    private String shipper_id;
    private String shipper_name;
    private String shipper_tell_phone;
    /**
     * driver_id, driver_name and driver_phone are independent. Assigning a new driver_id leaves
     * the earlier name and phone in place until they are set too.
     */
    private String driver_id;
    private String driver_name;
    private String driver_phone;
    private String carrier_id;
    private String carrier_name;
    /**
     * vehicle_id and vehicle_num are unrelated fields; assigning a vehicle_id does not fill in
     * vehicle_num.
     */
    private String vehicle_id;
    private String vehicle_num;
    /**
     * need_vehicle_length and need_vehicle_length_text, and likewise the type pair below, are set
     * separately. A length changed without its text leaves the old text showing.
     */
    private String need_vehicle_length;
    private String need_vehicle_length_text;
    private String need_vehicle_type;
    private String need_vehicle_type_text;
    /**
     * The consigner group from consigner_person to consigner_latitude mirrors, field for field,
     * the consignee group that follows. Neither group is copied into or checked against the other.
     */
    private String consigner_person;
    private String consigner_tel;
    private String consigner_area;
    private String consigner_area_pro;
    private String consigner_area_city;
    /**
     * The area is held both as one consigner_area value and as three split parts; nothing keeps
     * the whole and the parts consistent.
     */
    private String consigner_area_distric;
    private String consigner_address;
    /**
     * Coordinates are text, so a map or distance calculation must parse them first.
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on empty or
     * non-numeric text.
     */
    private String consigner_longitude;
    private String consigner_latitude;
    private String consignee_person;
    private String consignee_tel;
    /**
     * consignee_area and its three split parts follow the same rule as the consigner side: no
     * method checks that they agree.
     */
    private String consignee_area;
    private String consignee_area_pro;
    private String consignee_area_city;
    private String consignee_area_distric;
    private String consignee_address;
    private String consignee_longitude;
    private String consignee_latitude;
    private String fee_type;
    /**
     * send_start_date and send_end_date are plain text; no check ensures the start comes before
     * the end or that either is a valid date.
     */
    private String send_start_date;
    private String send_end_date;
    /**
     * goods_num and goods_qty are distinct fields; neither is derived from the other.
     */
    private String goods_num;
    private String goods_name;
    /**
     * goods_volume, goods_weight and goods_qty have _actual counterparts further down. The class
     * stores both versions side by side and never compares them or replaces one with the other.
     */
    private String goods_volume;
    private String goods_weight;
    private String goods_qty;
    /**
     * issue_type and issue_type_text form another code and text pair with no link between them.
     */
    private String issue_type;
    private String issue_type_text;
    /**
     * goods_unit is plain text and is not applied to goods_qty or goods_weight by any method here.
     */
    private String goods_unit;
    /**
     * freight_mode, freight_mode_1 and freight_mode_2 each carry their own _text field, giving six
     * independent values with no rule linking them.
     */
    private String freight_mode;
    private String freight_mode_text;
    /**
     * line_km is stored as text; nothing here derives order_money or pay_money from it or from any
     * other field.
     */
    private String line_km;
    /**
     * order_money and pay_money are separate values. The class neither computes one from the other
     * nor checks that they match, so an order can carry different amounts in each.
     */
    private String order_money;
    /**
     * create_user is stored as given; it is not filled from shipper_id or any other field.
     */
    private String create_user;
    /**
     * receive_order_flag is a String, not a boolean, so callers must compare its text with equals.
     * An unset flag is null, and calling equals on it directly throws NullPointerException.
     */
    private String receive_order_flag;
    /**
     * create_date through finish_order_date, plus receive_date and pickup_order_date, are
     * unformatted text with no enforced order between them; a later stage can be set without any
     * earlier one.
     */
    private String create_date;
    private String publish_order_date;
    private String receive_order_date;
    private String sign_order_date;
    private String finish_order_date;
    private String pay_money;
    private String goods_weight_actual;
    private String goods_volume_actual;
    private String goods_qty_actual;
    /**
     * consigner_address_id and consignee_address_id are stored apart from the address text above,
     * and changing one does not refresh the other.
     */
    private String consigner_address_id;
    private String consignee_address_id;
    /**
     * line_price_type, calculate_type and special_need each pair with a _text field, and as
     * elsewhere the code and the text are set separately.
     */
    private String line_price_type;
    private String line_price_type_text;
    private String freight_mode_1;
    private String freight_mode_1_text;
    private String freight_mode_2;
    private String freight_mode_2_text;
    private String calculate_type;
    private String calculate_type_text;
    private String special_need;
    private String special_need_text;
    /**
     * pay_style pairs with pay_style_text two lines down; the field and its text are written
     * separately, as with every _text pair.
     */
    private String pay_style;
    private String money_menthod_text;
    private String pay_style_text;
    private String consigner_floor_info;//装货楼层信息
    private String consignee_floor_info;//卸货楼层信息
    private String remark;//备注
    /**
     * pickup_order_date is separate from receive_order_date and receive_date; all three can hold
     * different values at once.
     */
    private String pickup_order_date;
    /**
     * speed_need and speed_need_text follow the same pairing, with no link kept between code and
     * text.
     */
    private String speed_need;
    private String speed_need_text;

    /**
     * The accessors for remark and the two floor-info fields come first although those fields are
     * declared last; Java resolves fields regardless of their position in the source.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getConsigner_floor_info() {
        return consigner_floor_info;
    }

    public void setConsigner_floor_info(String consigner_floor_info) {
        this.consigner_floor_info = consigner_floor_info;
    }

    public String getConsignee_floor_info() {
        return consignee_floor_info;
    }

    public void setConsignee_floor_info(String consignee_floor_info) {
        this.consignee_floor_info = consignee_floor_info;
    }

    /**
     * Returns only the stored text. It is not looked up from pay_style, so it stays null until
     * setPay_style_text is called.
     */
    public String getPay_style_text() {
        return pay_style_text;
    }

    public void setPay_style_text(String pay_style_text) {
        this.pay_style_text = pay_style_text;
    }

    public String getSpecial_need_text() {
        return special_need_text;
    }

    public void setSpecial_need_text(String special_need_text) {
        this.special_need_text = special_need_text;
    }

    public String getSpecial_need() {
        return special_need;
    }

    public void setSpecial_need(String special_need) {
        this.special_need = special_need;
    }

    public String getPay_style() {
        return pay_style;
    }

    public void setPay_style(String pay_style) {
        this.pay_style = pay_style;
    }

    /**
     * money_menthod_text is read and written only through this pair; no other method in the class
     * touches it.
     */
    public String getMoney_menthod_text() {
        return money_menthod_text;
    }

    public void setMoney_menthod_text(String money_menthod_text) {
        this.money_menthod_text = money_menthod_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_work_no() {
        return order_work_no;
    }

    public void setOrder_work_no(String order_work_no) {
        this.order_work_no = order_work_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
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

    public String getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(String shipper_id) {
        this.shipper_id = shipper_id;
    }

    public String getShipper_name() {
        return shipper_name;
    }

    public void setShipper_name(String shipper_name) {
        this.shipper_name = shipper_name;
    }

    public String getShipper_tell_phone() {
        return shipper_tell_phone;
    }

    public void setShipper_tell_phone(String shipper_tell_phone) {
        this.shipper_tell_phone = shipper_tell_phone;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    /**
     * Returns the name exactly as set. It is not looked up from driver_id, so the two can disagree
     * if only one is updated.
     */
    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(String vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public String getNeed_vehicle_length() {
        return need_vehicle_length;
    }

    public void setNeed_vehicle_length(String need_vehicle_length) {
        this.need_vehicle_length = need_vehicle_length;
    }

    public String getNeed_vehicle_length_text() {
        return need_vehicle_length_text;
    }

    public void setNeed_vehicle_length_text(String need_vehicle_length_text) {
        this.need_vehicle_length_text = need_vehicle_length_text;
    }

    public String getNeed_vehicle_type() {
        return need_vehicle_type;
    }

    public void setNeed_vehicle_type(String need_vehicle_type) {
        this.need_vehicle_type = need_vehicle_type;
    }

    public String getNeed_vehicle_type_text() {
        return need_vehicle_type_text;
    }

    public void setNeed_vehicle_type_text(String need_vehicle_type_text) {
        this.need_vehicle_type_text = need_vehicle_type_text;
    }

    public String getConsigner_person() {
        return consigner_person;
    }

    public void setConsigner_person(String consigner_person) {
        this.consigner_person = consigner_person;
    }

    public String getConsigner_tel() {
        return consigner_tel;
    }

    public void setConsigner_tel(String consigner_tel) {
        this.consigner_tel = consigner_tel;
    }

    public String getConsigner_area() {
        return consigner_area;
    }

    public void setConsigner_area(String consigner_area) {
        this.consigner_area = consigner_area;
    }

    public String getConsigner_area_pro() {
        return consigner_area_pro;
    }

    public void setConsigner_area_pro(String consigner_area_pro) {
        this.consigner_area_pro = consigner_area_pro;
    }

    public String getConsigner_area_city() {
        return consigner_area_city;
    }

    public void setConsigner_area_city(String consigner_area_city) {
        this.consigner_area_city = consigner_area_city;
    }

    public String getConsigner_area_distric() {
        return consigner_area_distric;
    }

    public void setConsigner_area_distric(String consigner_area_distric) {
        this.consigner_area_distric = consigner_area_distric;
    }

    public String getConsigner_address() {
        return consigner_address;
    }

    public void setConsigner_address(String consigner_address) {
        this.consigner_address = consigner_address;
    }

    /**
     * Returns the longitude as stored text, so a value such as "116.4" must still be parsed before
     * use, and null comes back if nothing was set.
     */
    public String getConsigner_longitude() {
        return consigner_longitude;
    }

    public void setConsigner_longitude(String consigner_longitude) {
        this.consigner_longitude = consigner_longitude;
    }

    public String getConsigner_latitude() {
        return consigner_latitude;
    }

    public void setConsigner_latitude(String consigner_latitude) {
        this.consigner_latitude = consigner_latitude;
    }

    public String getConsignee_person() {
        return consignee_person;
    }

    public void setConsignee_person(String consignee_person) {
        this.consignee_person = consignee_person;
    }

    public String getConsignee_tel() {
        return consignee_tel;
    }

    public void setConsignee_tel(String consignee_tel) {
        this.consignee_tel = consignee_tel;
    }

    public String getConsignee_area() {
        return consignee_area;
    }

    public void setConsignee_area(String consignee_area) {
        this.consignee_area = consignee_area;
    }

    public String getConsignee_area_pro() {
        return consignee_area_pro;
    }

    public void setConsignee_area_pro(String consignee_area_pro) {
        this.consignee_area_pro = consignee_area_pro;
    }

    public String getConsignee_area_city() {
        return consignee_area_city;
    }

    public void setConsignee_area_city(String consignee_area_city) {
        this.consignee_area_city = consignee_area_city;
    }

    public String getConsignee_area_distric() {
        return consignee_area_distric;
    }

    public void setConsignee_area_distric(String consignee_area_distric) {
        this.consignee_area_distric = consignee_area_distric;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getConsignee_longitude() {
        return consignee_longitude;
    }

    public void setConsignee_longitude(String consignee_longitude) {
        this.consignee_longitude = consignee_longitude;
    }

    public String getConsignee_latitude() {
        return consignee_latitude;
    }

    public void setConsignee_latitude(String consignee_latitude) {
        this.consignee_latitude = consignee_latitude;
    }

    public String getFee_type() {
        return fee_type;
    }

    public void setFee_type(String fee_type) {
        this.fee_type = fee_type;
    }

    /**
     * getReceive_date reads a field declared after it. receive_date is distinct from
     * receive_order_date, and each has its own accessor pair.
     */
    public String getReceive_date() {
        return receive_date;
    }

    public void setReceive_date(String receive_date) {
        this.receive_date = receive_date;
    }

    /**
     * Declared between methods rather than with the other fields, which changes nothing at run
     * time; like them it starts as null.
     */
    private String receive_date;

    public String getSend_start_date() {
        return send_start_date;
    }

    public void setSend_start_date(String send_start_date) {
        this.send_start_date = send_start_date;
    }

    public String getSend_end_date() {
        return send_end_date;
    }

    public void setSend_end_date(String send_end_date) {
        this.send_end_date = send_end_date;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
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

    public String getIssue_type() {
        return issue_type;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public String getIssue_type_text() {
        return issue_type_text;
    }

    public void setIssue_type_text(String issue_type_text) {
        this.issue_type_text = issue_type_text;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getFreight_mode() {
        return freight_mode;
    }

    public void setFreight_mode(String freight_mode) {
        this.freight_mode = freight_mode;
    }

    public String getFreight_mode_text() {
        return freight_mode_text;
    }

    public void setFreight_mode_text(String freight_mode_text) {
        this.freight_mode_text = freight_mode_text;
    }

    public String getLine_km() {
        return line_km;
    }

    public void setLine_km(String line_km) {
        this.line_km = line_km;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    /**
     * Returns the flag's raw text, or null if it was never set; no default value or boolean
     * conversion is applied.
     */
    public String getReceive_order_flag() {
        return receive_order_flag;
    }

    public void setReceive_order_flag(String receive_order_flag) {
        this.receive_order_flag = receive_order_flag;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getPublish_order_date() {
        return publish_order_date;
    }

    public void setPublish_order_date(String publish_order_date) {
        this.publish_order_date = publish_order_date;
    }

    public String getReceive_order_date() {
        return receive_order_date;
    }

    public void setReceive_order_date(String receive_order_date) {
        this.receive_order_date = receive_order_date;
    }

    public String getSign_order_date() {
        return sign_order_date;
    }

    public void setSign_order_date(String sign_order_date) {
        this.sign_order_date = sign_order_date;
    }

    public String getFinish_order_date() {
        return finish_order_date;
    }

    public void setFinish_order_date(String finish_order_date) {
        this.finish_order_date = finish_order_date;
    }

    /**
     * Returns pay_money exactly as stored; it is not recomputed from order_money,
     * goods_weight_actual or any other field.
     */
    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    /**
     * The _actual getters return only what their setters stored. An unset actual value reads as
     * null rather than falling back to the non-actual field.
     */
    public String getGoods_weight_actual() {
        return goods_weight_actual;
    }

    public void setGoods_weight_actual(String goods_weight_actual) {
        this.goods_weight_actual = goods_weight_actual;
    }

    public String getGoods_volume_actual() {
        return goods_volume_actual;
    }

    public void setGoods_volume_actual(String goods_volume_actual) {
        this.goods_volume_actual = goods_volume_actual;
    }

    public String getGoods_qty_actual() {
        return goods_qty_actual;
    }

    public void setGoods_qty_actual(String goods_qty_actual) {
        this.goods_qty_actual = goods_qty_actual;
    }

    public String getConsigner_address_id() {
        return consigner_address_id;
    }

    public void setConsigner_address_id(String consigner_address_id) {
        this.consigner_address_id = consigner_address_id;
    }

    public String getConsignee_address_id() {
        return consignee_address_id;
    }

    public void setConsignee_address_id(String consignee_address_id) {
        this.consignee_address_id = consignee_address_id;
    }

    public String getLine_price_type() {
        return line_price_type;
    }

    public void setLine_price_type(String line_price_type) {
        this.line_price_type = line_price_type;
    }

    public String getLine_price_type_text() {
        return line_price_type_text;
    }

    public void setLine_price_type_text(String line_price_type_text) {
        this.line_price_type_text = line_price_type_text;
    }

    /**
     * freight_mode_1 and freight_mode_2 are read and written independently of freight_mode;
     * setting them does not clear or change it.
     */
    public String getFreight_mode_1() {
        return freight_mode_1;
    }

    public void setFreight_mode_1(String freight_mode_1) {
        this.freight_mode_1 = freight_mode_1;
    }

    public String getFreight_mode_1_text() {
        return freight_mode_1_text;
    }

    public void setFreight_mode_1_text(String freight_mode_1_text) {
        this.freight_mode_1_text = freight_mode_1_text;
    }

    public String getFreight_mode_2() {
        return freight_mode_2;
    }

    public void setFreight_mode_2(String freight_mode_2) {
        this.freight_mode_2 = freight_mode_2;
    }

    public String getFreight_mode_2_text() {
        return freight_mode_2_text;
    }

    public void setFreight_mode_2_text(String freight_mode_2_text) {
        this.freight_mode_2_text = freight_mode_2_text;
    }

    public String getCalculate_type() {
        return calculate_type;
    }

    public void setCalculate_type(String calculate_type) {
        this.calculate_type = calculate_type;
    }

    public String getCalculate_type_text() {
        return calculate_type_text;
    }

    public void setCalculate_type_text(String calculate_type_text) {
        this.calculate_type_text = calculate_type_text;
    }

    public String getPickup_order_date() {
        return pickup_order_date;
    }

    public void setPickup_order_date(String pickup_order_date) {
        this.pickup_order_date = pickup_order_date;
    }

    public String getSpeed_need() {
        return speed_need;
    }

    public void setSpeed_need(String speed_need) {
        this.speed_need = speed_need;
    }

    /**
     * Like every other accessor pair in the class, this one copies no value and validates nothing,
     * so an empty string set here is returned as an empty string.
     */
    public String getSpeed_need_text() {
        return speed_need_text;
    }

    public void setSpeed_need_text(String speed_need_text) {
        this.speed_need_text = speed_need_text;
    }
}
