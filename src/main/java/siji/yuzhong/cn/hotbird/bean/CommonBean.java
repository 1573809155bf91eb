package siji.yuzhong.cn.hotbird.bean;

/**
 * Reply of the grab-order call. On success text holds the new order id, otherwise the reason.
 */
public class CommonBean {
    private boolean success;
    private String text;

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
}
