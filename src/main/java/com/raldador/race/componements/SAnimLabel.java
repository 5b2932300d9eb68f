package com.raldador.race.componements;

import android.util.SparseArray;

import com.raldador.race.data.BlitData;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Texture;

/**
 * A text drawn with atlas glyphs keyed by character code; characters without a glyph are skipped.
 * align is 201 (left) or 202 (centred), size a percentage of the glyphs.
 */
public class SAnimLabel extends SAnimComponent {
	private String text;
	private final int align, size;
	private int deltaY = 0;
	private final Texture tex;
	private final SparseArray<BlitData> glyphs;

	public SAnimLabel(String text, int x, int y, int align, Texture tex, SparseArray<BlitData> glyphs, int size) {
		super(x, y);
		this.text = text;
		this.align = align;
		this.tex = tex;
		this.glyphs = glyphs;
		this.size = size;
	}

	@Override
	public void draw(FrameBuffer fb) {
		if (!visible) {
			return;
		}
		float k = size / 100f * scale;
		float px = originX + x;
		if (align == 202) {
			for (int i = 0; i < text.length(); i++) {
				BlitData g = glyphs.get(text.charAt(i));
				px -= g == null ? 0 : g.xadvance * k / 2;
			}
		}
		for (int i = 0; i < text.length(); i++) {
			BlitData g = glyphs.get(text.charAt(i));
			if (g != null) {
				fb.blit(tex, g.x, g.y, Math.round(px), originY + y + deltaY, g.sourceWidth, g.sourceHeight, Math.round(g.sourceWidth * k),
						Math.round(g.sourceHeight * k), Math.round(alpha * 255), false, null);
				px += g.xadvance * k;
			}
		}
	}

	public void setText(String t) {
		text = t;
	}

	public String getText() {
		return text;
	}

	/** Shifts the glyphs up (negative) or down. */
	public void setDeltaY(int dy) {
		deltaY = dy;
	}
}
