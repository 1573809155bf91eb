/*
 * Mutable record of one vehicle's details: type and size, owner, licence images, tonnages, ids and
 * dates. Every member is a plain field with a getter and setter; nothing is computed or validated,
 * so values leave exactly as they were set. Most values are Strings, while volume, width and
 * height are primitive doubles.
 */
package siji.yuzhong.cn.hotbird.bean;

public class CarInfosBean {

    /**
     * 车辆类型
     */
    private String vehicle_type;
    /**
     * weight is text like the tonnage fields; any numeric use needs parsing, and a null or blank
     * value makes Double.parseDouble throw.
     */
    private String weight;
    /**
     * 车长
     */
    private String length;

    /**
     * 归属人信息
     */
    /**
     * 归属人
     */
    private String owner_name;
    /**
     * 住址
     */
    private String owner_address;

    /**
     * 行驶证信息
     */
    /**
     * 车辆识别代号
     */
    private String vehicle_identificavtion_code;
    /**
     * 品牌类型
     */
    private String brand;
    /**
     * 发动机型号
     */
    private String engine_number;
    /**
     * 使用性质：营运/非营运
     */
    private String vehicle_purpose;
    /**
     * 上传行驶证正本
     */
    private String driving_license_main_pic;
    /**
     * 上传行驶证副本
     */

    private String driving_license_vice_pic;
    /**
     * 行驶证头像
     */
    private String vehicle_pic;

    /**
     * 核定载重
     */
    private String licence_tonnage;
    /**
     * 实际载重
     */
    private String fact_tonnage;
    /**
     * 牌照号码
     */
    private String vehicle_num;
    /**
     * 所属企业
     */
    private String carrier_id;
    /**
     * volume, width and height are primitive doubles, so an unset value reads as 0.0 rather than
     * null, and a caller cannot tell a missing value from a true zero.
     */
    private double volume;
    private double width;
    private double height;
    /**
     * id and vehicle_id are separate fields; setting one leaves the other unchanged.
     */
    private String id;
    private String create_user;
    /**
     * Both dates stay raw Strings in whatever format was set; nothing here parses or validates
     * them.
     */
    private String purchase_date;
    private String create_date;
    /**
     * full_tonnage is another tonnage kept as text; comparing it with fact_tonnage as strings
     * misleads, since "9" sorts after "10".
     */
    private String full_tonnage;

    public String getFull_tonnage() {
        return full_tonnage;
    }

    public void setFull_tonnage(String full_tonnage) {
        this.full_tonnage = full_tonnage;
    }

    /**
     * Returns the code exactly as stored, with no length or character check.
     */
    public String getVehicle_identificavtion_code() {
        return vehicle_identificavtion_code;
    }

    public void setVehicle_identificavtion_code(String vehicle_identificavtion_code) {
        this.vehicle_identificavtion_code = vehicle_identificavtion_code;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getOwner_address() {
        return owner_address;
    }

    public void setOwner_address(String owner_address) {
        this.owner_address = owner_address;
    }

    /**
     * Returns the stored String for the picture; no image is loaded or resolved here.
     */
    public String getVehicle_pic() {
        return vehicle_pic;
    }

    public void setVehicle_pic(String vehicle_pic) {
        this.vehicle_pic = vehicle_pic;
    }

    public String getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(String vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    /**
     * Returns 0.0 when setVolume never ran, since a primitive double cannot be null.
     */
    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /**
     * Returns text; to compare with fact_tonnage parse both, e.g. "10" and "12.5" give 10.0 and
     * 12.5.
     */
    public String getLicence_tonnage() {
        return licence_tonnage;
    }

    public void setLicence_tonnage(String licence_tonnage) {
        this.licence_tonnage = licence_tonnage;
    }

    public String getFact_tonnage() {
        return fact_tonnage;
    }

    public void setFact_tonnage(String fact_tonnage) {
        this.fact_tonnage = fact_tonnage;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    /**
     * Width, height and volume are stored independently; volume is not computed from width and
     * height here, so each must be set on its own.
     */
    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public String getVehicle_purpose() {
        return vehicle_purpose;
    }

    public void setVehicle_purpose(String vehicle_purpose) {
        this.vehicle_purpose = vehicle_purpose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }


    /**
     * Main and vice licence images are separate strings; setting one leaves the other as it was.
     */
    public String getDriving_license_main_pic() {
        return driving_license_main_pic;
    }

    public void setDriving_license_main_pic(String driving_license_main_pic) {
        this.driving_license_main_pic = driving_license_main_pic;
    }

    public String getDriving_license_vice_pic() {
        return driving_license_vice_pic;
    }

    public void setDriving_license_vice_pic(String driving_license_vice_pic) {
        this.driving_license_vice_pic = driving_license_vice_pic;
    }

    /**
     * vehicle_id is declared after the other fields' accessors but behaves like them: null until
     * setVehicle_id runs.
     */
    private String vehicle_id;

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
