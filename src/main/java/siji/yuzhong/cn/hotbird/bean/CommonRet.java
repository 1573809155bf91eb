/*
 * Generic result envelope with public fields: a success flag, text, count and typed data payload.
 */
package siji.yuzhong.cn.hotbird.bean;

public class CommonRet<T> {
    public String text;
    public boolean success;
    public int count;
    public T data;
}
