package com.raldador.tar2.role;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldador.race.service.Utils;

/**
 * 领航员存档: kept in its own SharedPreferences "roledata" (UserData.save rewrites only its own
 * file). Every getter reads the file and every change is written at once, so a new Activity sees
 * the stored state and nothing needs loading. With no Activity the defaults are returned.
 */
public class RoleData {
	private static RoleData instance = null;

	private static final String PREFS_NAME = "roledata";

	public static RoleData instance() {
		if (instance == null)
			instance = new RoleData();

		return instance;
	}

	private SharedPreferences prefs() {
		Context activity = Utils.getActivity();
		return activity == null ? null : activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private int getInt(String key, int def) {
		SharedPreferences sp = prefs();
		return sp == null ? def : sp.getInt(key, def);
	}

	private void putInt(String key, int value) {
		SharedPreferences sp = prefs();
		if (sp != null)
			sp.edit().putInt(key, value).commit();
	}

	/** {主领航员, 副领航员}; -1 = 无. 默认大川(0)为主. */
	public int[] getSelectRoleID() {
		return new int[] { getInt("select_0", 0), getInt("select_1", -1) };
	}

	/** index 0 主, 1 副. */
	public void setSelectRoleID(int index, int roleId) {
		putInt("select_" + index, roleId);
	}

	public int getExp(int roleId) {
		return getInt("exp_" + roleId, 0);
	}

	public void addExp(int roleId, int exp) {
		putInt("exp_" + roleId, getExp(roleId) + exp);
	}

	/** 大川一开始就解锁. */
	public boolean isUnlocked(int roleId) {
		return getInt("unlock_" + roleId, roleId == 0 ? 1 : 0) == 1;
	}

	public void unlock(int roleId) {
		putInt("unlock_" + roleId, 1);
	}

	// 强化卡数量
	public int getCardNum(int roleId) {
		return getInt("card_" + roleId, 0);
	}

	public void addCardNum(int roleId, int num) {
		putInt("card_" + roleId, getCardNum(roleId) + num);
	}

	// 星级(强化等级)
	public int getRoleItemLv(int roleId) {
		return getInt("itemlv_" + roleId, 0);
	}

	public void setRoleItemLv(int roleId, int lv) {
		putInt("itemlv_" + roleId, lv);
	}

	/** 记下此刻(ms)为该技能本周期的开始. */
	public void setSkillTime(int roleId, int skillId) {
		SharedPreferences sp = prefs();
		if (sp != null)
			sp.edit().putLong("time_" + roleId + "_" + skillId, System.currentTimeMillis()).commit();
	}

	/** 0 = 从未领取, 周期已满. */
	public long getSkillTime(int roleId, int skillId) {
		SharedPreferences sp = prefs();
		return sp == null ? 0 : sp.getLong("time_" + roleId + "_" + skillId, 0);
	}
}
