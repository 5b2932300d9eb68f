package a5game.motion;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for the a5game 2D engine: a filled rectangle of one colour.
 */
public class XColorRect extends XNode {
	private final Paint fill = new Paint();
	private final int color;

	public XColorRect(int x, int y, int w, int h, int argb) {
		setPos(x, y);
		setContentSize(w, h);
		color = argb;
	}

	@Override
	protected void drawSelf(Canvas canvas, Paint paint, float left, float top) {
		fill.setColor(color);
		fill.setAlpha(Math.round(Color.alpha(color) * paint.getAlpha() / 255f));
		canvas.drawRect(left, top, left + contentWidth, top + contentHeight, fill);
	}
}
