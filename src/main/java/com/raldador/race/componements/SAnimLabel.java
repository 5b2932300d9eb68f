package com.raldador.race.componements;

import android.util.SparseArray;

import com.raldador.race.data.BlitData;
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
