package siji.yuzhong.cn.hotbird.bean;

/**
 * Payload of the line save/delete replies; nothing in it is read.
 */
public class EditDeleteComBean {
}
