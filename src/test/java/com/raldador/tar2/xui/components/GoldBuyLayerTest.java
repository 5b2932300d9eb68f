/*
 * Checks the gold shop layer: each of its four offers takes diamonds and adds gold through an
 * award dialog. An offer with too few diamonds opens the diamond popup instead, and stored
 * unlimited power shows a single infinity sprite.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import a5game.motion.XNode;
import a5game.motion.XSprite;
import android.content.Context;

import com.raldador.race.data.UserData;
import com.raldador.tar2.data.ResDefine;

public class GoldBuyLayerTest extends ShopTest {

	@Test
	public void eachOfferTakesItsDiamondsAndAddsItsGoldOrShowsTheDiamondPopup() {
		start();
		UserData u = UserData.instance();
		// 100 + 270 = 370 diamonds, exactly the 20 + 50 + 100 + 200 the four offers cost, so after
		// the loop none are left and gold is 1000 + 126000 = 127000.
		u.addDiam(270);
		GoldBuyLayer.move_state = 1;
		GoldBuyLayer shop = open(new GoldBuyLayer(listener));
		int[] diam = { 20, 50, 100, 200 }, gold = { 4000, 12000, 30000, 80000 };
		int left = 370, has = 1000;
		for (int i = 0; i < 4; i++) {
			tap(shop, "button_buy" + (i + 1));
			left -= diam[i];
			has += gold[i];
			assertEquals(left, u.getDiam());
			assertEquals(has, u.getGold());
			assertTrue(texts().contains(";" + gold[i]));
			closeDialogs();
			assertTrue(texts().contains("" + has));
		}

		tap(shop, "button_buy1");
		assertNotNull(find(CommScendLayer.class));
		assertNull(find(com.raldador.tar2.service.GetDialog.class));
		assertEquals(0, u.getDiam());
		assertEquals(has, u.getGold());
	}

	@Test
	public void unlimitedPowerShowsOneInfinitySign() {
		start();
		// Power -1 is written to the stored user data and the game restarted so that it reads that
		// value.
		activity.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().putInt("power", -1).commit();
		activity.finish();
		start();
		GoldBuyLayer shop = open(new GoldBuyLayer(listener));
		run(1);
		XNode frame = field(shop, "power_frame");
		int signs = 0;
		for (XNode n : frame.getChildren()) {
			if (n instanceof XSprite && ResDefine.HOMEVIEW.COMM_WUQIONGDA.equals(((XSprite) n).getTextureName()))
				signs++;
		}
		assertEquals(1, signs);
	}
}
