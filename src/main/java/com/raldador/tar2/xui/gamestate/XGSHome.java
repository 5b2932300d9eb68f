package com.raldador.tar2.xui.gamestate;

import a5game.common.XActionEvent;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.motion.XColorRect;
import a5game.motion.XLabel;

import com.raldador.race.view.GameStateView;
import com.raldador.race.xui.gamestate.XGSGameStateBase;
import com.raldador.tar2.data.MessageManager;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.xui.components.GameModeLayer;

/**
 * 基地: the home page, with its title, the currency bar and the way to the mode picker.
 */
public class XGSHome extends XGSGameStateBase {
	private CurrencyBar bar = null;
	private XButtonGroup buttons = new XButtonGroup();
	// 开始游戏: 打开选模式
	private XButton btn_mode = null;

	public XGSHome(GameStateView game_state) {
		super(game_state);
	}

	@Override
	public void init() {
		super.init();
		MessageManager.instance().xgshome = this;
		addChild(new XColorRect(0, 0, (int) screen.getWidth(), (int) screen.getHeight(), 0xff202838));
		bar = new CurrencyBar("基地");
		addChild(bar);

		btn_mode = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE);
		btn_mode.setPos(screen.getCenterX() - btn_mode.getWidth() / 2, 330);
		XLabel label = new XLabel("开始游戏", 28);
		label.setColor(0xff402000);
		label.setPos(btn_mode.getWidth() / 2 - label.getWidth() / 2, btn_mode.getHeight() / 2 - label.getHeight() / 2);
		btn_mode.addChild(label);
		btn_mode.setActionListener(this);
		buttons.addButton(btn_mode);
		addChild(btn_mode);
	}

	/** Opens the mode picker over this page; its close (id -1) brings back the plain page. */
	public void showGameMode() {
		GameModeLayer.parentlayer4 = this;
		btn_mode.setVisible(false);
		addComponent(new GameModeLayer(this, parent));
	}

	@Override
	public void actionPerformed(XActionEvent e) {
		if (e.getSource() == btn_mode) {
			showGameMode();
		} else if (e.getId() == -1) {
			btn_mode.setVisible(true);
		}
	}

	@Override
	public void cycle(float dt) {
		super.cycle(dt);
		buttons.cycle();
	}

	@Override
	public boolean handleEvent(XMotionEvent e) {
		return super.handleEvent(e) || buttons.handleEvent(e);
	}

	/** Shows the balances UserData holds now. */
	public void numUpdate() {
		bar.numUpdate();
	}
}
