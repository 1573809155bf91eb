/*
 * One carrier's name, description, follow marker and logo reference, each as plain text set by a
 * parser.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * Carrier row. care_id is non-empty when the carrier is followed.
 */
public class CysBean {
    private String carrier_name;
    private String company_remark;
    /**
     * Test for following with both null and empty: an absent key leaves null, not "".
     */
    private String care_id;
    /**
     * Stored as sent; it is not turned into a full address here.
     */
    private String logo_pic;

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public String getCompany_remark() {
        return company_remark;
    }

    public void setCompany_remark(String company_remark) {
        this.company_remark = company_remark;
    }

    public String getCare_id() {
        return care_id;
    }

    public void setCare_id(String care_id) {
        this.care_id = care_id;
    }

    public String getLogo_pic() {
        return logo_pic;
    }

    public void setLogo_pic(String logo_pic) {
        this.logo_pic = logo_pic;
    }
}
