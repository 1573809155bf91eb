/*
 * Holds one order as plain strings: its ids, status, start and end area names, goods description
 * and totals, fee, creation date and the linked driver id. There is no logic beyond the default
 * constructor. Every field starts as null, and each setter stores its argument unchanged without
 * checking it. Quantity, weight, volume and money are all kept as text, so any arithmetic or
 * comparison needs the caller to parse them and to handle null or non-numeric values.
 */
package siji.yuzhong.cn.hotbird.bean;

//      订单的实体类
public class OrderOneBean {
    /**
     * id and order_no are separate fields, and nothing here derives or checks one against the
     * other.
     */
    private String id;
    private String order_no;
    /**
     * order_status is free text, and no set of allowed values is enforced here.
     */
    private String order_status;
    private String consignee_area_name;//终点
    private String consigner_area_name;//起点
    private String goods_name;//货物名称
    private String goods_volume;//总体积
    private String goods_weight;//总重量
    /**
     * The fee is stored as a String, so a value such as "12.50" must be parsed before adding fees.
     * Parsing to BigDecimal keeps the decimal digits exact, while double may round them.
     */
    private String order_money;//物流费
    private String create_date;
    private String goods_qty;//总件数
    private String driver_id;//接货司机编号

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

    public String getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(String goods_qty) {
        this.goods_qty = goods_qty;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }
}
