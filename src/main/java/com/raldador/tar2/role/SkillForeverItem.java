package com.raldador.tar2.role;

/**
 * 永久道具技能 (护盾, 撞毁, 开局加速, 飞弹变雷, 自动飞弹; the kind is the flag RoleSkill sets):
 * arg1 = 触发几率(%), arg2 = 秒数. describe takes both as integers, chance first.
 */
public class SkillForeverItem extends SkillExecutor {

	public SkillForeverItem(RoleSkill skill) {
		super(skill);
	}

	//设置下一等级描述: 只预览几率
	public String toNextString() {
		return String.format("(下一等级几率%d%%)", Math.round(skill.getNextAdd()));
	}

	@Override
	public String toString() {
		return String.format(skill.describe, Math.round(skill.getArg1()), Math.round(skill.getArg2()));
	}
}
