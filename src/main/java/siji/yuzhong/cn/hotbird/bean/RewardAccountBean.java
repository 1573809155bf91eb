/*
 * One reward account row with id, date, serial number, recommend value and balance, all as text.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * One reward account row.
 */
public class RewardAccountBean {
    private String id;
    private String create_date;
    private String serial_number;
    /**
     * Kept as the server sends it. Nothing here interprets it.
     */
    private String recommend;
    /**
     * Text, not a number; parse it before any arithmetic or comparison.
     */
    private String balance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
