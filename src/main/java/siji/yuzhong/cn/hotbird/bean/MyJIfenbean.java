/*
 * Carries one record of six String fields through getter and setter pairs that only store and
 * return references. It does not implement Serializable, so writing an instance with
 * ObjectOutputStream throws NotSerializableException.
 */
package siji.yuzhong.cn.hotbird.bean;

public class MyJIfenbean {

    private String id;
    private String user_id;
    private String white_score;
    /**
     * white_score, red_score and blue_score are stored independently as text; nothing totals them,
     * so any sum must parse each one first.
     */
    private String red_score;
    private String blue_score;
    private String create_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWhite_score() {
        return white_score;
    }

    public void setWhite_score(String white_score) {
        this.white_score = white_score;
    }

    public String getRed_score() {
        return red_score;
    }

    public void setRed_score(String red_score) {
        this.red_score = red_score;
    }

    public String getBlue_score() {
        return blue_score;
    }

    public void setBlue_score(String blue_score) {
        this.blue_score = blue_score;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
