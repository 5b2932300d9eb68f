package com.raldador.jpct.action2d;

import com.raldador.race.componements.SAnimComponent;

/**
 * An action on a 2D component over the 3D view, run by the component's update (runAction).
 */
public abstract class Action2d {
	protected float duration;
	private float time = 0;

	/** Advances by delta seconds; true once the action is done. */
	public boolean step(SAnimComponent target, float delta) {
		time += delta;
		apply(target, duration > 0 ? Math.min(1, time / duration) : 1);
		return time >= duration;
	}

	/** Sets the target to its state at t of the action (0 to 1). */
	protected abstract void apply(SAnimComponent target, float t);
}
