/*
 * Groups integer constants, which are implicitly public static final as interface fields, for
 * handler message codes.
 */
package siji.yuzhong.cn.hotbird.ttsUtils;

public interface MainHandlerConstant {
	public final int PRINT=0;
	public final int UI_CHANGE_INPUT_TEXT_SELECTION=1;
	public final int UI_CHANGE_SYNTHES_TEXT_SELECTION=2;
	public final int INIT_SUCCESS=2;
}
