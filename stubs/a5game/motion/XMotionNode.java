package a5game.motion;

/**
 * Stand-in for the a5game 2D engine (not its code): what a motion runs on.
 */
public interface XMotionNode {
	float getPosY();
}
