package com.raldador.race.componements;

/**
 * One car of the race. Speeds are metres per millisecond (x 3600 gives km/h), distances metres.
 */
public class CarModelGame {
	/** The car's model: top speed, acceleration (per second) and size. */
	public static class Info {
		public float maxSpeed;
		public float accSpeed;
		public float carWidth = 2;
		public float carLength = 4;
	}

	private static final float BOOST = 1.3f;
	private static final float BOOM_TIME = 1;

	private JPCTGameView3D game;
	// 0 玩家, 1-6 对手
	public int id;
	public Info info = new Info();
	public float speed = 0;
	// 起跑以来跑过的距离
	public float distance;
	// 在一圈中的位置
	public float distanceAbs;
	// 偏离路中心 (右为正)
	public float offset;
	// 对手每轮加快
	public float speedScale = 1;
	private float shieldTime = 0, boostTime = 0, boomTime = 0;

	/** Top speed and acceleration in km/h (per second). */
	public CarModelGame(JPCTGameView3D game, int id, float maxSpeed, float accSpeed, float distance, float offset) {
		this.game = game;
		this.id = id;
		info.maxSpeed = maxSpeed / 3600f;
		info.accSpeed = accSpeed / 3600f;
		this.distance = distance;
		this.offset = offset;
		distanceAbs = game.getRoadInfo().getForward(distance);
	}

	/** Speeds up to the top speed (more while boosted) and runs on. */
	public void update(float delta) {
		shieldTime -= delta;
		boostTime -= delta;
		boomTime -= delta;
		float top = info.maxSpeed * speedScale * (boostTime > 0 ? BOOST : 1);
		speed = Math.min(top, speed + info.accSpeed * delta);
		distance += speed * delta * 1000;
		distanceAbs = game.getRoadInfo().getForward(distance);
	}

	/** 1 for the car furthest on, 7 for the last. */
	public int getRank() {
		int rank = 1;
		for (CarModelGame car : game.getCarList()) {
			if (car.distance > distance) {
				rank++;
			}
		}
		return rank;
	}

	/** Laps finished. */
	public int getRound() {
		return (int) (distance / game.getRoadInfo().getLength());
	}

	public float getCarLength() {
		return info.carLength;
	}

	// 没有出局的规则
	public boolean isDeath() {
		return false;
	}

	public void setSpeed(float s) {
		speed = s;
	}

	/** The hit effect, for a second. */
	public void setBoom() {
		boomTime = BOOM_TIME;
	}

	public boolean isBoom() {
		return boomTime > 0;
	}

	public void setShield(float seconds) {
		shieldTime = seconds;
	}

	public boolean hasShield() {
		return shieldTime > 0;
	}

	/** Top speed raised for a while, at once. */
	public void setBoost(float seconds) {
		boostTime = seconds;
		speed = info.maxSpeed * speedScale * BOOST;
	}
}
