/*
 * One submitted feedback item with its reply, as text fields set by a parser or by setters.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * One feedback row of the driver. reply_content and reply_date stay empty until answered.
 */
public class FeedbackBean {
    private String id;
    private String content;
    /**
     * Dates stay as the server's text. No parsing or formatting happens here.
     */
    private String create_date;
    /**
     * Check for a reply with both null and empty: an absent key leaves null rather than "".
     */
    private String reply_content;
    /**
     * Stays without a value together with reply_content until an answer exists.
     */
    private String reply_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getReply_date() {
        return reply_date;
    }

    public void setReply_date(String reply_date) {
        this.reply_date = reply_date;
    }
}
