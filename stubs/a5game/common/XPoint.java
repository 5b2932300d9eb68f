package a5game.common;

/**
 * Stand-in for the a5game 2D engine: a point.
 */
public class XPoint {
	public int x, y;

	public XPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
