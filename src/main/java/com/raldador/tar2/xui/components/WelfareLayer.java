/*
 * Shows the daily sign-in panel: init builds the title, a fixed text, a state label and the claim
 * button, then fresh sets the state label from UserData. A press on the claim button first marks
 * the day as claimed, then builds the gold award, saves it and opens a GetDialog over the panel.
 * Finally it refreshes the label and the balances.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.motion.XLabel;

import com.raldador.race.data.UserData;
import com.raldador.race.pay.RaldadorPay;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.service.AwardInfo;
import com.raldador.tar2.service.GetDialog;

/**
 * 福利: 每天签到一次, 领一份金币.
 */
public class WelfareLayer extends PanelLayer {
	/** init 里读, 构造前设好: 0 从上方滑入, 1 直接就位 */
	public static int move_state = 1;

	static final int GOLD = 1000;// 每日签到金币

	XButton btn_get = null;
	XLabel state = null;

	public WelfareLayer(XActionListener listener) {
		super(listener);
		init();
	}

	@Override
	public void init() {
		initPanel("超值福利", move_state);
		addLabel("每日签到领取 " + GOLD + " 金币", 28, -170, -90);
		state = addLabel("", 24, -60, -30);
		btn_get = addButton(ResDefine.DailyLanding.BTN, "领取", 0, 80, 1);
		fresh();
	}

	private void fresh() {
		// The label stays empty until the claim, so only a claimed day shows any text here.
		state.setString(UserData.instance().isWelfareGeted() ? "今日已领取" : "");
	}

	@Override
	void onButton(Object source) {
		if (source != btn_get) {
			return;
		}
		if (UserData.instance().isWelfareGeted()) {
			RaldadorPay.getInstance().show_toast("您今天的奖励已领取");
			return;
		}
		// The day is marked before the award is built, so any later press takes the toast branch
		// above.
		UserData.instance().setWelfareGeted();
		AwardInfo award = new AwardInfo();
		award.addAwardInfo(-1, GOLD, "");
		award.saveAward();
		getXGS().addComponent(new GetDialog(award, null));
		fresh();
		numUpdate();
	}
}
