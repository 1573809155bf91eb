package siji.yuzhong.cn.hotbird.bean;

/**
 * Bare reply; only success is read.
 */
public class SuccessBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
