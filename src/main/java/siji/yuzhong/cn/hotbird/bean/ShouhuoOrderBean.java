package siji.yuzhong.cn.hotbird.bean;

/**
 * Payload of the signing-code reply; nothing in it is read.
 */
public class ShouhuoOrderBean {
}
