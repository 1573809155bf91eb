/*
 * Groups an order's number, a company name and a logo picture with a list of WuliuBean log
 * entries. The list reference is stored and returned as given, so a caller that changes the
 * returned list changes this object's contents. The list is null until set.
 */
package siji.yuzhong.cn.hotbird.bean;

import java.util.List;

public class WuliuDetailBean {

    private String company_name;

    private String order_no;
    private String logo_pic;

//      物流详情
    private List<WuliuBean> order_log_list;

    public String getCompany_name() {
        return company_name;
    }

    public void setDriver_name(String company_name) {
        this.company_name = company_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setLogo_pic(String logo_pic) {
        this.logo_pic = logo_pic;
    }

    public String getLogo_pic() {
        return logo_pic;
    }

    public void setOrder_log_list(List<WuliuBean> order_log_list) {
        this.order_log_list = order_log_list;
    }

    public List<WuliuBean> getOrder_log_list() {
        return order_log_list;
    }
}
