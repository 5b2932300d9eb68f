package a5game.common;

import a5game.motion.XSprite;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

/**
 * Stand-in for the a5game 2D engine: a button whose origin is its top-left corner. It acts only
 * through the XButtonGroup it was added to. Status 0 is enabled, 3 disabled. Its touch area is
 * its image (or a range set in its own space, or an absolute screen rectangle), taken where the
 * button is on screen at the moment of the touch and widened by the touch range scale.
 */
public class XButton extends XSprite {
	private static final PorterDuffColorFilter PRESSED = new PorterDuffColorFilter(0x80000000, PorterDuff.Mode.SRC_ATOP);
	private static final PorterDuffColorFilter DISABLED = new PorterDuffColorFilter(0xa0808080, PorterDuff.Mode.SRC_ATOP);

	private XActionListener listener;
	private byte status;
	private boolean pressed;
	private RectF touchRange, customRange;
	private float touchScale = 1;

	private XButton() {
		anchorX = anchorY = 0;
	}

	public static XButton createImgsButton(String image) {
		XButton b = new XButton();
		b.setTexture(image);
		return b;
	}

	/** An invisible hit area of w by h at (x, y). */
	public static XButton createNoImgButton(int x, int y, int w, int h) {
		XButton b = new XButton();
		b.setPos(x, y);
		b.setContentSize(w, h);
		return b;
	}

	public void setActionListener(XActionListener l) {
		listener = l;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public byte getStatus() {
		return status;
	}

	public void setTextureRes(String image) {
		setTexture(image);
	}

	public void setTouchRange(int x, int y, int w, int h) {
		touchRange = new RectF(x, y, x + w, y + h);
	}

	public void setTouchRangeScale(float s) {
		touchScale = s;
	}

	/** Takes the touch area from where the button now is again. */
	public void setUpTouchRage() {
		customRange = null;
	}

	public void setCustomTouchRage(int x, int y, int w, int h) {
		customRange = new RectF(x, y, x + w, y + h);
	}

	public boolean isEnabled() {
		return status != 3 && isShown();
	}

	public boolean hitTest(float x, float y) {
		RectF r = customRange != null ? new RectF(customRange)
				: toScreen(touchRange != null ? touchRange : new RectF(0, 0, contentWidth, contentHeight));
		float dx = r.width() * (touchScale - 1) / 2, dy = r.height() * (touchScale - 1) / 2;
		r.inset(-dx, -dy);
		return r.contains(x, y);
	}

	void setPressed(boolean p) {
		pressed = p;
	}

	/** Tells the listener the button was used. */
	public void fire() {
		if (listener != null) {
			listener.actionPerformed(new XActionEvent(this));
		}
	}

	@Override
	protected void drawSelf(Canvas canvas, Paint paint, float left, float top) {
		paint.setColorFilter(status == 3 ? DISABLED : pressed ? PRESSED : null);
		super.drawSelf(canvas, paint, left, top);
		paint.setColorFilter(null);
	}
}
