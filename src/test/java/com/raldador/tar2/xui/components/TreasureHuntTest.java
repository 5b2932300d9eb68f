/*
 * Checks the treasure hunt: with role 2 unlocked it shows two slots, and nothing is paid out
 * before a hunt's two hours pass on the game's clock. After that, each full slot pays its award
 * through a dialog and starts over at 0%.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import com.raldador.race.data.UserData;
import com.raldador.tar2.role.RoleData;
import com.raldador.tar2.service.GetDialog;

public class TreasureHuntTest extends ShopTest {

	@Test
	public void aFullHuntPaysOutShowsItAndStartsAgain() {
		start();
		UserData u = UserData.instance();
		RoleData.instance().unlock(2);
		TreasureHunt hunt = open(new TreasureHunt(listener));
		assertEquals(2, hunt.btn_get.size());
		assertTrue(texts().contains("每2时00分产出500金币"));
		tap(hunt.btn_get.get(0));
		assertEquals(1000, u.getGold());
		assertNull(find(GetDialog.class));

		// the clock of the game runs on by one hunt
		ShadowSystemClock.advanceBy(Duration.ofHours(1));
		run(0.1f);
		assertTrue(texts().contains("50%"));
		ShadowSystemClock.advanceBy(Duration.ofHours(1));
		run(0.1f);
		assertTrue(texts().contains("100%"));
		tap(hunt.btn_get.get(0));
		assertEquals(1500, u.getGold());
		assertTrue(texts().contains(";500"));
		closeDialogs();
		tap(hunt.btn_get.get(1));
		assertEquals(1, u.getItemCount(2));
		image("img/select/comm_daoju2.png");
		closeDialogs();
		assertTrue(texts().contains("0%"));
		// Slot 0 starts over at 0% with its button in status 3, and a tap then pays nothing.
		assertEquals(3, hunt.btn_get.get(0).getStatus());

		tap(hunt.btn_get.get(0));
		assertEquals(1500, u.getGold());
		assertNull(find(GetDialog.class));
	}
}
