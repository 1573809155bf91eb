/*
 * One evaluation: the route as origin (consigner) and destination (consignee) area names, the
 * text, the date, the score and the shipper's image reference.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * One evaluation. score is float text.
 */
public class PingjiaBean {
    /**
     * Area names only; there are no ids in this bean.
     */
    private String consigner_area_name;
    private String consignee_area_name;
    private String content;
    private String create_date;
    /**
     * Parse with Float.parseFloat before use. For example, "4.5" becomes 4.5f. An empty string
     * throws NumberFormatException.
     */
    private String score;
    /**
     * Stored as sent; it is not resolved to a full address here.
     */
    private String shipper_img;

    public String getConsigner_area_name() {
        return consigner_area_name;
    }

    public void setConsigner_area_name(String consigner_area_name) {
        this.consigner_area_name = consigner_area_name;
    }

    public String getConsignee_area_name() {
        return consignee_area_name;
    }

    public void setConsignee_area_name(String consignee_area_name) {
        this.consignee_area_name = consignee_area_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getShipper_img() {
        return shipper_img;
    }

    public void setShipper_img(String shipper_img) {
        this.shipper_img = shipper_img;
    }
}
