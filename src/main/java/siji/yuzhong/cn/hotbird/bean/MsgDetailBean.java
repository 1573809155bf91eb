/*
 * Holds one record of String properties: an id, name, description, content, type, tags, author,
 * click and like counts, and a publish date. Accessors only read or replace fields, with no
 * parsing or validation, so every field stays null until set.
 */
package siji.yuzhong.cn.hotbird.bean;

public class MsgDetailBean {

    private String id;
    private String article_name;
    private String article_desc;
    private String article_content;
    private String article_type;
    private String article_tags;
    private String author;
    private String click_count;
    private String publish_date;

    /**
     * Here good_count is text, while MsgListBean keeps a field of the same name as an int, so
     * copying between the two needs parsing and a null check.
     */
    public String getGood_count() {
        return good_count;
    }

    public void setGood_count(final String good_count) {
        this.good_count = good_count;
    }

    /**
     * Declared after its accessors; field position has no effect in Java.
     */
    private String good_count;

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(final String article_type) {
        this.article_type = article_type;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getArticle_name() {
        return article_name;
    }

    public void setArticle_name(final String article_name) {
        this.article_name = article_name;
    }

    public String getArticle_desc() {
        return article_desc;
    }

    public void setArticle_desc(final String article_desc) {
        this.article_desc = article_desc;
    }

    /**
     * Returns the content exactly as stored, with no trimming or escaping.
     */
    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(final String article_content) {
        this.article_content = article_content;
    }

    public String getArticle_tags() {
        return article_tags;
    }

    public void setArticle_tags(final String article_tags) {
        this.article_tags = article_tags;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(final String author) {
        this.author = author;
    }

    /**
     * Count kept as text; parse before adding, for example "7" plus one is stored back as "8".
     */
    public String getClick_count() {
        return click_count;
    }

    public void setClick_count(final String click_count) {
        this.click_count = click_count;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(final String publish_date) {
        this.publish_date = publish_date;
    }
}
