package com.raldador.race.componements;

import com.raldador.jpct.action2d.Action2d;
import com.threed.jpct.FrameBuffer;

/**
 * A 2D part drawn over the 3D race view: its place (relative to the panel holding it, else on
 * screen), visibility, scale, colour and alpha, and the action it runs as it is updated.
 */
public class SAnimComponent {
	protected int x, y;
	protected boolean visible = true;
	protected float scale = 1, scaleX = 1, alpha = 1;
	protected int[] color = { 255, 255, 255, 255 };
	private Action2d action = null;
	// 面板画子部件时, 子部件位置相对的屏幕原点
	protected static int originX = 0, originY = 0;

	public SAnimComponent(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void draw(FrameBuffer fb) {
	}

	/** Advances the running action; true while there was one. */
	public boolean update(float delta) {
		Action2d a = action;
		if (a == null) {
			return false;
		}
		// 动作的回调可能已换上新的动作
		if (a.step(this, delta) && action == a) {
			action = null;
		}
		return true;
	}

	/** Replaces the running action; null stops it. */
	public void runAction(Action2d a) {
		action = a;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setPos(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getPosX() {
		return x;
	}

	public int getPosY() {
		return y;
	}

	public void setScale(float s) {
		scale = s;
	}

	public float getScale() {
		return scale;
	}

	/** -1 mirrors the part in place. */
	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setAlpha(float a) {
		alpha = a;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setColor(int r, int g, int b, int a) {
		color = new int[] { r, g, b, a };
	}

	/** r, g, b, a as set. */
	public int[] getColor() {
		return color;
	}
}
