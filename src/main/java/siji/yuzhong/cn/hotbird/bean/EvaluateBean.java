/*
 * Carries a record of identifiers, scores, free-text content, a creation date and a list of
 * Common_imgs entries, exposed only through plain getters and setters. Nothing is validated or
 * derived, and fields start as null until set. Fields are declared in two groups, some after the
 * accessors that use them, which Java permits.
 */
package siji.yuzhong.cn.hotbird.bean;

import java.util.List;

public class EvaluateBean {

    private String carrier_id;
    /**
     * score and carrier_score are separate strings; setting one leaves the other unchanged.
     */
    private String score;

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(final String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(final String score) {
        this.score = score;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(final String driver_id) {
        this.driver_id = driver_id;
    }

    public String getComment_type() {
        return comment_type;
    }

    public void setComment_type(final String comment_type) {
        this.comment_type = comment_type;
    }

    private String driver_id;
    private String comment_type;
    private String shipper_id;

    public String getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(final String shipper_id) {
        this.shipper_id = shipper_id;
    }


    private String id;
    private String create_date;
    private String order_id;
    private String content;
    private String carrier_score;
    /**
     * Null until setComment_imgs is called; no empty list is created by default.
     */
    private List<Common_imgs> comment_imgs;

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(final String create_date) {
        this.create_date = create_date;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(final String order_id) {
        this.order_id = order_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public String getCarrier_score() {
        return carrier_score;
    }

    public void setCarrier_score(final String carrier_score) {
        this.carrier_score = carrier_score;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * bean.
     */
    public void setComment_imgs(final List<Common_imgs> comment_imgs) {
        this.comment_imgs = comment_imgs;
    }

    /**
     * Returns the held reference directly, so callers must expect null when no list was set and
     * share mutations with whoever set it.
     */
    public List<Common_imgs> getComment_imgs() {
        return comment_imgs;
    }

}
