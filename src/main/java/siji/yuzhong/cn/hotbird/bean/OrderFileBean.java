package siji.yuzhong.cn.hotbird.bean;

/**
 * One receipt file of an order; order_file is the image path or URL.
 */
public class OrderFileBean {
    private String order_file;
    private String create_date;

    public String getOrder_file() {
        return order_file;
    }

    public void setOrder_file(String order_file) {
        this.order_file = order_file;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
