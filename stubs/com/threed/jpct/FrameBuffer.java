package com.threed.jpct;

/**
 * Stand-in for the jPCT 3D engine: the frame the race is rendered into. It draws nothing.
 */
public class FrameBuffer {
	private final int width, height;

	public FrameBuffer(int width, int height) {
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
