package com.raldador.race.view;

import com.raldador.tar2.xui.gamestate.XGSHome;

/**
 * The menus: starts on the home page and opens the other pages on the messages it gets.
 */
public class HomeView extends GameStateView {

	public HomeView() {
		setPage(new XGSHome(this));
	}
}
