/*
 * Checks ItemType's lookups by id: ids 100 to 107 carry the eight roles' names from RoleManager,
 * fixed ids name weapons, a car, a card and the currencies, the random item has an empty name, and
 * getItemPrice gives set prices, with -1 for diamonds.
 */
package com.raldador.tar2.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.raldador.GameTest;
import com.raldador.tar2.role.RoleManager;

public class ItemTypeTest extends GameTest {

	@Test
	public void namesAndPricesById() {
		start();
		// A role's item id is 100 plus its role index.
		for (int r = 0; r < 8; r++)
			assertEquals(RoleManager.instance().getRole(r).getName(), ItemType.getItemName(100 + r));
		assertEquals("格林机枪", ItemType.getItemName(ItemType.ITEM_GUN));
		assertEquals("骰子", ItemType.getItemName(ItemType.ITEM_DICE));
		assertEquals("铁甲皇蜂", ItemType.getItemName(202));
		assertEquals("三妹强化卡", ItemType.getItemName(305));
		assertEquals("金币", ItemType.getItemName(ItemType.ITEM_MONEY));
		assertEquals("钻石", ItemType.getItemName(ItemType.ITEM_DIAMONDS));
		assertEquals("体力", ItemType.getItemName(ItemType.ITEM_POWER));
		assertEquals("", ItemType.getItemName(ItemType.ITEM_RANDOM));
		assertEquals(4500, ItemType.getItemPrice(ItemType.ITEM_SHIELD));
		assertEquals(7000, ItemType.getItemPrice(ItemType.ITEM_WHEELS));
		assertEquals(-1, ItemType.getItemPrice(ItemType.ITEM_DIAMONDS));
	}
}
