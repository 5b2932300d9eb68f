package a5game.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Stand-in for the a5game 2D engine: PNGs from the assets, loaded once.
 */
public class XTextureCache {
	private static final XTextureCache INSTANCE = new XTextureCache();
	private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	public static XTextureCache getInstance() {
		return INSTANCE;
	}

	/** The image at an asset path, or null when there is none. */
	public Bitmap getBitmap(String path) {
		Bitmap b = bitmaps.get(path);
		if (b == null && path != null) {
			try (InputStream in = XTool.getActivity().getAssets().open(path)) {
				b = BitmapFactory.decodeStream(in);
				bitmaps.put(path, b);
			} catch (IOException e) {
				Log.e("XTextureCache", "missing image " + path);
			}
		}
		return b;
	}
}
