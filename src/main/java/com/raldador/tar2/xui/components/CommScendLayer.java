package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;

import com.raldador.race.view.ComponentBase;

/**
 * 通用提示框 for a missing resource or condition.
 */
public class CommScendLayer extends ComponentBase {
	public static int STATE_DIAMBUY = 0;
	public static int STATE_POWERLESS = 1;
	public static int STATE_OLYMPIC_ISUNLOCK = 2;
	public static int STATE_OLYMPIC_SIGNUP = 3;

	public CommScendLayer(int state, int arg, XActionListener listener) {
	}
}
