/*
 * Drives the world-mode level select: each test calls start(), opens the screen from the home
 * page, then taps, drags and advances time with the GameTest helpers. The tests check what
 * choosing a level and an item stores in UserData, what starting a race spends, how the item box
 * scrolls and springs back, and the power notice.
 */
package com.raldador.tar2.xui.gamestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import android.view.MotionEvent;

import com.raldador.GameTest;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameView;
import com.raldador.race.view.HomeView;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.xui.components.CommScendLayer;
import com.raldador.tar2.xui.components.ItemInfoBox2;
import com.raldador.tar2.xui.components.ItemInfoCell;

public class XGSSelectTest extends GameTest {

	private void openLevelSelect() {
		tap(label("开始游戏"));
		run(0.3f);
		tap(image(ResDefine.HOMEVIEW.JIDI_WORLD_MODE));
		assertTrue(page() instanceof XGSSelect);
	}

	@Test
	public void worldModePicksLevelAndItemThenStartSpendsPowerAndRuns() {
		start();
		UserData user = UserData.instance();
		openLevelSelect();
		tap(label("第2关"));
		assertNull(find(ItemInfoBox2.class));

		tap(label("第1关"));
		assertTrue(texts().contains("第1关  体力 5"));
		assertTrue(texts().contains("NEW"));
		tap(find(ItemInfoBox2.class).getArry().get(1));
		assertEquals(2, user.getTakeItemID());

		tap(label("开始比赛"));
		assertTrue(activity.getGameState() instanceof GameView);
		// Power starts at 30, as the last test shows (30 - 27 = 3), so level 1's cost of 5 leaves
		// 25.
		assertEquals(25, user.getPower());
		assertEquals(0, user.getCurrentLevel());
		assertEquals(0, user.getComeFromFlag());
		assertEquals(2, user.getTakeItemID());
	}

	private float firstX(List<ItemInfoCell> cells) {
		return cells.get(0).getPosX();
	}

	@Test
	public void boxOfMoreThanFourItemsScrollsAndSnapsBackInside() {
		start();
		for (int i = 0; i < 3; i++) {
			UserData.instance().setLevelStarIndex(i, 0);
		}
		openLevelSelect();
		tap(label("第4关"));
		List<ItemInfoCell> cells = find(ItemInfoBox2.class).getArry();
		assertEquals(6, cells.size());
		// the 6th item, hidden right of the box, takes no tap there
		int first = UserData.instance().getTakeItemID();
		tap(732, 194);
		assertEquals(first, UserData.instance().getTakeItemID());

		touch(MotionEvent.ACTION_DOWN, 400, 190);
		touch(MotionEvent.ACTION_MOVE, 500, 190);
		touch(MotionEvent.ACTION_MOVE, 600, 190);
		touch(MotionEvent.ACTION_UP, 600, 190);
		// Cells follow the finger one to one: the 200 drag moves the first cell from 5 to 205, and
		// a second later it is back at 5, its left limit.
		assertEquals(205, firstX(cells), 0.01f);
		run(1);
		assertEquals(5, firstX(cells), 0.01f);

		// the last cell may not come left of 252
		touch(MotionEvent.ACTION_DOWN, 600, 190);
		// 240 to the left would put the first cell at -235, past where the last cell may go.
		touch(MotionEvent.ACTION_MOVE, 360, 190);
		touch(MotionEvent.ACTION_UP, 360, 190);
		run(1);
		assertEquals(252, cells.get(5).getPosX(), 0.01f);

		// a drag that stops a snap-back and ends inside the bounds stays where it ends (slip 17)
		touch(MotionEvent.ACTION_DOWN, 400, 190);
		touch(MotionEvent.ACTION_MOVE, 600, 190);
		touch(MotionEvent.ACTION_UP, 600, 190);
		run(0.4f);
		float x = firstX(cells);
		touch(MotionEvent.ACTION_DOWN, 600, 190);
		// The partway snap-back leaves the first cell at x, so dragging left by x + 40 puts it at
		// -40, inside the limits, where it then stays.
		touch(MotionEvent.ACTION_MOVE, 600 - (x + 40), 190);
		touch(MotionEvent.ACTION_UP, 600 - (x + 40), 190);
		assertEquals(-40, firstX(cells), 0.01f);
		run(1);
		assertEquals(-40, firstX(cells), 0.01f);
	}

	@Test
	public void tooLittlePowerShowsThePowerNoticeAndBackGoesHome() {
		start();
		// 30 - 27 leaves 3 power, below level 1's cost of 5.
		UserData.instance().addPower(-27);
		openLevelSelect();
		tap(label("第1关"));
		tap(label("开始比赛"));
		assertNotNull(find(CommScendLayer.class));
		assertTrue(texts().contains("体力不足"));
		// Time passes, but no race starts and no power is taken.
		run(0.1f);
		assertTrue(activity.getGameState() instanceof HomeView);
		assertEquals(3, UserData.instance().getPower());

		tap(label("确定"));
		assertNull(find(CommScendLayer.class));
		tap(image(ResDefine.HOMEVIEW.JIDI_BACK));
		assertTrue(page() instanceof XGSHome);
	}
}
