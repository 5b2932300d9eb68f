package com.raldador.tools;

/**
 * The design screen the game lays itself out on: 854 x 480. RaceActivity scales it onto the real
 * view.
 */
public class ScreenManager {
	public static final int DESIGN_WIDTH = 854;
	public static final int DESIGN_HEIGHT = 480;
	private static ScreenManager instance = null;

	public static ScreenManager sharedScreenManager() {
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	public float getWidth() {
		return DESIGN_WIDTH;
	}

	public float getHeight() {
		return DESIGN_HEIGHT;
	}

	public float getCenterX() {
		return DESIGN_WIDTH / 2f;
	}

	public float getCenterY() {
		return DESIGN_HEIGHT / 2f;
	}

	public float getRight() {
		return DESIGN_WIDTH;
	}
}
