/*
 * Static helpers shared by the game: clamping, random floats and the running activity as a
 * Context.
 */
package com.raldador.race.service;

import java.util.Random;

import android.content.Context;

import com.raldador.race.app.RaceActivity;

public class Utils {
	private static final Random random = new Random();

	/** Note the order: the bounds first, then the value. */
	public static float clamp(float min, float max, float value) {
		return Math.max(min, Math.min(max, value));
	}

	public static float randomInRange(float min, float max) {
		// nextFloat is in [0, 1), so with min 2 and max 6 a draw of 0.5 gives 4.
		return min + random.nextFloat() * (max - min);
	}

	public static Context getActivity() {
		return RaceActivity.getInstance();
	}
}
