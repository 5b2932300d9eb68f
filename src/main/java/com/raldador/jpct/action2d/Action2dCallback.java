/*
 * Runs a callback as a one-shot action: duration is never set, so it stays 0 and the first step
 * applies t = 1, calls back once and reports the action done.
 */
package com.raldador.jpct.action2d;

import android.os.Message;

import com.raldador.race.componements.SAnimComponent;

/**
 * Calls back at once, with the message given to create.
 */
public class Action2dCallback extends Action2d {
	public interface Callback {
		void action(Message m);
	}

	private Callback callback;
	private Message msg;

	public static Action2dCallback create(Callback cb, Message msg) {
		Action2dCallback a = new Action2dCallback();
		a.callback = cb;
		a.msg = msg;
		return a;
	}

	@Override
	protected void apply(SAnimComponent target, float t) {
		callback.action(msg);
	}
}
