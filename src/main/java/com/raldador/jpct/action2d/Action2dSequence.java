/*
 * Chains actions into one and steps only the current one; the sequence is done once the last
 * reports done, and an empty one is done on its first step.
 */
package com.raldador.jpct.action2d;

import com.raldador.race.componements.SAnimComponent;

/**
 * Runs its actions one after the other.
 */
public class Action2dSequence extends Action2d {
	private Action2d[] actions;
	private int index = 0;

	public static Action2dSequence create(Action2d... actions) {
		Action2dSequence s = new Action2dSequence();
		s.actions = actions;
		return s;
	}

	@Override
	public boolean step(SAnimComponent target, float delta) {
		// 瞬时的动作 (回调) 在前一个结束的同一帧执行
		while (index < actions.length && actions[index].step(target, delta)) {
			index++;
			// Time left over past the finished action's end is dropped, not carried into the next
			// one.
			delta = 0;
		}
		return index >= actions.length;
	}

	/**
	 * step is overridden without calling apply, so this body has nothing to do.
	 */
	@Override
	protected void apply(SAnimComponent target, float t) {
	}
}
