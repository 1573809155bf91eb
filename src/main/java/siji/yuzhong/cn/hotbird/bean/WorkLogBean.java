package siji.yuzhong.cn.hotbird.bean;

/**
 * One work period. total_time is whole minutes as text; empty while the period is open.
 */
public class WorkLogBean {
    private String start_time;
    private String end_time;
    private String total_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }
}
