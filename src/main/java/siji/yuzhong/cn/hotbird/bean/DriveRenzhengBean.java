package siji.yuzhong.cn.hotbird.bean;

public class DriveRenzhengBean {
    private String approve_state;//实名状态

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }
}
