/*
 * A message category with its id, name and unread count, all as text.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * Message category. unread_count is integer text; empty hides the badge.
 */
public class MsgTypeListBean {
    private String id;
    private String type_name;
    /**
     * Check for empty and null before Integer.parseInt. parseInt("") throws NumberFormatException,
     * while "3" gives 3.
     */
    private String unread_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }
}
