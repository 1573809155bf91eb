/*
 * Holds a response made of a text message, a vali_code string and a success flag. success is a
 * primitive boolean, so it reads false until set, while the two String fields read null.
 */
package siji.yuzhong.cn.hotbird.bean;

public class YanzhengmaBean {
    private String text;
    private String vali_code;
    private boolean success;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVali_code() {
        return vali_code;
    }

    public void setVali_code(String vali_code) {
        this.vali_code = vali_code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
