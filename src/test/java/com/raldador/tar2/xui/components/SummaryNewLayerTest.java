/*
 * Checks the race summary layer end to end. The race helper starts a real level, moves every car
 * so that the player finishes at a chosen rank, and returns the summary once its menu is in. Each
 * test then reads the stars, labels and stored user data the summary wrote, and taps its buttons
 * to go on, replay, upgrade the driver or car, or buy the offered car. showCar_id is set before
 * each race to choose car 2 or 5 for the buy button; view keeps the last GameView for the checks.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import a5game.common.XButton;
import a5game.common.XTextureCache;
import a5game.motion.XAnimationSprite;
import a5game.motion.XNode;
import a5game.motion.XTeachLayer;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldador.lib.opevents1.tournament1.LibTournament;
import com.raldador.race.componements.CarModelGame;
import com.raldador.race.data.GameConfig;
import com.raldador.race.data.GameTaskResult;
import com.raldador.race.data.UICV;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameView;
import com.raldador.race.view.HomeView;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.role.RoleData;
import com.raldador.tar2.role.RoleManager;
import com.raldador.tar2.service.GetDialog;
import com.raldador.tar2.xui.gamestate.XGSDriverNewSelect;
import com.raldador.tar2.xui.gamestate.XGSHome;
import com.raldador.tar2.xui.gamestate.XGSSelect;
import com.raldador.tar2.xui.gamestate.XGSUpgrade;

public class SummaryNewLayerTest extends ShopTest {
	private GameView view;

	/**
	 * Races the level to its end, placed rank (1 = ahead of all; a gold run ends by its time), and
	 * waits until the summary's menu is in.
	 */
	private SummaryNewLayer race(int level, int comeFrom, int rank, int showCar) {
		SummaryNewLayer.showCar_id = showCar;
		view = race(level, comeFrom);
		run(3.5f);
		boolean gold = view.level.level_type == 5;
		// A gold run ends by its clock, with 1000 as its finish distance here; any other race ends
		// after its rounds times the road's length.
		float end = gold ? 1000 : view.level.rounds * view.game.getRoadInfo().getLength();
		for (CarModelGame car : view.game.getCarList()) {
			// The player sits 10 short of the end; the other cars sit at end - 100 - 10·id, and
			// those whose id is below rank get 200 more, which puts them ahead. With rank 2, car 1
			// is at end + 90 and the rest are behind, so the player places second.
			car.distance = car == view.game.player ? end - 10 : end - 100 - 10 * car.id + (car.id < rank ? 200 : 0);
		}
		if (gold) {
			// For a gold run the time is set 100 short of level.time × 1000, so it runs out within
			// the next steps.
			view.game.time = view.level.time * 1000 - 100;
		}
		while (!view.finished) {
			run(0.1f);
		}
		// Two more seconds let the summary's menu come in.
		run(2);
		return find(SummaryNewLayer.class);
	}

	/**
	 * Counts the summaries on the page, so a second one would show up as 2.
	 */
	private int summaries() {
		int n = 0;
		for (Object c : page().components) {
			n += c instanceof SummaryNewLayer ? 1 : 0;
		}
		return n;
	}

	@Test
	public void normalRaceShowsAndWritesItsResultsOnceAndItsAwardDialogTheLevelsAward() {
		start();
		UserData user = UserData.instance();
		SummaryNewLayer summary = race(0, 0, 1, 2);
		GameTaskResult result = view.result;
		assertEquals(1, result.rank);
		// 三颗金星, 用时, 金币, 通关奖励, 领航员加成
		int stars = 0;
		// Each shown XAnimationSprite is counted as a star; rank 1 gives 3.
		for (XNode n : shown()) {
			stars += n instanceof XAnimationSprite ? 1 : 0;
		}
		assertEquals(3, stars);
		String time = UICV.formatTime(result.passGameTime);
		// The label holds the formatted time with each ':' written as ';'.
		assertTrue(texts().contains(time.replace(':', ';')));
		assertTrue(texts().containsAll(Arrays.asList(":0", ":2", ":200", ":50")));
		// 奖励框: 本关的三星礼包 (道具 1 两个) 先出
		assertNotNull(find(GetDialog.class));
		assertTrue(texts().contains(";2"));
		closeDialogs();

		assertEquals(3, user.getLevelStar(0));
		// 1000 starting gold plus 200 for the level and a 50 bonus; the item 1 count of 2 comes
		// from the award dialog.
		assertEquals(1000 + 200 + 50, user.getGold());
		assertEquals(2, user.getItemCount(1));
		assertEquals(result.superstar_exp, RoleData.instance().getExp(0));
		assertTrue(result.superstar_exp > 0);
		assertEquals(1, activity.getSharedPreferences("userdata", Context.MODE_PRIVATE).getInt("dailyFirstRankNum", 0));
		// 之后的消息 9 不再出结算
		view.sendMessage(9, 0, 1, null);
		run(2);
		// Unchanged gold and exp show that the repeated message wrote nothing again.
		assertEquals(1, summaries());
		assertSame(summary, find(SummaryNewLayer.class));
		assertEquals(1250, user.getGold());
		assertEquals(result.superstar_exp, RoleData.instance().getExp(0));
	}

	@Test
	public void continueGoesHomeToLevelSelectAfterARaceAndToTheModesAfterAGoldRun() {
		start();
		SummaryNewLayer summary = race(0, 0, 1, 2);
		closeDialogs();
		// After a normal race, going on leads to level select.
		tap(summary, "btn_goon");
		assertTrue(activity.getGameState() instanceof HomeView);
		assertTrue(page() instanceof XGSSelect);

		summary = race(100, 1, 1, 2);
		// Level 100 with comeFrom 1 is the gold run, gameMode 5, and going on then leads to the
		// home page with the mode picker.
		assertEquals(5, view.result.gameMode);
		closeDialogs();
		tap(summary, "btn_goon");
		assertTrue(page() instanceof XGSHome);
		assertNotNull(find(GameModeLayer.class));
	}

	@Test
	public void replaySpendsThePowerAndRacesAgainOrShowsThePowerNotice() {
		start();
		UserData user = UserData.instance();
		SummaryNewLayer summary = race(0, 0, 2, 2);
		assertEquals(2, user.getLevelStar(0));
		closeDialogs();
		GameView first = view;
		tap(summary, "btn_re");
		assertTrue(activity.getGameState() instanceof GameView);
		assertTrue(activity.getGameState() != first);
		// The replay takes 5 of the starting 30 power.
		assertEquals(25, user.getPower());

		summary = race(0, 0, 4, 2);
		image(ResDefine.SUMMARY.SUMMARY_FAIL0);
		closeDialogs();
		// 25 - 22 leaves 3, too little for a replay, so the notice shows, the race view stays and
		// no power is taken.
		user.addPower(-22);
		tap(summary, "btn_re");
		assertSame(view, activity.getGameState());
		assertTrue(texts().contains("体力不足"));
		assertEquals(3, user.getPower());
	}

	@Test
	public void starUpgradeOpensTheDriverPageAndCarUpgradeTheUpgradePageWhichUpgrade() {
		start();
		UserData user = UserData.instance();
		RoleData roles = RoleData.instance();
		// Ten cards for role 0 fill its first star step, shown as 10/10.
		roles.addCardNum(0, 10);
		roles.unlock(1);
		SummaryNewLayer summary = race(0, 0, 1, 2);
		closeDialogs();
		assertTrue(shows(summary, "btn_starupgrade"));
		tap(summary, "btn_starupgrade");
		run(0.1f);
		assertTrue(page() instanceof XGSDriverNewSelect);
		assertSame(page(), LibTournament.getInstance().xgsdriverselect);
		assertTrue(texts().contains("星级 0  强化卡 10/10"));
		tap(label("强化"));
		assertEquals(1, roles.getRoleItemLv(0));
		assertEquals(0, roles.getCardNum(0));
		// The star upgrade spent all 10 cards and 1000 of the 1250 gold the race left.
		assertEquals(250, user.getGold());
		assertTrue(texts().contains("星级 1  强化卡 0/20"));
		assertTrue(texts().contains("250"));
		tap(label("出战"));
		assertEquals(1, RoleManager.instance().getMainDriver());
		tap(image(ResDefine.HOMEVIEW.JIDI_BACK));
		assertTrue(page() instanceof XGSHome);

		// 车型升级: 金币够就升, 到顶为止
		user.setLevelStarIndex(1, 0);
		user.setGameTeach(32);
		summary = race(0, 0, 1, 2);
		closeDialogs();
		tap(summary, "btn_carupgrade");
		assertTrue(page() instanceof XGSUpgrade);
		assertTrue(texts().contains("等级 0 / 5"));
		// 250 + 通关 200 + 婷婷的加成 50: 正好够第一级
		assertEquals(500, user.getGold());
		tap(label("升级"));
		// Level 1 costs 500, taking gold to 0; the page then shows the next price, 1000.
		assertEquals(0, user.getGold());
		assertEquals(1, user.getSelectPart(0));
		assertTrue(texts().contains("等级 1 / 5"));
		assertTrue(texts().contains("1000"));
		assertEquals(3, ((XButton) field(page(), "btn_upgrade")).getStatus());
		tap(image(ResDefine.HOMEVIEW.JIDI_BACK));
		// Part 0 is put at level 4 and gold is raised to 3000 outside the page, then message
		// 16777217 is sent to the game state before the next tap.
		user.setSelectPart(0, 4);
		user.addGold(3000);
		activity.getGameState().sendMessage(16777217, -1, 0, null);
		run(0.1f);
		tap(label("升级"));
		// The last level cost 2500, leaving 500, and at level 5 the button is hidden.
		assertEquals(500, user.getGold());
		assertTrue(texts().contains("等级 5 已满级"));
		assertFalse(shows(page(), "btn_upgrade"));
	}

	@Test
	public void recommendedCarIsBoughtWithDiamondsAndCarFiveGoesToTheUnpaidOffer() {
		start();
		UserData user = UserData.instance();
		SummaryNewLayer summary = race(0, 0, 1, 2);
		closeDialogs();
		tap(summary, "buyCar_btn");
		// The offered car 2 costs more than the starting 100 diamonds.
		assertTrue(texts().contains("钻石不足"));
		tap(label("确定"));
		user.addDiam(400);
		tap(summary, "buyCar_btn");
		image(GameConfig.instance().getCarInfo(2).getCarImgPic());
		closeDialogs();
		assertTrue(user.isCarUnlocked(2));
		assertEquals(2, user.getSelectCar());
		// Car 2 cost 400 of the 500 diamonds; once bought it is selected and its buy button is
		// hidden.
		assertEquals(100, user.getDiam());
		assertFalse(shows(summary, "buyCar_btn"));

		summary = race(0, 0, 1, 5);
		closeDialogs();
		tap(summary, "buyCar_btn");
		PrivilegeBuyLayer offer = find(PrivilegeBuyLayer.class);
		assertNotNull(offer);
		tap(offer, "btn_buy");
		run(0.5f);
		// Before paid() the offer's buy ends with a toast and no car; closing the offer leaves the
		// summary's buy button shown and car 2 selected.
		assertFalse(user.isCarUnlocked(5));
		assertEquals("支付未完成", toast());
		tap(offer, "btn_close");
		assertNull(find(PrivilegeBuyLayer.class));
		assertTrue(shows(summary, "buyCar_btn"));
		assertEquals(2, user.getSelectCar());
		// 付了款: 闪电车到手, 关闭时结算收起购买并选上它
		paid();
		tap(summary, "buyCar_btn");
		offer = find(PrivilegeBuyLayer.class);
		tap(offer, "btn_buy");
		image(GameConfig.instance().getCarInfo(5).getCarImgPic());
		closeDialogs();
		// Once paid, closing the offer hides the summary's buy button and selects car 5.
		assertTrue(user.isCarUnlocked(5));
		tap(offer, "btn_close");
		assertFalse(shows(summary, "buyCar_btn"));
		assertEquals(5, user.getSelectCar());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the guide drawn
	public void teachingOverlayPassesItsTapToTheCarUpgradeButtonOnly() {
		start();
		UserData.instance().setLevelStarIndex(1, 0);
		SummaryNewLayer summary = race(0, 0, 1, 2);
		closeDialogs();
		run(0.5f);
		XTeachLayer teach = field(summary, "teachLayer");
		// the box faded in with its text and 婷婷
		assertEquals(1, label("点击进行赛车改装！").getAlpha(), 0);
		assertEquals(1, ((XNode) field(summary, "role_am1")).getAlpha(), 0);
		// the hand on the car-upgrade button, none in the corner
		Bitmap screen = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
		teach.draw(new Canvas(screen));
		RectF at = ((XNode) field(summary, "btn_carupgrade")).getScreenRect();
		int hand = XTextureCache.getInstance().getBitmap("img/3d_select/jidi_jiaoxue.png").getPixel(40, 40);
		assertEquals(hand, screen.getPixel((int) at.centerX(), (int) at.centerY()));
		assertEquals(0, screen.getPixel(10, 10));
		// isGameTeach(32) already holds while the guide is up.
		assertTrue(UserData.instance().isGameTeach(32));
		tap(summary, "btn_goon");
		// The guide swallows the go-on tap, leaving the race view in place, and lets only the
		// car-upgrade tap through.
		assertSame(view, activity.getGameState());
		tap(summary, "btn_carupgrade");
		assertTrue(page() instanceof XGSUpgrade);
	}
}
