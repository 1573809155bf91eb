package siji.yuzhong.cn.hotbird.bean;

/**
 * Reply of the distribution-state toggle; only success is read.
 */
public class StatusPeihuoBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
