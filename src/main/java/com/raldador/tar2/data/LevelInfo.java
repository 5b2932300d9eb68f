package com.raldador.tar2.data;

/**
 * One level of data/level_data.xd. Ids 0 up are the world-mode levels, 100 up the gold runs and
 * 1000 to 1002 the three event races.
 */
public class LevelInfo {
	public int id;
	// 1 普通赛, 5 金券赛, 8/9/10 奥运三项
	public int level_type;
	public int map_id;
	// 圈数
	public int rounds;
	// 限时 (秒), 金券赛用
	public int time;
	// 体力消耗
	public int power;
	// 0: 第一名且未满3星时送 give x give_num; 金券赛 (level_type 5) 的门票价: give_num 个 give (-2 钻石)
	public int award_type;
	public int give;
	public int give_num;
	// 通关金币
	public int award_num;
}
