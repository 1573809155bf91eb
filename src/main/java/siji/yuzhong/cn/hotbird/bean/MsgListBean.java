/*
 * Holds one record of properties: id, state, image, name, creator, tags, click count, author,
 * publish and create dates, push type and an int like count. Accessors only read or replace
 * fields, with no logic. Every String field starts as null, but good_count starts at 0, so an
 * unset count reads the same as a real zero.
 */
package siji.yuzhong.cn.hotbird.bean;

public class MsgListBean {

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }


    /**
     * Free-text state; compare with equals against whatever values the producer uses.
     */
    private String article_state;
    private String id;
    private String article_img;
    private String article_name;
    private String create_user;

    public String getArticle_state() {
        return article_state;
    }

    public void setArticle_state(final String article_state) {
        this.article_state = article_state;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(final String create_user) {
        this.create_user = create_user;
    }

    public String getArticle_tags() {
        return article_tags;
    }

    public void setArticle_tags(final String article_tags) {
        this.article_tags = article_tags;
    }

    private String article_tags;

    public String getArticle_img() {
        return article_img;
    }

    public void setArticle_img(final String article_img) {
        this.article_img = article_img;
    }

    public String getArticle_name() {
        return article_name;
    }

    public void setArticle_name(final String article_name) {
        this.article_name = article_name;
    }

    /**
     * Returns text, unlike getGood_count, so the two counts need different handling when shown or
     * summed.
     */
    public String getClick_count() {
        return click_count;
    }

    public void setClick_count(final String click_count) {
        this.click_count = click_count;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(final String author) {
        this.author = author;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(final String publish_date) {
        this.publish_date = publish_date;
    }

    private String click_count;
    private String author;
    private String publish_date;

    /**
     * create_date and publish_date are separate fields; neither is derived from the other.
     */
    private String create_date;

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(final String create_date) {
        this.create_date = create_date;
    }


    /**
     * A primitive int never returns null; a value that was never set reads as 0.
     */
    public int getGood_count() {
        return good_count;
    }

    /**
     * Accepts any int, including negatives; no range check is applied.
     */
    public void setGood_count(final int good_count) {
        this.good_count = good_count;
    }

    private int good_count;
    /**
     * Push type is stored as a plain String; nothing here restricts its values.
     */
    private String push_type;

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(final String push_type) {
        this.push_type = push_type;
    }

}
