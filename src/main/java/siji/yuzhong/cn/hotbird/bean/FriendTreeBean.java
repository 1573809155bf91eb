/*
 * One member of the recommendation tree: id, nickname, join date text and an image reference. The
 * fields hold no parent or child link.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * One member of the recommendation tree.
 */
public class FriendTreeBean {
    private String id;
    private String nick_name;
    private String create_date;
    /**
     * Stored as sent; it is not resolved to a full address here.
     */
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
