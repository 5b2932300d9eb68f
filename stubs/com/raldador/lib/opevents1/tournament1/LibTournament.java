package com.raldador.lib.opevents1.tournament1;

import org.json.JSONObject;

import com.raldador.tar2.xui.gamestate.XGSDriverNewSelect;

/**
 * Stand-in for the client of the event server (not its code): answers each request from state
 * kept on this device, with no network, by calling back the screen that registered.
 */
public class LibTournament {
	private static LibTournament instance = null;

	public JSONObject lib_userInfo = null;
	public XGSDriverNewSelect xgsdriverselect = null;
	public boolean summary_goto_upgrade = false;

	public static LibTournament getInstance() {
		if (instance == null) {
			instance = new LibTournament();
		}
		return instance;
	}
}
