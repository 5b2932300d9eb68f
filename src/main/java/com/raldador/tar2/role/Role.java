package com.raldador.tar2.role;

import java.util.Vector;

import com.raldador.tools.XDReader;

/**
 * 领航员: one record of data/role_data.xd (id, name, produce skill, second skill; the skills are
 * positions in role_skill_data.xd). Exp, unlock state and cards live in RoleData, so a Role built
 * once stays right after a restart; fresh() re-applies its level to its skills.
 */
public class Role {
	private int role_id;
	private String name;
	private int[] skill_pos;

	public Vector<RoleSkill> skills = new Vector<RoleSkill>();
	// 每级成长, 下标 = 等级; 各角色共用 RoleManager 读出的表
	public Vector<RoleGrowUp> role_growup;

	public Role(XDReader reader) {
		role_id = reader.readInt();
		name = reader.readString();
		skill_pos = new int[] { reader.readInt(), reader.readInt() };

		role_growup = RoleManager.instance().role_growup;
		for (int pos : skill_pos) {
			RoleSkill skill = RoleManager.instance().getSkill(pos);
			skill.applyLevel(getLevel());
			skill.initWithRole(this);
			skills.add(skill);
		}
		fresh();
	}

	/**
	 * 按存档重算技能等级; 生产技能的周期取 arg1, 开始时间从 RoleData 读回.
	 */
	public void fresh() {
		for (RoleSkill skill : skills) {
			skill.applyLevel(getLevel());
			if (skill.isProduce()) {
				SkillProduce produce = (SkillProduce) skill.exec;
				produce.xunbao_time = (long) skill.getArg1();
				produce.start_xunbao();
			}
		}
	}

	/** 生产(寻宝)技能, 没有则 null. */
	public SkillProduce getProduce() {
		for (RoleSkill skill : skills) {
			if (skill.isProduce())
				return (SkillProduce) skill.exec;
		}
		return null;
	}

	public int getRoleId() {
		return role_id;
	}

	public String getName() {
		return name;
	}

	public boolean isUnlocked() {
		return RoleData.instance().isUnlocked(role_id);
	}

	public int getLevel() {
		int level = RoleManager.instance().getLevel(RoleData.instance().getExp(role_id));
		return Math.max(0, Math.min(level, role_growup.size() - 1));
	}

	// 最后一级即满级
	public boolean isMaxLevel() {
		return getLevel() >= role_growup.size() - 1;
	}

	public void addExp(int exp) {
		RoleData.instance().addExp(role_id, exp);
		fresh();
	}

	public void selectAsMain() {
		RoleData.instance().setSelectRoleID(0, role_id);
	}

	// 升级费用, 种类 1 = 钻石, 其他 = 金币
	public int get_lvup_money_num(int level) {
		return role_growup.elementAt(level).lvup_money_num;
	}

	public int get_lvup_money_kind(int level) {
		return role_growup.elementAt(level).lvup_money_kind;
	}

	// 过关金币奖励
	public int get_pass_gold(int level) {
		return role_growup.elementAt(level).pass_gold;
	}
}
