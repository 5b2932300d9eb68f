package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: a motion that a node runs as the tree cycles. The delegate
 * hears of its end.
 */
public abstract class XMotion {
	protected XMotionDelegate delegate;
	protected XNode target;

	public void setDelegate(XMotionDelegate d) {
		delegate = d;
	}

	protected void start(XNode node) {
		target = node;
	}

	/** Advances by dt seconds; true once the motion has ended. */
	protected abstract boolean step(float dt);

	protected void finish() {
		if (delegate != null) {
			delegate.onMotionFinish(this, target);
		}
	}
}
