package siji.yuzhong.cn.hotbird.bean;

import java.util.Map;

/**
 * Reply of the QR-code order lookups. getorderId reads the order id from text; the
 * pick-up lookup reads data.get("order_id"). Map values arrive as JSON strings.
 */
public class IconBean {
    private boolean success;
    private String text;
    private Map<String, Object> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
