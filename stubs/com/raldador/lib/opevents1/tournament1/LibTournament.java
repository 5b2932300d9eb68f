package com.raldador.lib.opevents1.tournament1;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.raldador.race.app.RaceActivity;
import com.raldador.race.data.UserData;
import com.raldador.tar2.xui.components.GameModeLayer;
import com.raldador.tar2.xui.gamestate.XGSDriverNewSelect;

/**
 * Stand-in for the client of the event server (not its code): answers each request from state
 * kept on this device, with no network, by calling back the screen that registered. The answer
 * comes on the game thread after the current frame, like a network answer.
 * <p>
 * The event starts at the first request (kept in the SharedPreferences "tournament") and runs for
 * EVENT_TIME; the prize phase follows for PRIZE_TIME, then the event is closed.
 */
public class LibTournament {
	private static LibTournament instance = null;

	public static final long EVENT_TIME = 7 * 24 * 3600 * 1000L;
	public static final long PRIZE_TIME = 3 * 24 * 3600 * 1000L;

	public JSONObject lib_userInfo = null;
	public GameModeLayer game_mode_layer = null;
	public XGSDriverNewSelect xgsdriverselect = null;
	public boolean summary_goto_upgrade = false;

	public static LibTournament getInstance() {
		if (instance == null) {
			instance = new LibTournament();
		}
		return instance;
	}

	/** 0 报名期 (until signed up), 1 进行中, 3 领奖期, 4 未开放 (after the prize phase). */
	private int activityType() {
		SharedPreferences sp = RaceActivity.getInstance().getSharedPreferences("tournament", Context.MODE_PRIVATE);
		long now = System.currentTimeMillis();
		if (!sp.contains("start")) {
			sp.edit().putLong("start", now).commit();
		}
		long passed = now - sp.getLong("start", now);
		if (passed < EVENT_TIME) {
			return UserData.instance().getIsSignedUp() == 1 ? 1 : 0;
		}
		return passed < EVENT_TIME + PRIZE_TIME ? 3 : 4;
	}

	/** The answer runs on the game thread after the current frame. */
	private void answer(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** 赛事信息: fills lib_userInfo, then calls game_mode_layer.Changeto_CombatView(). */
	public void httpRequestOlympicInfo() {
		try {
			JSONObject info = new JSONObject();
			info.put("activityType", activityType());
			lib_userInfo = info;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		answer(new Runnable() {
			public void run() {
				game_mode_layer.Changeto_CombatView();
			}
		});
	}
}
