/*
 * Checks how a page handles overlay components, using Popup, a ComponentBase with one button
 * without images that counts taps and closes. A tap fires only when both the press and the release
 * land on the button, after which the popup runs a delay followed by a shrink motion whose finish
 * removes it from the page. The back key reaches only the topmost overlay.
 */
package com.raldador.race.xui.gamestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.motion.XDelayTime;
import a5game.motion.XFiniteTimeMotion;
import a5game.motion.XMotion;
import a5game.motion.XMotionDelegate;
import a5game.motion.XMotionNode;
import a5game.motion.XScaleTo;
import a5game.motion.XSequence;
import android.view.MotionEvent;

import com.raldador.GameTest;
import com.raldador.race.view.ComponentBase;

public class XGSGameStateBaseTest extends GameTest {

	/** A popup in the manner of the game's layers: its button shrinks it away. */
	static class Popup extends ComponentBase implements XActionListener {
		/**
		 * The button goes both into this group, which handleEvent consults, and into the child
		 * list.
		 */
		XButtonGroup buttons = new XButtonGroup();
		int taps = 0, closes = 0;

		Popup() {
			// The constructor calls init itself, so the button exists as soon as the popup is
			// built.
			init();
		}

		@Override
		public void init() {
			super.init();
			// The button covers x 300 to 400 and y 200 to 250, so presses at (350,220) land inside
			// it.
			XButton ok = XButton.createNoImgButton(300, 200, 100, 50);
			ok.setActionListener(this);
			buttons.addButton(ok);
			addChild(ok);
		}

		@Override
		public boolean handleEvent(XMotionEvent e) {
			// The base handler gets the event first, and the button group sees it only when that
			// returns false.
			return super.handleEvent(e) || buttons.handleEvent(e);
		}

		public void actionPerformed(XActionEvent e) {
			taps++;
			XScaleTo shrink = new XScaleTo(0.2f, 0);
			shrink.setDelegate(new XMotionDelegate() {
				public void onMotionFinish(XMotion motion, XMotionNode node) {
					removeFromParent();
				}
			});
			// A 0.1 s delay followed by a 0.2 s shrink: the popup is still on the page after 0.2 s
			// and gone by 0.5 s, as the test checks.
			runMotion(new XSequence(new XFiniteTimeMotion[] { new XDelayTime(0.1f), shrink }));
		}

		@Override
		public void close() {
			closes++;
		}
	}

	@Test
	public void overlayButtonFiresOnReleaseInsideAndItsMotionRemovesIt() {
		start();
		Popup popup = new Popup();
		page().addComponent(popup);

		// The tap at (150,100) misses the button, and a press inside released at (600,400) outside
		// does not fire.
		tap(150, 100);
		touch(MotionEvent.ACTION_DOWN, 350, 220);
		touch(MotionEvent.ACTION_UP, 600, 400);
		assertEquals(0, popup.taps);

		touch(MotionEvent.ACTION_DOWN, 350, 220);
		touch(MotionEvent.ACTION_UP, 350, 220);
		assertEquals(1, popup.taps);
		run(0.2f);
		assertTrue(page().components.contains(popup));
		run(0.3f);
		assertFalse(page().components.contains(popup));
		assertFalse(shown().contains(popup));
	}

	@Test
	public void backGoesToTheTopOverlay() {
		start();
		Popup below = new Popup(), top = new Popup();
		page().addComponent(below);
		page().addComponent(top);
		// Only top, the popup added later, is expected to get close.
		activity.onBackPressed();
		assertEquals(1, top.closes);
		assertEquals(0, below.closes);
	}
}
