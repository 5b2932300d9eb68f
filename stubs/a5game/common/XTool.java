package a5game.common;

import java.util.Random;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Stand-in for the a5game 2D engine: helpers, and the Activity the game runs in.
 */
public class XTool {
	private static final Random RANDOM = new Random();
	private static Activity activity;

	/** The host registers its Activity once it is created. */
	public static void setActivity(Activity a) {
		activity = a;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static Bitmap createImage(String path) {
		return XTextureCache.getInstance().getBitmap(path);
	}

	public static boolean isPointInRect(float px, float py, float x, float y, float w, float h) {
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	public static float getNextFloat(float min, float max) {
		return min + RANDOM.nextFloat() * (max - min);
	}
}
