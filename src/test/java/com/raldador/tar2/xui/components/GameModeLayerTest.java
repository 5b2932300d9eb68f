/*
 * Drives the mode picker from the home page's start button: it grows in and shrinks out, and its
 * locked modes only toast. Gold mode gives one free run after level index 6 is played and then
 * asks for a ticket. Event mode opens or toasts depending on what the tournament reports for the
 * current time. titleWidth reads the title image's on-screen width as a measure of the pop-in.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.raldador.GameTest;
import com.raldador.lib.opevents1.tournament1.LibTournament;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameView;
import com.raldador.race.view.HomeView;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.xui.gamestate.XGSHome;
import com.raldador.tar2.xui.gamestate.XGSSelect;

// LibTournament reads System.currentTimeMillis(); instrumented, it follows Robolectric's clock
@Config(instrumentedPackages = "com.raldador.lib")
public class GameModeLayerTest extends GameTest {

	/**
	 * Runs 0.3 s after the tap, long enough for the pop-in to finish, so later taps land on the
	 * full-size layer.
	 */
	private void openPicker() {
		tap(label("开始游戏"));
		run(0.3f);
	}

	private float titleWidth() {
		return image(ResDefine.HOMEVIEW.JIDI_TITLE).getScreenRect().width();
	}

	@Test
	public void pickerPopsInShowsLockToastsAndShrinksAwayOnClose() {
		start();
		tap(label("开始游戏"));
		assertNotNull(find(GameModeLayer.class));
		// Right after the tap the title is still growing; at 0.3 s it reaches its full 300 width.
		assertTrue(titleWidth() < 300);
		run(0.3f);
		assertEquals(300, titleWidth(), 0.5f);

		tap(image(ResDefine.HOMEVIEW.JIDI_GOLD_SUO));
		assertEquals("第7关通关后解锁该功能", ShadowToast.getTextOfLatestToast());
		tap(image(ResDefine.HOMEVIEW.JIDI_AOYUN_LOCK_BG));
		assertEquals("敬请期待!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.getGameState() instanceof HomeView);

		// A press and release at (57, 34) closes the picker: 0.05 s in it is mid-shrink, and by
		// 0.15 s the layer is gone.
		touch(MotionEvent.ACTION_DOWN, 57, 34);
		touch(MotionEvent.ACTION_UP, 57, 34);
		run(0.05f);
		assertTrue(titleWidth() > 0 && titleWidth() < 300);
		run(0.1f);
		assertTrue(page() instanceof XGSHome);
		assertTrue(page().components.isEmpty());
		// the listener brought back the home page's button
		assertTrue(label("开始游戏").isShown());

		// built with a view and no listener: back still closes it
		page().addComponent(new GameModeLayer(activity.getGameState()));
		run(0.3f);
		activity.onBackPressed();
		run(0.2f);
		assertTrue(page().components.isEmpty());
		// built with a listener alone: world mode opens level select
		page().addComponent(new GameModeLayer(e -> { }));
		run(0.3f);
		tap(image(ResDefine.HOMEVIEW.JIDI_WORLD_MODE));
		assertTrue(page() instanceof XGSSelect);
	}

	@Test
	public void goldModeUnlocksAfterLevel7ThenFreeRunOnceThenTicket() {
		start();
		UserData user = UserData.instance();
		// Level index 6 is marked played, yet the tap right after opening leaves the home view and
		// goldFree unchanged; after one more second the same tap starts the race.
		user.setLevelStarIndex(6, 0);
		openPicker();
		tap(image(ResDefine.HOMEVIEW.JIDI_GOLD_MODE));
		assertTrue(activity.getGameState() instanceof HomeView);
		assertEquals(0, user.getGoldFree());

		run(1);
		tap(image(ResDefine.HOMEVIEW.JIDI_GOLD_MODE));
		assertTrue(activity.getGameState() instanceof GameView);
		// Gold mode starts level 100 with comeFrom 1 and uses up the free run, goldFree going from
		// 0 to 1.
		assertEquals(100, user.getCurrentLevel());
		assertEquals(1, user.getComeFromFlag());
		assertEquals(1, user.getGoldFree());

		activity.changeGameState(new HomeView());
		run(0.1f);
		// Cleared so that the ticket path below has to set level 100 and comeFrom 1 again.
		user.setCurrentLevel(0);
		user.setComeFromFlag(0);
		openPicker();
		tap(image(ResDefine.HOMEVIEW.JIDI_GOLD_MODE));
		assertTrue(activity.getGameState() instanceof HomeView);
		assertNotNull(find(GoldTicketLayer.class));
		tap(label("购买"));
		assertTrue(activity.getGameState() instanceof GameView);
		// The ticket takes 10 of the starting 100 diamonds.
		assertEquals(100 - 10, user.getDiam());
		assertEquals(100, user.getCurrentLevel());
		assertEquals(1, user.getComeFromFlag());
	}

	@Test
	public void eventModeAsksTheTournamentAndItsAnswerOpensOrToasts() throws Exception {
		start();
		UserData.instance().setGameTeach(25);
		final List<Integer> got = new ArrayList<Integer>();
		// Records each message code the home view handles, so the taps below can be checked for
		// whether code 16777227 was sent.
		activity.changeGameState(new HomeView() {
			@Override
			protected void handleMessage(Message msg) {
				got.add(msg.what);
				super.handleMessage(msg);
			}
		});
		run(0.1f);
		openPicker();
		tap(image(ResDefine.HOMEVIEW.JIDI_OLYMPIC_MODE));
		assertEquals(0, LibTournament.getInstance().lib_userInfo.getInt("activityType"));
		assertTrue(got.contains(16777227));
		// the event screen opened; back leaves it for the mode picker
		activity.onBackPressed();
		run(0.3f);

		got.clear();
		// LibTournament's package is instrumented, so moving Robolectric's clock past EVENT_TIME
		// plus PRIZE_TIME changes what it reports: activityType turns from 0 to 4 and the mode
		// only toasts.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + LibTournament.EVENT_TIME + LibTournament.PRIZE_TIME);
		run(0.1f);
		tap(image(ResDefine.HOMEVIEW.JIDI_OLYMPIC_MODE));
		assertEquals(4, LibTournament.getInstance().lib_userInfo.getInt("activityType"));
		assertEquals("敬请期待!", ShadowToast.getTextOfLatestToast());
		assertFalse(got.contains(16777227));
		assertNull(find(GoldTicketLayer.class));
	}
}
