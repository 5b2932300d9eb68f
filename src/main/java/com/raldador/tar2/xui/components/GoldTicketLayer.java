package com.raldador.tar2.xui.components;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.motion.XColorRect;
import a5game.motion.XLabel;
import a5game.motion.XSprite;

import com.raldador.race.app.RaceActivity;
import com.raldador.race.data.GameConfig;
import com.raldador.race.data.UserData;
import com.raldador.race.view.ComponentBase;
import com.raldador.race.view.GameView;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tools.Debug;
import com.raldador.tools.ScreenManager;

/**
 * 金券赛门票: a ticket for the gold run the player is on, priced in diamonds by that run's level
 * data (give_num); buying it starts the run.
 */
public class GoldTicketLayer extends ComponentBase implements XActionListener {
	// 打开本层的选模式层
	public GameModeLayer gml = null;

	private XActionListener listener;
	private XButtonGroup buttons = new XButtonGroup();
	private XButton btn_close = null;
	private XButton btn_buy = null;
	private int price = 0;

	public GoldTicketLayer(XActionListener listener) {
		this.listener = listener;
		init();
	}

	@Override
	public void init() {
		super.init();
		ScreenManager screen = ScreenManager.sharedScreenManager();
		price = GameConfig.instance().getLevelInfo(UserData.instance().getCrossNowStage()).give_num;

		XColorRect rect = new XColorRect(0, 0, (int) screen.getWidth(), (int) screen.getHeight(), 0xff000000);
		rect.setAlpha(0.6f);
		rect.setVisible(!Debug.LOW_DEVICES);
		addChild(rect);
		XColorRect bg = new XColorRect((int) screen.getCenterX() - 220, (int) screen.getCenterY() - 140, 440, 280, 0xff6a5020);
		addChild(bg);

		XLabel title = new XLabel("金券赛门票", 32);
		title.setPos(220 - title.getWidth() / 2, 30);
		bg.addChild(title);
		XLabel text = new XLabel("购买门票, 开始金券赛", 24);
		text.setPos(220 - text.getWidth() / 2, 90);
		bg.addChild(text);
		// 价格: 钻石图标 + 数字
		XSprite diam = new XSprite(ResDefine.HOMEVIEW.JIDI_DIAMOND);
		diam.setPos(190, 160);
		bg.addChild(diam);
		XLabel num = new XLabel("" + price, 28);
		num.setPos(215, 160 - num.getHeight() / 2);
		bg.addChild(num);

		btn_buy = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
		btn_buy.setPos(220 - btn_buy.getWidth() / 2, 200);
		XLabel word = new XLabel("购买", 26);
		word.setColor(0xff202020);
		word.setPos(btn_buy.getWidth() / 2 - word.getWidth() / 2, btn_buy.getHeight() / 2 - word.getHeight() / 2);
		btn_buy.addChild(word);
		btn_buy.setActionListener(this);
		buttons.addButton(btn_buy);
		bg.addChild(btn_buy);

		btn_close = XButton.createImgsButton(ResDefine.MineMessageView.CLOSE);
		btn_close.setPos(440 - btn_close.getWidth() - 10, 10);
		btn_close.setTouchRangeScale(1.3f);
		btn_close.setActionListener(this);
		buttons.addButton(btn_close);
		bg.addChild(btn_close);
	}

	@Override
	public void actionPerformed(XActionEvent event) {
		if (event.getSource() == btn_close) {
			close();
		} else if (event.getSource() == btn_buy) {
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
		return true;
	}
}
