package com.raldador.tar2.xui.gamestate;

import com.raldador.race.view.GameStateView;
import com.raldador.race.xui.gamestate.XGSGameStateBase;

/**
 * 领航员
 */
public class XGSDriverNewSelect extends XGSGameStateBase {

	public XGSDriverNewSelect(GameStateView game_state) {
		super(game_state);
	}

	/** Shows the balances UserData holds now. */
	public void numUpdate() {
	}

	/** Redraws the driver list. */
	public void star_fresh() {
	}
}
