/*
 * Holds one record of eight String fields behind plain getter and setter pairs, with no
 * computation, validation or serialization support. Every value, including the money amounts, is
 * kept exactly as set and starts as null.
 */
package siji.yuzhong.cn.hotbird.bean;

public class MyWalletBean {

    private String id;
    private String account_money;
    private String reputation_score;
    /**
     * account_money, frozen_money and available_money are independent fields. No relation between
     * them is computed or checked here, so setting one never updates another, and each must be
     * parsed before arithmetic.
     */
    private String frozen_money;
    private String account_grade;
    private String available_money;
    private String account_integral;
    private String income_money;

    /**
     * income_money's accessors come first although its field is declared last; source order has no
     * effect on behavior.
     */
    public String getIncome_money() {
        return income_money;
    }

    public void setIncome_money(String income_money) {
        this.income_money = income_money;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getReputation_score() {
        return reputation_score;
    }

    public void setReputation_score(String reputation_score) {
        this.reputation_score = reputation_score;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public String getAccount_grade() {
        return account_grade;
    }

    public void setAccount_grade(String account_grade) {
        this.account_grade = account_grade;
    }

    public String getAvailable_money() {
        return available_money;
    }

    public void setAvailable_money(String available_money) {
        this.available_money = available_money;
    }

    public String getAccount_integral() {
        return account_integral;
    }

    public void setAccount_integral(String account_integral) {
        this.account_integral = account_integral;
    }

}
