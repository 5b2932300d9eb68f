package a5game.motion;

/**
 * Stand-in for the a5game 2D engine: runs motions one after another. Each step's own delegate
 * hears of that step's end.
 */
public class XSequence extends XFiniteTimeMotion {
	private final XFiniteTimeMotion[] motions;
	private int index;

	public XSequence(XFiniteTimeMotion... motions) {
		super(0);
		this.motions = motions;
	}

	@Override
	protected void start(XNode node) {
		super.start(node);
		index = 0;
		if (motions.length > 0) {
			motions[0].start(node);
		}
	}

	@Override
	protected boolean step(float dt) {
		if (index < motions.length && motions[index].step(dt)) {
			motions[index].finish();
			index++;
			if (index < motions.length) {
				motions[index].start(target);
			}
		}
		return index >= motions.length;
	}
}
