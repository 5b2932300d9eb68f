/*
 * Checks that the gold mode ticket is refused when diamonds fall short, leaving the game on the
 * home view, and that the ticket's close button returns to the mode picker.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.raldador.GameTest;
import com.raldador.race.data.UserData;
import com.raldador.race.view.HomeView;
import com.raldador.tar2.data.ResDefine;

public class GoldTicketLayerTest extends GameTest {

	@Test
	public void ticketIsRefusedWithTooFewDiamondsAndClosesOnX() {
		start();
		UserData user = UserData.instance();
		user.setGameTeach(24);
		// The free gold run is marked used and diamonds are cut from 100 to 5, below the ticket's
		// price of 10.
		user.setGoldFree(1);
		user.addDiam(-95);
		tap(label("开始游戏"));
		run(0.3f);
		tap(image(ResDefine.HOMEVIEW.JIDI_GOLD_MODE));
		tap(label("购买"));
		assertTrue(texts().contains("钻石不足"));
		run(0.1f);
		assertTrue(activity.getGameState() instanceof HomeView);
		assertEquals(5, user.getDiam());

		tap(label("确定"));
		tap(image(ResDefine.MineMessageView.CLOSE));
		assertNull(find(GoldTicketLayer.class));
		assertNotNull(find(GameModeLayer.class));
	}
}
