/*
 * Modal prompt whose text is chosen by state, which is used as an index into MESSAGE. Only the
 * diamond state adds a second button, and that button replaces this prompt with the diamond shop.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.motion.XLabel;

import com.raldador.tar2.data.ResDefine;

/**
 * 通用提示框 for a missing resource or condition.
 */
public class CommScendLayer extends PanelLayer {
	/**
	 * These values are also MESSAGE indexes, so a state outside 0 to 3 throws in init.
	 */
	public static int STATE_DIAMBUY = 0;
	public static int STATE_POWERLESS = 1;
	public static int STATE_OLYMPIC_ISUNLOCK = 2;
	public static int STATE_OLYMPIC_SIGNUP = 3;

	// 下标 = state
	private static final String[] MESSAGE = { "钻石不足", "体力不足", "领航员没有解锁", "领航员没有报名" };

	private int state;
	private XButton btn_ok = null;
	// 钻石不足时: 购买钻石
	private XButton btn_buy = null;

	public CommScendLayer(int state, int arg, XActionListener listener) {
		super(listener);
		this.state = state;
		init();
	}

	@Override
	public void init() {
		initPanel("提示", 1);
		XLabel text = addLabel(MESSAGE[state], 30, 0, -40);
		// Shifts the label left by half its width so it is centered on the panel.
		text.setPosX(-text.getWidth() / 2);
		if (state == STATE_DIAMBUY) {
			btn_ok = addButton(ResDefine.HOMEVIEW.JIDI_BUTTON_LVSE, "确定", -120, 100, 1);
			btn_buy = addButton(ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE, "购买钻石", 120, 100, 1);
		} else {
			btn_ok = addButton(ResDefine.HOMEVIEW.JIDI_BUTTON_LVSE, "确定", 0, 100, 1);
		}
	}

	/** 确定 closes; 购买钻石 opens the diamond shop in its place, which tells the listener on close. */
	@Override
	void onButton(Object source) {
		if (source == btn_buy) {
			// Removed without close(), so the listener is not told here; it is handed on to the
			// diamond shop instead.
			removeFromParent();
			DiamongBuyLayer.move_state = 1;
			getXGS().addComponent(new DiamongBuyLayer(listener));
		} else if (source == btn_ok) {
			close();
		}
	}
}
