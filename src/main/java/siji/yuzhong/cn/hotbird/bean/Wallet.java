/*
 * Holds one wallet transaction as strings: the amount, a type code and its name, the time, a note
 * and a serial number. It is a plain container that does not implement Serializable. All values
 * start as null, and the setters store their input unchanged.
 */
package siji.yuzhong.cn.hotbird.bean;

public class Wallet {
    private String id;
    /**
     * money is text, so summing entries such as "20.00" and "5.50" needs parsing first. Joining
     * the strings would give "20.005.50".
     */
    private String money;//交易金额
    private String deal_type;//交易类型
    private String create_date;//交易时间
    private String deal_reason;//交易备注
    private String deal_num;//交易流水号
    /**
     * deal_type_text is not computed from deal_type anywhere in this class. Both are set
     * independently, so they can disagree.
     */
    private String deal_type_text;//根据字段返回对应的交易类型名称

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDeal_reason() {
        return deal_reason;
    }

    public void setDeal_reason(String deal_reason) {
        this.deal_reason = deal_reason;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public String getDeal_type_text() {
        return deal_type_text;
    }

    public void setDeal_type_text(String deal_type_text) {
        this.deal_type_text = deal_type_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeal_num() {
        return deal_num;
    }

    public void setDeal_num(String deal_num) {
        this.deal_num = deal_num;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
