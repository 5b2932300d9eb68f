/*
 * Checks that the daily welfare award adds 1000 gold once per day and refuses a second claim the
 * same day, even after a restart.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.raldador.race.data.UserData;

public class WelfareLayerTest extends ShopTest {

	@Test
	public void theDailyAwardIsGivenOnceADay() {
		start();
		UserData u = UserData.instance();
		WelfareLayer welfare = open(new WelfareLayer(listener));
		assertFalse(texts().contains("今日已领取"));
		tap(welfare.btn_get);
		assertEquals(2000, u.getGold());
		assertTrue(texts().contains(";1000"));
		closeDialogs();
		assertTrue(texts().contains("今日已领取"));
		tap(welfare.btn_get);
		assertEquals("您今天的奖励已领取", toast());
		assertEquals(2000, u.getGold());

		activity.finish();
		start();
		tap(open(new WelfareLayer(listener)).btn_get);
		assertEquals(2000, u.getGold());

		// nextDay moves the clock a day and restarts, so the claim counts again: 2000 becomes
		// 3000.
		nextDay();
		tap(open(new WelfareLayer(listener)).btn_get);
		assertEquals(3000, u.getGold());
	}
}
