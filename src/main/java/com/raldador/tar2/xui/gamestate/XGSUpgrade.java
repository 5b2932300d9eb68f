package com.raldador.tar2.xui.gamestate;

import com.raldador.race.view.GameStateView;
import com.raldador.race.xui.gamestate.XGSGameStateBase;

/**
 * 车型升级
 */
public class XGSUpgrade extends XGSGameStateBase {

	public XGSUpgrade(GameStateView game_state) {
		super(game_state);
	}

	/** Shows the balances UserData holds now. */
	public void numUpdate() {
	}
}
