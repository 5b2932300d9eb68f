package a5game.motion;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Stand-in for the a5game 2D engine: a number drawn from a strip of equal glyphs, glyph i showing
 * the character firstChar + i. Characters outside the strip are skipped.
 */
public class XLabelAtlas extends XSprite {
	private final int firstChar, glyphCount;
	private String text = "";

	public XLabelAtlas(int firstChar, String atlasImage, String text, int glyphCount) {
		super(atlasImage);
		this.firstChar = firstChar;
		this.glyphCount = glyphCount;
		setString(text);
	}

	public void setString(String s) {
		text = s == null ? "" : s;
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			if (glyph(text.charAt(i)) >= 0) {
				n++;
			}
		}
		setContentSize(n * glyphWidth(), texture == null ? 0 : texture.getHeight());
	}

	public String getString() {
		return text;
	}

	private int glyphWidth() {
		return texture == null ? 0 : texture.getWidth() / glyphCount;
	}

	private int glyph(char c) {
		int g = c - firstChar;
		return g >= 0 && g < glyphCount ? g : -1;
	}

	@Override
	protected void drawSelf(Canvas canvas, Paint paint, float left, float top) {
		if (texture == null) {
			return;
		}
		int w = glyphWidth(), h = texture.getHeight();
		float x = left;
		for (int i = 0; i < text.length(); i++) {
			int g = glyph(text.charAt(i));
			if (g >= 0) {
				canvas.drawBitmap(texture, new Rect(g * w, 0, g * w + w, h), new RectF(x, top, x + w, top + h), paint);
				x += w;
			}
		}
	}
}
