/*
 * One goods row with id, name, price, quantity and image path, all as text.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * Goods row of the passing-goods list.
 */
public class PassingGoodsBean {
    private String id;
    private String name;
    /**
     * Parse before doing arithmetic. For example, "2.5" with a qty of "3" gives 7.5 as a total.
     */
    private String price;
    private String qty;
    /**
     * Stored as sent; it is not resolved to a full address here.
     */
    private String image_path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
