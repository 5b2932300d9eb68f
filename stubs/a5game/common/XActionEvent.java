package a5game.common;

/**
 * Stand-in for the a5game 2D engine: an action from a source object or with an id.
 */
public class XActionEvent {
	private final Object source;
	private final int id;

	public XActionEvent(Object source) {
		this.source = source;
		this.id = 0;
	}

	public XActionEvent(int id) {
		this.source = null;
		this.id = id;
	}

	public Object getSource() {
		return source;
	}

	public int getId() {
		return id;
	}
}
