package com.raldador.race.data;

/**
 * One car of data/car_data.xd. The car's upgrade level is kept per car in UserData (getSelectPart).
 */
public class CarInfo {
	public int id;
	// 钻石价格
	public int cost;
	public int grade;
	// 极速 (km/h) 与加速度, 未升级时
	public float max_speed;
	public float acc_speed;
	public int max_part_level;
	// 升级货币: -1 金币, -2 钻石
	public int upgrade_cost_id;
	public int upgrade_cost;
	// 车名图片
	public String carName;
	public String car_pic;

	public int getCarGrade() {
		return grade;
	}

	public String getCarImgPic() {
		return car_pic;
	}

	public String getCarNamePic() {
		return carName;
	}

	/** The currency of the upgrade from this part level. */
	public int getUpgradeCostID(int part) {
		return upgrade_cost_id;
	}

	/** The price of the upgrade from this part level. */
	public int getUpgradeCost(int part) {
		return upgrade_cost * (part + 1);
	}

	public boolean isMaxLevel() {
		return UserData.instance().getSelectPart(id) >= max_part_level;
	}
}
