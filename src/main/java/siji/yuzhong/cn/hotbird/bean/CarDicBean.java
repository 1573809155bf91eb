/*
 * Holds three independent lists of DicBean entries, one per vehicle attribute group, each set and
 * read through its own accessor pair.
 */
package siji.yuzhong.cn.hotbird.bean;

import java.util.List;

public class CarDicBean {
    /**
     * Each list stays null until its setter runs, and the getter hands back that same list
     * reference, so callers should null-check before iterating.
     */
    private List<DicBean> vehicleLength;
    private List<DicBean> vehicleType;
    private List<DicBean> vehicleStyle;

    public void setVehicleLength(List<DicBean> vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public List<DicBean> getVehicleLength() {

        return vehicleLength;
    }

    public void setVehicleType(List<DicBean> vehicleType) {
        this.vehicleType = vehicleType;
    }

    public List<DicBean> getVehicleType() {
        return vehicleType;
    }

    public List<DicBean> getVehicleStyle() {
        return vehicleStyle;
    }

    public void setVehicleStyle(List<DicBean> vehicleStyle) {
        this.vehicleStyle = vehicleStyle;
    }
}
