package a5game.motion;

import java.util.ArrayList;

import a5game.common.XButton;
import a5game.common.XMotionEvent;
import a5game.lucidanimation.AnimationElement;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Stand-in for the a5game 2D engine: a teaching overlay pointing at one button. It takes every
 * touch and passes a tap inside the button to that button. Its animations show at the middle of
 * the button, their positions taken from there.
 */
public class XTeachLayer extends XNode {
	private final XButton target;
	private final ArrayList<AnimationElement> anims = new ArrayList<AnimationElement>();
	private boolean pressed;

	public XTeachLayer(int mode, XButton target) {
		this.target = target;
	}

	public void addAnim(AnimationElement a) {
		anims.add(a);
	}

	@Override
	public boolean handleEvent(XMotionEvent e) {
		boolean inside = target.hitTest(e.getX(), e.getY());
		if (e.getAction() == 0) {
			pressed = inside;
		} else if (e.getAction() == 1) {
			if (pressed && inside) {
				target.fire();
			}
			pressed = false;
		}
		return true;
	}

	@Override
	public void cycleMotions(float dt) {
		super.cycleMotions(dt);
		for (AnimationElement a : anims) {
			a.update(dt);
		}
	}

	@Override
	protected void drawSelf(Canvas canvas, Paint paint, float left, float top) {
		RectF at = target.getScreenRect();
		float[] me = toScreen(0, 0);
		canvas.save();
		canvas.translate(at.centerX() - me[0], at.centerY() - me[1]);
		for (AnimationElement a : anims) {
			a.draw(canvas, paint);
		}
		canvas.restore();
	}
}
