/*
 * Carries a shipper's account and company profile: record and account ids, company name, address
 * and area, personal identity details, several picture fields, approval and shipper state, type,
 * phone, creation data, a credit score and an order total. All 24 fields are Strings, and each is
 * null until set. No setter checks, trims or formats its input, and no value is derived from
 * another.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * Unlike the Serializable beans in this package, this class does not implement Serializable, so it
 * cannot go through Java serialization as it is.
 */
public class ShipperInfoBean {
    private String id;
    private String account_id;
    private String company_name;
    /**
     * app_area is stored apart from area_id and area_full_name, and no link between them is kept
     * here.
     */
    private String app_area;
    private String shipper_state;
    private String create_user;
    private String create_date;
    /**
     * area_id and area_full_name are set separately, so changing one does not update the other.
     */
    private String area_id;
    private String area_full_name;
    private String company_address;
    private String approve_state;
    /**
     * company_license_pic, real_pic, logo_pic, id_card_front and id_card_reverse are plain
     * strings. Whatever form the image reference takes is up to whoever sets it.
     */
    private String company_license_pic;
    private String real_pic;
    private String company_remark;
    private String logo_pic;
    private String real_name;
    /**
     * id_card is returned by its getter exactly as stored, with no masking. Code that displays or
     * logs it shows the full value.
     */
    private String id_card;
    private String id_card_front;
    private String shipper_sex;
    private String shipper_type;
    private String tell_phone;
    private String id_card_reverse;
    /**
     * reputation_score and order_count are numbers in meaning but text here. A score like "4.5"
     * needs Double.parseDouble, and a count like "120" needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String reputation_score;//信用评分
    private String order_count;//历史总单量

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors are not in field order, so find a member by its name rather than by its
     * position.
     */
    public String getShipper_type() {
        return shipper_type;
    }

    public void setShipper_type(String shipper_type) {
        this.shipper_type = shipper_type;
    }

    public String getShipper_sex() {
        return shipper_sex;
    }

    public void setShipper_sex(String shipper_sex) {
        this.shipper_sex = shipper_sex;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getLogo_pic() {
        return logo_pic;
    }

    public void setLogo_pic(String logo_pic) {
        this.logo_pic = logo_pic;
    }

    public String getCompany_remark() {
        return company_remark;
    }

    public void setCompany_remark(String company_remark) {
        this.company_remark = company_remark;
    }

    public String getCompany_license_pic() {
        return company_license_pic;
    }

    public void setCompany_license_pic(String company_license_pic) {
        this.company_license_pic = company_license_pic;
    }

    public String getReal_pic() {
        return real_pic;
    }

    public void setReal_pic(String real_pic) {
        this.real_pic = real_pic;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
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

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getApp_area() {
        return app_area;
    }

    public void setApp_area(String app_area) {
        this.app_area = app_area;
    }

    public String getShipper_state() {
        return shipper_state;
    }

    public void setShipper_state(String shipper_state) {
        this.shipper_state = shipper_state;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getTell_phone() {
        return tell_phone;
    }

    public void setTell_phone(String tell_phone) {
        this.tell_phone = tell_phone;
    }

    public String getId_card_reverse() {
        return id_card_reverse;
    }

    public void setId_card_reverse(String id_card_reverse) {
        this.id_card_reverse = id_card_reverse;
    }

    public String getReputation_score() {
        return reputation_score;
    }

    public void setReputation_score(String reputation_score) {
        this.reputation_score = reputation_score;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }
}
