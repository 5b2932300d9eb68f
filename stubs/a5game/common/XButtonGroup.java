package a5game.common;

import java.util.ArrayList;

/**
 * Stand-in for the a5game 2D engine: dispatches touches to its buttons. A press inside an enabled
 * button takes the touch; its release inside the same button fires it.
 */
public class XButtonGroup {
	private final ArrayList<XButton> buttons = new ArrayList<XButton>();
	private XButton pressed;

	public void addButton(XButton b) {
		buttons.add(b);
	}

	public int getButtonCount() {
		return buttons.size();
	}

	public XButton getButtonAtIdx(int i) {
		return buttons.get(i);
	}

	/** Lets go of a pressed button that was hidden or disabled meanwhile. */
	public void cycle() {
		if (pressed != null && !pressed.isEnabled()) {
			release();
		}
	}

	public boolean handleEvent(XMotionEvent e) {
		switch (e.getAction()) {
		case 0:
			for (int i = buttons.size() - 1; i >= 0; i--) {
				XButton b = buttons.get(i);
				if (b.isEnabled() && b.hitTest(e.getX(), e.getY())) {
					pressed = b;
					b.setPressed(true);
					return true;
				}
			}
			return false;
		case 2:
			if (pressed != null) {
				pressed.setPressed(pressed.hitTest(e.getX(), e.getY()));
				return true;
			}
			return false;
		case 1:
			if (pressed != null) {
				XButton b = release();
				if (b.isEnabled() && b.hitTest(e.getX(), e.getY())) {
					b.fire();
				}
				return true;
			}
			return false;
		default:
			return release() != null;
		}
	}

	private XButton release() {
		XButton b = pressed;
		pressed = null;
		if (b != null) {
			b.setPressed(false);
		}
		return b;
	}
}
