/*
 * Holds one message row as plain text fields, each with a getter and setter and no logic, so
 * nothing is parsed or checked here; callers read every value, ids and dates included, as strings.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * One message record (接单/配货/物流). is_read is "0" unread or "1" read.
 */
public class ThreeMsgListBean {
    private String id;
    private String type_id;
    private String order_id;
    /**
     * A text flag, not a boolean: compare with "1".equals(getIs_read()) rather than parsing it,
     * since any other value, null included, is stored as given.
     */
    private String is_read;
    private String content;
    private String create_date;
    /**
     * Consigner and consignee area names are two separate fields, and the bean never combines
     * them.
     */
    private String consigner_area_name;
    private String consignee_area_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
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
}
