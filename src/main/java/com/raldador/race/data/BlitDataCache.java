package com.raldador.race.data;

import java.util.HashMap;

import com.raldador.tools.XDReader;

/**
 * The frames of the four GAMEVIEW atlases, read once from data/blit_data.xd (name, atlas, x, y,
 * width, height).
 */
public class BlitDataCache {
	private static HashMap<String, BlitData> frames = null;

	/**
	 * A copy of its own for each call, since labels set their own advances; null for a name not in
	 * the table.
	 */
	public static BlitData get(String name) {
		if (frames == null) {
			frames = new HashMap<String, BlitData>();
			XDReader reader = XDReader.create("data/blit_data.xd");
			for (int i = 0; i < reader.getRecordCount(); i++) {
				BlitData b = new BlitData();
				b.name = reader.readString();
				b.atlas = reader.readString();
				b.x = reader.readInt();
				b.y = reader.readInt();
				b.sourceWidth = reader.readInt();
				b.sourceHeight = reader.readInt();
				b.xadvance = b.sourceWidth;
				frames.put(b.name, b);
			}
			reader.close();
		}
		BlitData b = frames.get(name);
		return b == null ? null : b.copy();
	}
}
