/*
 * Opens race screens through the shared test harness and checks the HUD part strings that
 * GameViewUI builds. The tests cover which parts each level type shows, how the event panel's
 * distance readout changes units, when the bubble for a car close behind appears, and how touches
 * are bound to buttons per pointer. Each HUD part is a space-separated run of image names and
 * numbers, and shown joins the parts with " | " so failure messages print all of them.
 */
package com.raldador.race.componements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import a5game.common.XMotionEvent;

import com.raldador.GameTest;
import com.raldador.race.data.GameConfig;
import com.raldador.race.view.GameView;
import com.raldador.tar2.data.LevelInfo;

public class GameViewUITest extends GameTest {

	private String shown(GameViewUI ui) {
		return String.join(" | ", hud(ui));
	}

	@Test
	public void hudPartsFollowTheLevelType() {
		start();
		// 普通赛: 名次, 圈数, 顶部车速, 小地图
		String hud = shown(race(0, 0).ui);
		// Before the start the player ranks 7, and this part repeats the rank twice, as the race
		// test's check of the same part shows.
		assertTrue(hud, hud.contains("game_th.png game_mingci.png 7 7"));
		// The lap part reads lap 1 of 2.
		assertTrue(hud.contains("game_quanshu.png game_quan.png 1 2"));
		assertTrue(hud.contains("game_xiaoditu.png") && hud.contains("game_km.png"));
		assertFalse(hud.contains("huobi_jinbi2.png") || hud.contains("game_jiesuan.png"));
		// 金券赛: 底部倒计时与金币, 没有名次, 圈数, 小地图
		hud = shown(race(100, 1).ui);
		// The gold run's countdown reads 60 before the race starts.
		assertTrue(hud, hud.contains("game_bg.png game_daojishi.png game_s.png 60 huobi_jinbi2.png"));
		assertFalse(hud.contains("game_th.png") || hud.contains("game_quanshu.png") || hud.contains("game_xiaoditu.png"));
		// 奥运赛: 奥运面板 (倒计时, 车速, 距离) 和名次, 圈数与小地图收起
		GameView view = race(1000, 4);
		hud = shown(view.ui);
		assertTrue(hud, hud.contains("game_bg.png game_jiesuan.png game_s.png 60"));
		assertTrue(hud.contains("game_th.png game_mingci.png 7 7"));
		assertFalse(hud.contains("game_quanshu.png") || hud.contains("game_xiaoditu.png") || hud.contains("huobi_jinbi2.png"));
		// 没列出的类型一样也不显示
		LevelInfo other = GameConfig.instance().getLevelInfo(0);
		// The LevelInfo changed here is the one GameConfig returned for level 0, so level_type is
		// set back to 1 once the check is done.
		other.level_type = 7;
		// A UI built directly for type 7 is expected to show none of the type-specific parts.
		hud = shown(new GameViewUI(other, 7, 2, view, view.game));
		assertFalse(hud, hud.contains("game_th.png") || hud.contains("game_quanshu.png") || hud.contains("game_jiesuan.png") || hud.contains("huobi_jinbi2.png"));
		other.level_type = 1;
	}

	@Test
	public void distanceReadoutChangesUnitsByRange() {
		start();
		GameView view = race(1000, 4);
		run(3.5f);
		// The tap at (50,35) pauses the race, so driving does not move the distances set below,
		// while run still refreshes the HUD.
		tap(50, 35);
		// Each case pairs a distance with the expected end of the panel: 50 and 345 end in
		// game_m.png and the whole number, 2345 ends in game_km2.png, the digits 2 and 3 and
		// game_jilu10.png, and 12345 ends in game_km2.png 12.
		String[][] cases = { { "50", "game_m.png 50" }, { "345", "game_m.png 345" }, { "2345", "game_km2.png 2 3 game_jilu10.png" },
				{ "12345", "game_km2.png 12" } };
		for (String[] c : cases) {
			view.game.player.distance = Integer.parseInt(c[0]);
			run(0.05f);
			// Index 5 is where the event panel's part sits in this race's HUD list.
			String olympic = hud(view.ui).get(5);
			assertTrue(olympic, olympic.startsWith("game_bg.png game_jiesuan.png") && olympic.endsWith(c[1]));
		}
	}

	@Test
	public void backCarBubbleShowsTheCarCloseBehind() {
		start();
		GameView view = race(0, 0);
		run(5);
		tap(50, 35);
		CarModelGame player = view.game.player;
		for (CarModelGame car : view.game.getCarList()) {
			// Every other car is put 100 * id metres ahead, so no car is behind the player until
			// car 3 alone is moved 30 m back.
			car.distance = car == player ? player.distance : player.distance + 100 * car.id;
		}
		// The bubble names the car by its map icon, game_ditu3.png, and shows the 30 m gap.
		String bubble = "game_chaoche.png 30 game_m.png game_ditu3.png";
		view.game.getCarList().get(3).distance = player.distance - 30;
		run(0.05f);
		assertTrue(shown(view.ui), hud(view.ui).contains(bubble));
		// 99 米以外, 或者后面没车, 就收起
		view.game.getCarList().get(3).distance = player.distance - 99;
		run(0.05f);
		assertFalse(shown(view.ui).contains("game_chaoche.png"));
		// One metre ahead counts as no car behind, so the bubble stays hidden.
		view.game.getCarList().get(3).distance = player.distance + 1;
		run(0.05f);
		assertFalse(shown(view.ui).contains("game_chaoche.png"));
	}

	@Test
	public void touchesAreCapturedPerPointer() {
		start();
		GameViewUI ui = race(0, 0).ui;
		// The arguments read as action, pointer id, x and y; the action values 0, 1, 2 and 3 equal
		// Android's down, up, move and cancel. A down on the left steer button at (60,425) returns
		// button 1 and brings in the pressed image game_fangxiang2.png.
		assertEquals(1, ui.mapTouchToButton(new XMotionEvent(0, 0, 60, 425)));
		assertTrue(hud(ui).contains("game_fangxiang2.png"));
		// 按住的手指移出按钮, 还是那个按钮
		assertEquals(1, ui.mapTouchToButton(new XMotionEvent(2, 0, 427, 240)));
		assertEquals(2, ui.mapTouchToButton(new XMotionEvent(0, 1, 794, 425)));
		assertEquals(0, ui.mapTouchToButton(new XMotionEvent(0, 2, 427, 240)));
		// 隐藏的道具按钮不接触摸
		assertEquals(0, ui.mapTouchToButton(new XMotionEvent(0, 3, 175, 360)));
		// 抬起放开这根手指, 之后重新找按钮
		assertEquals(1, ui.mapTouchToButton(new XMotionEvent(1, 0, 427, 240)));
		assertEquals(0, ui.mapTouchToButton(new XMotionEvent(2, 0, 427, 240)));
		// Action 3 on pointer 1 still reports button 2, and afterwards neither steer button shows
		// the pressed image.
		assertEquals(2, ui.mapTouchToButton(new XMotionEvent(3, 1, 794, 425)));
		assertFalse(hud(ui).contains("game_fangxiang2.png"));
	}
}
