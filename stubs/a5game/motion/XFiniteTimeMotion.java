package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: a motion of a set length, applied as a share t of 0..1.
 */
public class XFiniteTimeMotion extends XMotion {
	protected float duration;
	private float elapsed;

	protected XFiniteTimeMotion(float seconds) {
		duration = seconds;
	}

	@Override
	protected void start(XNode node) {
		super.start(node);
		elapsed = 0;
	}

	@Override
	protected boolean step(float dt) {
		elapsed += dt;
		float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
		update(t);
		return elapsed >= duration;
	}

	protected void update(float t) {
	}
}
