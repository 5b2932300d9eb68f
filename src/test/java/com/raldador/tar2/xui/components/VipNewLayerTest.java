/*
 * Checks the VIP card page: the 7- and 30-day cards are bought only through a paid answer, and
 * each then gives its diamonds once a day while its day count goes down. The 30-day popup shows
 * its own price, flag and effect, and each tab or plus button swaps the page for its layer. vip()
 * sets the static vip_state before opening; 0 gives the full page and 2 the 30-day popup.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import a5game.common.XTextureCache;
import a5game.motion.XAnimationSprite;
import a5game.motion.XLabelAtlas;
import a5game.motion.XSprite;

import com.raldador.race.data.UserData;
import com.raldador.race.view.ComponentBase;
import com.raldador.tar2.data.ResDefine;

public class VipNewLayerTest extends ShopTest {

	private VipNewLayer vip(int state) {
		VipNewLayer.vip_state = state;
		return open(new VipNewLayer(listener));
	}

	@Test
	public void cardIsBoughtOnlyWhenPaidThenGivesItsDiamondsOnceADay() {
		start();
		UserData u = UserData.instance();
		VipNewLayer vip = vip(0);
		tap(vip, "btn_7");
		tap(vip, "btn_30");
		// Before paid() neither card is bought and diamonds stay at 100.
		assertEquals(0, u.get7DaysGainNum());
		assertEquals(0, u.get30DaysGainNum());
		assertEquals(100, u.getDiam());
		assertTrue(shows(vip, "btn_7") && shows(vip, "btn_30"));

		paid();
		tap(vip, "btn_7");
		assertEquals(7, u.get7DaysGainNum());
		assertFalse(shows(vip, "btn_7"));
		tap(vip, "btn_get1");
		// The 7-day claim adds 150, taking 100 to 250, and the card's count drops from 7 to 6.
		assertEquals(250, u.getDiam());
		assertTrue(texts().contains(";150"));
		closeDialogs();
		tap(vip, "btn_get1");
		assertEquals("您今天的奖励已领取", toast());
		assertEquals(250, u.getDiam());
		assertEquals(6, u.get7DaysGainNum());

		// a new start the same day gives nothing more
		activity.finish();
		start();
		tap(vip(0), "btn_get1");
		// Restarting on the same day keeps the claim as made, still 250; nextDay moves the clock a
		// day and restarts, and the next claim gives 400 with 5 days left.
		assertEquals(250, u.getDiam());

		nextDay();
		tap(vip(0), "btn_get1");
		assertEquals(400, u.getDiam());
		assertEquals(5, u.get7DaysGainNum());
	}

	@Test
	public void thirtyDayPopupShowsItsOwnPriceFlagAndEffect() {
		start();
		paid();
		tap(vip(0), "btn_7");
		// Back closes the full page, so the popup then opens alone.
		activity.onBackPressed();
		run(0.1f);

		VipNewLayer popup = vip(2);
		assertEquals("30", ((XLabelAtlas) field(popup, "data2")).getString());
		XAnimationSprite effect = field(popup, "texiao_am_30");
		XSprite star = field(popup, "star2");
		// The effect sits 29 to the right of the second star.
		assertEquals(29, effect.getPosX() - star.getPosX(), 0.01);
		assertSame(XTextureCache.getInstance().getBitmap(ResDefine.VipNewView.TEXIAO_30),
				field(effect.getAnimationElement(), "image"));
		// only the 7-day card is bought
		assertTrue(shows(popup, "btn_30"));
		assertFalse(shows(popup, "btn_get2"));

		tap(popup, "btn_30");
		assertEquals(30, UserData.instance().get30DaysGainNum());
		assertEquals(-1, UserData.instance().getButton2());
		// The 30-day claim also gives 150, taking 100 to 250.
		tap(popup, "btn_get2");
		assertEquals(250, UserData.instance().getDiam());
		closeDialogs();
		popup.close();

		// the full page after a restart offers the claim of both cards
		activity.finish();
		start();
		VipNewLayer vip = vip(0);
		assertTrue(shows(vip, "btn_get1") && shows(vip, "btn_get2"));
		assertFalse(shows(vip, "btn_7") || shows(vip, "btn_30"));
	}

	@Test
	public void tabsAndPlusButtonsOpenTheirLayerAndClosingLeavesThePage() {
		start();
		String[] buttons = { "button1", "button3", "button4", "button5", "button6", "btn_diam_plus", "btn_gold_plus",
				"btn_power_plus" };
		Class<?>[] layers = { DiamongBuyLayer.class, TreasureHunt.class, WelfareLayer.class, PrivilegeGiftLayer.class,
				FastMallLayer.class, DiamongBuyLayer.class, GoldBuyLayer.class, PowerBuyLayer.class };
		for (int i = 0; i < buttons.length; i++) {
			// closed is reset each round, since every round is expected to end with exactly 2
			// reports.
			closed = 0;
			tap(vip(0), buttons[i]);
			assertEquals(1, page().components.size());
			ComponentBase shown = page().components.get(0);
			assertSame(buttons[i], layers[i], shown.getClass());
			// back closes it like its close button, and the opener hears of it
			activity.onBackPressed();
			run(0.1f);
			assertTrue(page().components.isEmpty());
			assertEquals(2, closed);
		}

		closed = 0;
		// The gold shop's button2 swaps it for the VIP page, which then closes to an empty page.
		tap(open(new GoldBuyLayer(listener)), "button2");
		assertTrue(find(VipNewLayer.class) != null);
		assertNull(find(GoldBuyLayer.class));
		tap(find(VipNewLayer.class), "btn_close");
		assertTrue(page().components.isEmpty());
		assertEquals(2, closed);
	}
}
