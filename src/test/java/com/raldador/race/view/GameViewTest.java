/*
 * Plays whole races through the shared harness, so both the HUD part strings and the pixels on
 * screen can be checked. Each test starts the game, opens a race with race, moves time forward
 * with run, feeds taps and touches, and then inspects the GameView's game model, its ui and the
 * GameTaskResult it holds once finished. The races cover a normal two-lap level, item use and its
 * cooldown, a road obstacle, the 60-second gold run and the round-based event level.
 */
package com.raldador.race.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;

import com.raldador.GameTest;
import com.raldador.race.componements.CarModelGame;
import com.raldador.race.data.GameTaskResult;
import com.raldador.race.data.UICV;
import com.raldador.race.data.UserData;
import com.raldador.tar2.data.ItemType;
import com.threed.jpct.Object3D;

/**
 * Robolectric's native graphics mode renders real pixels, so the screen bitmaps can be compared
 * with atlas images through drawn.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest extends GameTest {

	/** The first of the HUD's parts that shows this. */
	private String part(GameView view, String shows) {
		// The scan returns the first match in HUD order, and returns null when nothing matches,
		// which the tests use to assert that a part is hidden.
		for (String s : hud(view.ui)) {
			if (s.contains(shows)) {
				return s;
			}
		}
		return null;
	}

	/** Runs frame by frame until the race ends or the time is up. */
	private void runUntilFinished(GameView view, float seconds) {
		// The loop steps in 0.5 s frames and stops as soon as the race is finished. The assertion
		// fails if the time runs out first, and the extra 0.1 s frame lets the caller see the
		// frame after the finish.
		for (float t = 0; t < seconds && !view.finished; t += 0.5f) {
			run(0.5f);
		}
		assertTrue(view.finished);
		run(0.1f);
	}

	@Test
	public void normalLevelShowsItsHudSteersPausesAndEndsWithAResult() {
		start();
		GameView view = race(0, 0);
		CarModelGame player = view.game.player;
		// The first 3.5 s cover the start countdown, after which the race is expected to have
		// started.
		run(3.5f);
		assertTrue(view.game.isStarted());
		// 名次, 圈数, 车速, 用时
		run(2);
		int rank = player.getRank();
		assertEquals("game_th.png game_mingci.png " + rank + " " + rank, part(view, "game_th.png"));
		String top = part(view, "game_bg2.png");
		assertTrue(top, top.endsWith("game_quanshu.png game_quan.png 1 2"));
		// The speed digits are cut out of the top part with a regex, and the HUD is expected to
		// show speed * 0.7 * 3600 within 3; for example, a speed of 180/3600 reads 126.
		int speed = Integer.parseInt(top.replaceAll(".*game_km.png (\\d+) .*", "$1"));
		assertEquals(player.speed * 0.7f * 3600, speed, 3);
		assertTrue(texts().contains(UICV.formatTime(view.game.time / 1000f)));

		// 左右转向按钮
		touch(0, 60, 425);
		run(0.5f);
		touch(1, 60, 425);
		assertEquals(-4, player.offset, 0.3f);
		run(0.5f);
		assertEquals(-4, player.offset, 0.3f);
		touch(0, 794, 425);
		run(0.5f);
		touch(1, 794, 425);
		assertEquals(0, player.offset, 0.3f);

		// 暂停
		tap(50, 35);
		long time = view.game.time;
		float distance = player.distance;
		// While paused, 2 s of frames leave both the race time and the player's distance
		// unchanged; a second tap on the same spot resumes the race.
		run(2);
		assertEquals(time, view.game.time);
		assertEquals(distance, player.distance, 0);
		tap(50, 35);
		assertTrue(view.game.time > time);

		// 跑完两圈结束, 消息 9 填好成绩
		assertNull(view.result);
		runUntilFinished(view, 60);
		GameTaskResult result = view.result;
		assertNotNull(result);
		assertEquals(1, result.gameMode);
		assertEquals(0, result.level);
		assertEquals(player.getRank(), result.rank);
		// The result distance is expected to be about two lap lengths, within 30; superstar_exp is
		// distance / 100, so 4000 gives 40.
		assertEquals(2 * view.game.getRoadInfo().getLength(), result.distance, 30);
		assertEquals(view.game.time / 1000f, result.passGameTime, 0.001f);
		assertEquals(0, result.gold);
		assertEquals(0, result.car_id);
		assertEquals(result.distance / 100, result.superstar_exp);
		assertEquals(0, result.olympic_gold_num + result.olympic_sil_num + result.olympic_cop_num);
		// 结算画在 HUD 上面
		assertTrue(drawn(screen(), "game_fangxiang1.png", 5, 370, 1) < 0.1f);
	}

	@Test
	public void raceScreenDrawsItsHudFromTheAtlases() {
		start();
		// A carried missile with a count of 2 is set before the race so that the item button is
		// drawn.
		UserData.instance().setTakeItemID(ItemType.ITEM_MISSILE);
		UserData.instance().addItemCount(ItemType.ITEM_MISSILE, 2);
		GameView view = race(0, 0);
		// READY 居中, 左右转向 (右边的镜像), 道具数量 2 居中, 名次 7; 暂停和道具图标各有一角被盖住
		Bitmap s = screen();
		// drawn is compared with 1 for a full match of an atlas image at a point and scale, and
		// with fractions where something covers it.
		assertTrue(drawn(s, "game_ready.png", 327, 200, 1) == 1);
		assertTrue(drawn(s, "game_fangxiang1.png", 5, 370, 1) == 1);
		assertTrue(drawn(s, "game_fangxiang1.png", 739, 373, -1) == 1);
		// The unmirrored image matches less than 90% on the right, which confirms the right button
		// is drawn mirrored.
		assertTrue(drawn(s, "game_fangxiang1.png", 739, 373, 1) < 0.9f);
		assertTrue(drawn(s, "game_sudu2.png", 131, 319, 1) == 1);
		assertTrue(drawn(s, "game_mingci7.png", 80, 2, 1) == 1);
		assertTrue(drawn(s, "comm_01_btn.png", 10, 6, 1) > 0.9f);
		assertTrue(drawn(s, "comm_daoju0.png", 130, 316, 1) > 0.8f);
		// 开始后: 车速的数字 (90%), 按下的右键画在原处
		run(5);
		s = screen();
		assertTrue(drawn(s, "game_go.png", 347, 200, 1) == 0);
		String speed = part(view, "game_km.png").replaceAll(".*game_km.png (\\d+) .*", "$1");
		for (int i = 0; i < speed.length(); i++) {
			// Each speed digit is checked at 90% scale, 18 px apart from x 744; for example, a
			// speed of 126 expects game_sudu1, game_sudu2 and game_sudu6 at x 744, 762 and 780.
			assertTrue(speed, drawn(s, "game_sudu" + speed.charAt(i) + ".png", 744 + 18 * i, 18, 0.9f) == 1);
		}
		touch(0, 794, 425);
		assertTrue(drawn(screen(), "game_fangxiang2.png", 739, 373, -1) == 1);
		// The up releases the right button so that it does not stay held.
		touch(1, 794, 425);
	}

	@Test
	public void carriedItemSpendsOneAndRunsItsCooldown() {
		start();
		UserData.instance().setTakeItemID(ItemType.ITEM_MISSILE);
		UserData.instance().addItemCount(ItemType.ITEM_MISSILE, 2);
		GameView view = race(0, 0);
		// 道具按钮: 图标, 数量 2, 等级 2 (显示为等级 + 1)
		assertTrue(hud(view.ui).contains("game_daoju_bg.png"));
		assertTrue(part(view, "game_lv.png").contains("comm_daoju0.png game_bg1.png 2 2 game_lv.png"));
		run(5);
		CarModelGame ahead = view.game.getCarAhead(view.game.player);
		// The tap at (175,360) hits the item button: the missile count drops from 2 to 1 and the
		// car ahead booms.
		tap(175, 360);
		assertEquals(1, UserData.instance().getItemCount(ItemType.ITEM_MISSILE));
		// 冷却遮罩盖在图标上, 一秒后消失
		assertTrue(part(view, "game_lv.png").contains("comm_daoju0.png game_bg1.png comm_daoju0.png 1 2"));
		assertTrue(ahead.isBoom());
		// The hit notice shows the player's icon game_ditu0 and the target's game_ditu icon with
		// its id.
		assertTrue(hud(view.ui).contains("game_jizhong.png game_ditu0.png comm_daoju0.png game_ditu" + ahead.id + ".png"));
		// A tap during the cooldown is ignored, and the count stays at 1.
		tap(175, 360);
		assertEquals(1, UserData.instance().getItemCount(ItemType.ITEM_MISSILE));
		run(1);
		assertTrue(part(view, "game_lv.png").contains("comm_daoju0.png game_bg1.png 1 2"));
		// 用完最后一个, 按钮, 图标, 数量和等级一起收起
		tap(175, 360);
		assertEquals(0, UserData.instance().getItemCount(ItemType.ITEM_MISSILE));
		// The button background goes at once, while the icon, count and level parts go only after
		// the 1 s run.
		assertFalse(hud(view.ui).contains("game_daoju_bg.png"));
		run(1);
		assertNull(part(view, "game_bg1.png"));
		assertNull(part(view, "game_lv.png"));
	}

	@Test
	public void roadObstacleStopsAnUnshieldedCarAndComesBack() {
		start();
		UserData.instance().setTakeItemID(ItemType.ITEM_SHIELD);
		UserData.instance().addItemCount(ItemType.ITEM_SHIELD, 1);
		GameView view = race(0, 0);
		CarModelGame player = view.game.player;
		// 第一个障碍在 150 米, 路中间, 正是玩家的线路
		Object3D obstacle = view.game.getWorld().getObjects().nextElement();
		assertTrue(obstacle.getVisibility());
		// The loop steps in about 33 ms frames until the player booms, which is expected at 150 m
		// within 4, with the speed at 0.
		while (!player.isBoom()) {
			run(0.033f);
		}
		assertEquals(150, player.distanceAbs, 4);
		assertEquals(0, player.speed, 0);
		assertFalse(obstacle.getVisibility());
		// The obstacle stays hidden through 14.5 s and is back by 15.5 s.
		run(14.5f);
		assertFalse(obstacle.getVisibility());
		run(1);
		assertTrue(obstacle.getVisibility());
		// 下一圈带着护盾撞上去: 车速不减, 障碍照样消失
		float lap = view.game.getRoadInfo().getLength();
		while (player.distance < lap + 100) {
			run(0.1f);
		}
		// The carried shield is used at 100 m into the second lap, ahead of the obstacle at 150 m;
		// up to 160 m, every frame must keep the speed at maxSpeed.
		tap(175, 360);
		assertTrue(player.hasShield());
		while (player.distance < lap + 160) {
			run(0.1f);
			assertEquals(player.info.maxSpeed, player.speed, 0);
		}
		assertFalse(obstacle.getVisibility());
		assertTrue(player.isBoom());
	}

	@Test
	public void goldRunCountsDownAndEnds() {
		start();
		GameView view = race(100, 1);
		run(3.5f);
		// 倒计时: 每秒少一; 中间的大倒计时只在最后 5 秒
		List<String> hud = hud(view.ui);
		// The 59 sits inside the bottom countdown part with spaces around it; no part is exactly
		// "59", so the large centre count is not shown.
		assertTrue(hud.toString(), part(view, "game_daojishi.png").contains(" 59 "));
		assertFalse(hud.contains("59"));
		run(1);
		assertTrue(part(view, "game_daojishi.png").contains(" 58 "));
		// The 52 s run brings the race close to its end; frames then step until a part equal to
		// "5" appears, the centre count drawn from game_daojishi_5.png at (357,100).
		run(52);
		while (!hud(view.ui).contains("5") && !view.finished) {
			run(0.033f);
		}
		assertTrue(drawn(screen(), "game_daojishi_5.png", 357, 100, 1) == 1);
		runUntilFinished(view, 10);
		// Once the race ends, no HUD part is a bare number, so both countdowns are gone.
		for (String s : hud(view.ui)) {
			assertFalse(s, s.matches("\\d+"));
		}
		GameTaskResult result = view.result;
		assertEquals(5, result.gameMode);
		assertEquals(100, result.level);
		// passGameTime is expected to be 60 within 0.05, and gold is distance / 10, so 3000 m
		// gives 300.
		assertEquals(60, result.passGameTime, 0.05f);
		assertEquals(result.distance / 10, result.gold);
		assertTrue(result.gold > 0);
	}

	@Test
	public void eventLevelGivesMedalsEachRoundAndEndsInLastPlace() {
		start();
		GameView view = race(1000, 4);
		run(3.5f);
		// 开始时没有奖牌横幅
		assertNull(part(view, "game_mingzhongtishi2.png"));
		// 躲开障碍: 靠右跑
		touch(0, 794, 425);
		run(1);
		touch(1, 794, 425);
		run(10);
		// The panel shows 60 minus the whole seconds of olympic_count_time; for example, 11.4
		// counted shows 49.
		assertEquals(String.valueOf(60 - (int) view.ui.olympic_count_time), view.ui.spOlympicTime.getText());
		assertTrue(part(view, "game_bg.png").contains(" " + view.ui.spOlympicTime.getText() + " "));
		// 最后 6 秒: 红色闪烁
		run(45);
		boolean red = false;
		// The warning image is expected in at least one of seven frames of about 33 ms rather than
		// in every frame.
		for (int i = 0; i < 7; i++) {
			run(0.033f);
			red |= part(view, "game_daojishitixing.png") != null;
		}
		assertTrue(red);
		assertEquals(1, view.game.player.getRank());
		// 到时: 第一名的奖牌横幅, 金牌加一, 下一轮
		while (view.game.olympic_round == 0) {
			run(0.033f);
		}
		assertTrue(part(view, "game_mingzhongtishi2.png").startsWith("game_mingzhongtishi2.png game_mingcijiesuan.png 1 game_th.png aoyun_diyi.png"));
		// After a first-place round, gold_axe_num is 1.
		assertEquals(1, view.ui.gold_axe_num);
		run(1);
		// 横幅停在屏幕上端, 上面一截在屏幕外, 名次和奖牌盖着一部分
		assertTrue(drawn(screen(), "game_mingzhongtishi2.png", 277, -27, 1) > 0.8f);
		assertTrue(String.join(" ", hud(view.ui)).contains("game_bg1.png game_bg1.png game_bg1.png 1 0 0"));
		// olympic_count_time has started again for the new round, so it is under 1.1 after the 1 s
		// run.
		assertTrue(view.ui.olympic_count_time < 1.1f);
		// 最后一名到时出局
		for (CarModelGame car : view.game.getCarList()) {
			if (car != view.game.player) {
				car.distance += 5000;
			}
		}
		runUntilFinished(view, 65);
		assertEquals(8, view.result.gameMode);
		assertEquals(7, view.result.rank);
		assertEquals(1, view.result.olympic_gold_num);
		assertEquals(1, view.game.olympic_round);
	}
}
