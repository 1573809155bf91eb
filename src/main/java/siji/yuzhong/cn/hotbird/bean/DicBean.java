package siji.yuzhong.cn.hotbird.bean;

/**
 * One dictionary item. Spinners show it through toString(), which is the item text.
 */
public class DicBean {
    private String itemKey;
    private String itemText;

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    @Override
    public String toString() {
        return itemText;
    }
}
