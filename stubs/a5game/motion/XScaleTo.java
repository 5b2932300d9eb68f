package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: scales a node to a size.
 */
public class XScaleTo extends XFiniteTimeMotion {
	private float fromX, fromY;
	private final float toX, toY;

	public XScaleTo(float seconds, float scale) {
		this(seconds, scale, scale);
	}

	public XScaleTo(float seconds, float sx, float sy) {
		super(seconds);
		toX = sx;
		toY = sy;
	}

	@Override
	protected void start(XNode node) {
		super.start(node);
		fromX = node.getScaleX();
		fromY = node.getScaleY();
	}

	@Override
	protected void update(float t) {
		target.setScaleX(fromX + (toX - fromX) * t);
		target.setScaleY(fromY + (toY - fromY) * t);
	}
}
