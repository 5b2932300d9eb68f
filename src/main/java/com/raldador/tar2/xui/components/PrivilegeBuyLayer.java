/*
 * Single gift-pack panel. init builds content only when buy_state is 4; a tap pays billing id 10,
 * and onSuccess grants the pack through AwardInfo, hides the buy button, shows the grant and
 * refreshes the currency bars. With any other buy_state, the panel stays empty and btn_buy stays
 * null, so only the close button acts.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.motion.XSprite;

import com.raldador.race.pay.RaldaDorPayCallback;
import com.raldador.race.pay.RaldadorPay;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.service.AwardInfo;
import com.raldador.tar2.service.GetDialog;

/**
 * 特权购买: 单独弹出的一个礼包, 经 RaldadorPay 购买, 付款成功才发奖励. 关闭时不论买没买都通知 listener.
 */
public class PrivilegeBuyLayer extends PanelLayer implements RaldaDorPayCallback {
	/** init 里读, 构造前设好: 4 闪电车礼包 (计费点 10, 同礼包页的第四包) */
	public static int buy_state = 4;

	XButton btn_buy = null;

	public PrivilegeBuyLayer(XActionListener listener) {
		super(listener);
		init();
	}

	@Override
	public void init() {
		initPanel("闪电车礼包", 1);
		if (buy_state == 4) {
			XSprite car = new XSprite(ResDefine.GiftView.CAR);
			car.setPos(-120, -20);
			bg.addChild(car);
			XSprite text = new XSprite(ResDefine.GiftView.SHANDIAN_TEXT);
			text.setPos(-120, 70);
			bg.addChild(text);
			addLabel("闪电车", 24, 30, -110);
			addLabel("钻石 200", 24, 30, -75);
			addLabel("道具 9, 1, 4 各 3 个", 24, 30, -40);
			btn_buy = addButton(ResDefine.MoneyBuyView.BUTTON_BUY, "30元", 120, 70, 1);
		}
	}

	@Override
	void onButton(Object source) {
		if (source == btn_buy) {
			// This billing id must match the one checked in onSuccess.
			RaldadorPay.getInstance().pay(10, this, getXGS());
		}
	}

	/** 奖励同礼包页计费点 10 */
	@Override
	public void onSuccess(int id) {
		if (id == 10) {
			AwardInfo award = new AwardInfo();
			// 205 is car 5 in AwardInfo's ranges; if the car is already owned, saveAward gives its
			// diamond cost instead. The next entries are 200 diamonds and three each of items 9, 1
			// and 4.
			award.addAwardInfo(205, 1, "");
			award.addAwardInfo(-2, 200, "");
			award.addAwardInfo(9, 3, "");
			award.addAwardInfo(1, 3, "");
			award.addAwardInfo(4, 3, "");
			award.saveAward();
			// Hides the buy button after a grant, so the panel shows no purchase option left.
			btn_buy.setVisible(false);
			getXGS().addComponent(new GetDialog(award, null));
			numUpdate();
		}
	}

	/** 未付款, 什么都不变 */
	@Override
	public void onFaild(int id) {
	}
}
