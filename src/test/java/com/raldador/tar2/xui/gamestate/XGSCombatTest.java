package com.raldador.tar2.xui.gamestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import a5game.motion.XLabelAtlas;
import a5game.motion.XNode;
import a5game.motion.XSprite;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

import com.raldador.lib.opevents1.tournament1.LibTournament;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameView;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.role.RoleData;
import com.raldador.tar2.service.GetDialog;
import com.raldador.tar2.xui.components.CommScendLayer;
import com.raldador.tar2.xui.components.GameModeLayer;
import com.raldador.tar2.xui.components.GoldBuyLayer;
import com.raldador.tar2.xui.components.OlympicChooseLayer;
import com.raldador.tar2.xui.components.OlympicRuleAndSignUpLayer;
import com.raldador.tar2.xui.components.ShopTest;
import com.raldador.tar2.xui.components.ShoppingLayer;
import com.raldador.tar2.xui.components.SummaryNewLayer;
import com.raldador.tar2.xui.components.VipNewLayer;

/** The event screen from the home page; ShopTest moves the event's clock with Robolectric's. */
public class XGSCombatTest extends ShopTest {

	/** Home page, mode picker, event button: the event screen once the event info has come. */
	private XGSCombat openEvent() {
		UserData.instance().setGameTeach(25);
		// the VIP popup shows on every other visit in progress; none on this one
		XGSCombat.vip_id = 2;
		tap(label("开始游戏"));
		run(0.3f);
		return reopen();
	}

	/** From the mode picker to the event screen. */
	private XGSCombat reopen() {
		tap(image(ResDefine.HOMEVIEW.JIDI_OLYMPIC_MODE));
		run(0.5f);
		return (XGSCombat) page();
	}

	/** Back to the mode picker and in again. */
	private XGSCombat again() {
		tap(image(ResDefine.HOMEVIEW.JIDI_BACK));
		run(0.3f);
		return reopen();
	}

	private void signedUp(int star) {
		UserData.instance().setIsSignedUp(1);
		UserData.instance().setSignedStarId(star);
		UserData.instance().setUserName("车神");
	}

	/** When the event began (its first request). */
	private long began() {
		return activity.getSharedPreferences("tournament", 0).getLong("start", 0);
	}

	private boolean shows(String text) {
		return texts().contains(text);
	}

	private List<XNode> sized(int w, int h) {
		List<XNode> out = new ArrayList<XNode>();
		for (XNode n : shown()) {
			if (n.getWidth() == w && n.getHeight() == h) {
				out.add(n);
			}
		}
		return out;
	}

	@Test
	public void signUpShowsRulesPrizesCountdownThenPicksAStarFor100And200() {
		start();
		openEvent();
		assertEquals(0, XGSCombat.combat_state);
		assertTrue(texts().get(0).contains("报名100钻石"));
		assertTrue(shows("168:00:00"));
		// 奖品图 (the event picture) in the prize column
		assertEquals(1, sized(221, 688).size());
		run(1.1f);
		assertTrue(shows("167:59:59"));

		tap(image(ResDefine.COMBATVIEW.AOYUN_BAOMING2));
		assertNotNull(find(OlympicChooseLayer.class));
		tap(label("报名 100"));
		run(0.1f);
		UserData u = UserData.instance();
		assertNull(find(OlympicChooseLayer.class));
		assertEquals(1, u.getIsSignedUp());
		assertEquals(0, u.getSignedStarId());
		assertEquals(0, u.getDiam());
		assertFalse(u.getUserInfo().getUserName().isEmpty());
		image("img/first_driver/seleect_ren0.png");
		assertTrue(shows("200"));

		// too few for a change: the diamond notice, whose button opens the diamond shop
		tap(667, 410);
		assertNull(find(OlympicChooseLayer.class));
		label("钻石不足");
		assertNotNull(find(CommScendLayer.class));
		activity.onBackPressed();
		run(0.1f);

		u.addDiam(250);
		tap(667, 410);
		label("已报名");
		tap(label("更换 200"));
		run(0.1f);
		assertEquals(1, u.getSignedStarId());
		assertEquals(50, u.getDiam());
		image("img/first_driver/seleect_ren1.png");
	}

	@Test
	public void raceButtonsStartTheEventRaceWithTheSignedStarOrSayWhyNot() {
		start();
		signedUp(1);
		openEvent();
		assertEquals(1, XGSCombat.combat_state);
		// 设级赛, 前球赛, 无敌赛: the three race rows top to bottom
		float[] rows = { 140, 275, 410 };
		tap(715, rows[0]);
		label("领航员没有解锁");
		activity.onBackPressed();
		RoleData.instance().unlock(1);
		UserData.instance().addPower(-25);
		tap(715, rows[0]);
		label("体力不足");
		activity.onBackPressed();
		UserData.instance().addPower(30);

		int[] levels = { 1000, 1001, 1002 };
		int[] from = { 4, 5, 7 };
		int total = 0;
		for (int i = 0; i < 3; i++) {
			int power = UserData.instance().getPower();
			tap(715, rows[i]);

			GameView race = (GameView) activity.getGameState();
			assertEquals(levels[i], race.level.id);
			assertEquals(from[i], UserData.instance().getComeFromFlag());
			assertEquals(power - 9, UserData.instance().getPower());
			assertEquals(1, RoleData.instance().getSelectRoleID()[0]);
			// the race ends with two golds; the summary's "continue" comes back (16777234)
			race.ui.gold_axe_num = 2;
			race.finished = true;
			race.sendMessage(9, 0, race.level.level_type, null);
			run(0.1f);
			int score = 12000 + race.result.distance;
			total += score;
			// (no VIP popup on this visit)
			XGSCombat.vip_id = 2;
			run(2);
			closeDialogs();
			// the summary's offers closed
			while (page().components.size() > 1) {
				activity.onBackPressed();
				run(0.3f);
			}
			tap(find(SummaryNewLayer.class), "btn_goon");
			run(0.5f);
			assertTrue(page() instanceof XGSCombat);
			assertTrue(shows("" + score));
		}
		// the star's score holds its rivals' and the player's three races
		assertTrue(shows("" + (72400 + total)));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels' true widths
	public void boardListsContributionsTogglesAndOpensShopRulesAndVip() {
		start();
		signedUp(1);
		openEvent();
		// both stars' scores, the leader's mark, the signed star's board with the player in it
		assertTrue(shows("69900") && shows("72400"));
		image(ResDefine.COMBATVIEW.AOYUN_LINGXIAN);
		image(ResDefine.COMBATVIEW.AOYUN_WODE3);
		assertTrue(shows("婷婷玩家贡献榜"));
		assertTrue(shows("风之子") && shows("31000") && shows("车神"));
		// the arrows: medals and distance in place of scores
		tap(826, 140);
		assertFalse(shows("31000") || shows("69900"));
		assertTrue(shows("金3 银1 铜2 5000m") && shows("6") && shows("11900"));
		// the whole medal column inside the board's clip, the clip inside its panel
		XNode box = field(page(), "star_rank_box");
		RectF clip = box.toScreen(new RectF((Rect) field(box, "clipRect")));
		assertTrue(label("金3 银1 铜2 5000m").getScreenRect().right <= clip.right);
		assertTrue(clip.right <= ((XNode) field(page(), "aoyun_bg")).getScreenRect().right);
		tap(826, 140);
		assertTrue(shows("31000"));
		// the other star's board, and back to the gold ranking
		tap(42, 130);
		assertTrue(shows("大川玩家贡献榜") && shows("夜行侠"));
		assertFalse(shows("车神"));
		// the star ranking's button back to the signed star's board
		tap(image(ResDefine.COMBATVIEW.AOYUN_MINGXING_BTN));
		assertTrue(shows("婷婷玩家贡献榜") && shows("车神"));
		tap(532, 130);
		assertTrue(shows("婷婷玩家贡献榜") && shows("车神"));

		// 道具购买, at the middle of the mirrored button as drawn
		tap(page(), "daoju_btn");
		assertNotNull(find(ShoppingLayer.class));
		tap(label("5000金币"));
		assertNotNull(find(GoldBuyLayer.class));
		activity.onBackPressed();
		UserData.instance().addGold(9000);
		tap(label("5000金币"));
		assertEquals(5000, UserData.instance().getGold());
		assertEquals(1, UserData.instance().getItemCount(0));
		assertEquals(0, UserData.instance().getTakeItemID());
		// the event screen's own bar too
		assertEquals("5000", ((XLabelAtlas) field(page(), "gold_num")).getString());
		activity.onBackPressed();
		run(0.1f);
		// 规则
		tap(page(), "jiangli_btn");
		assertNotNull(find(OlympicRuleAndSignUpLayer.class));
		assertTrue(texts().toString().contains("报名100钻石"));
		activity.onBackPressed();
		run(0.1f);
		assertTrue(page().components.isEmpty());

		// VIP: this visit none, the next one its popup, then none
		assertNull(find(VipNewLayer.class));
		again();
		assertNotNull(find(VipNewLayer.class));
		activity.onBackPressed();
		run(0.1f);
		again();
		assertNull(find(VipNewLayer.class));
	}

	@Test
	public void afterTheEventPrizesAreClaimedOnceContactIsSentAndTheEndGoesHome() {
		start();
		signedUp(0);
		openEvent();
		LibTournament.getInstance().httpRequestOlympicUploadScore(1, 5, 0, 0, 9000);
		SystemClock.setCurrentTimeMillis(began() + LibTournament.EVENT_TIME);
		XGSCombat c = again();
		assertEquals(3, XGSCombat.combat_state);
		// rank 1 on 大川's board, 5 golds and 9000 m; the physical prize's picture
		assertTrue(texts().toString(), shows("车神") && shows("1") && shows("39000") && shows("5"));
		assertEquals(1, sized(252, 83).size());

		UserData u = UserData.instance();
		tap(image(ResDefine.DailyLanding.TEXT));
		run(0.5f);
		assertNotNull(find(GetDialog.class));
		assertEquals(200, u.getDiam());
		assertEquals(6000, u.getGold());
		assertEquals(1, u.getOlympicIsRewardGained());
		c = again();
		run(0.5f);
		assertNull(find(GetDialog.class));
		assertEquals(200, u.getDiam());

		// 填写信息: each entry through an Android dialog, kept, then sent
		tap(image(ResDefine.COMBATVIEW.AOYUN_XINXI_TEXT));
		tap(462, 180);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		c.editText.setText("13800000000");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(0.1f);
		assertEquals("13800000000", u.getPhoneNum());
		assertTrue(shows("13800000000"));
		tap(image(ResDefine.COMBATVIEW.AOYUN_QUEDING));
		assertTrue(activity.getSharedPreferences("tournament", 0).getString("rewards", "").contains("13800000000"));

		// the prize phase's countdown ends: home, the event is over
		SystemClock.setCurrentTimeMillis(began() + LibTournament.EVENT_TIME + LibTournament.PRIZE_TIME - 3000);
		again();
		run(5);
		assertTrue(page() instanceof XGSHome);
		assertNotNull(find(GameModeLayer.class));
		assertEquals("敬请期待!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void afterTheEventAPlayerWhoNeverSignedUpHasNoStarNorPrize() {
		start();
		openEvent();
		SystemClock.setCurrentTimeMillis(began() + LibTournament.EVENT_TIME);
		again();
		assertEquals(3, XGSCombat.combat_state);
		assertTrue(shows("婷婷玩家贡献榜"));
		for (XNode n : shown()) {
			String image = n instanceof XSprite ? ((XSprite) n).getTextureName() : null;
			assertFalse(ResDefine.COMBATVIEW.AOYUN_WODE2.equals(image) || ResDefine.COMBATVIEW.AOYUN_WODE3.equals(image)
					|| ResDefine.DailyLanding.TEXT.equals(image));
		}
	}

	@Test
	public void backLeavesForTheModePickerOrClosesTheOpenOverlay() {
		start();
		openEvent();
		tap(image(ResDefine.COMBATVIEW.AOYUN_BAOMING2));
		activity.onBackPressed();
		run(0.1f);
		assertTrue(page() instanceof XGSCombat);
		assertTrue(page().components.isEmpty());
		activity.onBackPressed();
		run(0.3f);
		assertTrue(page() instanceof XGSHome);
		assertNotNull(find(GameModeLayer.class));
		reopen();
		tap(image(ResDefine.HOMEVIEW.JIDI_BACK));
		run(0.3f);
		assertNotNull(find(GameModeLayer.class));
	}
}
