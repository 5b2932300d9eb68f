package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: moves a node by an offset from where it starts.
 */
public class XMoveBy extends XMoveTo {
	private final float dx, dy;

	public XMoveBy(float seconds, float dx, float dy) {
		super(seconds, 0, 0);
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	protected void start(XNode node) {
		super.start(node);
		toX = fromX + dx;
		toY = fromY + dy;
	}
}
