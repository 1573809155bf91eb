/*
 * Exposes the app's custom message permission name as a single string constant.
 */
package siji.yuzhong.cn.hotbird;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "siji.yuzhong.cn.hotbird.permission.JPUSH_MESSAGE";
	}
}
