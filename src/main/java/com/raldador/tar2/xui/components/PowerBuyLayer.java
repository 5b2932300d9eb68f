/*
 * Sells three power packs priced in diamonds. A tap tries to deduct the cost, and only if that
 * succeeds adds the power, saves and shows the amount in a GetDialog; a refused deduction opens
 * the diamond-shortage prompt. cycle rewrites the balance line every frame, so it also follows
 * changes made elsewhere, such as diamonds bought from that prompt.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.motion.XLabel;

import com.raldador.race.data.UserData;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.service.AwardInfo;
import com.raldador.tar2.service.GetDialog;

/**
 * 体力: 用钻石买体力, 钻石不够时弹出买钻石的提示.
 */
public class PowerBuyLayer extends PanelLayer {
	/** init 里读, 构造前设好: 0 从上方滑入, 1 直接就位 */
	public static int move_state = 1;

	/**
	 * Parallel with COST by index: 10 power costs 10 diamonds, 30 costs 25, and 60 costs 45.
	 */
	static final int[] POWER = { 10, 30, 60 };
	static final int[] COST = { 10, 25, 45 };// 钻石

	XButton[] btn_buy = new XButton[POWER.length];
	XLabel num = null;

	public PowerBuyLayer(XActionListener listener) {
		super(listener);
		init();
	}

	@Override
	public void init() {
		initPanel("体力", move_state);
		num = addLabel("", 24, -330, -130);
		for (int i = 0; i < POWER.length; i++) {
			float x = i * 220 - 220;
			addLabel("体力 " + POWER[i], 26, x - 50, -20);
			btn_buy[i] = addButton(ResDefine.MoneyBuyView.BUTTON_BUY, COST[i] + "钻石", x, 60, 1);
		}
	}

	@Override
	void onButton(Object source) {
		for (int i = 0; i < POWER.length; i++) {
			if (source != btn_buy[i]) {
				continue;
			}
			// Power is added only when addDiam reports that the deduction was made.
			if (UserData.instance().addDiam(-COST[i])) {
				UserData.instance().addPower(POWER[i]);
				UserData.instance().save();
				// 已经加过, 只给玩家看
				AwardInfo award = new AwardInfo();
				// -3 is the power id in AwardInfo's mapping; saveAward is not called.
				award.addAwardInfo(-3, POWER[i], "");
				getXGS().addComponent(new GetDialog(award, null));
				numUpdate();
			} else {
				// The listener is null, so closing the prompt notifies nobody.
				getXGS().addComponent(new CommScendLayer(CommScendLayer.STATE_DIAMBUY, 0, null));
			}
		}
	}

	@Override
	public void cycle(float delta) {
		super.cycle(delta);
		int power = UserData.instance().getPower();
		// A power value of -1 is shown as unlimited.
		num.setString("体力 " + (power == -1 ? "无限" : "" + power) + "    钻石 " + UserData.instance().getDiam());
	}
}
