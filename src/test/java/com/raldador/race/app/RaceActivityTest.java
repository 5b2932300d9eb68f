/*
 * Starts the game and expects the home view on its home page showing balances 30, 1000 and 100,
 * then changes the balances through UserData and expects the page to show the new figures once
 * numUpdate is called.
 */
package com.raldador.race.app;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.raldador.GameTest;
import com.raldador.race.data.UserData;
import com.raldador.race.view.HomeView;
import com.raldador.tar2.xui.gamestate.XGSHome;

public class RaceActivityTest extends GameTest {

	@Test
	public void startShowsHomePageWithBalances() {
		start();
		assertTrue(activity.getGameState() instanceof HomeView);
		assertTrue(page() instanceof XGSHome);
		assertTrue(texts().containsAll(Arrays.asList("30", "1000", "100")));

		UserData.instance().addGold(234);
		UserData.instance().addDiam(-40);
		UserData.instance().addPower(-5);
		((XGSHome) page()).numUpdate();
		// Power 30 - 5 = 25, gold 1000 + 234 = 1234 and diamonds 100 - 40 = 60; the page is
		// expected to show these after numUpdate reads the balances again.
		assertTrue(texts().containsAll(Arrays.asList("25", "1234", "60")));
		assertTrue(texts().contains("基地"));
	}
}
