/*
 * Describes one report entry: its type, status, content, author driver, creation date,
 * coordinates, distance, counters, reply information and attached images. All of these are kept as
 * strings. It implements Serializable, and every field is a String, so Java serialization covers
 * every value. There is no logic: each setter stores its argument as given, and numbers,
 * coordinates and yes/no markers all stay text for the caller to parse.
 */
package siji.yuzhong.cn.hotbird.bean;

import java.io.Serializable;

public class SaveUploadingListTwoBean implements Serializable{
    private String id;
    private String type_logo;
    private String real_pic;
    private String report_status;
    private String report_type;
    private String report_content;
    private String driver_id;
    private String driver_name;
    private String create_date;
    /**
     * distance and counts are text, and comparing them as strings puts "10" before "9". Parse them
     * to numbers before sorting or summing.
     */
    private String distance;
    private String counts;
    /**
     * latitude and longitude are separate strings. A caller needs both to be non-null and parsable
     * before building a coordinate, and swapping the two silently moves the point.
     */
    private String latitude;
    private String longitude;
    /**
     * is_remind, is_best and is_reply are strings rather than booleans, so a flag check is a
     * string comparison, and null means the flag is unset.
     */
    private String is_remind;
    private String is_best;
    private String is_reply;
    /**
     * report_id is kept alongside id, and the class does not tie one to the other.
     */
    private String report_id;
    private String create_user;
    /**
     * imgs is a single String. If it carries several images, the separator format is decided
     * outside this class.
     */
    private String imgs;
    /**
     * reply_driver_id and reply_driver_name are set independently of driver_id and driver_name, so
     * the two driver pairs can hold different drivers.
     */
    private String reply_driver_id;
    private String reply_driver_name;
    /**
     * address_info and address_area are independent strings, and nothing here combines or checks
     * them against the coordinates.
     */
    private String address_info;
    private String address_area;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_logo() {
        return type_logo;
    }

    public void setType_logo(String type_logo) {
        this.type_logo = type_logo;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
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

    public String getReport_status() {
        return report_status;
    }

    public void setReport_status(String report_status) {
        this.report_status = report_status;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getReport_content() {
        return report_content;
    }

    public void setReport_content(String report_content) {
        this.report_content = report_content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(String is_remind) {
        this.is_remind = is_remind;
    }

    public String getIs_best() {
        return is_best;
    }

    public void setIs_best(String is_best) {
        this.is_best = is_best;
    }

    public String getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getReply_driver_id() {
        return reply_driver_id;
    }

    public void setReply_driver_id(String reply_driver_id) {
        this.reply_driver_id = reply_driver_id;
    }

    public String getReply_driver_name() {
        return reply_driver_name;
    }

    public void setReply_driver_name(String reply_driver_name) {
        this.reply_driver_name = reply_driver_name;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getAddress_area() {
        return address_area;
    }

    public void setAddress_area(String address_area) {
        this.address_area = address_area;
    }
}
