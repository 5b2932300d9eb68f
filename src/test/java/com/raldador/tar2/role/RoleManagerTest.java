/*
 * Checks RoleManager and Role after a start: the role count, the sizes of the skill and growth
 * tables, the starting level, unlocks and driver slots, and that the main driver choice and role
 * levels come back after the activity is finished and started again.
 */
package com.raldador.tar2.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.raldador.GameTest;

public class RoleManagerTest extends GameTest {

	@Test
	public void startHoldsTheEightRolesWithSkillsGrowthAndProduce() {
		start();
		RoleManager rm = RoleManager.instance();
		assertEquals(8, rm.getRoleCount());
		// The 21 rows match levels 0 to 20, with 20 being the top level checked in the next test.
		assertEquals(21, rm.role_level.size());
		for (int r = 0; r < 8; r++) {
			Role role = rm.getRole(r);
			assertEquals(r, role.getRoleId());
			assertEquals(2, role.skills.size());
			assertEquals(21, role.role_growup.size());
			assertEquals(0, role.getLevel());
			assertNotNull(rm.getRoleProduce(r));
		}
		assertEquals("大川", rm.getRole(0).getName());
		assertEquals(1, rm.getUnLockedRoleCount());
		assertEquals(0, rm.getMainDriver());
		// -1 marks that no second driver is set.
		assertEquals(-1, rm.getSecondDriver());

		rm.getRole(3).selectAsMain();
		activity.finish();
		start();
		assertEquals(8, rm.getRoleCount());
		assertEquals(3, rm.getMainDriver());
	}

	@Test
	public void levelFollowsExpAcrossBandEdgesToMaxLevel() {
		start();
		Role role = RoleManager.instance().getRole(3);
		// Each pair adds exp and then expects a level, so exp builds up: 99 stays at 0, +1 (100)
		// reaches 1, +199 (299) stays at 1, +1 (300) reaches 2, +20699 (20999) is 19, +1 (21000)
		// reaches 20, and a further million stays at 20.
		int[][] steps = { { 0, 0 }, { 99, 0 }, { 1, 1 }, { 199, 1 }, { 1, 2 }, { 20699, 19 }, { 1, 20 }, { 1000000, 20 } };
		for (int[] step : steps) {
			role.addExp(step[0]);
			assertEquals(step[1], role.getLevel());
			assertEquals(step[1] == 20, role.isMaxLevel());
		}
		assertEquals(1, role.get_lvup_money_kind(20));
		assertEquals(0, role.get_lvup_money_kind(0));
		assertEquals(250, role.get_pass_gold(20));

		activity.finish();
		start();
		assertEquals(20, role.getLevel());
		// Role 2 was not touched and stays at 0, so the saved level belongs to role 3 alone.
		assertEquals(0, RoleManager.instance().getRole(2).getLevel());
	}
}
