/*
 * Mutable name and status pair for one button; the constructor sets both fields, setters may
 * overwrite either later, and no value is checked for null or empty.
 */
package siji.yuzhong.cn.hotbird.bean;

/**
 * 特殊按钮集合
 */

public class BtnFlowLayoutBean {
    public BtnFlowLayoutBean(String btnName, String btnStatus) {
        this.btnName = btnName;
        this.btnStatus = btnStatus;
    }

    private String btnName;//名字
    private String btnStatus;//状态

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setBtnStatus(String btnStatus) {
        this.btnStatus = btnStatus;
    }

    public String getBtnName() {

        return btnName;
    }

    public String getBtnStatus() {
        return btnStatus;
    }
}
