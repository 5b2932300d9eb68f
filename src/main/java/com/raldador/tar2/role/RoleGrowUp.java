/*
 * Holds one record of per-level growth values for roles, read field by field from an XDReader,
 * next to a skill-style block of level-scaled arguments and type flags. The reader constructor
 * fills only the growth and upgrade fields. The copy constructor carries over only the skill
 * fields and rescales them through applyLevel. initWithRole has to run before isEnable or the
 * argument getters, since those dereference the role it stores.
 */
package com.raldador.tar2.role;

import com.raldador.tools.XDReader;

public class RoleGrowUp {
	//成长数值
	public int pass_gold = 0;
	public int max_speed = 0;
	public int acc_speed = 0;
	public int difficulty = 0;
	//搜索副本 数据
	protected int search_speed = 0;
	protected String search_describe = "";
	//升级条件
	protected int lvup_exp = 0;
	protected int lvup_money_kind = 0;
	protected int lvup_money_num = 0;

	protected int skill_id = -1;
	protected String describe = "";
	protected int skill_type = 0x000;
	/**
	 * Each argument's value at level 0 and the step each level adds; both arrays hold two entries.
	 */
	private float[] arg_base = new float[] { 0, 0 };
	private float[] arg_add = new float[] { 0, 0 };
	private int unlock_level = 0;

	protected float[] arg = new float[] { 0, 0 };
	/**
	 * arg holds the values at the current level, and arg_max holds the values at level 20.
	 */
	protected float[] arg_max = new float[] { 0, 0 };
	protected float next_add = 0.0f;
	private int level = 0;

	protected Role role = null;

	protected boolean is_produce			= false;
	protected boolean is_addition			= false;
	protected boolean is_summary			= false;
	protected boolean is_foreveritem_shield = false;
	protected boolean is_destroycar		= false;
	protected boolean is_startuseitem_gas	= false;
	protected boolean is_missiletolightning = false;
	protected boolean is_autousemissile_time = false;

	protected SkillExecutor exec = null;

	/**
	 * The growth and upgrade fields are not copied and keep their defaults. init() runs before the
	 * arguments are rebuilt from the source's level.
	 */
	protected RoleGrowUp(RoleGrowUp skill) {
		skill_id = skill.skill_id;
		describe = skill.describe;
		arg_base[0] = skill.arg_base[0];
		arg_base[1] = skill.arg_base[1];
		arg_add[0] = skill.arg_add[0];
		arg_add[1] = skill.arg_add[1];
		skill_type = skill.skill_type;
		unlock_level = skill.unlock_level;

		init();
		applyLevel(skill.level);
	}

	/**
	 * 按照等级数加成计算技能参数
	 * @param level 决定被复制后的技能等级
	 */
	protected void applyLevel(int level) {
		if (level < 0)
			return;

		// Each argument is base + add × level, and its ceiling uses a fixed level of 20. Example:
		// base 5 and add 0.5 at level 4 give arg 7, arg_max 15, and next_add 7.5 for level 5.
		this.level = level;
		for (int i = 0; i < this.arg.length; ++i) {
			this.arg[i] = this.arg_base[i] + this.arg_add[i] * level;
			this.arg_max[i] = this.arg_base[i] + this.arg_add[i] * 20;
		}

		applyNextLevel(level + 1);
	}

	/**
	 * 计算技能下一个该技能的数值
	 * @param level 计算技能的等级 = （当前等级 + 1）
	 */
	protected void applyNextLevel(int level) {
		if (level < 0)
			return;

		// Only the first argument gets a next-level preview.
		next_add = this.arg_base[0] + this.arg_add[0] * level;
	}

	public void initWithRole(Role role) {
		this.role = role;

		// The bits are tested in a fixed order and only the first set one counts, so a type of
		// 0x0300 marks the record as produce, not summary. With none of these bits set, the record
		// is an addition.
		if ((skill_type & 0x0200) > 0) {
			is_produce = true;
		} else if ((skill_type & 0x0100) > 0) {
			is_summary = true;
		} else if ((skill_type & 0x0400) > 0) {
			is_foreveritem_shield = true;
		} else if ((skill_type & 0x0800) > 0) {
			is_destroycar = true;
		} else if ((skill_type & 0x1000) > 0) {
			is_startuseitem_gas = true;
		} else if ((skill_type & 0x2000) > 0) {
			is_missiletolightning = true;
		} else if ((skill_type & 0x4000) > 0) {
			is_autousemissile_time = true;
		} else {
			is_addition = true;
		}
	}

	protected void init() {
	}

	public void fresh() {
	}

	public RoleGrowUp copy() {
		return new RoleGrowUp(this);
	}

	public int unlockLevel() {
		return unlock_level;
	}

	public boolean isEnable() {
		// A role at max level enables every entry, whatever its unlock level.
		return (level >= unlock_level || role.isMaxLevel());
	}

	public boolean isProduce() {
		return is_produce;
	}

	public boolean isAddition() {
		return is_addition;
	}

	public boolean isSummary() {
		return is_summary;
	}

	public boolean isForeverItemShield() {
		return is_foreveritem_shield;
	}

	public boolean isDestroyCarKill() {
		return is_destroycar;
	}

	public boolean isStartUseGasKill() {
		return is_startuseitem_gas;
	}

	public boolean isMissleTolightingKill() {
		return is_missiletolightning;
	}

	public boolean isAutoUseMissileKill() {
		return is_autousemissile_time;
	}

	public float getNextAdd() {
		return next_add;
	}

	public float getArg1() {
		// At max level the level-20 ceiling replaces the current value.
		return (role.isMaxLevel() ? arg_max[0] : arg[0]);
	}

	public float getArg2() {
		return (role.isMaxLevel() ? arg_max[1] : arg[1]);
	}

	public float getArg(int index) {
		return (role.isMaxLevel() ? arg_max[index] : arg[index]);
	}

	public long getLeftTime() {
		// The cast relies on exec holding a SkillProduce whenever the produce flag is set.
		if (isProduce()) {
			return ((SkillProduce) exec).leftTime();
		}

		return 0;
	}

	public String toString() {
		// Without an executor, the description is used as a format pattern with arg as its
		// argument.
		return (exec != null ? exec.toString() : String.format(describe, arg));
	}

	public String toNextString() {
		return (exec != null ? exec.toNextString() :
				String.format(describe, arg));
	}

	/**
	 * Fields are read in the exact order they are stored, and the record's leading int is read and
	 * discarded. Reordering any line shifts every later value.
	 */
	public RoleGrowUp(XDReader reader) {
		reader.readInt(); 
		pass_gold = reader.readInt();
		max_speed = reader.readInt();
		acc_speed = reader.readInt();
		difficulty = reader.readInt();
		search_speed = reader.readInt();
		search_describe = reader.readString();
		lvup_exp = reader.readInt();
		lvup_money_kind = reader.readInt();
		lvup_money_num = reader.readInt();
	}
}
