package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: moves a node to a position.
 */
public class XMoveTo extends XFiniteTimeMotion {
	protected float fromX, fromY, toX, toY;

	public XMoveTo(float seconds, float x, float y) {
		super(seconds);
		toX = x;
		toY = y;
	}

	@Override
	protected void start(XNode node) {
		super.start(node);
		fromX = node.getPosX();
		fromY = node.getPosY();
	}

	@Override
	protected void update(float t) {
		target.setPos(fromX + (toX - fromX) * t, fromY + (toY - fromY) * t);
	}
}
