package com.raldador.race.data;

/**
 * The outcome of one race, filled by the race screen at its end for the summary.
 */
public class GameTaskResult {
	// LevelInfo.level_type
	public int gameMode;
	public int level;
	public int rank;
	// 奥运赛的金银铜牌数
	public int olympic_gold_num;
	public int olympic_sil_num;
	public int olympic_cop_num;
	// 米
	public int distance;
	// 秒
	public float passGameTime;
	public int gold;
	public int car_id;
	// 小于 0: 不加经验
	public int superstar_exp;
}
