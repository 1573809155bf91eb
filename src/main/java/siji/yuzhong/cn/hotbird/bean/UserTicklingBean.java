/*
 * Maps a reply that carries only a success flag and a message text; success stays false until it
 * is set.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * Bare reply {success, text} (not wrapped in CommonRet).
 */
public class UserTicklingBean {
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
