/*
 * Describes one cash-out record as strings: the amount, a serial number, a state code with its
 * display text, creation, check and finish dates, a refusal reason and a bank id. It is a plain
 * container that does not implement Serializable, and it has no logic or validation.
 */
package siji.yuzhong.cn.hotbird.bean;

public class TixianRecordBean {
    private String id;
    /**
     * cash_money is text, so totalling records such as "100.00" and "50.00" needs parsing first.
     * Joining the strings would give "100.0050.00" instead of 150.00.
     */
    private String cash_money;
    private String cash_num;
    /**
     * cash_state and cash_state_text are set separately, so a state code and its text can disagree
     * unless the source keeps them matched.
     */
    private String cash_state;
    private String cash_state_text;
    private String create_date;
    /**
     * check_date, finish_date and refuse_reason default to null, and nothing here requires them,
     * so display code must handle null for each.
     */
    private String check_date;
    private String refuse_reason;
    private String bank_id;
    private String finish_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getCash_num() {
        return cash_num;
    }

    public void setCash_num(String cash_num) {
        this.cash_num = cash_num;
    }

    public String getCash_state() {
        return cash_state;
    }

    public void setCash_state(String cash_state) {
        this.cash_state = cash_state;
    }

    public String getCash_state_text() {
        return cash_state_text;
    }

    public void setCash_state_text(String cash_state_text) {
        this.cash_state_text = cash_state_text;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }
}
