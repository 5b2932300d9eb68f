package com.raldador.lib.opevents1.tournament1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.raldador.race.app.RaceActivity;
import com.raldador.race.data.UserData;
import com.raldador.tar2.xui.components.GameModeLayer;
import com.raldador.tar2.xui.gamestate.XGSCombat;
import com.raldador.tar2.xui.gamestate.XGSDriverNewSelect;

/**
 * Stand-in for the client of the event server (not its code): answers each request from state
 * kept on this device, with no network, by calling back the screen that registered. The answer
 * comes on the game thread after the current frame, like a network answer.
 * <p>
 * The event starts at the first request (kept in the SharedPreferences "tournament") and runs for
 * EVENT_TIME; the prize phase follows for PRIZE_TIME, then the event is closed. Two stars run;
 * each star's board holds a few fixed rivals and the player's own row, which the player's event
 * races fill for the star signed up for. Star ids are 1-based, as the server sends them.
 */
public class LibTournament {
	private static LibTournament instance = null;

	public static final long EVENT_TIME = 7 * 24 * 3600 * 1000L;
	public static final long PRIZE_TIME = 3 * 24 * 3600 * 1000L;

	// 本届的两位明星, 各自的基础报名人数和贡献榜上的其他玩家 {金, 银, 铜, 里程}
	static final int[] STARS = { 1, 2 };
	static final int[] SIGN_NUM = { 1260, 1190 };
	static final String[][] RIVAL_NAME = { { "夜行侠", "小小车神", "蜗牛快跑" }, { "风之子", "极速先锋", "追风少年" } };
	static final int[][][] RIVAL_SCORE = { { { 3, 2, 1, 5200 }, { 2, 1, 2, 4100 }, { 1, 1, 0, 2600 } },
			{ { 3, 1, 2, 5000 }, { 2, 2, 1, 4300 }, { 0, 2, 2, 3100 } } };
	// 名次奖励 (第一, 第二, 第三, 参与) {itemId, itemNum, type}; type 1 = 实物
	static final int[][][] PRIZES = { { { 0, 1, 1 }, { -2, 100, 0 }, { -1, 5000, 0 } },
			{ { -2, 50, 0 }, { -1, 3000, 0 } }, { { -1, 2000, 0 }, { 1, 3, 0 } }, { { -1, 1000, 0 } } };
	static final String RULE = "1. 报名选定一位明星, 报名100钻石, 更换明星200钻石。\n"
			+ "2. 每场赛事消耗9点体力, 所得奖牌和里程计入所报明星。\n"
			+ "3. 金牌6000分, 银牌4000分, 铜牌2000分, 每米1分。\n"
			+ "4. 赛事结束后按明星贡献榜名次发奖: 第一名实物大奖, 第二三名钻石金币, 参与有金币。";
	// 赛事宣传图 (奖品) 和实物奖品图, 在 assets 里
	static final String PRIZE_PICTURE = "img/combat/aoyun_jiangpin.png";
	static final String REWARD_PICTURE = "img/combat/aoyun_shiwu.png";

	public JSONObject lib_userInfo = null;
	public GameModeLayer game_mode_layer = null;
	public XGSCombat xgscombat = null;
	public XGSDriverNewSelect xgsdriverselect = null;
	public boolean summary_goto_upgrade = false;
	// 明星金牌榜的回答刷新界面时发出的贡献榜请求是默认榜
	private boolean freshing = false;

	public static LibTournament getInstance() {
		if (instance == null) {
			instance = new LibTournament();
		}
		return instance;
	}

	private SharedPreferences prefs() {
		return RaceActivity.getInstance().getSharedPreferences("tournament", Context.MODE_PRIVATE);
	}

	/** Time passed since the event started (it starts now on the first request). */
	private long passed() {
		SharedPreferences sp = prefs();
		long now = System.currentTimeMillis();
		if (!sp.contains("start")) {
			sp.edit().putLong("start", now).commit();
		}
		return now - sp.getLong("start", now);
	}

	/** 0 报名期 (until signed up), 1 进行中, 3 领奖期, 4 未开放 (after the prize phase). */
	private int activityType() {
		long passed = passed();
		if (passed < EVENT_TIME) {
			return UserData.instance().getIsSignedUp() == 1 ? 1 : 0;
		}
		return passed < EVENT_TIME + PRIZE_TIME ? 3 : 4;
	}

	/** The answer runs on the game thread after the current frame. */
	private void answer(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	private JSONObject stored(String key) throws JSONException {
		return new JSONObject(prefs().getString(key, "{}"));
	}

	private static JSONObject row(String name, int gold, int silver, int copper, int distance) throws JSONException {
		return new JSONObject().put("nickName", name).put("goldNum", gold).put("silverNum", silver)
				.put("copperNum", copper).put("distance", distance);
	}

	private static int score(JSONObject row) {
		return row.optInt("goldNum") * 6000 + row.optInt("silverNum") * 4000 + row.optInt("copperNum") * 2000
				+ row.optInt("distance");
	}

	/** 贡献榜: the star's rivals and the player's row (if the player raced or signed for it), best first. */
	private List<JSONObject> contributeRows(int starId) throws JSONException {
		int s = starId == STARS[0] ? 0 : 1;
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = 0; i < RIVAL_NAME[s].length; i++) {
			int[] r = RIVAL_SCORE[s][i];
			rows.add(row(RIVAL_NAME[s][i], r[0], r[1], r[2], r[3]));
		}
		JSONObject mine = stored("contribute").optJSONObject("" + starId);
		if (mine != null || UserData.instance().getSignedStarId() == starId - 1) {
			rows.add(row(UserData.instance().getUserInfo().getUserName(), mine == null ? 0 : mine.optInt("goldNum"),
					mine == null ? 0 : mine.optInt("silverNum"), mine == null ? 0 : mine.optInt("copperNum"),
					mine == null ? 0 : mine.optInt("distance")));
		}
		Collections.sort(rows, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return score(b) - score(a);
			}
		});
		return rows;
	}

	/** 赛事信息: phase, time left, rules, the stars and their sign-ups; the prizes while signing up. */
	private JSONObject info() throws JSONException {
		int type = activityType();
		JSONObject info = new JSONObject();
		info.put("activityType", type);
		if (type == 4) {
			return info;
		}
		long passed = passed();
		info.put("activityId", 1);
		info.put("starId", UserData.instance().getSignedStarId() + 1);
		info.put("totalScore", 0);
		info.put("rule", RULE);
		info.put("activityPicture", PRIZE_PICTURE);
		info.put("limitTime", (type == 3 ? EVENT_TIME + PRIZE_TIME : EVENT_TIME) - passed);
		JSONArray starList = new JSONArray();
		for (int s = 0; s < STARS.length; s++) {
			int mine = UserData.instance().getIsSignedUp() == 1 && UserData.instance().getSignedStarId() == STARS[s] - 1 ? 1 : 0;
			starList.put(new JSONObject().put("signNum", SIGN_NUM[s] + mine).put("starId", STARS[s]));
		}
		info.put("starList", starList);
		if (type == 0) {
			JSONArray rewardsList = new JSONArray();
			for (int[] p : PRIZES[0]) {
				rewardsList.put(new JSONObject().put("itemId", p[0]).put("itemNum", p[1]).put("type", p[2]));
			}
			info.put("rewardsList", rewardsList);
		}
		return info;
	}

	/** 赛事信息: fills lib_userInfo, then calls game_mode_layer.Changeto_CombatView(). */
	public void httpRequestOlympicInfo() {
		try {
			lib_userInfo = info();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		answer(new Runnable() {
			public void run() {
				game_mode_layer.Changeto_CombatView();
			}
		});
	}

	/** 明星金牌榜: each star's medals and distance, the player's scores and, after the event, the prizes. */
	public void httpRequestOlympicStarGoldRank() {
		final JSONObject jo;
		try {
			jo = info();
			List<JSONObject> stars = new ArrayList<JSONObject>();
			for (int starId : STARS) {
				JSONObject star = row("", 0, 0, 0, 0).put("starId", starId);
				for (JSONObject r : contributeRows(starId)) {
					for (String key : new String[] { "goldNum", "silverNum", "copperNum", "distance" }) {
						star.put(key, star.getInt(key) + r.getInt(key));
					}
				}
				star.put("totalDistance", star.getInt("distance"));
				stars.add(star);
			}
			if (score(stars.get(1)) > score(stars.get(0))) {
				Collections.reverse(stars);
			}
			jo.put("starGoldRankDoList", new JSONArray(stars));
			jo.put("myScore", new JSONArray(prefs().getString("myScore", "[]")));
			int signed = UserData.instance().getSignedStarId();
			if (jo.getInt("activityType") == 3 && UserData.instance().getIsSignedUp() == 1) {
				List<JSONObject> rows = contributeRows(signed + 1);
				JSONObject mine = null;
				for (JSONObject r : rows) {
					if (r.getString("nickName").equals(UserData.instance().getUserInfo().getUserName())) {
						mine = r;
					}
				}
				int rank = rows.indexOf(mine) + 1;
				JSONArray rewardsList = new JSONArray();
				for (int[] p : PRIZES[Math.min(rank, PRIZES.length) - 1]) {
					rewardsList.put(new JSONObject().put("itemId", p[0]).put("itemNum", p[1]).put("type", p[2]));
				}
				jo.put("rankNum", rank).put("nickName", mine.getString("nickName")).put("starId", signed + 1)
						.put("totalScore", "" + score(mine)).put("totalGoldNum", mine.getInt("goldNum"))
						.put("totalSilverNum", mine.getInt("silverNum")).put("totalcCopperNum", mine.getInt("copperNum"))
						.put("rewardsList", rewardsList).put("rewardPicture", rank == 1 ? REWARD_PICTURE : "");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		answer(new Runnable() {
			public void run() {
				freshing = true;
				xgscombat.fresh(jo);
				freshing = false;
			}
		});
	}

	/** 贡献榜 of a star: the default board refreshes in place, a star picked in progress switches to it. */
	public void httpRequestOlympicContributeRank(int starId) {
		final boolean byDefault = freshing;
		final JSONObject jo = new JSONObject();
		try {
			jo.put("contributeRankDoList", new JSONArray(contributeRows(starId)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		answer(new Runnable() {
			public void run() {
				if (byDefault || XGSCombat.combat_state != 1) {
					xgscombat.refresh_ContributeBox(jo);
				} else {
					xgscombat.changeTo_ContributeLayer(jo);
				}
			}
		});
	}

	/** 报名 / 更换明星: 100 diamonds the first time, 200 to change; nothing without them. */
	public void httpRequestOlympicSignUp(final int starId, final String userName) {
		answer(new Runnable() {
			public void run() {
				UserData user = UserData.instance();
				if (user.addDiam(user.getIsSignedUp() == 1 ? -200 : -100)) {
					user.setIsSignedUp(1);
					user.setSignedStarId(starId - 1);
					user.setUserName(userName);
					user.save();
				}
				if (XGSCombat.combat_state == 0) {
					xgscombat.sign_up_fresh();
				} else {
					xgscombat.numUpdate();
					httpRequestOlympicStarGoldRank();
				}
			}
		});
	}

	/** 一场赛事的成绩 (gameType 1-3): counts for the signed star; the best one per race is kept. */
	public void httpRequestOlympicUploadScore(int gameType, int gold, int silver, int copper, int distance) {
		try {
			String starId = "" + (UserData.instance().getSignedStarId() + 1);
			JSONObject contribute = stored("contribute");
			JSONObject mine = contribute.optJSONObject(starId);
			if (mine == null) {
				mine = row("", 0, 0, 0, 0);
			}
			JSONObject race = row("", gold, silver, copper, distance);
			for (String key : new String[] { "goldNum", "silverNum", "copperNum", "distance" }) {
				mine.put(key, mine.getInt(key) + race.getInt(key));
			}
			contribute.put(starId, mine);
			JSONArray myScore = new JSONArray(prefs().getString("myScore", "[]"));
			int i = 0;
			while (i < myScore.length() && myScore.getJSONObject(i).getInt("gameType") != gameType) {
				i++;
			}
			if (i == myScore.length() || score(race) > score(myScore.getJSONObject(i))) {
				myScore.put(i, race.put("gameType", gameType));
			}
			prefs().edit().putString("contribute", contribute.toString()).putString("myScore", myScore.toString())
					.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 实物奖品的领取信息: kept as sent. */
	public void httpRequestOlympicGetRerwards(String phone, String qq, String address, String contact) {
		try {
			JSONObject claim = new JSONObject().put("phone", phone).put("qq", qq).put("address", address)
					.put("contact", contact);
			prefs().edit().putString("rewards", claim.toString()).commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 下载图片: the named picture comes from the assets into a file setPic reads; "" = none. */
	public void DownLoadPic(String pictureName, final int picType) {
		if ("".equals(pictureName)) {
			return;
		}
		final File file = new File(RaceActivity.getInstance().getCacheDir(), "tournament_" + picType + ".png");
		try {
			InputStream in = RaceActivity.getInstance().getAssets().open(pictureName);
			FileOutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		answer(new Runnable() {
			public void run() {
				xgscombat.setPic(file.getPath(), picType);
			}
		});
	}
}
