/*
 * Holds one record of String properties covering identifiers, title and body text, image, several
 * flags, creator and auditor details, a click rate and comment, collect and share counts. Each
 * accessor only reads or replaces its field, with no validation or conversion, and every field is
 * null until set. Flags and counts are kept as text, so any code that tests a flag or adds to a
 * count must interpret or parse the string itself.
 */
package siji.yuzhong.cn.hotbird.bean;

public class InfoArticleBean {

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Declared after getId and setId above; Java resolves the field regardless of order.
     */
    private String id;
    private String article_class_id;
    private String article_title;
    private String article_context;
    /**
     * is_top, recommend_flag, hotspot_flag and later audit_flag are Strings rather than booleans,
     * so test them with equals on whatever values the producer sends, never with ==.
     */
    private String is_top;
    private String article_img;
    private String recommend_flag;
    private String hotspot_flag;
    /**
     * Dates are raw text; no format is enforced, so sorting by these strings orders by characters,
     * not by time.
     */
    private String create_date;
    private String create_user_code;
    private String create_user_name;
    private String create_app_area;
    /**
     * Numeric-looking values such as click_rate and the three counts below need parsing before
     * arithmetic; for example "99" and "100" compared as Strings put "100" first.
     */
    private String click_rate;
    /**
     * The audit fields are independent of each other; setting audit_flag does not fill audit_date
     * or the auditor fields.
     */
    private String audit_date;
    private String audit_user_code;
    private String audit_user_name;
    private String audit_flag;
    private String audit_remark;
    private String comment_count;
    private String collect_count;
    private String share_count;

    public String getArticle_class_id() {
        return article_class_id;
    }

    public void setArticle_class_id(final String article_class_id) {
        this.article_class_id = article_class_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(final String article_title) {
        this.article_title = article_title;
    }

    /**
     * Returns the body text exactly as stored; no trimming or escaping is applied here.
     */
    public String getArticle_context() {
        return article_context;
    }

    public void setArticle_context(final String article_context) {
        this.article_context = article_context;
    }

    /**
     * Returns the flag string unchanged; a null here means the value was never set, not a false
     * flag.
     */
    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(final String is_top) {
        this.is_top = is_top;
    }

    public String getArticle_img() {
        return article_img;
    }

    public void setArticle_img(final String article_img) {
        this.article_img = article_img;
    }

    public String getRecommend_flag() {
        return recommend_flag;
    }

    public void setRecommend_flag(final String recommend_flag) {
        this.recommend_flag = recommend_flag;
    }

    public String getHotspot_flag() {
        return hotspot_flag;
    }

    public void setHotspot_flag(final String hotspot_flag) {
        this.hotspot_flag = hotspot_flag;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(final String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_user_code() {
        return create_user_code;
    }

    public void setCreate_user_code(final String create_user_code) {
        this.create_user_code = create_user_code;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(final String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getCreate_app_area() {
        return create_app_area;
    }

    public void setCreate_app_area(final String create_app_area) {
        this.create_app_area = create_app_area;
    }

    public String getClick_rate() {
        return click_rate;
    }

    public void setClick_rate(final String click_rate) {
        this.click_rate = click_rate;
    }

    public String getAudit_date() {
        return audit_date;
    }

    public void setAudit_date(final String audit_date) {
        this.audit_date = audit_date;
    }

    public String getAudit_user_code() {
        return audit_user_code;
    }

    public void setAudit_user_code(final String audit_user_code) {
        this.audit_user_code = audit_user_code;
    }

    public String getAudit_user_name() {
        return audit_user_name;
    }

    public void setAudit_user_name(final String audit_user_name) {
        this.audit_user_name = audit_user_name;
    }

    public String getAudit_flag() {
        return audit_flag;
    }

    public void setAudit_flag(final String audit_flag) {
        this.audit_flag = audit_flag;
    }

    public String getAudit_remark() {
        return audit_remark;
    }

    public void setAudit_remark(final String audit_remark) {
        this.audit_remark = audit_remark;
    }

    /**
     * Counts are text, so incrementing one means parse, add and set back, for example "4" becomes
     * 5 and is stored again as "5".
     */
    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(final String comment_count) {
        this.comment_count = comment_count;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(final String collect_count) {
        this.collect_count = collect_count;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(final String share_count) {
        this.share_count = share_count;
    }

}
