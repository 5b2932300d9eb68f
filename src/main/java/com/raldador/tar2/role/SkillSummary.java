package com.raldador.tar2.role;

/**
 * 结算技能: arg1 = 比赛结算时金币加成的百分比. describe takes that integer, e.g. "结算金币加成%d%%".
 */
public class SkillSummary extends SkillExecutor {

	public SkillSummary(RoleSkill skill) {
		super(skill);
	}

	//设置下一等级描述
	public String toNextString() {
		return String.format("(下一等级%d%%)", Math.round(skill.getNextAdd()));
	}

	@Override
	public String toString() {
		return String.format(skill.describe, Math.round(skill.getArg1()));
	}
}
