/*
 * Maps integer item codes to display names and shop prices. Codes 0–99 are race items, the 100s
 * are roles, the 200s cars, the 300s role cards, and negative codes are currencies and stamina.
 * getItemName picks a lookup table by code range and indexes it by the code's offset within that
 * range. getItemPrice shifts the code by two so that the lowest currency code lands on the first
 * price slot. Codes outside every range yield an empty name.
 */
package com.raldador.tar2.data;

public class ItemType {
	public static final int ITEM_MISSILE = 0;
	public static final int ITEM_RACE = 1;
	public static final int ITEM_SHIELD = 2;
	public static final int ITEM_MAGNET = 3;
	public static final int ITEM_GUN = 4;
	public static final int ITEM_JAVELIN = 5;
	public static final int ITEM_TUNDER = 6;
	public static final int ITEM_JS = 7;
	public static final int ITEM_WD = 8;
	public static final int ITEM_WHEELS = 9;
	public static final int ITEM_VERTIGO = 10;
	public static final int ITEM_TORNADO = 11;
	public static final int ITEM_BANANA = 12;
	public static final int ITEM_MUSHROOM = 13;
	public static final int ITEM_SPRING = 14;
	public static final int ITEM_BARRAGE = 15;
	public static final int ITEM_LIGHTING = 16;
	public static final int ITEM_PULSE = 17;
	public static final int ITEM_DICE = 18;
	/**
	 * ITEM_NONE and ITEM_RANDOM fall outside every range getItemName checks, so both get the empty
	 * name.
	 */
	public static final int ITEM_NONE = 0x7fffffff;
	public static final int ITEM_MONEY = -1;
	public static final int ITEM_DIAMONDS = -2;
	public static final int ITEM_POWER = -3;
	public static final int ITEM_RANDOM = 9999;

	public static final int ROLE_LIUXIANG = 100;
	public static final int ROLE_JINXING = 101;
	public static final int ROLE_GUOJINGJING = 102;

	public static final int CARD_LIUXIANG = 300;
	public static final int CARD_JINXING = 301;
	public static final int CARD_GUOJINGJING = 302;

	public static final String ITEM_MISSILE_NAME = "追踪飞弹";
	public static final String ITEM_RACE_NAME = "极速前进";
	public static final String ITEM_SHIELD_NAME = "防御护盾";
	public static final String ITEM_MAGENT_NAME = "磁铁";
	public static final String ITEM_GUN_NAME = "疯狂扫射";
	public static final String ITEM_JAVELIN_NAME = "标枪";
	public static final String ITEM_TUNDER_NAME = "道具落雷";
	public static final String ITEM_JS_NAME = "加速道具";
	public static final String ITEM_WD_NAME = "无敌道具";
	public static final String ITEM_WHEELS_NAME = "风火轮";
	public static final String ITEM_VERTIGO_NAME = "眩晕";
	public static final String ITEM_TORNADO_NAME = "龙卷风";
	public static final String ITEM_BANANA_NAME = "香蕉皮";
	public static final String ITEM_MUSHROOM_NAME = "蘑菇";
	public static final String ITEM_SPRING_NAME = "发条导弹";
	public static final String ITEM_BARRAGE_NAME = "弹幕道具";
	public static final String ITEM_LIGHTING_NAME = "雷霆万钧";
	public static final String ITEM_PULSE_NAME = "电子脉冲";
	public static final String ITEM_DICE_NAME = "骰子";
	public static final String ITEM_MONEY_NAME = "金币";
	public static final String ITEM_DIAMONDS_NAME = "钻石";
	public static final String ITEM_POWER_NAME = "体力";

	/**
	 * Indexed by item code plus 2, so the slots run from ITEM_DIAMONDS (-2) up to ITEM_WHEELS (9).
	 */
	private static final int ITEM_PRICE[] = { -1,-1, 5000, 7200, 4500, 1000,
				2000, 3000, 4000, 5000, 6000, 7000};

	/**
	 * Indexed directly by item code, with one entry for each code from 0 to 18.
	 */
	private static final String ITEM_NAME[] = { "追踪飞弹", "极速前进", "力场护盾", "贪婪磁铁", "格林机枪", "天降陨石",
				"雷云风暴", "动力冲刺", "野牛冲撞", "车轮滚滚", "天旋地转", "飓风龙卷", "香蕉外套",
				"命运蘑菇", "定时炸弹", "弹幕攻击", "雷霆万钧", "电子脉冲", "骰子"};

	/**
	 * Indexed by role code minus 100, so ROLE_GUOJINGJING (102) reads entry 2.
	 */
	private static final String ROLE_NAME[] = { "大川", "婷婷", "飞人翔", "金姐", "晶晶",
				"三妹", "金姐夫", "猴子" };

	private static final String CAR_NAME[] = { "飓风鸭嘴兽", "炽焰流光", "铁甲皇蜂", "冰川冲浪手", "路霸", "紫电" };

	private static final String ROLECARD_NAME[] = { "大川强化卡", "婷婷强化卡", "飞人翔强化卡", "金姐强化卡", "晶晶强化卡",
				"三妹强化卡", "金姐夫强化卡", "猴子强化卡" };

	/**
	 * The range checks run top to bottom, and within a range the code is reduced by the range
	 * base: CARD_JINXING (301) gives 301 % 300 = 1, the second role-card name. Negative codes skip
	 * the tables and are matched against the currency constants one by one. Anything else, such as
	 * 9999, keeps the empty default.
	 */
	public static String getItemName(int itemType) {
		String name = "";

		// 道具
		if (itemType >= 0 && itemType < 100)
			name = ItemType.ITEM_NAME[itemType];
		// 角色
		else if (itemType >= 100 && itemType < 200)
			name = ItemType.ROLE_NAME[itemType % 100];
		// 赛车
		else if (itemType >= 200 && itemType < 300)
			name = ItemType.CAR_NAME[itemType % 200];
		// 角色卡
		else if (itemType >= 300 && itemType < 400)
			name = ItemType.ROLECARD_NAME[itemType % 300];
		else if (itemType == ItemType.ITEM_MONEY)
			name = ItemType.ITEM_MONEY_NAME;
		else if (itemType == ItemType.ITEM_DIAMONDS)
			name = ItemType.ITEM_DIAMONDS_NAME;
		else if (itemType == ItemType.ITEM_POWER)
			name = ItemType.ITEM_POWER_NAME;

		return name;
	}

	/**
	 * Example: ITEM_SHIELD (2) reads slot 4, which is 4500, and ITEM_MONEY (-1) reads slot 1,
	 * which is -1. Codes below -2 or above 9 throw ArrayIndexOutOfBoundsException.
	 */
	public static int getItemPrice(int itemId) {
		// 价格表下标 0 对应 ITEM_DIAMONDS(-2)
		return ITEM_PRICE[itemId + 2];
	}
}
