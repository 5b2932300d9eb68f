package com.raldador.race.componements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.raldador.GameTest;
import com.raldador.race.data.GameConfig;
import com.raldador.tar2.data.ItemType;
import com.raldador.tar2.role.RoleData;
import com.raldador.tar2.role.RoleManager;

public class JPCTGameView3DTest extends GameTest {
	private JPCTGameView3D drive(int level, float seconds) {
		JPCTGameView3D game = new JPCTGameView3D(GameConfig.instance().getLevelInfo(level));
		game.startRace();
		for (float t = 0; t < seconds; t += 0.05f) {
			game.update(0.05f);
		}
		return game;
	}

	@Test
	public void itemsActAsTheirNamesSay() {
		start();
		JPCTGameView3D game = drive(0, 5);
		CarModelGame player = game.player;
		// an attack stops and booms the car ahead; a shielded one is boomed but keeps its speed
		CarModelGame ahead = game.getCarAhead(player);
		assertSame(ahead, game.useItem(ItemType.ITEM_MISSILE));
		assertEquals(0, ahead.speed, 0);
		assertTrue(ahead.isBoom());
		game.update(1.5f);
		ahead = game.getCarAhead(player);
		ahead.setShield(5);
		float speed = ahead.speed;
		assertSame(ahead, game.useItem(ItemType.ITEM_GUN));
		assertEquals(speed, ahead.speed, 0);
		assertTrue(ahead.isBoom());
		// the shield and the boost act on the player, for a while
		assertNull(game.useItem(ItemType.ITEM_SHIELD));
		assertTrue(player.hasShield());
		assertNull(game.useItem(ItemType.ITEM_RACE));
		assertTrue(player.speed > player.info.maxSpeed);
		game.update(5.1f);
		assertFalse(player.hasShield());
		assertEquals(player.info.maxSpeed, player.speed, 0);
		// an item that is neither does nothing
		assertNull(game.useItem(ItemType.ITEM_MAGNET));
	}

	@Test
	public void mainDriversGrowthRaisesThePlayersAcceleration() {
		start();
		// 等级 2: 加速度 +2; 极速的成长只加在 HUD 的车速上
		RoleData.instance().addExp(RoleManager.instance().getMainDriver(), 300);
		CarModelGame player = drive(0, 0).player;
		assertEquals(42 / 3600f, player.info.accSpeed, 1e-7f);
		assertEquals(180 / 3600f, player.info.maxSpeed, 1e-7f);
	}
}
