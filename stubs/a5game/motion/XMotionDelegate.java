package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: told when a motion ends.
 */
public interface XMotionDelegate {
	void onMotionFinish(XMotion motion, XMotionNode node);
}
