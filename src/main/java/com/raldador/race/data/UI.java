package com.raldador.race.data;

/**
 * The layout blits of the race screen: 504 / 512 the left notice bar and the main driver's head,
 * 505 / 513 the right bar and the second driver's head.
 */
public class UI {
	// id, 宽, 高, 屏幕 x, 屏幕 y
	private static final int[][] LAYOUT = { { 504, 300, 60, 0, 140 }, { 512, 90, 90, 10, 125 },
			{ 505, 300, 60, 554, 140 }, { 513, 90, 90, 754, 125 } };

	/** A new blit each call; null for an unknown id. */
	public static BlitData getBlit(int id) {
		for (int[] l : LAYOUT) {
			if (l[0] == id) {
				BlitData b = new BlitData();
				b.sourceWidth = l[1];
				b.sourceHeight = l[2];
				b.destX = l[3];
				b.destY = l[4];
				return b;
			}
		}
		return null;
	}
}
