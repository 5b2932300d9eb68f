package com.raldador.tar2.xui.components;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.motion.XColorRect;
import a5game.motion.XLabel;

import com.raldador.race.view.ComponentBase;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tools.Debug;
import com.raldador.tools.ScreenManager;

/**
 * 通用提示框 for a missing resource or condition.
 */
public class CommScendLayer extends ComponentBase implements XActionListener {
	public static int STATE_DIAMBUY = 0;
	public static int STATE_POWERLESS = 1;
	public static int STATE_OLYMPIC_ISUNLOCK = 2;
	public static int STATE_OLYMPIC_SIGNUP = 3;

	// 下标 = state
	private static final String[] MESSAGE = { "钻石不足", "体力不足", "领航员没有解锁", "领航员没有报名" };

	private int state;
	private XActionListener listener;
	private XButtonGroup buttons = new XButtonGroup();
	private XButton btn_ok = null;
	// 钻石不足时: 购买钻石
	private XButton btn_buy = null;

	public CommScendLayer(int state, int arg, XActionListener listener) {
		this.state = state;
		this.listener = listener;
		init();
	}

	@Override
	public void init() {
		super.init();
		ScreenManager screen = ScreenManager.sharedScreenManager();
		XColorRect rect = new XColorRect(0, 0, (int) screen.getWidth(), (int) screen.getHeight(), 0xff000000);
		rect.setAlpha(0.6f);
		rect.setVisible(!Debug.LOW_DEVICES);
		addChild(rect);
		XColorRect bg = new XColorRect((int) screen.getCenterX() - 200, (int) screen.getCenterY() - 110, 400, 220, 0xff4a5878);
		addChild(bg);

		XLabel text = new XLabel(MESSAGE[state], 30);
		text.setPos(200 - text.getWidth() / 2, 50);
		bg.addChild(text);

		btn_ok = button(ResDefine.HOMEVIEW.JIDI_BUTTON_LVSE, "确定", bg);
		if (state == STATE_DIAMBUY) {
			btn_buy = button(ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE, "购买钻石", bg);
			btn_ok.setPos(20, 130);
			btn_buy.setPos(380 - btn_buy.getWidth(), 130);
		}
	}

	/** A button with its word, centred low on the panel. */
	private XButton button(String image, String word, XColorRect bg) {
		XButton btn = XButton.createImgsButton(image);
		btn.setPos(200 - btn.getWidth() / 2, 130);
		XLabel label = new XLabel(word, 26);
		label.setColor(0xff202020);
		label.setPos(btn.getWidth() / 2 - label.getWidth() / 2, btn.getHeight() / 2 - label.getHeight() / 2);
		btn.addChild(label);
		btn.setActionListener(this);
		buttons.addButton(btn);
		bg.addChild(btn);
		return btn;
	}

	/** 确定 closes; 购买钻石 opens the diamond shop in its place, which tells the listener on close. */
	@Override
	public void actionPerformed(XActionEvent event) {
		if (event.getSource() == btn_buy) {
			removeFromParent();
			DiamongBuyLayer.move_state = 1;
			getXGS().addComponent(new DiamongBuyLayer(listener));
		} else {
			close();
		}
	}

	/** Removes the layer, then tells the listener (if any) with a null event. */
	@Override
	public void close() {
		removeFromParent();
		if (listener != null) {
			listener.actionPerformed(null);
		}
	}

	@Override
	public void cycle(float dt) {
		buttons.cycle();
	}

	@Override
	public boolean handleEvent(XMotionEvent event) {
		if (super.handleEvent(event)) {
			return true;
		}
		buttons.handleEvent(event);
		// 模态: 下层不响应
		return true;
	}
}
