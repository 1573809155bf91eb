/*
 * Mutable record of a driver's identity, licence, approval, location and work status, with every
 * value held as a String behind a plain getter and setter. It carries the same profile fields as
 * DriveInfosBean minus company_name, the daily counts and the recommendation codes, and adds a
 * reputation score and a total order count. No value is computed or checked; each getter returns
 * what its setter last stored, or null if it was never set.
 */
package siji.yuzhong.cn.hotbird.bean;

public class DriverBean {

    /**
     * id : 1
     * driver_name : 司机姓名
     * real_pic : 图片
     * driver_sex : 性别
     * id_card : 上传身份证
     * id_card_front_pic：上传身份证正面
     * id_card_reverse_pic：上传身份证反面
     * remark：备注
     * approve_state：实名状态
     * driving_year：行车年限
     * driving_card_type：驾照类型
     * driver_age：司机年龄
     * area_id：所在区域
     * area_full_name：区域拼接
     * address_info：详细地址
     * driving_licence：驾驶证号
     * driving_licence_front：正页
     * driving_licence_reverse：副页
     * driver_urgent_phone：紧急联系人电话
     * driver_urgent_name：紧急联系人姓名
     * driver_desc：描述
     * approve_id：关联审批表
     * work_state：配送状态，1 空闲中，2 配送中
     * distribe_state：签收状态，1 配送中，2 全部签收
     * longitude：经度信息
     * latitude：纬度信息
     * work_start_time：开工时间
     */

    private String id;
    /**
     * The name is stored as given with no trimming, so " A" and "A" differ under equals.
     */
    private String driver_name;
    private String real_pic;
    private String driver_sex;
    /**
     * id_card and the two image fields are independent strings; setting the number neither
     * requires nor updates either picture.
     */
    private String id_card;
    private String id_card_front_pic;
    private String id_card_reverse_pic;
    private String remark;
    /**
     * approve_state holds the approval code as text, with no fixed set of values enforced here.
     */
    private String approve_state;
    private String driving_year;
    private String driving_card_type;
    /**
     * driver_age and driving_year are text, so ordering them as strings misleads: "9" sorts after
     * "10"; parse to int before comparing.
     */
    private String driver_age;
    private String area_id;
    private String area_full_name;
    private String address_info;
    private String driving_licence;
    private String driving_licence_front;
    private String driving_licence_reverse;
    private String driver_urgent_phone;
    private String driver_urgent_name;
    private String driver_desc;
    private String approve_id;
    /**
     * work_state codes are strings; test with "1".equals(work_state) so an unset null value yields
     * false.
     */
    private String work_state;
    /**
     * distribe_state changes only through its own setter; nothing ties it to work_state.
     */
    private String distribe_state;
    /**
     * Callers parse each coordinate themselves, e.g. Double.parseDouble("39.9") gives 39.9, while
     * null throws NullPointerException.
     */
    private String longitude;
    private String latitude;
    private String work_start_time;
    /**
     * The score is text, so a value like "4.5" needs Double.parseDouble before averaging or
     * comparing.
     */
    private String reputation_score;//信誉评分
    /**
     * order_count is a total kept independently; nothing here increments it, so it changes only
     * when setOrder_count runs.
     */
    private String order_count;//接单总数

    /**
     * Returns the id exactly as stored; null until setId runs.
     */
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

    public String getReal_pic() {
        return real_pic;
    }

    public void setReal_pic(String real_pic) {
        this.real_pic = real_pic;
    }

    public String getDriver_sex() {
        return driver_sex;
    }

    public void setDriver_sex(String driver_sex) {
        this.driver_sex = driver_sex;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_front_pic() {
        return id_card_front_pic;
    }

    public void setId_card_front_pic(String id_card_front_pic) {
        this.id_card_front_pic = id_card_front_pic;
    }

    public String getId_card_reverse_pic() {
        return id_card_reverse_pic;
    }

    public void setId_card_reverse_pic(String id_card_reverse_pic) {
        this.id_card_reverse_pic = id_card_reverse_pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns null for an unset state; switch on the result only after a null check, since
     * switching on a null String throws.
     */
    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getDriving_year() {
        return driving_year;
    }

    public void setDriving_year(String driving_year) {
        this.driving_year = driving_year;
    }

    public String getDriving_card_type() {
        return driving_card_type;
    }

    public void setDriving_card_type(String driving_card_type) {
        this.driving_card_type = driving_card_type;
    }

    public String getDriver_age() {
        return driver_age;
    }

    public void setDriver_age(String driver_age) {
        this.driver_age = driver_age;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_full_name() {
        return area_full_name;
    }

    public void setArea_full_name(String area_full_name) {
        this.area_full_name = area_full_name;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getDriving_licence() {
        return driving_licence;
    }

    public void setDriving_licence(String driving_licence) {
        this.driving_licence = driving_licence;
    }

    public String getDriving_licence_front() {
        return driving_licence_front;
    }

    public void setDriving_licence_front(String driving_licence_front) {
        this.driving_licence_front = driving_licence_front;
    }

    public String getDriving_licence_reverse() {
        return driving_licence_reverse;
    }

    public void setDriving_licence_reverse(String driving_licence_reverse) {
        this.driving_licence_reverse = driving_licence_reverse;
    }

    public String getDriver_urgent_phone() {
        return driver_urgent_phone;
    }

    public void setDriver_urgent_phone(String driver_urgent_phone) {
        this.driver_urgent_phone = driver_urgent_phone;
    }

    public String getDriver_urgent_name() {
        return driver_urgent_name;
    }

    public void setDriver_urgent_name(String driver_urgent_name) {
        this.driver_urgent_name = driver_urgent_name;
    }

    public String getDriver_desc() {
        return driver_desc;
    }

    public void setDriver_desc(String driver_desc) {
        this.driver_desc = driver_desc;
    }

    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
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
     * Returns the raw text, an empty string included, without converting it to a number.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the time text in whatever format it was set; this class does no date conversion.
     */
    public String getWork_start_time() {
        return work_start_time;
    }

    public void setWork_start_time(String work_start_time) {
        this.work_start_time = work_start_time;
    }

    /**
     * Returns null when no score was set; a display default such as "0" must be chosen by the
     * caller.
     */
    public String getReputation_score() {
        return reputation_score;
    }

    public void setReputation_score(String reputation_score) {
        this.reputation_score = reputation_score;
    }

    /**
     * Returns text; counting one more order means Integer.parseInt("7") + 1 = 8, then
     * String.valueOf back into setOrder_count.
     */
    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }
}
