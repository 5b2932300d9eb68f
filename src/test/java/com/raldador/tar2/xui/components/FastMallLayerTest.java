/*
 * Checks that the quick shop sells items for gold at their price and refuses with a toast a buy
 * the gold can't cover.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.raldador.race.data.UserData;

public class FastMallLayerTest extends ShopTest {

	@Test
	public void itemsAreBoughtWithGoldAtTheirPrice() {
		start();
		UserData u = UserData.instance();
		FastMallLayer mall = open(new FastMallLayer(listener));
		assertTrue(texts().contains("1000"));
		tap(mall.btn_buy[3]);
		assertEquals(0, u.getGold());
		assertEquals(1, u.getItemCount(3));
		assertTrue(texts().contains("拥有 1"));
		assertTrue(texts().contains("金币 0"));

		// Gold 0 plus 9000 is 9000; item 0 costs 5000, leaving 4000, which is too little for a
		// second one.
		u.addGold(9000);
		tap(mall.btn_buy[0]);
		assertEquals(4000, u.getGold());
		assertEquals(1, u.getItemCount(0));
		tap(mall.btn_buy[0]);
		assertEquals("金币不足", toast());
		assertEquals(4000, u.getGold());
		assertEquals(1, u.getItemCount(0));
	}
}
