package com.raldador.tar2.xui.gamestate;

import a5game.common.XActionEvent;
import a5game.common.XButton;

import com.raldador.race.view.GameStateView;
import com.raldador.tar2.data.MessageManager;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.xui.components.GameModeLayer;

/**
 * 基地: the home page, with its title, the currency bar and the way to the mode picker.
 */
public class XGSHome extends MenuPage {
	// 开始游戏: 打开选模式
	private XButton btn_mode = null;

	public XGSHome(GameStateView game_state) {
		super(game_state);
	}

	@Override
	public void init() {
		initPage("基地");
		MessageManager.instance().xgshome = this;
		btn_mode = button(this, ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE, "开始游戏", 28, 0, 330);
		btn_mode.setPosX(screen.getCenterX() - btn_mode.getWidth() / 2);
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
}
