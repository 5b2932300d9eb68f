package a5game.motion;

import a5game.lucidanimation.AnimationElement;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stand-in for the a5game 2D engine: a node showing one animation. It advances only when cycled
 * and tells its delegate when a non-looping animation ends.
 */
public class XAnimationSprite extends XNode {
	private final AnimationElement element;
	private XAnimationSpriteDelegate delegate;

	public XAnimationSprite(String amFile, String texture) {
		this(amFile, new String[] { texture });
	}

	public XAnimationSprite(String amFile, String[] textures) {
		element = new AnimationElement(amFile, textures);
		setContentSize(element.getWidth(), element.getHeight());
	}

	public AnimationElement getAnimationElement() {
		return element;
	}

	public void setDelegate(XAnimationSpriteDelegate d) {
		delegate = d;
	}

	public void cycle(float dt) {
		if (element.update(dt) && delegate != null) {
			delegate.onAnimationFinish(this);
		}
	}

	public void cycle() {
		cycle(1 / 30f);
	}

	@Override
	protected void drawSelf(Canvas canvas, Paint paint, float left, float top) {
		element.draw(canvas, paint);
	}
}
