package com.raldador.race.app;

import org.junit.Test;

import com.raldador.GameTest;

/**
 * Starts the game in its host here: RaceActivity under Robolectric, the frame loop running for a
 * few seconds, then prints which page shows and its texts. Run with the README's start command.
 */
public class Launcher extends GameTest {

	@Test
	public void launch() {
		start();
		run(3);
		System.out.println("Showing " + activity.getGameState().getClass().getSimpleName() + " / "
				+ page().getClass().getSimpleName() + ": " + texts());
	}
}
