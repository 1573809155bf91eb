/*
 * Holds one withdrawal account as four text fields with plain accessors; no field is checked, so a
 * bank_type outside the documented codes is stored unchanged.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * A withdrawal account. bank_type "1" Alipay, "3" bank card; is_default "1" marks the default.
 */
public class TixianBean {
    private String id;
    private String bank_type;
    private String bank_number;
    /**
     * A text flag: testing with "1".equals(getIs_default()) makes a null value count as not
     * default.
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
