/*
 * Holds five String properties (id, integration_id, change_name, change_score, create_date) behind
 * plain accessors, with no logic or validation.
 */
package siji.yuzhong.cn.hotbird.bean;

public class JIfenBean {

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    private String id;
    private String integration_id;
    private String change_name;
    /**
     * Kept as text, so a signed value such as "-5" must be parsed before it is summed; nothing
     * here checks its format.
     */
    private String change_score;
    private String create_date;

    public String getIntegration_id() {
        return integration_id;
    }

    public void setIntegration_id(final String integration_id) {
        this.integration_id = integration_id;
    }

    public String getChange_name() {
        return change_name;
    }

    public void setChange_name(final String change_name) {
        this.change_name = change_name;
    }

    public String getChange_score() {
        return change_score;
    }

    public void setChange_score(final String change_score) {
        this.change_score = change_score;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(final String create_date) {
        this.create_date = create_date;
    }

}
