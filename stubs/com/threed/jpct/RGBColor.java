package com.threed.jpct;

/**
 * Stand-in for the jPCT 3D engine: a colour, 0 to 255 a channel.
 */
public class RGBColor {
	private final int r, g, b;

	public RGBColor(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public int getRed() {
		return r;
	}

	public int getGreen() {
		return g;
	}

	public int getBlue() {
		return b;
	}
}
