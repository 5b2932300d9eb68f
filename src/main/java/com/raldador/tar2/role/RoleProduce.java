/*
 * Holds one produce record for a role, read from an XDReader: item, gold, diamond and card rates,
 * with the extra amounts kept as strings. Alongside it sits a skill-style block of level-scaled
 * arguments and type flags. The reader constructor fills only the produce fields, while copy()
 * builds a new instance carrying only the skill fields, rescaled through applyLevel. initWithRole
 * stores the role that isEnable and the argument getters dereference, so it has to run before
 * them.
 */
package com.raldador.tar2.role;

import com.raldador.tools.XDReader;

public class RoleProduce {
	public int other_item_pro_per = 0;
	/**
	 * Kept as the raw string from the data file; it is not parsed here.
	 */
	public String extra_gold_pro_num = "";
	public int gold_pro_per = 0;
	public String extra_dia_pro_num = "";
	public int dia_pro_per = 0;
	public int card_pro_per = 0;
	public int own_item_id = 0;

	protected int skill_id = -1;
	protected String describe = "";
	protected int skill_type = 0x000;
	/**
	 * Two-slot arrays: arg_base is the level-0 value and arg_add the per-level step.
	 */
	private float[] arg_base = new float[] { 0, 0 };
	private float[] arg_add = new float[] { 0, 0 };
	private int unlock_level = 0;

	protected float[] arg = new float[] { 0, 0 };
	protected float[] arg_max = new float[] { 0, 0 };
	protected float next_add = 0.0f;
	private int level = 0;

	protected Role role = null;

	protected boolean is_produce = false;
	protected boolean is_addition = false;
	protected boolean is_summary = false;
	protected boolean is_foreveritem_shield = false;
	protected boolean is_destroycar = false;
	protected boolean is_startuseitem_gas = false;
	protected boolean is_missiletolightning = false;
	protected boolean is_autousemissile_time = false;

	protected SkillExecutor exec = null;

	/**
	 * The produce rates are not copied and stay at their defaults in the new instance.
	 */
	protected RoleProduce(RoleProduce skill) {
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
		// A negative level leaves all arguments and the stored level untouched.
		if (level < 0)
			return;

		this.level = level;
		for (int i = 0; i < this.arg.length; ++i) {
			// Example: base 10 and add 2 at level 3 give arg 16 and arg_max 10 + 2 × 20 = 50, then
			// next_add 18 for level 4.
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

		// Only slot 0 is previewed.
		next_add = this.arg_base[0] + this.arg_add[0] * level;
	}

	public void initWithRole(Role role) {
		this.role = role;

		// The first match wins, in the order 0x0200, 0x0100, 0x0400, 0x0800, 0x1000, 0x2000,
		// 0x4000, so 0x0C00 sets only the forever-item-shield flag. No executor is created here.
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

	public RoleProduce copy() {
		return new RoleProduce(this);
	}

	public int unlockLevel() {
		return unlock_level;
	}

	public boolean isEnable() {
		// Roles at max level bypass the unlock check.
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
		return (role.isMaxLevel() ? arg_max[0] : arg[0]);
	}

	public float getArg2() {
		return (role.isMaxLevel() ? arg_max[1] : arg[1]);
	}

	public float getArg(int index) {
		// getArg accepts any index, but the arrays hold two entries.
		return (role.isMaxLevel() ? arg_max[index] : arg[index]);
	}

	public long getLeftTime() {
		if (isProduce()) {
			// Relies on exec being a SkillProduce whenever the produce flag is set.
			return ((SkillProduce) exec).leftTime();
		}

		return 0;
	}

	public String toString() {
		return (exec != null ? exec.toString() : String.format(describe, arg));
	}

	public String toNextString() {
		// Without an executor this formats the current values, the same as toString.
		return (exec != null ? exec.toNextString() :
				String.format(describe, arg));
	}

	/**
	 * The leading int of each record is skipped. The rest must be read in storage order, with ints
	 * and strings alternating as the file lays them out.
	 */
	public RoleProduce(XDReader reader) {
		reader.readInt();
		other_item_pro_per = reader.readInt();
		extra_gold_pro_num = reader.readString();
		gold_pro_per = reader.readInt();
		extra_dia_pro_num = reader.readString();
		dia_pro_per = reader.readInt();
		card_pro_per = reader.readInt();
		own_item_id = reader.readInt();
	}
}
