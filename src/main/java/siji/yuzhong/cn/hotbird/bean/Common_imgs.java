package siji.yuzhong.cn.hotbird.bean;

/**
 * One comment image entry inside EvaluateBean; nothing in it is read.
 */
public class Common_imgs {
}
