package com.raldador.tar2.role;

import com.raldador.tools.XDReader;

/**
 * 等级区间 [level_exp, level_exp + exp_to_next): one record of data/role_grow_data.xd, whose first
 * column is the band start and lvup_exp the band width. Reads the same ten columns as RoleGrowUp.
 */
public class RoleLevel {
	private int level_exp = 0;
	private int exp_to_next = 0;

	public static RoleLevel create(XDReader reader) {
		RoleLevel level = new RoleLevel();
		level.level_exp = reader.readInt();
		// pass_gold, max_speed, acc_speed, difficulty, search_speed, search_describe
		for (int i = 0; i < 5; i++)
			reader.readInt();
		reader.readString();
		level.exp_to_next = reader.readInt();
		// lvup_money_kind, lvup_money_num
		reader.readInt();
		reader.readInt();
		return level;
	}

	public int getLevelExp() {
		return level_exp;
	}

	public int getExpToNext() {
		return exp_to_next;
	}
}
