/*
 * Checks RoleSkill for the eight roles: the type tests decide which executor class backs each
 * skill, and toString and toNextString describe the skill's arguments at the role's current and
 * next level. It also checks that a summary skill is off at level 0 and on at level 5, and that a
 * skill from getSkill takes level arguments once applyLevel and initWithRole are called.
 */
package com.raldador.tar2.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.raldador.GameTest;

public class RoleSkillTest extends GameTest {

	private RoleSkill skill(int role, int index) {
		return RoleManager.instance().getRole(role).skills.get(index);
	}

	@Test
	public void typeBitsPickTheExecutor() {
		start();
		for (int r = 0; r < 8; r++) {
			// Skill 0 of each of the eight roles is a produce skill run by SkillProduce.
			assertTrue(skill(r, 0).isProduce());
			assertTrue(skill(r, 0).exec instanceof SkillProduce);
		}
		assertTrue(skill(0, 1).isAddition() && skill(0, 1).exec instanceof SkillAddition);
		assertTrue(skill(1, 1).isSummary() && skill(1, 1).exec instanceof SkillSummary);
		assertTrue(skill(2, 1).isForeverItemShield());
		assertTrue(skill(3, 1).isDestroyCarKill());
		assertTrue(skill(4, 1).isStartUseGasKill());
		assertTrue(skill(5, 1).isMissleTolightingKill());
		assertTrue(skill(6, 1).isAutoUseMissileKill());
		// Roles 2 through 6 all use SkillForeverItem for their second skill.
		for (int r = 2; r <= 6; r++)
			assertTrue(skill(r, 1).exec instanceof SkillForeverItem);
	}

	@Test
	public void aCopyTakesItsLevelArgsAndDescribesNowAndNext() {
		start();
		// Two hours at level 0 and 1 h 58 at the next level: the period drops by two minutes from
		// level 0 to 1.
		assertEquals("每2时00分产出500金币", skill(0, 0).toString());
		assertEquals("(下一等级1时58分)", skill(0, 0).toNextString());
		assertEquals("每2时00分找到1个力场护盾", skill(2, 0).toString());
		assertEquals("极速提升2.0%, 加速提升2.0%", skill(0, 1).toString());
		assertEquals("(下一等级极速2.2%)", skill(0, 1).toNextString());
		assertEquals("比赛中10%几率获得护盾, 持续3秒", skill(2, 1).toString());
		assertEquals("(下一等级几率11%)", skill(2, 1).toNextString());

		Role role = RoleManager.instance().getRole(1);
		RoleSkill summary = skill(1, 1);
		assertEquals("比赛结算金币加成10%", summary.toString());
		assertFalse(summary.isEnable());
		// 1500 exp gives level 5, where the bonus reads 15%, against 10% at level 0, with 16% for
		// the next level.
		role.addExp(1500);
		assertEquals(5, role.getLevel());
		assertTrue(summary.isEnable());
		assertEquals("比赛结算金币加成15%", summary.toString());
		assertEquals("(下一等级16%)", summary.toNextString());

		// The skill from getSkill(9) reads arg1 15 once applyLevel(5) and initWithRole for role 1
		// have run, the same as role 1's own summary skill.
		RoleSkill copy = RoleManager.instance().getSkill(9);
		copy.applyLevel(role.getLevel());
		copy.initWithRole(role);
		assertEquals(15, copy.getArg1(), 0);

		// Another 100000 exp takes role 1 to level 20, where the summary's arg1 is 30 and the
		// produce skill runs every 1 h 20.
		role.addExp(100000);
		assertEquals(30, summary.getArg1(), 0);
		assertEquals("每1时20分为全体领航员增加500经验", skill(1, 0).toString());
	}
}
