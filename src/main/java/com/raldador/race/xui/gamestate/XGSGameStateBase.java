/*
 * Keeps a page's overlay components in two places at once, the components list and the node tree
 * at a fixed z. addComponent fills both, cycle ticks the list, handleEvent offers each touch from
 * the last added down, and removeChild clears both. The listener and delegate callbacks do nothing
 * here.
 */
package com.raldador.race.xui.gamestate;

import java.util.Vector;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XMotionEvent;
import a5game.motion.XAnimationSprite;
import a5game.motion.XAnimationSpriteDelegate;
import a5game.motion.XMotion;
import a5game.motion.XMotionDelegate;
import a5game.motion.XMotionNode;
import a5game.motion.XNode;

import com.raldador.race.view.ComponentBase;
import com.raldador.race.view.GameStateView;
import com.raldador.tools.ScreenManager;

/**
 * One page inside a GameStateView. Overlay components drawn above the page get touches first and
 * leave the list when they remove themselves.
 */
public class XGSGameStateBase extends XNode implements XActionListener, XMotionDelegate, XAnimationSpriteDelegate {
	private static final int COMPONENT_Z = 1000;

	public Vector<ComponentBase> components = new Vector<ComponentBase>();
	public ScreenManager screen = ScreenManager.sharedScreenManager();
	public GameStateView parent;

	public XGSGameStateBase(GameStateView gs) {
		parent = gs;
	}

	public void init() {
		super.init();
	}

	public void cycle(float dt) {
		// A copy is iterated because a component can remove itself during cycle, and that would
		// make the Vector's own fail-fast iterator throw.
		for (ComponentBase c : new Vector<ComponentBase>(components)) {
			c.cycle(dt);
		}
	}

	/** The top overlay first; true when one used the event. */
	public boolean handleEvent(XMotionEvent e) {
		for (int i = components.size() - 1; i >= 0; i--) {
			// The bound check covers handlers that remove components. With three, if the one at
			// index 2 removes two, the size drops to 1 and i = 1 is skipped.
			if (i < components.size() && components.get(i).handleEvent(e)) {
				return true;
			}
		}
		return false;
	}

	public void onBackPressed() {
	}

	public void actionPerformed(XActionEvent e) {
	}

	public void onMotionFinish(XMotion m, XMotionNode n) {
	}

	public void onAnimationFinish(XAnimationSprite s) {
	}

	public void addComponent(ComponentBase c) {
		c.setXGS(this);
		components.add(c);
		addChild(c, COMPONENT_Z);
	}

	@Override
	protected void removeChild(XNode child) {
		super.removeChild(child);
		// Children that are not components are not in the list, so this remove finds nothing for
		// them.
		components.remove(child);
	}
}
