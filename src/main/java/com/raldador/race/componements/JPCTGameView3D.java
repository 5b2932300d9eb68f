package com.raldador.race.componements;

import java.util.ArrayList;

import speedbase.android.realbotou.com.RoadInfo;

import com.raldador.race.data.CarInfo;
import com.raldador.race.data.GameConfig;
import com.raldador.race.data.UserData;
import com.raldador.race.service.Utils;
import com.raldador.tar2.data.ItemType;
import com.raldador.tar2.data.LevelInfo;
import com.raldador.tar2.role.Role;
import com.raldador.tar2.role.RoleManager;
import com.raldador.tools.XDReader;
import com.threed.jpct.World;

/**
 * The race of one level: the player's car and six rivals run along the road of the level's map
 * (data/road_<map_id>.xd, the way points x, z in metres). It runs from startRace (the GO of the
 * start countdown) while not paused.
 */
public class JPCTGameView3D {
	public static final float ROAD_HALF_WIDTH = 6;
	// 转向 (米/秒)
	private static final float STEER_SPEED = 8;
	private static final float SHIELD_TIME = 5;
	private static final float BOOST_TIME = 2;

	public LevelInfo level;
	public CarModelGame player;
	private ArrayList<CarModelGame> cars = new ArrayList<CarModelGame>();
	private World world = new World();
	private RoadInfo road;
	private boolean started = false, paused = false;
	private int steer = 0;
	// 比赛用时 (毫秒), 暂停不计
	public long time = 0;
	// 金券赛的金币: 每 10 米一枚
	public int gold = 0;
	// 奥运赛已跑完的轮数
	public int olympic_round = 0;

	public JPCTGameView3D(LevelInfo level) {
		this.level = level;
		XDReader reader = XDReader.create("data/road_" + level.map_id + ".xd");
		float[] xz = new float[reader.getRecordCount() * 2];
		for (int i = 0; i < xz.length; i++) {
			xz[i] = reader.readFloat();
		}
		reader.close();
		road = new RoadInfo(xz);

		CarInfo car = GameConfig.instance().getCarInfo(UserData.instance().getSelectCar());
		// 玩家的极速与加速度 (km/h): 赛车的, 加速度再加上主驾驶的成长 (极速的成长由 GameViewUI 加在显示的车速上, 不再算一遍)
		Role role = RoleManager.instance().getRole(RoleManager.instance().getMainDriver());
		float max_speed = car.max_speed;
		float acc_speed = car.acc_speed + role.role_growup.elementAt(role.getLevel()).acc_speed;
		player = new CarModelGame(this, 0, max_speed, acc_speed, 0, 0);
		cars.add(player);
		// 六个对手排在玩家前面, 左右交错, 极速为初始赛车的 75% 到 90%
		CarInfo base = GameConfig.instance().getCarInfo(0);
		for (int i = 1; i <= 6; i++) {
			cars.add(new CarModelGame(this, i, base.max_speed * (0.72f + 0.03f * i), base.acc_speed, 5 * i, i % 2 == 0 ? 3 : -3));
		}
	}

	public World getWorld() {
		return world;
	}

	public RoadInfo getRoadInfo() {
		return road;
	}

	/** The player first, then the rivals 1 to 6. */
	public ArrayList<CarModelGame> getCarList() {
		return cars;
	}

	public void startRace() {
		started = true;
	}

	public boolean isStarted() {
		return started;
	}

	public void pause(boolean p) {
		paused = p;
	}

	/** Also true before the start. */
	public boolean isPaused() {
		return paused || !started;
	}

	/** -1 left, 1 right, 0 straight on, until the next call. */
	public void steer(int dir) {
		steer = dir;
	}

	public void update(float delta) {
		if (isPaused()) {
			return;
		}
		time += Math.round(delta * 1000);
		player.offset = Utils.clamp(-ROAD_HALF_WIDTH, ROAD_HALF_WIDTH, player.offset + steer * STEER_SPEED * delta);
		for (CarModelGame car : cars) {
			car.update(delta);
		}
		if (level.level_type == 5) {
			gold = (int) (player.distance / 10);
		}
	}

	/** The player has run the level's rounds, or the time of a gold run is up. */
	public boolean isFinished() {
		return player.getRound() >= level.rounds || level.level_type == 5 && time >= level.time * 1000L;
	}

	/** The next round of an event race: the rivals get faster. */
	public void nextRound() {
		olympic_round++;
		for (CarModelGame car : cars) {
			if (car != player) {
				car.speedScale += 0.1f;
			}
		}
	}

	/**
	 * Uses an item as its name says: an attack stops (unless shielded) and booms the car ahead, a
	 * shield or a boost acts on the player. Returns the car hit, else null.
	 */
	public CarModelGame useItem(int itemId) {
		switch (itemId) {
		case ItemType.ITEM_MISSILE:
		case ItemType.ITEM_GUN:
		case ItemType.ITEM_JAVELIN:
		case ItemType.ITEM_TUNDER:
		case ItemType.ITEM_SPRING:
		case ItemType.ITEM_BARRAGE:
			CarModelGame target = getCarAhead(player);
			if (target != null) {
				if (!target.hasShield()) {
					target.setSpeed(0);
				}
				target.setBoom();
			}
			return target;
		case ItemType.ITEM_SHIELD:
		case ItemType.ITEM_WD:
			player.setShield(SHIELD_TIME);
			break;
		case ItemType.ITEM_RACE:
		case ItemType.ITEM_JS:
		case ItemType.ITEM_WHEELS:
		case ItemType.ITEM_MUSHROOM:
			player.setBoost(BOOST_TIME);
			break;
		}
		return null;
	}

	/** The nearest car further on, null for the leader. */
	public CarModelGame getCarAhead(CarModelGame car) {
		CarModelGame ahead = null;
		for (CarModelGame c : cars) {
			if (c.distance > car.distance && (ahead == null || c.distance < ahead.distance)) {
				ahead = c;
			}
		}
		return ahead;
	}

	/** The nearest car behind, null for the last. */
	public CarModelGame getCarBehind(CarModelGame car) {
		CarModelGame behind = null;
		for (CarModelGame c : cars) {
			if (c.distance < car.distance && (behind == null || c.distance > behind.distance)) {
				behind = c;
			}
		}
		return behind;
	}
}
