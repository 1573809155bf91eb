/*
 * Declares an empty class with no fields, methods or state.
 */
package siji.yuzhong.cn.hotbird.bean;

public class MyCardInfosBean {
}
