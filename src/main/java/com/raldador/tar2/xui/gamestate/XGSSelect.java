package com.raldador.tar2.xui.gamestate;

import com.raldador.race.view.GameStateView;
import com.raldador.race.xui.gamestate.XGSGameStateBase;

/**
 * 选关
 */
public class XGSSelect extends XGSGameStateBase {

	public XGSSelect(GameStateView game_state) {
		super(game_state);
	}

	/** Shows the balances UserData holds now. */
	public void numUpdate() {
	}
}
