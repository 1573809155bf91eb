package siji.yuzhong.cn.hotbird.bean;

/**
 * Config value reply: the value itself travels in text; empty text means nothing to show.
 */
public class NeedKnowBean {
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
