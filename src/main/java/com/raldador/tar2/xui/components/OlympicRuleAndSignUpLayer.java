/*
 * Read-only panel showing the "rule" text from the tournament's user info, wrapped at a width of
 * 680. Only the close button reacts to taps.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;
import a5game.motion.XLabel;

import com.raldador.lib.opevents1.tournament1.LibTournament;

/**
 * 活动规则: the event's rules as the event info gives them.
 */
public class OlympicRuleAndSignUpLayer extends PanelLayer {

	public OlympicRuleAndSignUpLayer(XActionListener listener) {
		super(listener);
		init();
	}

	@Override
	public void init() {
		initPanel("活动规则", 1);
		XLabel rule = addLabel(LibTournament.getInstance().lib_userInfo.optString("rule"), 22, -340, -140);
		rule.setMaxWidth(680);
	}

	/**
	 * Has no buttons of its own; the close button is handled by PanelLayer.actionPerformed.
	 */
	@Override
	void onButton(Object source) {
	}
}
