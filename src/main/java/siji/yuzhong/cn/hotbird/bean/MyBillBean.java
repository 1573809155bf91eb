/*
 * Holds one record of ten String properties: money, reason, order id, type code and text, id,
 * number, date, and status code and text. Accessors only read or replace fields, with no parsing,
 * and all values are null until set.
 */
package siji.yuzhong.cn.hotbird.bean;

public class MyBillBean {

    /**
     * Amount stored as text, so sums need parsing; for example "3.10" and "3.1" are different
     * Strings for the same amount.
     */
    private String money;
    private String deal_reason;
    private String order_id;
    /**
     * Type code and display text are set separately, so they can disagree.
     */
    private String deal_type;
    private String deal_type_text;
    private String id;
    private String deal_num;
    private String create_date;
    /**
     * Status code and display text are set separately, so they can disagree.
     */
    private String deal_status;
    private String deal_status_text;

    public String getMoney() {
        return money;
    }

    public void setMoney(final String money) {
        this.money = money;
    }

    public String getDeal_reason() {
        return deal_reason;
    }

    public void setDeal_reason(final String deal_reason) {
        this.deal_reason = deal_reason;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(final String deal_type) {
        this.deal_type = deal_type;
    }

    public String getDeal_type_text() {
        return deal_type_text;
    }

    public void setDeal_type_text(final String deal_type_text) {
        this.deal_type_text = deal_type_text;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getDeal_num() {
        return deal_num;
    }

    public void setDeal_num(final String deal_num) {
        this.deal_num = deal_num;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(final String create_date) {
        this.create_date = create_date;
    }

    public String getDeal_status() {
        return deal_status;
    }

    public void setDeal_status(final String deal_status) {
        this.deal_status = deal_status;
    }

    public String getDeal_status_text() {
        return deal_status_text;
    }

    public void setDeal_status_text(final String deal_status_text) {
        this.deal_status_text = deal_status_text;
    }


    /**
     * Returns the order id as stored; null means it was never set.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(final String order_id) {
        this.order_id = order_id;
    }


}
