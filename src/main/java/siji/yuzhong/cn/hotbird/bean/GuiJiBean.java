package siji.yuzhong.cn.hotbird.bean;

/**
 * Reply of the Baidu trace point upload (status 0 = ok).
 */
public class GuiJiBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
