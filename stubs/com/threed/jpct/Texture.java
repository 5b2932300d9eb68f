package com.threed.jpct;

import android.graphics.Bitmap;

/**
 * Stand-in for the jPCT 3D engine: a texture, the image it was made from. It serves 2D blits only.
 */
public class Texture {
	private final Bitmap image;
	private int[] pixels = null;

	public Texture(Bitmap image) {
		this.image = image;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	/** The image as ARGB pixels, row by row, read once for FrameBuffer.blit. */
	int[] pixels() {
		if (pixels == null) {
			pixels = new int[getWidth() * getHeight()];
			image.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
		}
		return pixels;
	}
}
