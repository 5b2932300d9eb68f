package a5game.motion;

import java.util.ArrayList;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for the a5game 2D engine: text with its top-left corner at its position, measured with
 * Paint and wrapped at the maximum width when one is set.
 */
public class XLabel extends XNode {
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String text;
	private int maxWidth, lineSpace, color = 0xffffffff;
	private final ArrayList<String> lines = new ArrayList<String>();

	public XLabel(String text, int fontSize) {
		textPaint.setTextSize(fontSize);
		setString(text);
	}

	public XLabel(String text, int fontSize, int n) {
		this(text, fontSize);
	}

	public void setString(String s) {
		text = s == null ? "" : s;
		layout();
	}

	public String getString() {
		return text;
	}

	public void setMaxWidth(int w) {
		maxWidth = w;
		layout();
	}

	public void setLineSpace(int px) {
		lineSpace = px;
		layout();
	}

	public void setColor(int argb) {
		color = argb;
	}

	private void layout() {
		lines.clear();
		float widest = 0;
		for (String para : text.split("\n", -1)) {
			int start = 0;
			do {
				int end = para.length();
				while (maxWidth > 0 && end > start + 1 && textPaint.measureText(para, start, end) > maxWidth) {
					end--;
				}
				lines.add(para.substring(start, end));
				widest = Math.max(widest, textPaint.measureText(para, start, end));
				start = end;
			} while (start < para.length());
		}
		setContentSize((int) Math.ceil(widest), lines.size() * lineHeight());
	}

	private int lineHeight() {
		return (int) Math.ceil(textPaint.getTextSize()) + lineSpace;
	}

	@Override
	protected void drawSelf(Canvas canvas, Paint paint, float left, float top) {
		textPaint.setColor(color);
		textPaint.setAlpha(Math.round(Color.alpha(color) * paint.getAlpha() / 255f));
		for (int i = 0; i < lines.size(); i++) {
			canvas.drawText(lines.get(i), left, top + i * lineHeight() + textPaint.getTextSize(), textPaint);
		}
	}
}
