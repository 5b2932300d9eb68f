package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: told when a non-looping animation ends.
 */
public interface XAnimationSpriteDelegate {
	void onAnimationFinish(XAnimationSprite sprite);
}
