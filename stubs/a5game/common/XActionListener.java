package a5game.common;

/**
 * Stand-in for the a5game 2D engine (not its code): hears a button's action.
 */
public interface XActionListener {
	void actionPerformed(XActionEvent e);
}
