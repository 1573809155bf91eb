package siji.yuzhong.cn.hotbird.bean;

/**
 * One cell of the personal-centre menu grid: the screen it opens, its label and icon, and a type
 * tag (always "" in the menu list).
 */
public class MenuBean {
    private Class<?> action;
    private String name;
    private int icon;
    private String type;

    public MenuBean(Class<?> action, String name, int icon, String type) {
        this.action = action;
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public Class<?> getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
