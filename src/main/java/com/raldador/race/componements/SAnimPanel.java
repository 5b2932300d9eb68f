package com.raldador.race.componements;

import java.util.ArrayList;

import com.threed.jpct.FrameBuffer;

/**
 * Holds parts placed relative to its own position. Hidden, it draws none of them. Its update runs
 * only its own action; the owner updates the children it animates.
 */
public class SAnimPanel extends SAnimComponent {
	protected ArrayList<SAnimComponent> children = new ArrayList<SAnimComponent>();

	public SAnimPanel(int x, int y) {
		super(x, y);
	}

	public void addChild(SAnimComponent child) {
		children.add(child);
	}

	@Override
	public void draw(FrameBuffer fb) {
		if (visible) {
			originX += x;
			originY += y;
			for (SAnimComponent c : children) {
				c.draw(fb);
			}
			originX -= x;
			originY -= y;
		}
	}
}
