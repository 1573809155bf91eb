/*
 * Holds one record of String properties: a name and date, a begin and an end area each described
 * by id, type, name and parent, plus an area, current flag and count, freight mode code and text,
 * weight, price, distance, minimum and maximum days, and a remark. Accessors only read or replace
 * fields, with no parsing or cross-checks. The class implements Serializable, so an instance can
 * go through Java object serialization.
 */
package siji.yuzhong.cn.hotbird.bean;

import java.io.Serializable;

/**
 * Every field is a String, and String is itself serializable, so no field blocks Java
 * serialization of an instance.
 */
public class LineSettingBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    private String line_name;
    private String create_date;
    /**
     * The begin_* and end_* groups mirror each other field for field; nothing checks that both
     * ends are filled or that they differ.
     */
    private String begin_area_id;
    private String begin_area_type;
    private String begin_area;
    private String begin_area_parent;
    private String end_area_id;
    private String end_area_type;
    private String end_area;
    private String end_area_parent;

    public String getLine_name() {
        return line_name;
    }

    public void setLine_name(final String line_name) {
        this.line_name = line_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(final String create_date) {
        this.create_date = create_date;
    }

    public String getBegin_area_id() {
        return begin_area_id;
    }

    public void setBegin_area_id(final String begin_area_id) {
        this.begin_area_id = begin_area_id;
    }

    public String getBegin_area_type() {
        return begin_area_type;
    }

    public void setBegin_area_type(final String begin_area_type) {
        this.begin_area_type = begin_area_type;
    }

    public String getBegin_area() {
        return begin_area;
    }

    public void setBegin_area(final String begin_area) {
        this.begin_area = begin_area;
    }

    public String getBegin_area_parent() {
        return begin_area_parent;
    }

    public void setBegin_area_parent(final String begin_area_parent) {
        this.begin_area_parent = begin_area_parent;
    }

    public String getEnd_area_id() {
        return end_area_id;
    }

    public void setEnd_area_id(final String end_area_id) {
        this.end_area_id = end_area_id;
    }

    public String getEnd_area_type() {
        return end_area_type;
    }

    public void setEnd_area_type(final String end_area_type) {
        this.end_area_type = end_area_type;
    }

    public String getEnd_area() {
        return end_area;
    }

    public void setEnd_area(final String end_area) {
        this.end_area = end_area;
    }

    public String getEnd_area_parent() {
        return end_area_parent;
    }

    public void setEnd_area_parent(final String end_area_parent) {
        this.end_area_parent = end_area_parent;
    }

    private String app_area;
    /**
     * Current flag and count are text, so test the flag with equals and parse the count before
     * doing arithmetic.
     */
    private String is_current;
    private String current_count;
    /**
     * freight_mode and its text are set separately and can fall out of step.
     */
    private String freight_mode_text;
    private String freight_mode;
    /**
     * Weight, price and distance are stored unparsed, so "12.5" stays a String until a caller
     * converts it.
     */
    private String line_weight;

    public String getApp_area() {
        return app_area;
    }

    public void setApp_area(final String app_area) {
        this.app_area = app_area;
    }

    public String getIs_current() {
        return is_current;
    }

    public void setIs_current(final String is_current) {
        this.is_current = is_current;
    }

    public String getCurrent_count() {
        return current_count;
    }

    public void setCurrent_count(final String current_count) {
        this.current_count = current_count;
    }

    public String getFreight_mode_text() {
        return freight_mode_text;
    }

    public void setFreight_mode_text(final String freight_mode_text) {
        this.freight_mode_text = freight_mode_text;
    }

    public String getFreight_mode() {
        return freight_mode;
    }

    public void setFreight_mode(final String freight_mode) {
        this.freight_mode = freight_mode;
    }

    public String getLine_weight() {
        return line_weight;
    }

    public void setLine_weight(final String line_weight) {
        this.line_weight = line_weight;
    }

    private String line_price;
    /**
     * min_day and max_day have no ordering check: min "5" with max "3" is stored as given.
     */
    private String min_day;
    private String line_km;
    private String remark;
    private String max_day;
    /**
     * Returns the price text unchanged; null until setLine_price is called.
     */
    public String getLine_price() {
        return line_price;
    }

    public void setLine_price(final String line_price) {
        this.line_price = line_price;
    }

    public String getMin_day() {
        return min_day;
    }

    public void setMin_day(final String min_day) {
        this.min_day = min_day;
    }

    public String getLine_km() {
        return line_km;
    }

    public void setLine_km(final String line_km) {
        this.line_km = line_km;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }


    /**
     * Pairs with getMin_day; any range logic built on the two must parse both and handle null.
     */
    public String getMax_day() {
        return max_day;
    }

    public void setMax_day(final String max_day) {
        this.max_day = max_day;
    }
}
