package com.raldador.tools;

import a5game.common.XTextureCache;
import android.graphics.Bitmap;

import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;

/**
 * The 3D textures, loaded from the assets on first use and kept in jPCT's TextureManager under
 * their asset path.
 */
public class TextureCache3D {
	public static Texture getTexture(String key) {
		Texture t = TextureManager.getInstance().getTexture(key);
		return t != null ? t : addTexture(key);
	}

	/** Loads the image at path (PNG or JPEG) and registers it under that path. */
	public static Texture addTexture(String path) {
		Bitmap b = XTextureCache.getInstance().getBitmap(path);
		Texture t = new Texture(b);
		TextureManager.getInstance().addTexture(path, t);
		return t;
	}

	public static void removeTexture(String key) {
		TextureManager.getInstance().removeTexture(key);
	}
}
