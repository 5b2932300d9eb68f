/*
 * Describes a role skill template read from an XDReader: its id, type bits, two arguments that
 * grow linearly with level, and an unlock level. RoleManager keeps the templates and hands out
 * copies, and each copy takes the template's level through applyLevel. initWithRole then binds the
 * copy to a role and picks a SkillExecutor from the type bits. Once that executor exists, display
 * text and remaining produce time come from it.
 */
package com.raldador.tar2.role;

import com.raldador.tools.XDReader;

public class RoleSkill {
	protected int skill_id = -1;
	protected String describe = "";
	protected int skill_type = 0x000;
	/**
	 * Base values at level 0 and per-level increments for the two arguments.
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
	 * Copies the definition, then rebuilds arg, arg_max and next_add from the template's level.
	 * The role, flags and executor stay unset until initWithRole.
	 */
	protected RoleSkill(RoleSkill skill) {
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

		this.level = level;
		for (int i = 0; i < this.arg.length; ++i) {
			// Example: base 2 and add 0.1 at level 10 give 3.0, a ceiling of 4.0 at level 20, and
			// next_add 3.1.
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
		// A negative level leaves next_add unchanged.
		if (level < 0)
			return;

		next_add = this.arg_base[0] + this.arg_add[0] * level;
	}

	public void initWithRole(Role role) {
		this.role = role;

		// Bits are checked from 0x0200 down the chain, and the first set bit alone decides the
		// executor. Five kinds share SkillForeverItem and differ only in which flag is set. With
		// none of the listed bits set, the skill becomes an addition.
		if ((skill_type & 0x0200) > 0) {
			exec = new SkillProduce(this);
			// Only the produce executor is given the role id.
			exec.role_id = role.getRoleId();
			is_produce = true;
		} else if ((skill_type & 0x0100) > 0) {
			exec = new SkillSummary(this);
			is_summary = true;
		} else if ((skill_type & 0x0400) > 0) {
			exec = new SkillForeverItem(this);
			is_foreveritem_shield = true;
		} else if ((skill_type & 0x0800) > 0) {
			exec = new SkillForeverItem(this);
			is_destroycar = true;
		} else if ((skill_type & 0x1000) > 0) {
			exec = new SkillForeverItem(this);
			is_startuseitem_gas = true;
		} else if ((skill_type & 0x2000) > 0) {
			exec = new SkillForeverItem(this);
			is_missiletolightning = true;
		} else if ((skill_type & 0x4000) > 0) {
			exec = new SkillForeverItem(this);
			is_autousemissile_time = true;
		} else {
			exec = new SkillAddition(this);
			is_addition = true;
		}
	}

	protected void init() {
	}

	public void fresh() {
	}

	public RoleSkill copy() {
		return new RoleSkill(this);
	}

	public int unlockLevel() {
		return unlock_level;
	}

	public boolean isEnable() {
		// Before initWithRole, role is null and this line dereferences it.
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
		return (role.isMaxLevel() ? arg_max[index] : arg[index]);
	}

	public long getLeftTime() {
		if (isProduce()) {
			// initWithRole sets the produce flag only together with a SkillProduce executor, so
			// the cast matches.
			return ((SkillProduce) exec).leftTime();
		}

		return 0;
	}

	public String toString() {
		// exec is null only before initWithRole; in that case the description is formatted
		// directly with arg.
		return (exec != null ? exec.toString() : String.format(describe, arg));
	}

	public String toNextString() {
		return (exec != null ? exec.toNextString() :
				String.format(describe, arg));
	}

	/**
	 * The column order is fixed: a skipped int, id, type, two base floats, unlock level, two
	 * increment floats, then the description pattern.
	 */
	public RoleSkill(XDReader reader) {
		reader.readInt();
		skill_id = reader.readInt();
		skill_type = reader.readInt();
		arg_base[0] = reader.readFloat();
		arg_base[1] = reader.readFloat();
		unlock_level = reader.readInt();
		arg_add[0] = reader.readFloat();
		arg_add[1] = reader.readFloat();
		describe = reader.readString();
	}
}
