package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: fades a node, and its children with it, to an alpha of 0..1.
 */
public class XFadeTo extends XFiniteTimeMotion {
	private float from;
	private final float to;

	public XFadeTo(float seconds, float alpha) {
		super(seconds);
		to = alpha;
	}

	@Override
	protected void start(XNode node) {
		super.start(node);
		from = node.getAlpha();
	}

	@Override
	protected void update(float t) {
		target.setAlpha(from + (to - from) * t);
		for (XNode c : target.getChildren()) {
			c.setAlpha(target.getAlpha());
		}
	}
}
