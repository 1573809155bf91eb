/*
 * A mutable request holder for saving a vehicle. The caller sets the fields it needs, and unset
 * fields stay null. Nothing here validates or converts a value.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * Vehicle save request; each non-null field is posted as a form field of the same name.
 * length and vehicle_type are dictionary keys.
 */
public class CarRenzhengPramsBean {
    /**
     * Left null when not set, like every other field.
     */
    private String id;
    private String driver_id;
    private String vehicle_num;
    /**
     * Kept as text and never parsed here, so the caller decides the numeric format sent.
     */
    private String weight;
    private String vehicle_id;
    /**
     * Put the dictionary item's itemKey here, not its displayed itemText (what DicBean.toString
     * returns).
     */
    private String length;
    /**
     * As with length, this takes the key, not the shown text.
     */
    private String vehicle_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(String vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }
}
