/*
 * Loads the level, car and item-box tables from three XD assets into a lazily created singleton
 * and answers lookups on them. init reads each file's records field by field in a fixed order, so
 * the order of the reads must match the file; it clears every table first, so calling it again
 * rebuilds the tables rather than appending to them. Levels are keyed by id, cars by their place
 * in the file, and item boxes by their place within one of two lists.
 */
package com.raldador.race.data;

import java.util.ArrayList;
import java.util.HashMap;

import com.raldador.tar2.data.LevelInfo;
import com.raldador.tools.XDReader;

/**
 * The game's tables: levels, cars and the item box of each level, read from the assets by init.
 */
public class GameConfig {
	private static GameConfig instance = null;

	private HashMap<Integer, LevelInfo> levels = new HashMap<Integer, LevelInfo>();
	private int world_level_count = 0;
	private ArrayList<CarInfo> cars = new ArrayList<CarInfo>();
	public ArrayList<ItemBoxInfo> itemBox_info = new ArrayList<ItemBoxInfo>();
	public ArrayList<ItemBoxInfo> itemBox_vs_info = new ArrayList<ItemBoxInfo>();

	public static class ItemBoxInfo {
		public int[] item_id;
		public int[] newitem_id;
	}

	public static GameConfig instance() {
		if (instance == null) {
			instance = new GameConfig();
		}
		return instance;
	}

	public void init() {
		levels.clear();
		world_level_count = 0;
		XDReader reader = XDReader.create("data/level_data.xd");
		for (int i = 0; i < reader.getRecordCount(); i++) {
			LevelInfo level = new LevelInfo();
			level.id = reader.readInt();
			level.level_type = reader.readInt();
			level.map_id = reader.readInt();
			level.rounds = reader.readInt();
			level.time = reader.readInt();
			level.power = reader.readInt();
			level.award_type = reader.readInt();
			level.give = reader.readInt();
			level.give_num = reader.readInt();
			level.award_num = reader.readInt();
			levels.put(level.id, level);
			// A duplicate id replaces the earlier level in the map but is counted again here.
			if (level.id < 100) {
				world_level_count++;
			}
		}

		cars.clear();
		reader = XDReader.create("data/car_data.xd");
		for (int i = 0; i < reader.getRecordCount(); i++) {
			CarInfo car = new CarInfo();
			car.id = reader.readInt();
			car.cost = reader.readInt();
			car.grade = reader.readInt();
			car.max_speed = reader.readFloat();
			car.acc_speed = reader.readFloat();
			car.max_part_level = reader.readInt();
			car.upgrade_cost_id = reader.readInt();
			car.upgrade_cost = reader.readInt();
			car.carName = reader.readString();
			car.car_pic = reader.readString();
			cars.add(car);
		}

		// 关卡 id 小于 1000 的道具箱在 itemBox_info, 奥运关卡的在 itemBox_vs_info
		itemBox_info.clear();
		itemBox_vs_info.clear();
		reader = XDReader.create("data/itembox_data.xd");
		for (int i = 0; i < reader.getRecordCount(); i++) {
			// The stage only picks the list and is not stored, so a box is found by its order in
			// the file.
			int stage = reader.readInt();
			ItemBoxInfo box = new ItemBoxInfo();
			box.item_id = ids(reader.readString());
			box.newitem_id = ids(reader.readString());
			(stage >= 1000 ? itemBox_vs_info : itemBox_info).add(box);
		}
	}

	/** "1,2,4" gives {1, 2, 4}; "" gives none. */
	private static int[] ids(String list) {
		if (list.length() == 0) {
			return new int[0];
		}
		// Each part is trimmed, so "1, 2" also gives {1, 2}; a part that is not a number throws
		// NumberFormatException.
		String[] parts = list.split(",");
		int[] ids = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			ids[i] = Integer.parseInt(parts[i].trim());
		}
		return ids;
	}

	/** Null for an unknown level id. */
	public LevelInfo getLevelInfo(int level) {
		return levels.get(level);
	}

	/** World-mode levels have the ids 0 to this count - 1. */
	public int getLevelCount() {
		return world_level_count;
	}

	public CarInfo getCarInfo(int carId) {
		// Looks up by position in file order, not by CarInfo.id; an index out of range throws.
		return cars.get(carId);
	}

	public int getCarCount() {
		return cars.size();
	}
}
