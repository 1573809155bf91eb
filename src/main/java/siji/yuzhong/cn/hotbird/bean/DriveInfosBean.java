/*
 * Mutable snapshot of one driver's profile, approval, location and daily work counts, every value
 * held as a String behind a plain getter and setter. Nothing is derived or validated: each getter
 * returns exactly what its setter last stored, or null if it never ran. Status codes, coordinates
 * and counts all stay text, so callers compare codes with equals and parse numbers themselves. The
 * two recommendation-code fields at the end sit apart from the profile data documented above.
 */
package siji.yuzhong.cn.hotbird.bean;

public class DriveInfosBean {

    /**
     * company_name : 公司名称
     * id : 1
     * driver_name : 司机名称
     * real_pic : 实名照片
     * driver_sex : 性别
     * id_card : 身份证
     * id_card_front_pic : 身份证正面
     * id_card_reverse_pic：身份证反面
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
     * receive_count：今日接单数
     * sign_count：签收数量
     * nosign_count：已完成 OR 待签收
     */
    private String company_name;
    /**
     * id is text even where it looks numeric, so "1" and "01" are different values under equals.
     */
    private String id;
    private String driver_name;
    private String real_pic;
    /**
     * Sex is free text; this class maps no code to a label.
     */
    private String driver_sex;
    private String id_card;
    private String id_card_front_pic;
    private String id_card_reverse_pic;
    private String remark;
    /**
     * approve_state carries the approval code as text; this class defines no allowed values and
     * accepts any string.
     */
    private String approve_state;
    private String driving_year;
    private String driving_card_type;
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
     * Compare the documented codes with "2".equals(work_state) so a null value gives false instead
     * of throwing.
     */
    private String work_state;
    /**
     * Setting distribe_state never touches work_state or the reverse; keeping the two consistent
     * is up to the caller.
     */
    private String distribe_state;
    /**
     * Coordinates stay strings; to measure distance parse both, e.g. Double.parseDouble("116.40")
     * gives 116.4, while a null or blank value throws.
     */
    private String longitude;
    private String latitude;
    /**
     * work_start_time is kept in whatever format it was set with; no conversion to a time type
     * happens here.
     */
    private String work_start_time;
    /**
     * Counts are text too: joining receive_count "3" and sign_count "2" with + gives "32", so
     * parse each with Integer.parseInt first to get 5.
     */
    private String receive_count;
    private String sign_count;
    /**
     * nosign_count is not derived from the other two counts; nothing here keeps receive_count
     * equal to sign_count plus nosign_count.
     */
    private String nosign_count;
    /*******推荐码**********/
    private String from_recommend_code;///被邀请人填写邀请人推荐码
    /**
     * recommend_code is stored separately from from_recommend_code; setting one never changes the
     * other.
     */
    private String recommend_code;

    /**
     * company_name exists on this profile type but not on DriverBean, so copying data between the
     * two drops it.
     */
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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

    /**
     * Returns null until setWork_state runs, so a switch on the result needs a null check first,
     * since switching on a null String throws.
     */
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
     * Returns the raw text; an empty string passes through unchanged rather than becoming null.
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

    public String getWork_start_time() {
        return work_start_time;
    }

    public void setWork_start_time(String work_start_time) {
        this.work_start_time = work_start_time;
    }

    /**
     * Returns the text as stored, e.g. "0" or null; a caller choosing a display default must
     * handle both.
     */
    public String getReceive_count() {
        return receive_count;
    }

    public void setReceive_count(String receive_count) {
        this.receive_count = receive_count;
    }

    public String getSign_count() {
        return sign_count;
    }

    public void setSign_count(String sign_count) {
        this.sign_count = sign_count;
    }

    public String getNosign_count() {
        return nosign_count;
    }

    public void setNosign_count(String nosign_count) {
        this.nosign_count = nosign_count;
    }

    /**
     * Returns null when the field was never set, which a caller may need to tell apart from an
     * empty code.
     */
    public String getFrom_recommend_code() {
        return from_recommend_code;
    }

    public void setFrom_recommend_code(String from_recommend_code) {
        this.from_recommend_code = from_recommend_code;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public void setRecommend_code(String recommend_code) {
        this.recommend_code = recommend_code;
    }
}
