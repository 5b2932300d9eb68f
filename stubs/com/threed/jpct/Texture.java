package com.threed.jpct;

/**
 * Stand-in for the jPCT 3D engine: a texture, data only (its size).
 */
public class Texture {
	private final int width, height;

	public Texture(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
