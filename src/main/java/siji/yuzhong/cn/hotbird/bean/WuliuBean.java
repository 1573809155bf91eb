/*
 * Holds one logistics log row (area, remark, time) as text with plain accessors; create_date is
 * kept as given, so callers order or format the rows themselves.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * One logistics log row of an order.
 */
public class WuliuBean {
    private String area_name;
    private String remark;
    private String create_date;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
