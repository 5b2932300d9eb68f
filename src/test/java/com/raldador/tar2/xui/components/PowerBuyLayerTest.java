/*
 * Checks that the power shop trades diamonds for power and opens the diamond popup once diamonds
 * run out.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.raldador.race.data.UserData;

public class PowerBuyLayerTest extends ShopTest {

	@Test
	public void powerIsBoughtWithDiamondsOrTheDiamondPopupShows() {
		start();
		UserData u = UserData.instance();
		PowerBuyLayer shop = open(new PowerBuyLayer(listener));
		assertTrue(texts().contains("体力 30    钻石 100"));
		tap(shop.btn_buy[0]);
		assertTrue(texts().contains(";10"));
		closeDialogs();
		// Pack 0 gives 10 power and pack 2 gives 60, costing 55 diamonds together: 30 + 70 = 100
		// power and 100 - 55 = 45 diamonds; a second pack 2 then takes the last 45.
		tap(shop.btn_buy[2]);
		closeDialogs();
		assertEquals(100, u.getPower());
		assertEquals(45, u.getDiam());
		assertTrue(texts().contains("体力 100    钻石 45"));

		tap(shop.btn_buy[2]);
		closeDialogs();
		assertEquals(0, u.getDiam());
		tap(shop.btn_buy[0]);
		assertNotNull(find(CommScendLayer.class));
		assertEquals(160, u.getPower());
		assertEquals(0, u.getDiam());
	}
}
