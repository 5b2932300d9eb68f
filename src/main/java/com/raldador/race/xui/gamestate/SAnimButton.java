package com.raldador.race.xui.gamestate;

import a5game.common.XMotionEvent;
import a5game.common.XTool;

import com.raldador.race.componements.SAnimSprite;
import com.raldador.race.data.BlitData;
import com.raldador.race.data.BlitDataCache;

/**
 * A HUD button over the 3D view: its frame, a pressed frame while a finger is on it, and its id.
 * It takes touches inside its touch range (on screen), by default its frame where it is placed.
 */
public class SAnimButton extends SAnimSprite {
	private final BlitData normal, pressed;
	private int id = 0;
	private boolean touchEnable = true;
	private int[] touchRange = null;

	public SAnimButton(String img, String texKey) {
		this(img, img, texKey);
	}

	public SAnimButton(String img, String pressedImg, String texKey) {
		super(img, texKey);
		normal = blit;
		pressed = BlitDataCache.get(pressedImg);
	}

	public void setTouchRange(int x, int y, int w, int h) {
		touchRange = new int[] { x, y, w, h };
	}

	public void setID(int id) {
		this.id = id;
	}

	public int getID() {
		return id;
	}

	public int getWidth() {
		return getSrcWidth();
	}

	public int getHeight() {
		return getSrcHeight();
	}

	public void setTouchEnable(boolean b) {
		touchEnable = b;
	}

	/** The id when the touch is on this visible, enabled button, else 0. Down and move press it. */
	public int touchEvent(XMotionEvent e) {
		int[] r = touchRange != null ? touchRange : new int[] { x, y, getWidth(), getHeight() };
		boolean in = visible && touchEnable && XTool.isPointInRect(e.getX(), e.getY(), r[0], r[1], r[2], r[3]);
		blit = in && e.getAction() != 1 && e.getAction() != 3 ? pressed : normal;
		return in ? id : 0;
	}
}
