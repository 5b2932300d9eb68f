/*
 * Checks the diamond shop layer: it drops in from above, none of its four packs adds diamonds
 * until paid() makes the pay answer paid, and closing removes it and calls the listener once.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.raldador.race.data.UserData;

public class DiamongBuyLayerTest extends ShopTest {

	@Test
	public void packsAreAskedOfThePayAndOnlyAPaidOneAddsDiamonds() {
		start();
		DiamongBuyLayer.move_state = 0;
		DiamongBuyLayer shop = new DiamongBuyLayer(listener);
		DiamongBuyLayer.move_state = 1;
		assertTrue(shop.bg.getPosY() < 0);
		open(shop);
		assertEquals(255, shop.bg.getPosY(), 0.01);
		assertTrue(texts().contains("钻石 60"));
		for (int i = 0; i < 4; i++)
			tap(shop.btn_buy[i]);
		assertEquals(100, UserData.instance().getDiam());

		paid();
		// Pack 1 adds 130 to the starting 100, making 230, shown first in the award dialog and
		// then on the layer.
		tap(shop.btn_buy[1]);
		assertEquals(230, UserData.instance().getDiam());
		assertTrue(texts().contains(";130"));
		closeDialogs();
		assertTrue(texts().contains("230"));
		tap(shop.btn_close);
		assertTrue(page().components.isEmpty());
		assertEquals(1, closed);
	}
}
