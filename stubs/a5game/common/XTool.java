package a5game.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.threed.jpct.Object3D;

/**
 * Stand-in for the a5game 2D engine: helpers, the Activity the game runs in, and the loader of
 * the 3D models.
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

	/**
	 * The objects of a model file in the assets. The placeholder files here are text: one object
	 * name a line, lines starting with # are comments. None when the file is missing.
	 */
	public static Object3D[] LoadObjs(String path) {
		ArrayList<Object3D> objs = new ArrayList<Object3D>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open(path), "UTF-8"))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				if (line.trim().length() > 0 && !line.startsWith("#")) {
					Object3D o = new Object3D(0);
					o.setName(line.trim());
					objs.add(o);
				}
			}
		} catch (IOException e) {
			Log.e("XTool", "missing model " + path);
		}
		return objs.toArray(new Object3D[objs.size()]);
	}
}
