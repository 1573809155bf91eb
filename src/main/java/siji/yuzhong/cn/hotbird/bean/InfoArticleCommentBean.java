/*
 * One article comment: the text, its date and its author's name and code, all as text fields.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * One article comment. comment_user_code is the author's phone.
 */
public class InfoArticleCommentBean {
    private String id;
    private String comment;
    /**
     * Kept as the server's text, with no parsing here.
     */
    private String comment_date;
    /**
     * The display name, shown apart from comment_user_code.
     */
    private String comment_user_name;
    /**
     * Holds a phone number, which is personal data. Show it only where the author's contact is
     * meant to appear.
     */
    private String comment_user_code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment_date() {
        return comment_date;
    }

    public void setComment_date(String comment_date) {
        this.comment_date = comment_date;
    }

    public String getComment_user_name() {
        return comment_user_name;
    }

    public void setComment_user_name(String comment_user_name) {
        this.comment_user_name = comment_user_name;
    }

    public String getComment_user_code() {
        return comment_user_code;
    }

    public void setComment_user_code(String comment_user_code) {
        this.comment_user_code = comment_user_code;
    }
}
