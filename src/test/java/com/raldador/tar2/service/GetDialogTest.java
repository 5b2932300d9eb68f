/*
 * Checks AwardInfo and GetDialog. saveAward credits each entry, and the dialog then shows one
 * award at a time with its icon, moving on with a tap at (427,430) and calling the close listener
 * once after the last one. Awards that are already owned are converted, which sets showZheSuan.
 */
package com.raldador.tar2.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.raldador.GameTest;
import com.raldador.race.data.UserData;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.role.RoleData;

public class GetDialogTest extends GameTest {

	@Test
	public void showsEachAwardInTurnAfterCreditingItOnce() {
		start();
		// Each pair is an id and an amount: 4 is an item, 103 role 3, 202 car 2, 305 card 5, and
		// -1, -3 and -2 are gold, power and diamonds, as the checks after the restart show.
		int[][] entries = { { 4, 3 }, { 103, 1 }, { 202, 1 }, { 305, 5 }, { -1, 500 }, { -3, 10 }, { -2, 50 } };
		String[] icons = { "img/select/comm_daoju4.png", "img/new_teach/ren_renming03.png", "img/car/car2.png",
				"img/new_teach/ren_kapai5.png", ResDefine.DailyLanding.JINBI, ResDefine.HOMEVIEW.JIDI_POWER,
				ResDefine.DailyLanding.ZUANSHI };
		AwardInfo award = new AwardInfo();
		for (int[] e : entries)
			award.addAwardInfo(e[0], e[1], "");
		award.saveAward();
		final int[] closed = { 0 };
		page().addComponent(new GetDialog(award, e -> closed[0]++));
		for (int i = 0; i < icons.length; i++) {
			run(0.3f);
			image(icons[i]);
			// Items, cards and currencies are checked for an amount text with a ";" in front;
			// roles and cars are not.
			if (entries[i][0] < 100 || entries[i][0] >= 300)
				assertTrue(texts().contains(";" + entries[i][1]));
			assertEquals(0, closed[0]);
			tap(427, 430);
		}
		assertEquals(1, closed[0]);
		assertNull(find(GetDialog.class));

		activity.finish();
		start();
		UserData u = UserData.instance();
		// After the restart each award has been credited once: gold 1000 + 500, power 30 + 10 and
		// diamonds 100 + 50.
		assertEquals(3, u.getItemCount(4));
		assertTrue(RoleData.instance().isUnlocked(3));
		assertTrue(u.isCarUnlocked(2));
		assertEquals(5, RoleData.instance().getCardNum(5));
		assertEquals(1500, u.getGold());
		assertEquals(40, u.getPower());
		assertEquals(150, u.getDiam());
	}

	@Test
	public void awardsAlreadyOwnedAreConvertedAndMarked() {
		start();
		AwardInfo car = new AwardInfo();
		// The first car 201 unlocks car 1 with nothing to convert, so diamonds stay at 100.
		car.addAwardInfo(201, 1, "");
		car.saveAward();
		assertFalse(car.showZheSuan);
		assertTrue(UserData.instance().isCarUnlocked(1));
		assertEquals(100, UserData.instance().getDiam());

		AwardInfo again = new AwardInfo();
		again.addAwardInfo(201, 1, "");
		again.addAwardInfo(100, 1, "");
		// A second car 201 and role 100, role 0, which is unlocked at start, are converted:
		// diamonds rise by 200 to 300, and role 0 has 20 cards.
		again.saveAward();
		assertTrue(again.showZheSuan);
		assertEquals(300, UserData.instance().getDiam());
		assertEquals(20, RoleData.instance().getCardNum(0));
		page().addComponent(new GetDialog(again, null));
		run(0.3f);
		image(ResDefine.GetView.ZHESUAN);

		// img_path2 follows the id: car 201 gives car1.png and role 106 gives ren_renming06.png,
		// while -2 gives JIDI_DIAMOND, which differs from the ZUANSHI icon the dialog showed for
		// diamonds.
		assertEquals("img/car/car1.png", new AwardInfo(201, 1).img_path2);
		assertEquals("img/new_teach/ren_renming06.png", new AwardInfo(106, 1).img_path2);
		assertEquals(ResDefine.HOMEVIEW.JIDI_DIAMOND, new AwardInfo(-2, 9).img_path2);
	}
}
