package siji.yuzhong.cn.hotbird.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Node of the report menu tree. chart_flag "1" is a leaf opening report_url; other nodes are
 * folders holding childs. Serializable: child lists travel as Intent extras.
 */
public class HtReportBean implements Serializable {
    private String name;
    private String icon;
    private String chart_flag;
    private String report_url;
    private List<HtReportBean> childs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getChart_flag() {
        return chart_flag;
    }

    public void setChart_flag(String chart_flag) {
        this.chart_flag = chart_flag;
    }

    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public List<HtReportBean> getChilds() {
        return childs;
    }

    public void setChilds(List<HtReportBean> childs) {
        this.childs = childs;
    }
}
