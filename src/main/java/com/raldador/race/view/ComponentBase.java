package com.raldador.race.view;

import a5game.common.XMotionEvent;
import a5game.motion.XNode;

import com.raldador.race.xui.gamestate.XGSGameStateBase;

/**
 * An overlay layer shown on a page with XGSGameStateBase.addComponent. Subclasses set their fields
 * and then call init() themselves.
 */
public class ComponentBase extends XNode {
	private XGSGameStateBase xgs = null;

	public ComponentBase() {
		super();
	}

	public void init() {
		super.init();
	}

	public void cycle(float dt) {
	}

	/** Children get the event first, the top one first. */
	public boolean handleEvent(XMotionEvent e) {
		java.util.List<XNode> children = getChildren();
		for (int i = children.size() - 1; i >= 0; i--) {
			if (children.get(i).handleEvent(e)) {
				return true;
			}
		}
		return false;
	}

	public void setXGS(XGSGameStateBase page) {
		xgs = page;
	}

	/** The page this layer was added to. */
	public XGSGameStateBase getXGS() {
		return xgs;
	}

	/** Android back on the open layer; layers that can be closed close. */
	public void close() {
	}
}
