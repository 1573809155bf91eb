package siji.yuzhong.cn.hotbird.bean;

/**
 * A trace time window; both are epoch seconds as digit text.
 */
public class TraceTimeEntity {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
