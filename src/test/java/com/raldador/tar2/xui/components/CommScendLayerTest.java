/*
 * Opens a CommScendLayer for each of four states and checks its message, that the diamond state
 * alone among them offers a buy button, and that each close reaches the listener once. In the
 * diamond state the buy button replaces the layer with DiamongBuyLayer, and the listener is told
 * only after that shop is closed with back.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;

import com.raldador.GameTest;

public class CommScendLayerTest extends GameTest {
	/**
	 * closed counts listener calls across the loop, so after state i it must equal i + 1.
	 */
	private int closed = 0;

	@Test
	public void eachStateShowsItsMessageAndClosesTellingTheListenerTheDiamondOneThroughTheShop() {
		start();
		String[] messages = { "钻石不足", "体力不足", "领航员没有解锁", "领航员没有报名" };
		int[] states = { CommScendLayer.STATE_DIAMBUY, CommScendLayer.STATE_POWERLESS,
				CommScendLayer.STATE_OLYMPIC_ISUNLOCK, CommScendLayer.STATE_OLYMPIC_SIGNUP };
		XActionListener listener = new XActionListener() {
			public void actionPerformed(XActionEvent e) {
				closed++;
			}
		};
		for (int i = 0; i < 4; i++) {
			CommScendLayer layer = new CommScendLayer(states[i], 0, listener);
			page().addComponent(layer);
			assertTrue(texts().contains(messages[i]));
			assertEquals(i == 0, texts().contains("购买钻石"));
			tap(label(i == 0 ? "购买钻石" : "确定"));
			assertFalse(page().components.contains(layer));
			if (i == 0) {
				// 购买钻石 opens the diamond shop, which tells the listener once it closes
				assertTrue(page().components.lastElement() instanceof DiamongBuyLayer);
				assertEquals(0, closed);
				activity.onBackPressed();
				// The page is checked to be empty only after a second of frames following the back
				// press.
				run(1);
				assertTrue(page().components.isEmpty());
			}
			assertEquals(i + 1, closed);
		}

		// Android back closes it; no listener is fine
		CommScendLayer layer = new CommScendLayer(CommScendLayer.STATE_POWERLESS, 0, null);
		page().addComponent(layer);
		activity.onBackPressed();
		assertFalse(page().components.contains(layer));
	}
}
