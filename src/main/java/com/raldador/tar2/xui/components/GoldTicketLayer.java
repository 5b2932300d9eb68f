package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.motion.XLabel;
import a5game.motion.XSprite;

import com.raldador.race.app.RaceActivity;
import com.raldador.race.data.GameConfig;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameView;
import com.raldador.tar2.data.ResDefine;

/**
 * 金券赛门票: a ticket for the gold run the player is on, priced in diamonds by that run's level
 * data (give_num); buying it starts the run.
 */
public class GoldTicketLayer extends PanelLayer {
	// 打开本层的选模式层
	public GameModeLayer gml = null;

	private XButton btn_buy = null;
	private int price = 0;

	public GoldTicketLayer(XActionListener listener) {
		super(listener);
		init();
	}

	@Override
	public void init() {
		price = GameConfig.instance().getLevelInfo(UserData.instance().getCrossNowStage()).give_num;
		initPanel("金券赛门票", 1);
		XLabel text = addLabel("购买门票, 开始金券赛", 24, 0, -80);
		text.setPosX(-text.getWidth() / 2);
		// 价格: 钻石图标 + 数字
		XSprite diam = new XSprite(ResDefine.HOMEVIEW.JIDI_DIAMOND);
		diam.setPos(-30, 0);
		bg.addChild(diam);
		XLabel num = addLabel("" + price, 28, -5, 0);
		num.setPosY(-num.getHeight() / 2);
		btn_buy = addButton(ResDefine.MoneyBuyView.BUTTON_BUY, "购买", 0, 100, 1);
	}

	@Override
	void onButton(Object source) {
		if (source != btn_buy) {
			return;
		}
		// 钻石不够时 addDiam 拒绝, 什么都不变
		if (UserData.instance().addDiam(-price)) {
			UserData.instance().setCurrentLevel(UserData.instance().getCrossNowStage());
			UserData.instance().setComeFromFlag(1);
			UserData.instance().save();
			RaceActivity.getInstance().changeGameState(new GameView());
		} else {
			getXGS().addComponent(new CommScendLayer(CommScendLayer.STATE_DIAMBUY, 0, null));
		}
	}
}
