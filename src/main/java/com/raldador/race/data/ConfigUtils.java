package com.raldador.race.data;

/**
 * 发行版本的开关.
 */
public class ConfigUtils {
	// 黑白包: 第一关的结算也推闪电车礼包, 输了也推 (本版本不是)
	public static boolean isBlackAndWhite = false;
}
