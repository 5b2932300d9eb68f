/*
 * Puts a fresh HomeView in place, queues message 16777233 with arguments -1 and 0, and after one
 * frame expects the home page to be open with a GameModeLayer on it.
 */
package com.raldador.race.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.raldador.GameTest;
import com.raldador.tar2.xui.components.GameModeLayer;
import com.raldador.tar2.xui.gamestate.XGSHome;

public class HomeViewTest extends GameTest {

	@Test
	public void backFromAGoldRunOpensHomeWithTheModePicker() {
		start();
		HomeView view = new HomeView();
		activity.changeGameState(view);
		view.addNextMessage(16777233, -1, 0, null);
		run(0.1f);
		assertTrue(page() instanceof XGSHome);
		assertNotNull(find(GameModeLayer.class));
	}
}
