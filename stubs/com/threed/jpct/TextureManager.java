package com.threed.jpct;

import java.util.HashMap;

/**
 * Stand-in for the jPCT 3D engine: the textures by name.
 */
public class TextureManager {
	private static final TextureManager INSTANCE = new TextureManager();
	private final HashMap<String, Texture> textures = new HashMap<String, Texture>();

	public static TextureManager getInstance() {
		return INSTANCE;
	}

	public void addTexture(String name, Texture texture) {
		textures.put(name, texture);
	}

	public boolean containsTexture(String name) {
		return textures.containsKey(name);
	}

	/** Null when no texture has this name. */
	public Texture getTexture(String name) {
		return textures.get(name);
	}

	public void removeTexture(String name) {
		textures.remove(name);
	}
}
