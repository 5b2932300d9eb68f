/*
 * Fades alpha in a straight line as a timed action.
 */
package com.raldador.jpct.action2d;

import com.raldador.race.componements.SAnimComponent;

/**
 * Fades the target's alpha (0 to 1) from one value to another.
 */
public class Action2dFadeTo extends Action2d {
	private float from, to;

	public static Action2dFadeTo create(float fromAlpha, float toAlpha, float seconds) {
		Action2dFadeTo a = new Action2dFadeTo();
		a.from = fromAlpha;
		a.to = toAlpha;
		a.duration = seconds;
		return a;
	}

	@Override
	protected void apply(SAnimComponent target, float t) {
		// step clamps t to 1, so 0 to 1 over 0.5 s gives 0.5 after 0.25 s and ends exactly on
		// toAlpha; a duration of 0 or less sets toAlpha at once.
		target.setAlpha(from + (to - from) * t);
	}
}
