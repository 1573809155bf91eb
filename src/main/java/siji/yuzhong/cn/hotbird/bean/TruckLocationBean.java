/*
 * Carries one truck position report as six text fields with plain accessors; nothing is converted,
 * so callers parse the numbers themselves.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * Latest truck position: GPS latitude/longitude and drc (heading degrees) are numeric text,
 * spd is km/h, adr the address.
 */
public class TruckLocationBean {
    /**
     * Latitude and longitude can go as text straight to UIUtils.getDistance, which takes longitude
     * before latitude, parses them and throws on null, empty or non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String drc;
    private String spd;
    private String adr;
    private String create_date;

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

    public String getDrc() {
        return drc;
    }

    public void setDrc(String drc) {
        this.drc = drc;
    }

    public String getSpd() {
        return spd;
    }

    public void setSpd(String spd) {
        this.spd = spd;
    }

    public String getAdr() {
        return adr;
    }

    public void setAdr(String adr) {
        this.adr = adr;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
