package com.raldador.race.data;

import android.content.SharedPreferences;

import com.raldador.race.app.RaceActivity;
import com.raldador.tar2.role.Role;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The saved player data, kept in the SharedPreferences "userdata" of RaceActivity.
 * <p>
 * load() resets every field to its default and then reads the stored values back, so it can be
 * called on each start. On the first start of a calendar day it allows one more claim of each
 * VIP card with days left. Setters and adders only change the fields; callers call save() to
 * keep them. save() rewrites the whole file: one key per value, and per-index values under
 * "prefix_index" keys (e.g. "levelStar_6" is level 7).
 */
public class UserData {
	private static UserData instance = null;

	private static final String PREFS_NAME = "userdata";

	/** Set by the summary when it leaves for the level select with a gift to show. */
	public static boolean summaryToSelectGift = false;
	/** Set by the home screen when it leaves for the level select with a gift to show. */
	public static boolean homeToSelectGift = false;

	public ArrayList<ItemInformation> item_lists = new ArrayList<ItemInformation>();
	public int diamond_buy_index = 0;

	// 货币
	private int gold;
	private int diam;
	private int power;

	// 关卡流程
	private int currentLevel;
	private int comeFromFlag;
	private int crossNowStage;
	private int goldFree;

	// 关卡星级 (level index -> 0..3)
	private HashMap<Integer, Integer> levelStar = new HashMap<Integer, Integer>();
	// 教学标记
	private HashSet<Integer> gameTeach = new HashSet<Integer>();

	// 道具
	private int takeItemID;
	private HashMap<Integer, Integer> itemCount = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> itemLevel = new HashMap<Integer, Integer>();

	// 赛车
	private int selectCar;
	private HashSet<Integer> carUnlocked = new HashSet<Integer>();
	private HashMap<Integer, Integer> selectPart = new HashMap<Integer, Integer>();
	private boolean partID;

	// 强化
	private int qiangHua;

	// 每日任务 / 成就
	private int dailyFirstRankNum;
	private int dailyGoldMedalNum;
	private int dailySilverMedalNum;
	private int dailyBronzeMedalNum;
	private HashMap<Integer, Integer> achiStatistics = new HashMap<Integer, Integer>();

	// VIP 月卡
	private int days7GainNum;
	private int days30GainNum;
	private int button1;
	private int button2;
	// 上次启动的日期, 换日后有剩余天数的卡可再领一次
	private int vipDay;
	// 上次签到领福利的日期
	private int welfareDay;

	// 礼包 (-1 = 已售完)
	private int buttonBaiZuan;
	private int buttonRenChe;
	private int buttonAoYun;
	private int buttonShanDian;

	// 红点
	private HashSet<Integer> btnGeted = new HashSet<Integer>();

	// 奥运赛事
	private int isSignedUp;
	private int signedStarId;
	private int olympicIsRewardGained;
	private int goldMedal;
	private int silMedal;
	private int copperMedal;

	// 联系方式
	private String phoneNum;
	private String qqNum;
	private String lianxidizhi;
	private String lianxiren;

	private UserInfo userInfo = new UserInfo();

	/**
	 * The player's public details; only the name is kept.
	 */
	public static class UserInfo {
		private String userName = "";

		/** The stored name, "" when none. */
		public String getUserName() {
			return userName;
		}
	}

	/**
	 * The instance is created, and loaded from the prefs, on the first call.
	 */
	public static UserData instance() {
		if (instance == null)
			instance = new UserData();

		return instance;
	}

	private UserData() {
		load();
	}

	private static SharedPreferences prefs() {
		RaceActivity activity = RaceActivity.getInstance();
		if (activity == null)
			return null;
		return activity.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
	}

	/**
	 * Resets every field to its default, then reads the stored values. With no Activity yet the
	 * defaults stay.
	 */
	public void load() {
		gold = 1000;
		diam = 100;
		power = 30;
		currentLevel = 0;
		comeFromFlag = 0;
		crossNowStage = 100;
		goldFree = 0;
		levelStar.clear();
		gameTeach.clear();
		takeItemID = 0;
		itemCount.clear();
		itemLevel.clear();
		selectCar = 0;
		carUnlocked.clear();
		carUnlocked.add(0);
		selectPart.clear();
		partID = false;
		qiangHua = 0;
		dailyFirstRankNum = 0;
		dailyGoldMedalNum = 0;
		dailySilverMedalNum = 0;
		dailyBronzeMedalNum = 0;
		achiStatistics.clear();
		days7GainNum = 0;
		days30GainNum = 0;
		button1 = 0;
		button2 = 0;
		vipDay = 0;
		welfareDay = 0;
		buttonBaiZuan = 0;
		buttonRenChe = 0;
		buttonAoYun = 0;
		buttonShanDian = 0;
		btnGeted.clear();
		isSignedUp = 0;
		signedStarId = -1;
		olympicIsRewardGained = 0;
		goldMedal = 0;
		silMedal = 0;
		copperMedal = 0;
		phoneNum = "";
		qqNum = "";
		lianxidizhi = "";
		lianxiren = "";
		userInfo.userName = "";
		diamond_buy_index = 0;
		// keep the same list object: ItemInfoBox2 holds a reference to it
		item_lists.clear();

		SharedPreferences sp = prefs();
		if (sp == null)
			return;

		gold = sp.getInt("gold", gold);
		diam = sp.getInt("diam", diam);
		power = sp.getInt("power", power);
		currentLevel = sp.getInt("currentLevel", currentLevel);
		comeFromFlag = sp.getInt("comeFromFlag", comeFromFlag);
		crossNowStage = sp.getInt("crossNowStage", crossNowStage);
		goldFree = sp.getInt("goldFree", goldFree);
		takeItemID = sp.getInt("takeItemID", takeItemID);
		selectCar = sp.getInt("selectCar", selectCar);
		partID = sp.getBoolean("partID", partID);
		qiangHua = sp.getInt("qiangHua", qiangHua);
		dailyFirstRankNum = sp.getInt("dailyFirstRankNum", dailyFirstRankNum);
		dailyGoldMedalNum = sp.getInt("dailyGoldMedalNum", dailyGoldMedalNum);
		dailySilverMedalNum = sp.getInt("dailySilverMedalNum", dailySilverMedalNum);
		dailyBronzeMedalNum = sp.getInt("dailyBronzeMedalNum", dailyBronzeMedalNum);
		days7GainNum = sp.getInt("days7GainNum", days7GainNum);
		days30GainNum = sp.getInt("days30GainNum", days30GainNum);
		button1 = sp.getInt("button1", button1);
		button2 = sp.getInt("button2", button2);
		vipDay = sp.getInt("vipDay", vipDay);
		welfareDay = sp.getInt("welfareDay", welfareDay);
		buttonBaiZuan = sp.getInt("buttonBaiZuan", buttonBaiZuan);
		buttonRenChe = sp.getInt("buttonRenChe", buttonRenChe);
		buttonAoYun = sp.getInt("buttonAoYun", buttonAoYun);
		buttonShanDian = sp.getInt("buttonShanDian", buttonShanDian);
		isSignedUp = sp.getInt("isSignedUp", isSignedUp);
		signedStarId = sp.getInt("signedStarId", signedStarId);
		olympicIsRewardGained = sp.getInt("olympicIsRewardGained", olympicIsRewardGained);
		goldMedal = sp.getInt("goldMedal", goldMedal);
		silMedal = sp.getInt("silMedal", silMedal);
		copperMedal = sp.getInt("copperMedal", copperMedal);
		phoneNum = sp.getString("phoneNum", phoneNum);
		qqNum = sp.getString("qqNum", qqNum);
		lianxidizhi = sp.getString("lianxidizhi", lianxidizhi);
		lianxiren = sp.getString("lianxiren", lianxiren);
		userInfo.userName = sp.getString("userName", userInfo.userName);
		diamond_buy_index = sp.getInt("diamondBuyIndex", diamond_buy_index);

		// 按下标保存的值: "prefix_index"
		for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
			String key = e.getKey();
			int cut = key.lastIndexOf('_');
			if (cut <= 0)
				continue;
			String prefix = key.substring(0, cut);
			int index;
			try {
				index = Integer.parseInt(key.substring(cut + 1));
			} catch (NumberFormatException ex) {
				continue;
			}
			Object value = e.getValue();
			if (value instanceof Integer) {
				int v = (Integer) value;
				if (prefix.equals("levelStar"))
					levelStar.put(index, v);
				else if (prefix.equals("itemCount"))
					itemCount.put(index, v);
				else if (prefix.equals("itemLevel"))
					itemLevel.put(index, v);
				else if (prefix.equals("selectPart"))
					selectPart.put(index, v);
				else if (prefix.equals("achi"))
					achiStatistics.put(index, v);
			} else if (value instanceof Boolean && (Boolean) value) {
				if (prefix.equals("gameTeach"))
					gameTeach.add(index);
				else if (prefix.equals("carUnlocked"))
					carUnlocked.add(index);
				else if (prefix.equals("btnGeted"))
					btnGeted.add(index);
			}
		}

		// 新的一天: 有剩余天数的月卡各可领一次 (-1 同刚买时, 弹窗只在 -1 时显示领取按钮)
		if (vipDay != today()) {
			vipDay = today();
			if (days7GainNum > 0)
				button1 = -1;
			if (days30GainNum > 0)
				button2 = -1;
			save();
		}
	}

	/**
	 * Rewrites the whole prefs file from the fields and commits it, so a new Activity in the same
	 * process reads it back. Does nothing with no Activity.
	 */
	public void save() {
		SharedPreferences sp = prefs();
		if (sp == null)
			return;

		SharedPreferences.Editor ed = sp.edit();
		ed.clear();
		ed.putInt("gold", gold);
		ed.putInt("diam", diam);
		ed.putInt("power", power);
		ed.putInt("currentLevel", currentLevel);
		ed.putInt("comeFromFlag", comeFromFlag);
		ed.putInt("crossNowStage", crossNowStage);
		ed.putInt("goldFree", goldFree);
		ed.putInt("takeItemID", takeItemID);
		ed.putInt("selectCar", selectCar);
		ed.putBoolean("partID", partID);
		ed.putInt("qiangHua", qiangHua);
		ed.putInt("dailyFirstRankNum", dailyFirstRankNum);
		ed.putInt("dailyGoldMedalNum", dailyGoldMedalNum);
		ed.putInt("dailySilverMedalNum", dailySilverMedalNum);
		ed.putInt("dailyBronzeMedalNum", dailyBronzeMedalNum);
		ed.putInt("days7GainNum", days7GainNum);
		ed.putInt("days30GainNum", days30GainNum);
		ed.putInt("button1", button1);
		ed.putInt("button2", button2);
		ed.putInt("vipDay", vipDay);
		ed.putInt("welfareDay", welfareDay);
		ed.putInt("buttonBaiZuan", buttonBaiZuan);
		ed.putInt("buttonRenChe", buttonRenChe);
		ed.putInt("buttonAoYun", buttonAoYun);
		ed.putInt("buttonShanDian", buttonShanDian);
		ed.putInt("isSignedUp", isSignedUp);
		ed.putInt("signedStarId", signedStarId);
		ed.putInt("olympicIsRewardGained", olympicIsRewardGained);
		ed.putInt("goldMedal", goldMedal);
		ed.putInt("silMedal", silMedal);
		ed.putInt("copperMedal", copperMedal);
		ed.putString("phoneNum", phoneNum);
		ed.putString("qqNum", qqNum);
		ed.putString("lianxidizhi", lianxidizhi);
		ed.putString("lianxiren", lianxiren);
		ed.putString("userName", userInfo.userName);
		ed.putInt("diamondBuyIndex", diamond_buy_index);

		for (Map.Entry<Integer, Integer> e : levelStar.entrySet())
			ed.putInt("levelStar_" + e.getKey(), e.getValue());
		for (Map.Entry<Integer, Integer> e : itemCount.entrySet())
			ed.putInt("itemCount_" + e.getKey(), e.getValue());
		for (Map.Entry<Integer, Integer> e : itemLevel.entrySet())
			ed.putInt("itemLevel_" + e.getKey(), e.getValue());
		for (Map.Entry<Integer, Integer> e : selectPart.entrySet())
			ed.putInt("selectPart_" + e.getKey(), e.getValue());
		for (Map.Entry<Integer, Integer> e : achiStatistics.entrySet())
			ed.putInt("achi_" + e.getKey(), e.getValue());
		for (Integer n : gameTeach)
			ed.putBoolean("gameTeach_" + n, true);
		for (Integer id : carUnlocked)
			ed.putBoolean("carUnlocked_" + id, true);
		for (Integer id : btnGeted)
			ed.putBoolean("btnGeted_" + id, true);

		ed.commit();
	}

	/**
	 * Saves the same way as save(); the listener is not used and may be null.
	 */
	public void synSave(Object listener) {
		save();
	}

	// ---------------------------------------------------------------- 货币

	public int getGold() {
		return gold;
	}

	/** Adds unconditionally. */
	public boolean addGold(int delta) {
		gold += delta;
		return true;
	}

	public int getDiam() {
		return diam;
	}

	/**
	 * Refuses (false, nothing changes) when delta is negative and the balance is smaller than
	 * -delta.
	 */
	public boolean addDiam(int delta) {
		if (delta < 0 && diam < -delta)
			return false;
		diam += delta;
		return true;
	}

	/** -1 means unlimited. */
	public int getPower() {
		return power;
	}

	/**
	 * Unlimited power (-1) accepts every delta and stays -1. Otherwise refuses (false, nothing
	 * changes) when delta is negative and the balance is smaller than -delta.
	 */
	public boolean addPower(int delta) {
		if (power == -1)
			return true;
		if (delta < 0 && power < -delta)
			return false;
		power += delta;
		return true;
	}

	// ---------------------------------------------------------------- 关卡流程

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int level) {
		currentLevel = level;
	}

	public int getComeFromFlag() {
		return comeFromFlag;
	}

	public void setComeFromFlag(int flag) {
		comeFromFlag = flag;
	}

	/** The gold run the player is on: a level id from 100 up. */
	public int getCrossNowStage() {
		return crossNowStage;
	}

	/** 1 = the free gold-ticket run has been used. */
	public int getGoldFree() {
		return goldFree;
	}

	public void setGoldFree(int v) {
		goldFree = v;
	}

	// ---------------------------------------------------------------- 关卡星级

	/** Zero-based level index; the level's stars, 0 = not cleared. */
	public int getLevelScore(int levelIndex) {
		return getLevelStar(levelIndex);
	}

	/** Stars (0..3) stored for the level. */
	public int getLevelStar(int level) {
		Integer v = levelStar.get(level);
		return v == null ? 0 : v;
	}

	public int getLevelTotalStar() {
		int total = 0;
		for (Integer v : levelStar.values())
			total += v;
		return total;
	}

	/**
	 * Marks star starIndex (0..2) of the level as won: the level keeps at least starIndex + 1
	 * stars, never fewer than before, at most 3.
	 */
	public void setLevelStarIndex(int level, int starIndex) {
		if (starIndex < 0)
			return;
		int stars = Math.min(3, starIndex + 1);
		if (stars > getLevelStar(level))
			levelStar.put(level, stars);
	}

	// ---------------------------------------------------------------- 教学

	public boolean isGameTeach(int n) {
		return gameTeach.contains(n);
	}

	public void setGameTeach(int n) {
		gameTeach.add(n);
	}

	// ---------------------------------------------------------------- 道具

	/** The item carried into the race. */
	public int getTakeItemID() {
		return takeItemID;
	}

	public void setTakeItemID(int id) {
		takeItemID = id;
	}

	public int getItemCount(int itemId) {
		Integer v = itemCount.get(itemId);
		return v == null ? 0 : v;
	}

	public void addItemCount(int id, int delta) {
		itemCount.put(id, getItemCount(id) + delta);
	}

	public int getItemLevel(int itemId) {
		Integer v = itemLevel.get(itemId);
		return v == null ? 1 : v;
	}

	/** 领航员星级的级数: 星级 0 到 5. */
	public int getItemMAXLV(Role role) {
		return 6;
	}

	// ---------------------------------------------------------------- 赛车

	public void selectCar(int carId) {
		selectCar = carId;
	}

	public int getSelectCar() {
		return selectCar;
	}

	public boolean isCarUnlocked(int carId) {
		return carUnlocked.contains(carId);
	}

	public void unlockCar(int id) {
		carUnlocked.add(id);
	}

	/** The level of the selected part of that car. */
	public int getSelectPart(int carId) {
		Integer v = selectPart.get(carId);
		return v == null ? 0 : v;
	}

	public void setSelectPart(int carId, int level) {
		selectPart.put(carId, level);
	}

	public void setPartID(boolean affordable) {
		partID = affordable;
	}

	public boolean getPartID() {
		return partID;
	}

	// ---------------------------------------------------------------- 强化 (两种拼写, 同一个值)

	public int getQiangHuan() {
		return qiangHua;
	}

	public void setQiangHua(int v) {
		qiangHua = v;
	}

	// ---------------------------------------------------------------- 每日任务 / 成就

	public void addDailyTaskFirstRankNum(int n) {
		dailyFirstRankNum += n;
	}

	public void addDailyTaskGoldMedalNum(int n) {
		dailyGoldMedalNum += n;
	}

	public void addDailyTaskSilverMedalNum(int n) {
		dailySilverMedalNum += n;
	}

	public void addDailyTaskBronzeMedalNum(int n) {
		dailyBronzeMedalNum += n;
	}

	public void setAchiStatistics(int slot, int value) {
		achiStatistics.put(slot, value);
	}

	// ---------------------------------------------------------------- VIP 月卡

	public int get7DaysGainNum() {
		return days7GainNum;
	}

	public void set7DaysGainNum(int n) {
		days7GainNum = n;
	}

	public int get30DaysGainNum() {
		return days30GainNum;
	}

	public void set30DaysGainNum(int n) {
		days30GainNum = n;
	}

	public int getButton1() {
		return button1;
	}

	public void setButton1(int v) {
		button1 = v;
	}

	public int getButton2() {
		return button2;
	}

	public void setButton2(int v) {
		button2 = v;
	}

	/** 今天的日期, 如 2024 年第 45 天为 2024045. */
	private static int today() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
	}

	// ---------------------------------------------------------------- 每日福利

	/** 今天已签到领过福利. */
	public boolean isWelfareGeted() {
		return welfareDay == today();
	}

	public void setWelfareGeted() {
		welfareDay = today();
	}

	// ---------------------------------------------------------------- 礼包 (-1 = 已售完)

	public int getButtonBaiZuan() {
		return buttonBaiZuan;
	}

	public void setButtonBaiZuan(int v) {
		buttonBaiZuan = v;
	}

	public int getButtonRenChe() {
		return buttonRenChe;
	}

	public void setButtonRenChe(int v) {
		buttonRenChe = v;
	}

	public int getButtonAoYun() {
		return buttonAoYun;
	}

	public void setButtonAoYun(int v) {
		buttonAoYun = v;
	}

	public int getButtonShanDian() {
		return buttonShanDian;
	}

	public void setButtonShanDian(int v) {
		buttonShanDian = v;
	}

	// ---------------------------------------------------------------- 红点

	public boolean isBtnGeted(int id) {
		return btnGeted.contains(id);
	}

	public void setBtnGeted(int id) {
		btnGeted.add(id);
	}

	// ---------------------------------------------------------------- 奥运赛事

	/** 1 = signed up, 0 = not. */
	public int getIsSignedUp() {
		return isSignedUp;
	}

	public void setIsSignedUp(int v) {
		isSignedUp = v;
	}

	/** Zero-based star index, -1 = none. */
	public int getSignedStarId() {
		return signedStarId;
	}

	public void setSignedStarId(int id) {
		signedStarId = id;
	}

	public int getOlympicIsRewardGained() {
		return olympicIsRewardGained;
	}

	public void setOlympicIsRewardGained(int v) {
		olympicIsRewardGained = v;
	}

	public void setGold_Medal(int n) {
		goldMedal = n;
	}

	public void setSil_Medal(int n) {
		silMedal = n;
	}

	public void setCopper_Medal(int n) {
		copperMedal = n;
	}

	// ---------------------------------------------------------------- 联系方式 (never null)

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String s) {
		phoneNum = s == null ? "" : s;
	}

	public String getQQNum() {
		return qqNum;
	}

	public void setQQNum(String s) {
		qqNum = s == null ? "" : s;
	}

	/** 联系地址 */
	public String getLianxidizhi() {
		return lianxidizhi;
	}

	public void setLianxidizhi(String s) {
		lianxidizhi = s == null ? "" : s;
	}

	/** 联系人 */
	public String getLianxiren() {
		return lianxiren;
	}

	public void setLianxiren(String s) {
		lianxiren = s == null ? "" : s;
	}

	// ---------------------------------------------------------------- 名字

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserName(String name) {
		userInfo.userName = name == null ? "" : name;
	}
}
