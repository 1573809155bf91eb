/*
 * Mutable account record for one driver: login fields, approval and work states, and link ids, all
 * Strings behind plain getters and setters. Field names follow the snake_case keys in the sample
 * above, except registrationID, which is camelCase, and vehicle_id, which the sample lacks.
 * Nothing is checked or derived; unset values read as null.
 */
package siji.yuzhong.cn.hotbird.bean;

public class Driver {


    /**
     * id : 司机id
     * driver_name : 司机姓名
     * driver_sex : 性别
     * driver_phone : 手机号
     * approve_state : 1,审批中；2,审核失败；3，审核成功
     * carrier_id : 机构id
     * driver_state :  状态，1，在线离线，0，在线离线
     * <p>
     * "id":"","driver_name":"","password":"","driver_sex":"","driver_phone":"","approve_state":"","carrier_id":"","driver_state":"","sys_user_id":"","work_state":"","distribe_state":"", "registrationID":""
     */
    private String password;
    /**
     * vehicle_id is stored and returned unchanged, independent of carrier_id and sys_user_id.
     */
    private String vehicle_id;
    private String id;
    private String driver_name;
    private String driver_sex;
    private String driver_phone;
    /**
     * The approval codes are text; compare with "3".equals(approve_state) so an unset null state
     * yields false instead of throwing.
     */
    private String approve_state;
    private String carrier_id;
    /**
     * driver_state is text and this class accepts any value, so only callers restrict it to the
     * documented codes.
     */
    private String driver_state;
    private String sys_user_id;
    private String work_state;
    private String distribe_state;
    private String registrationID;


    /**
     * Returns the stored text unchanged; this class applies no hashing or masking to it.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_sex() {
        return driver_sex;
    }

    public void setDriver_sex(String driver_sex) {
        this.driver_sex = driver_sex;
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

    public String getWork_state() {
        return work_state;
    }

    public void setWork_state(String work_state) {
        this.work_state = work_state;
    }

    public String getDistribe_state() {
        return distribe_state;
    }

    public void setDistribe_state(String distribe_state) {
        this.distribe_state = distribe_state;
    }

    /**
     * Returns null until setRegistrationID runs; callers needing a value must check first.
     */
    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }
}
