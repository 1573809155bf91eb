package siji.yuzhong.cn.hotbird.bean;

/**
 * Reply of the actual-recharge-amount call: data is the credited amount as text.
 */
public class InputMoneyBean {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
