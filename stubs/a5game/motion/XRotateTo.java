package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: turns a node to an angle in degrees.
 */
public class XRotateTo extends XFiniteTimeMotion {
	private float from;
	private final float to;

	public XRotateTo(float seconds, float degrees) {
		super(seconds);
		to = degrees;
	}

	@Override
	protected void start(XNode node) {
		super.start(node);
		from = node.getRotation();
	}

	@Override
	protected void update(float t) {
		target.setRotation(from + (to - from) * t);
	}
}
