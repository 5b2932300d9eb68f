package com.threed.jpct;

import java.util.Arrays;

/**
 * Stand-in for the jPCT 3D engine: the frame the race is rendered into, kept as pixels. It draws
 * 2D blits only (the 3D world is not rendered): clear fills it with one colour, blit copies a
 * rectangle of a texture into it, and getPixels hands the frame on.
 */
public class FrameBuffer {
	private final int width, height;
	private final int[] pixels;

	public FrameBuffer(int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Fills the frame with one colour, 0xRRGGBB. */
	public void clear(int rgb) {
		Arrays.fill(pixels, 0xff000000 | rgb);
	}

	/**
	 * Copies the source rectangle of src into the destination rectangle, scaled to fit. A negative
	 * destWidth mirrors it, running left from destX. transValue is the opacity, 0 to 255 (-1 opaque),
	 * multiplied with the texture's own alpha; addColor, if not null, is multiplied into the
	 * texture's colours. Additive blending is not done here.
	 */
	public void blit(Texture src, int srcX, int srcY, int destX, int destY, int sourceWidth, int sourceHeight,
			int destWidth, int destHeight, int transValue, boolean additive, RGBColor addColor) {
		int[] tex = src.pixels();
		int w = Math.abs(destWidth);
		int left = destWidth < 0 ? destX - w : destX;
		int opacity = transValue < 0 ? 255 : transValue;
		for (int j = Math.max(0, -destY); j < destHeight && destY + j < height; j++) {
			int row = (srcY + j * sourceHeight / destHeight) * src.getWidth();
			for (int i = Math.max(0, -left); i < w && left + i < width; i++) {
				int c = tex[row + srcX + (destWidth < 0 ? w - 1 - i : i) * sourceWidth / w];
				int a = (c >>> 24) * opacity / 255;
				int p = (destY + j) * width + left + i;
				int d = pixels[p];
				int r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
				if (addColor != null) {
					r = r * addColor.getRed() / 255;
					g = g * addColor.getGreen() / 255;
					b = b * addColor.getBlue() / 255;
				}
				r = (r * a + (d >> 16 & 255) * (255 - a)) / 255;
				g = (g * a + (d >> 8 & 255) * (255 - a)) / 255;
				b = (b * a + (d & 255) * (255 - a)) / 255;
				pixels[p] = 0xff000000 | r << 16 | g << 8 | b;
			}
		}
	}

	/** The frame as ARGB pixels, row by row, width by height. */
	public int[] getPixels() {
		return pixels;
	}
}
