/*
 * Base class for the modal panels. initPanel builds a dimmed full-screen backdrop and a centered
 * panel sprite bg with a title and a close button; the helpers then place labels and buttons
 * relative to bg's center. Every button from addButton reports to actionPerformed, which sends the
 * close button to close() and all other buttons to the subclass's onButton. Subclasses must call
 * initPanel first in init, because bg is null until then. cycle and handleEvent drive the shared
 * button group.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.motion.XColorRect;
import a5game.motion.XLabel;
import a5game.motion.XMoveTo;
import a5game.motion.XSprite;

import com.raldador.race.view.ComponentBase;
import com.raldador.tar2.data.MessageManager;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.xui.gamestate.XGSCombat;
import com.raldador.tools.Debug;
import com.raldador.tools.ScreenManager;

/**
 * 商城里几个简单弹框的共同部分: 暗底, 面板, 标题, 关闭按钮和按钮组. 子类在 init 里先调 initPanel,
 * 再往 bg 上加内容, 自己的按钮在 onButton 里处理.
 */
abstract class PanelLayer extends ComponentBase implements XActionListener {
	/**
	 * Holds the close button plus every button made by addButton; cycle and handleEvent work
	 * through it.
	 */
	XButtonGroup buttons = new XButtonGroup();
	XButton btn_close = null;
	XSprite bg = null;
	/**
	 * May be null; close() notifies it with a null event.
	 */
	XActionListener listener = null;

	PanelLayer(XActionListener listener) {
		this.listener = listener;
	}

	/**
	 * move_state 0 从上方 600 处滑入, 1 直接就位 (同 GoldBuyLayer).
	 */
	void initPanel(String title, int move_state) {
		// Runs ComponentBase's init here, so subclass init methods do not call super.init
		// themselves.
		super.init();
		float centerX = ScreenManager.sharedScreenManager().getCenterX();
		float centerY = ScreenManager.sharedScreenManager().getCenterY();
		XColorRect rect = new XColorRect(0, 0, (int) ScreenManager.sharedScreenManager().getWidth(),
				(int) ScreenManager.sharedScreenManager().getHeight(), 0xFF000000);
		addChild(rect);
		rect.setAlpha(0.6f);
		// On LOW_DEVICES the backdrop is hidden, so the scene behind the panel is not dimmed.
		if (Debug.LOW_DEVICES) {
			rect.setVisible(false);
		}

		bg = new XSprite(ResDefine.MoneyBuyView.BG3);
		// With move_state 0, the panel starts 600 above its resting y, and XMoveTo slides it down
		// over 0.3 s; any other value places it at rest directly.
		bg.setPos(centerX, centerY + 15 - (move_state == 0 ? 600 : 0));
		addChild(bg);
		if (move_state == 0) {
			bg.runMotion(new XMoveTo(0.3f, centerX, centerY + 15));
		}

		// Coordinates on bg are relative to its center, so this puts the title 30 in from the left
		// edge and 15 down from the top.
		addLabel(title, 28, -bg.getWidth() / 2 + 30, -bg.getHeight() / 2 + 15);
		btn_close = XButton.createImgsButton(ResDefine.MineMessageView.CLOSE);
		btn_close.setPos(bg.getWidth() * 0.5f - btn_close.getWidth() - 15, -bg.getHeight() * 0.5f + 9);
		btn_close.setActionListener(this);
		btn_close.setTouchRangeScale(1.3f);
		buttons.addButton(btn_close);
		bg.addChild(btn_close);
	}

	/** 左上角在 (x, y) 的文字, 相对面板中心 */
	XLabel addLabel(String text, int size, float x, float y) {
		XLabel label = new XLabel(text, size);
		label.setPos(x, y);
		bg.addChild(label);
		return label;
	}

	/** 中心在 (x, y), 缩放 scale 的按钮, 上面写着 word */
	XButton addButton(String image, String word, float x, float y, float scale) {
		XButton btn = XButton.createImgsButton(image);
		btn.setScale(scale);
		// setPos takes the top-left corner, so half the scaled size is subtracted; e.g. a 200-wide
		// image at scale 0.8 centered at x 0 is placed at -80.
		btn.setPos(x - btn.getWidth() * scale / 2, y - btn.getHeight() * scale / 2);
		btn.setActionListener(this);
		buttons.addButton(btn);
		bg.addChild(btn);
		XLabel label = new XLabel(word, 22);
		label.setColor(0xff202020);
		// Centers the label in the button's own unscaled coordinates, so the button's scale also
		// applies to the label.
		label.setPos(btn.getWidth() / 2 - label.getWidth() / 2, btn.getHeight() / 2 - label.getHeight() / 2);
		btn.addChild(label);
		return btn;
	}

	/** 数值变了, 基地的货币栏和赛事界面自己的货币栏也刷新 */
	void numUpdate() {
		// The home bar is refreshed only if xgshome exists, and the combat bar only if the current
		// state is an XGSCombat.
		if (MessageManager.instance().xgshome != null)
			MessageManager.instance().xgshome.numUpdate();
		if (getXGS() instanceof XGSCombat)
			((XGSCombat) getXGS()).numUpdate();
	}

	abstract void onButton(Object source);

	@Override
	public void actionPerformed(XActionEvent e) {
		if (e.getSource() == btn_close) {
			close();
		} else {
			onButton(e.getSource());
		}
	}

	/** 通知上一个界面, 再移除自己; Android 返回键也走这里 */
	@Override
	public void close() {
		if (listener != null) {
			// The event is null, so listeners must not read it.
			listener.actionPerformed(null);
		}
		removeFromParent();
	}

	@Override
	public void cycle(float delta) {
		super.cycle(delta);
		buttons.cycle();
	}

	/** 模态: 总是吃掉触摸 */
	@Override
	public boolean handleEvent(XMotionEvent event) {
		if (!super.handleEvent(event)) {
			buttons.handleEvent(event);
		}
		// Returns true even when no button took the touch, so nothing beneath the panel ever
		// receives it.
		return true;
	}
}
