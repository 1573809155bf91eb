/*
 * An area node whose children are the same type, so one object can hold a province, its cities and
 * their districts.
 */
package siji.yuzhong.cn.hotbird.bean;

import java.util.List;

/**
 * An area with its children (cities of a province, districts of a city).
 */
public class PublicArea {
    private String id;
    private String area_name;
    /**
     * The full name, next to the short area_name.
     */
    private String area_full_name;
    /**
     * Can be null when the key is absent, as for a leaf, so check it before iterating.
     */
    private List<PublicArea> children_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_full_name() {
        return area_full_name;
    }

    public void setArea_full_name(String area_full_name) {
        this.area_full_name = area_full_name;
    }

    public List<PublicArea> getChildren_list() {
        return children_list;
    }

    public void setChildren_list(List<PublicArea> children_list) {
        this.children_list = children_list;
    }
}
