/*
 * Checks UserData's saved values and balance rules: what is saved before the activity finishes is
 * back after a new start, spending more power or diamonds than held is refused and changes
 * nothing, and a stored power of -1 lets spending go through without changing it.
 */
package com.raldador.race.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.content.Context;

import com.raldador.GameTest;
import com.raldador.tar2.data.ResDefine;

public class UserDataTest extends GameTest {

	@Test
	public void savedValuesSurviveANewStart() {
		start();
		UserData u = UserData.instance();
		u.addGold(500);
		u.setGameTeach(24);
		u.setQiangHua(1);
		u.setLevelStarIndex(6, 0);
		u.setPhoneNum("13800000000");
		u.save();
		// This gold is added after save(), so the restart expects 1000 + 500 = 1500 rather than
		// 1599.
		u.addGold(99);
		activity.finish();

		start();
		assertTrue(texts().contains("1500"));
		assertEquals(1500, u.getGold());
		assertTrue(u.isGameTeach(24));
		assertFalse(u.isGameTeach(25));
		assertEquals(1, u.getQiangHuan());
		// After setLevelStarIndex(6, 0), level 6 is expected to have a positive score, while level
		// 7, which was not touched, stays at 0.
		assertTrue(u.getLevelScore(6) > 0);
		assertEquals(0, u.getLevelScore(7));
		assertEquals("13800000000", u.getPhoneNum());
		assertEquals("", u.getQQNum());
	}

	@Test
	public void addPowerAndAddDiamRefuseMoreThanTheBalance() {
		start();
		UserData u = UserData.instance();
		// The starting balances are 30 power and 100 diamonds: -31 and -101 fail and leave them as
		// they are, while exactly -30 and -100 succeed and bring both to 0.
		assertFalse(u.addPower(-31));
		assertFalse(u.addDiam(-101));
		assertEquals(30, u.getPower());
		assertEquals(100, u.getDiam());
		assertTrue(u.addPower(-30));
		assertTrue(u.addDiam(-100));
		assertEquals(0, u.getPower());
		assertEquals(0, u.getDiam());
	}

	@Test
	public void powerMinusOneIsUnlimited() {
		start();
		// The -1 is written straight into the userdata preferences and the activity is restarted,
		// so UserData loads it at the next start.
		activity.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().putInt("power", -1).commit();
		activity.finish();
		start();
		// Spending 9 succeeds and power stays -1; the home page is expected to show the
		// COMM_WUQIONGDA image rather than the text -1.
		assertTrue(UserData.instance().addPower(-9));
		assertEquals(-1, UserData.instance().getPower());
		image(ResDefine.HOMEVIEW.COMM_WUQIONGDA);
		assertFalse(texts().contains("-1"));
	}
}
