/*
 * Holds a driver's registration record as seven string fields: system user id, own id, carrier id,
 * name, phone, approval state and driver state. It is a plain container that does not implement
 * Serializable. Every value is null until set, and phone and state values are not checked.
 */
package siji.yuzhong.cn.hotbird.bean;

public class RegisDriverBean {

    private String sys_user_id;
    /**
     * approve_state and driver_state are separate fields, and this class keeps no relation between
     * them.
     */
    private String approve_state;
    private String driver_phone;
    private String id;
    private String driver_name;
    private String carrier_id;
    private String driver_state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getDriver_state() {
        return driver_state;
    }

    public void setDriver_state(String driver_state) {
        this.driver_state = driver_state;
    }

    public String getSys_user_id() {
        return sys_user_id;
    }

    public void setSys_user_id(String sys_user_id) {
        this.sys_user_id = sys_user_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }
}
