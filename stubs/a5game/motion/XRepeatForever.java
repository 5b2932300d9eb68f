package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: runs a motion again each time it ends, never ending itself.
 */
public class XRepeatForever extends XMotion {
	private final XFiniteTimeMotion motion;

	public XRepeatForever(XFiniteTimeMotion m) {
		motion = m;
	}

	@Override
	protected void start(XNode node) {
		super.start(node);
		motion.start(node);
	}

	@Override
	protected boolean step(float dt) {
		if (motion.step(dt)) {
			motion.finish();
			motion.start(target);
		}
		return false;
	}
}
