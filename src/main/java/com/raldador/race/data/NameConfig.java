package com.raldador.race.data;

import java.util.Random;

/**
 * 随机昵称: a name for the player who has none yet (sign-up sends one), a surname and a given
 * name picked at random, with a number so that two players rarely get the same.
 */
public class NameConfig {
	private static NameConfig instance = null;

	private static final String[] FIRST = { "飞驰", "闪电", "疾风", "狂飙", "极速", "烈焰", "雷霆", "追风" };
	private static final String[] LAST = { "车手", "飞侠", "骑士", "小子", "王者", "少年" };

	private Random random = new Random();

	public static NameConfig instance() {
		if (instance == null) {
			instance = new NameConfig();
		}
		return instance;
	}

	public String getRandomName() {
		return FIRST[random.nextInt(FIRST.length)] + LAST[random.nextInt(LAST.length)]
				+ (100 + random.nextInt(900));
	}
}
