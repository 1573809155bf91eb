package siji.yuzhong.cn.hotbird.bean;

import java.util.Map;

/**
 * Reply of the work-state toggle: data holds "work_state" ("1" on duty) and "work_start_time"
 * (yyyy-MM-dd HH:mm...), both as strings.
 */
public class WorkStatus {
    private boolean success;
    private Map<String, Object> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
