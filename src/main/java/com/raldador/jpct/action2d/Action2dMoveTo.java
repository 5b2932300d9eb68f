/*
 * Moves a 2D part in a straight line as a timed action, setting the position at each step.
 */
package com.raldador.jpct.action2d;

import a5game.common.XPoint;

import com.raldador.race.componements.SAnimComponent;

/**
 * Moves the target from one position to another.
 */
public class Action2dMoveTo extends Action2d {
	private XPoint from, to;

	public static Action2dMoveTo create(XPoint from, XPoint to, float seconds) {
		Action2dMoveTo a = new Action2dMoveTo();
		a.from = from;
		a.to = to;
		a.duration = seconds;
		return a;
	}

	@Override
	protected void apply(SAnimComponent target, float t) {
		// Each coordinate is interpolated and rounded: from (0, 0) to (100, 51) over 2 s gives
		// (50, 26) after 1 s, since 25.5 rounds up.
		target.setPos(Math.round(from.x + (to.x - from.x) * t), Math.round(from.y + (to.y - from.y) * t));
	}
}
