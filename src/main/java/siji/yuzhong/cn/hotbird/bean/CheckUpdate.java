/*
 * Holds one version record from the server: a numeric code kept as text, a display name, release
 * notes and a download address.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * App version record. version_code is text and is compared as a number.
 */
public class CheckUpdate {
    /**
     * Parse it, for example with Integer.parseInt, before comparing. As strings, "10" sorts before
     * "9", while parsed values give 10 > 9. Empty or null text fails to parse.
     */
    private String version_code;
    private String version_name;
    private String version_remark;
    /**
     * Used as given. It is not checked here to be a valid address.
     */
    private String version_url;

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_remark() {
        return version_remark;
    }

    public void setVersion_remark(String version_remark) {
        this.version_remark = version_remark;
    }

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }
}
