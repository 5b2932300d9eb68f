/*
 * Checks the privilege gift packs: unpaid taps change nothing, while paid taps credit each pack's
 * awards once through award dialogs and mark it sold out. The sold-out state and the totals
 * survive a restart.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.raldador.race.data.UserData;
import com.raldador.tar2.role.RoleData;

public class PrivilegeGiftLayerTest extends ShopTest {

	@Test
	public void eachPackAsksThePayAndOnlyAPaidOneCreditsItsAwardsOnceAndSellsOut() {
		start();
		UserData u = UserData.instance();
		PrivilegeGiftLayer gift = open(new PrivilegeGiftLayer(listener));
		// Before paid() each button stays shown, and diamonds, gold and role 1 keep their starting
		// values.
		for (int i = 1; i <= 4; i++) {
			tap(gift, "btn_" + i);
			assertTrue(shows(gift, "btn_" + i));
			assertFalse(shows(gift, "sold_out" + i));
		}
		assertEquals(100, u.getDiam());
		assertEquals(1000, u.getGold());
		assertFalse(RoleData.instance().isUnlocked(1));

		paid();
		tap(gift, "btn_1");
		assertEquals(200, u.getDiam());
		assertTrue(texts().contains(";100"));
		closeDialogs();
		for (int i = 2; i <= 4; i++) {
			tap(gift, "btn_" + i);
			closeDialogs();
		}
		for (int i = 1; i <= 4; i++) {
			assertFalse(shows(gift, "btn_" + i));
			assertTrue(shows(gift, "sold_out" + i));
		}
		// pack 8: 刃车, pack 9: 奥运, pack 10: 闪电
		assertTrue(RoleData.instance().isUnlocked(1) && RoleData.instance().isUnlocked(2) && RoleData.instance().isUnlocked(4));
		assertTrue(u.isCarUnlocked(3) && u.isCarUnlocked(5));
		assertEquals(20, RoleData.instance().getCardNum(4));
		assertEquals(8, u.getItemCount(1));
		// From the starting 1000 gold and 100 diamonds, the four packs together add 30000 gold and
		// 300 diamonds, 100 of them from pack 1.
		assertEquals(31000, u.getGold());
		assertEquals(400, u.getDiam());

		gift.close();
		activity.finish();
		start();
		gift = open(new PrivilegeGiftLayer(listener));
		for (int i = 1; i <= 4; i++) {
			assertFalse(shows(gift, "btn_" + i));
			assertTrue(shows(gift, "sold_out" + i));
		}
		// Still 400 after the restart, so no pack was credited twice.
		assertEquals(400, u.getDiam());
	}
}
