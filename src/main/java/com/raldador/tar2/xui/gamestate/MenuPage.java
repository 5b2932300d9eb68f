/*
 * Gives the menu pages their shared frame. initPage runs the base init and adds a dark full-screen
 * rect and the CurrencyBar, while addBack and button put buttons into the shared XButtonGroup with
 * this page as their listener. cycle and handleEvent pass each frame and touch to the group after
 * the base class. The group sees an event only when the base class has not consumed it. initPage
 * must run before numUpdate, which needs the bar.
 */
package com.raldador.tar2.xui.gamestate;

import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.motion.XColorRect;
import a5game.motion.XLabel;
import a5game.motion.XNode;

import com.raldador.race.view.GameStateView;
import com.raldador.race.xui.gamestate.XGSGameStateBase;
import com.raldador.tar2.data.ResDefine;

/**
 * 菜单页的共同部分: 暗底, 顶部的货币栏, 按钮组, 左下角的返回键.
 */
abstract class MenuPage extends XGSGameStateBase {
	CurrencyBar bar = null;
	/**
	 * Subclasses may replace this group; cycle and handleEvent read the field each time, so a new
	 * group takes over at once.
	 */
	XButtonGroup buttons = new XButtonGroup();
	XButton btn_back = null;

	MenuPage(GameStateView game_state) {
		super(game_state);
	}

	/** 暗底和写着 title 的货币栏 */
	void initPage(String title) {
		super.init();
		addChild(new XColorRect(0, 0, (int) screen.getWidth(), (int) screen.getHeight(), 0xff202838));
		bar = new CurrencyBar(title);
		addChild(bar);
	}

	/** 返回键, 由子类的 actionPerformed 处理 */
	void addBack() {
		btn_back = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_BACK);
		btn_back.setPos(10, 420);
		btn_back.setActionListener(this);
		buttons.addButton(btn_back);
		addChild(btn_back);
	}

	/** 左上角在 (x, y) 的按钮, 上面写着 word (字号 size), 加到 node 上 */
	XButton button(XNode node, String image, String word, int size, float x, float y) {
		XButton btn = XButton.createImgsButton(image);
		btn.setPos(x, y);
		XLabel label = new XLabel(word, size);
		label.setColor(0xff202020);
		// Centres the label on the button: a 200-wide button with a 60-wide label puts it at x =
		// 70, relative to the button.
		label.setPos(btn.getWidth() / 2 - label.getWidth() / 2, btn.getHeight() / 2 - label.getHeight() / 2);
		btn.addChild(label);
		btn.setActionListener(this);
		buttons.addButton(btn);
		node.addChild(btn);
		return btn;
	}

	@Override
	public void cycle(float dt) {
		super.cycle(dt);
		buttons.cycle();
	}

	@Override
	public boolean handleEvent(XMotionEvent e) {
		return super.handleEvent(e) || buttons.handleEvent(e);
	}

	/** Shows the balances UserData holds now. */
	public void numUpdate() {
		bar.numUpdate();
	}
}
