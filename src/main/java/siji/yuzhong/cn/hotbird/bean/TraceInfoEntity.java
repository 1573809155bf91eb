package siji.yuzhong.cn.hotbird.bean;

import java.util.List;

/**
 * Trace of one driver for an order: the entity name and the time windows to query.
 */
public class TraceInfoEntity {
    private String driverId;
    private List<TraceTimeEntity> timeList;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public List<TraceTimeEntity> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<TraceTimeEntity> timeList) {
        this.timeList = timeList;
    }
}
