/*
 * Holds four String properties (add_money, recharge_money, id, account_grade) behind plain
 * accessors, with no logic, all null until set.
 */
package siji.yuzhong.cn.hotbird.bean;

public class GridViewBean {
    private String add_money;

    public String getAdd_money() {
        return add_money;
    }

    public void setAdd_money(final String add_money) {
        this.add_money = add_money;
    }

    public String getRecharge_money() {
        return recharge_money;
    }

    public void setRecharge_money(final String recharge_money) {
        this.recharge_money = recharge_money;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getAccount_grade() {
        return account_grade;
    }

    public void setAccount_grade(final String account_grade) {
        this.account_grade = account_grade;
    }

    /**
     * Declared below their accessors; field position does not matter to Java.
     */
    private String recharge_money;
    private String id;
    private String account_grade;
}
