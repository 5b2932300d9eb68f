package com.raldador.race.view;

import java.util.ArrayList;

import a5game.common.XMotionEvent;
import android.graphics.Canvas;
import android.os.Message;

import com.raldador.race.xui.gamestate.XGSGameStateBase;

/**
 * One screen of the game (home or race), run by RaceActivity while it is the current state. It
 * shows one page at a time. Messages are queued and handled on the game thread at the start of the
 * next frame this view runs.
 */
public class GameStateView {
	protected XGSGameStateBase xgs = null;
	private final ArrayList<Message> messages = new ArrayList<Message>();

	public void sendMessage(int what, int arg1, int arg2, Object obj) {
		messages.add(Message.obtain(null, what, arg1, arg2, obj));
	}

	/** Queues a message for when this view runs. */
	public void addNextMessage(int what, int arg1, int arg2, Object obj) {
		sendMessage(what, arg1, arg2, obj);
	}

	protected void handleMessage(Message msg) {
	}

	/** Shows a page in place of the current one. */
	public void setPage(XGSGameStateBase page) {
		xgs = page;
		page.init();
	}

	public XGSGameStateBase getPage() {
		return xgs;
	}

	public void cycle(float dt) {
		while (!messages.isEmpty()) {
			handleMessage(messages.remove(0));
		}
		if (xgs != null) {
			xgs.cycle(dt);
			xgs.cycleMotions(dt);
		}
	}

	public void draw(Canvas canvas) {
		if (xgs != null) {
			xgs.draw(canvas);
		}
	}

	public boolean handleEvent(XMotionEvent event) {
		return xgs != null && xgs.handleEvent(event);
	}

	/** Back closes the open overlay first; with none open the page answers it. */
	public void onBackPressed() {
		if (xgs == null) {
			return;
		}
		if (!xgs.components.isEmpty()) {
			xgs.components.lastElement().close();
		} else {
			xgs.onBackPressed();
		}
	}
}
