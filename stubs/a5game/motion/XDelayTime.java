package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: waits.
 */
public class XDelayTime extends XFiniteTimeMotion {
	public XDelayTime(float seconds) {
		super(seconds);
	}
}
