package com.raldador.race.view;

import android.os.Message;

import com.raldador.lib.opevents1.tournament1.LibTournament;
import com.raldador.tar2.xui.components.GameModeLayer;
import com.raldador.tar2.xui.gamestate.XGSCombat;
import com.raldador.tar2.xui.gamestate.XGSDriverNewSelect;
import com.raldador.tar2.xui.gamestate.XGSHome;
import com.raldador.tar2.xui.gamestate.XGSSelect;
import com.raldador.tar2.xui.gamestate.XGSUpgrade;

/**
 * The menus: starts on the home page and opens the other pages on the messages it gets.
 */
public class HomeView extends GameStateView {

	public HomeView() {
		setPage(new XGSHome(this));
	}

	@Override
	protected void handleMessage(Message msg) {
		switch (msg.what) {
		case 16777217:// 车型升级
			setPage(new XGSUpgrade(this));
			break;
		case 16777222:// 领航员
			setPage(new XGSDriverNewSelect(this));
			break;
		case 16777224:// 选关
			setPage(new XGSSelect(this));
			break;
		case 16777227:// 赛事: 0 报名, 1 进行中, 3 赛后
			XGSCombat.combat_state = LibTournament.getInstance().lib_userInfo.optInt("activityType");
			setPage(new XGSCombat(this));
			break;
		case 16777233:// 基地, 选模式打开
		case 16777234:// 赛事比赛之后或倒计时到: 选模式打开, 重新请求赛事信息
			XGSHome home = new XGSHome(this);
			setPage(home);
			home.showGameMode();
			if (msg.what == 16777234) {
				LibTournament.getInstance().game_mode_layer = (GameModeLayer) home.components.lastElement();
				LibTournament.getInstance().httpRequestOlympicInfo();
			}
			break;
		}
	}
}
