package com.raldador.tar2.role;

/**
 * 属性加成技能: arg1 = 极速加成(%), arg2 = 加速加成(%). describe takes both as floats, e.g.
 * "极速提升%.1f%%, 加速提升%.1f%%".
 */
public class SkillAddition extends SkillExecutor {

	public SkillAddition(RoleSkill skill) {
		super(skill);
	}

	//设置下一等级描述: 只预览极速
	public String toNextString() {
		return String.format("(下一等级极速%.1f%%)", skill.getNextAdd());
	}

	@Override
	public String toString() {
		return String.format(skill.describe, skill.getArg1(), skill.getArg2());
	}
}
