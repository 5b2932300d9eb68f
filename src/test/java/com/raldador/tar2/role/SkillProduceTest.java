/*
 * Checks produce skills: accept pays a role's reward only when its period is full and then starts
 * the period again from now. The start time is kept per role and skill, and the roledata
 * preferences hold it as time_0_0 for role 0's first skill.
 */
package com.raldador.tar2.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.content.Context;

import com.raldador.GameTest;
import com.raldador.race.data.UserData;

public class SkillProduceTest extends GameTest {

	private SkillProduce produce(int role) {
		return (SkillProduce) RoleManager.instance().getRole(role).skills.get(0).exec;
	}

	@Test
	public void acceptPaysOnlyWhenTheTimeIsFullAndRestartsThePeriod() {
		start();
		UserData user = UserData.instance();
		// At the first start every skill is full: role 0 pays 500 gold (1000 to 1500), role 2 one
		// of item 2, and role 1 gives 100 exp to all eight roles.
		assertTrue(produce(0).accept());
		assertEquals(1500, user.getGold());
		assertTrue(produce(2).accept());
		assertEquals(1, user.getItemCount(2));
		assertTrue(produce(1).accept());
		for (int r = 0; r < 8; r++)
			assertEquals(100, RoleData.instance().getExp(r));
		assertTrue(System.currentTimeMillis() - RoleData.instance().getSkillTime(0, 0) < 1000);

		SkillProduce gold = produce(0);
		gold.start_xunbao();
		assertFalse(gold.isFull());
		// More than 7,000,000 ms are left, close to the two-hour period of 7,200,000 ms.
		assertTrue(gold.leftTime() > 7000000);
		assertFalse(gold.accept());
		assertEquals(1500, user.getGold());

		// two hours later, after a restart
		activity.getSharedPreferences("roledata", Context.MODE_PRIVATE).edit()
				.putLong("time_0_0", System.currentTimeMillis() - 7200000).commit();
		activity.finish();
		start();
		// The item count is still 1, so the restart does not pay role 2 again; gold then rises
		// from 1500 to 2050.
		assertEquals(1, user.getItemCount(2));
		assertTrue(produce(0).accept());
		assertEquals(2050, user.getGold());
	}
}
