/*
 * Holds one video entry as eight text fields, each with a getter and setter and no logic; the same
 * object serves both a list row and a detail view, so any field that is never set simply stays
 * null.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * A safety-education video (list row and detail).
 */
public class VideoListBean {
    private String id;
    private String video_name;
    /**
     * The image, source and file fields are kept apart as text; the bean does not resolve or
     * combine them.
     */
    private String video_img;
    private String video_src;
    private String video_file;
    private String video_type;
    /**
     * The count is text, not a number: parse it before doing arithmetic, and expect null when it
     * was never set.
     */
    private String view_count;
    private String publish_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getVideo_src() {
        return video_src;
    }

    public void setVideo_src(String video_src) {
        this.video_src = video_src;
    }

    public String getVideo_file() {
        return video_file;
    }

    public void setVideo_file(String video_file) {
        this.video_file = video_file;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }
}
