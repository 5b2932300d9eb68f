package com.raldador.tar2.data;

import com.raldador.race.view.ComponentBase;
import com.raldador.tar2.xui.gamestate.XGSHome;

/**
 * Where layers find the screens they refresh after a purchase. Either may be null.
 */
public class MessageManager {
	private static MessageManager instance = null;

	public XGSHome xgshome = null;
	public ComponentBase gbl = null;

	public static MessageManager instance() {
		if (instance == null) {
			instance = new MessageManager();
		}
		return instance;
	}
}
