/*
 * Checks that a tap on one cell of an item box selects it, shows its frame and calls the listener
 * once with the cell's index.
 */
package com.raldador.tar2.xui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XMotionEvent;
import android.graphics.RectF;

import com.raldador.GameTest;

public class ItemInfoBox2Test extends GameTest {

	@Test
	public void tapOnACellSelectsItAndTellsTheListenerOnce() {
		start();
		final ArrayList<Integer> heard = new ArrayList<Integer>();
		ItemInfoBox2 box = new ItemInfoBox2(new XActionListener() {
			public void actionPerformed(XActionEvent e) {
				heard.add(e.getId());
			}
		}, 3);
		// where the level select puts it; cell 4 reaches out of its strip
		box.setPos(350, 150);
		page().addChild(box);
		ItemInfoCell cell = box.getArry().get(3);
		// The touch range is set after the box is placed, and both events go to the box, not the
		// cell, so the box itself routes the tap at the cell's centre to cell 3.
		cell.setuptouchRage();
		RectF r = cell.getScreenRect();
		box.handleEvent(new XMotionEvent(0, 0, r.centerX(), r.centerY()));
		box.handleEvent(new XMotionEvent(1, 0, r.centerX(), r.centerY()));
		assertEquals(Arrays.asList(3), heard);
		assertEquals(3, box.isCurrent());
		// its selection frame shows
		assertTrue(shown().contains(cell.getChildren().get(0)));
	}
}
