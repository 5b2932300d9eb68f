/*
 * Shows four diamond packs in a two-by-two grid. A tap starts a RaldadorPay payment with this
 * layer as the callback, and onSuccess credits the matching pack through AwardInfo, shows it in a
 * GetDialog and refreshes the currency bars. PAY_ID, DIAM and PRICE are parallel by index.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;
import a5game.common.XButton;

import com.raldador.race.pay.RaldaDorPayCallback;
import com.raldador.race.pay.RaldadorPay;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.service.AwardInfo;
import com.raldador.tar2.service.GetDialog;

/**
 * 钻石: 四档钻石包, 经 RaldadorPay 购买, 付款成功才发钻石.
 */
public class DiamongBuyLayer extends PanelLayer implements RaldaDorPayCallback {
	/** init 里读, 构造前设好: 0 从上方滑入, 1 直接就位 */
	public static int move_state = 1;

	// 计费点 (5-10 已给月卡和礼包), 钻石数, 价格(元)
	static final int[] PAY_ID = { 1, 2, 3, 4 };
	static final int[] DIAM = { 60, 130, 280, 600 };
	static final int[] PRICE = { 6, 12, 25, 50 };

	XButton[] btn_buy = new XButton[PAY_ID.length];

	public DiamongBuyLayer(XActionListener listener) {
		super(listener);
		init();
	}

	@Override
	public void init() {
		initPanel("钻石", move_state);
		for (int i = 0; i < PAY_ID.length; i++) {
			// i % 2 picks the column (x is -150 or 150) and i / 2 picks the row (y is -30 or 120);
			// e.g. i = 3 is placed at (150, 120).
			float x = (i % 2) * 300 - 150, y = (i / 2) * 150 - 30;
			addLabel("钻石 " + DIAM[i], 26, x - 60, y - 70);
			btn_buy[i] = addButton(ResDefine.MoneyBuyView.BUTTON_BUY, PRICE[i] + "元", x, y + 10, 1);
		}
	}

	@Override
	void onButton(Object source) {
		for (int i = 0; i < PAY_ID.length; i++) {
			if (source == btn_buy[i]) {
				// No balance changes here; diamonds are only added in onSuccess.
				RaldadorPay.getInstance().pay(PAY_ID[i], this, getXGS());
			}
		}
	}

	@Override
	public void onSuccess(int id) {
		for (int i = 0; i < PAY_ID.length; i++) {
			// Maps the billing id back to its pack; an id not in PAY_ID grants nothing.
			if (id == PAY_ID[i]) {
				AwardInfo award = new AwardInfo();
				// -2 is the diamond id in AwardInfo's mapping.
				award.addAwardInfo(-2, DIAM[i], "");
				award.saveAward();
				getXGS().addComponent(new GetDialog(award, null));
				numUpdate();
			}
		}
	}

	/** 未付款, 什么都不变 */
	@Override
	public void onFaild(int id) {
	}
}
