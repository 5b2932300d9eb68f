package com.raldador.race.data;

/**
 * One frame of a GAMEVIEW atlas: its place in the atlas, and what a label or a layout sets on it
 * (the advance of a glyph, the place on screen).
 */
public class BlitData implements Cloneable {
	public String name;
	// 所在图集 (ResDefine.GAMEVIEW)
	public String atlas;
	public int x, y;
	public int sourceWidth, sourceHeight;
	public int destX, destY;
	// 作为字形时的步进
	public int xadvance;

	public BlitData copy() {
		try {
			return (BlitData) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
