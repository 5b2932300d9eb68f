/*
 * Loads road obstacles for the current level, places them along the track and stops cars that
 * drive into them. In level 1002, six obstacle groups are read from separate tables and kept
 * hidden, and olympic_reset_obstacles shows one random group per round. In any other level, a
 * single table is read and its obstacles start shown. update forwards the time step to the
 * obstacles in play. Each Obstacle hides after a hit and reappears when a 15-second timer runs
 * out.
 */
package com.raldador.race.componements;

import a5game.common.XTool;

import com.raldador.race.data.UserData;
import com.raldador.tools.Debug;
import com.raldador.tools.TextureCache3D;
import com.raldador.tools.XDReader;
import com.threed.jpct.Object3D;

import java.util.ArrayList;

import speedbase.android.realbotou.com.RoadInfo;
import speedbase.android.realbotou.com.WayPoint;

public class RoadObstacleManager {
    private JPCTGameView3D game;
    private Object3D obstacle_obj;

    public RoadObstacleManager(JPCTGameView3D game) {
	this.game = game;
	// Loads and caches the mesh template before any Obstacle asks for a clone; the clone returned
	// here is dropped.
	getObj();
	String table = "data/road_obstacle_"
		+ UserData.instance().getCurrentLevel() + "_data.xd";
	// Field initialisers run before this body, so the list fields declared below already exist
	// here.
	if (UserData.instance().getCurrentLevel() == 1002) {// 奥运会不自动创建障碍
	    olympic_obstacle_lists.add(0, olympic_obstacle_list_0);
	    olympic_obstacle_lists.add(1, olympic_obstacle_list_1);
	    olympic_obstacle_lists.add(2, olympic_obstacle_list_2);
	    olympic_obstacle_lists.add(3, olympic_obstacle_list_3);
	    olympic_obstacle_lists.add(4, olympic_obstacle_list_4);
	    olympic_obstacle_lists.add(5, olympic_obstacle_list_5);
	    for (int i = 0; i < 6; i++) {
		table = "data/road_obstacle_"
			+ UserData.instance().getCurrentLevel() + "_" + i
			+ "_data.xd";
		XDReader xml = XDReader.create(table);
		if (xml == null) {
		    Debug.loge("没有找到数据表", table + "");
		    // A missing group table stops loading: active stays false, so update does nothing and
		    // no group is shown.
		    return;
		}
		for (int j = 0; j < xml.getRecordCount(); j++) {
		    // Each record holds five values: an ignored int, the obstacle count, the track
		    // distance and two lateral offsets. The record spreads count obstacles at one
		    // distance; for example, count 3, offset1 -4 and offset2 4 give offsets -4, 0 and 4.
		    xml.readInt();// type, unused
		    int count = xml.readInt();
		    float distance = xml.readFloat();
		    float offset1 = xml.readFloat();
		    float offset2 = xml.readFloat();
		    for (int k = 0; k < count; k++) {
			Obstacle obstacle = new Obstacle(this, game, distance,
				offset1 + k * offset2);
			// Obstacle's constructor shows itself, so these obstacles are hidden at once until
			// their group is picked.
			obstacle.show(false);
			olympic_obstacle_lists.get(i).add(obstacle);
		    }
		}
		xml.close();
	    }
	    // 初始化显示
	    olympic_reset_obstacles(0);
	    active = true;
	} else {
	    XDReader xml = XDReader.create(table);
	    if (xml != null) {
		for (int i = 0; i < xml.getRecordCount(); i++) {
		    xml.readInt();// type, unused
		    int count = xml.readInt();
		    float distance = xml.readFloat();
		    float offset1 = xml.readFloat();
		    float offset2 = xml.readFloat();
		    for (int j = 0; j < count; j++) {
			Obstacle obstacle = new Obstacle(this, game, distance,
				offset1 + j * offset2);
			obstacle_list.add(obstacle);
		    }
		}
		xml.close();
		active = true;
	    } else {
		Debug.loge("没有找到数据表", table + "");
	    }
	}
    }

    /**
     * Loads every object from the level's model file, textures it and keeps the last one as the
     * shared template. Each call returns a fresh clone.
     */
    public Object3D getObj() {
	if (obstacle_obj == null) {
	    Object3D[] objs = XTool.LoadObjs("img/3d/effect/obstacle_"
		    + game.level.map_id + ".ser");
	    TextureCache3D.addTexture("img/3d/effect/obstacle_" + game.level.map_id + ".jpg");
	    for (Object3D obj : objs) {
		obj.setTexture("img/3d/effect/obstacle_" + game.level.map_id + ".jpg");
		obstacle_obj = obj;
	    }
	}
	return obstacle_obj.cloneObject();
    }

    private ArrayList<Obstacle> obstacle_list = new ArrayList<Obstacle>();
    private ArrayList<Obstacle> olympic_obstacle_list_0 = new ArrayList<Obstacle>();
    private ArrayList<Obstacle> olympic_obstacle_list_1 = new ArrayList<Obstacle>();
    private ArrayList<Obstacle> olympic_obstacle_list_2 = new ArrayList<Obstacle>();
    private ArrayList<Obstacle> olympic_obstacle_list_3 = new ArrayList<Obstacle>();
    private ArrayList<Obstacle> olympic_obstacle_list_4 = new ArrayList<Obstacle>();
    private ArrayList<Obstacle> olympic_obstacle_list_5 = new ArrayList<Obstacle>();
    private ArrayList<ArrayList<Obstacle>> olympic_obstacle_lists = new ArrayList<ArrayList<Obstacle>>();
    private int olympic_obstacle_index = 0;
    private int olympic_round = -1;

    public void olympic_reset_obstacles(int round) {
	if (UserData.instance().getCurrentLevel() != 1002)
	    return;
	// olympic_round starts at -1, so the constructor's call with round 0 always picks a first
	// group. A repeat call with the same round changes nothing.
	if (olympic_round != round) {
	    olympic_round = round;
	    for (Obstacle obstacle : olympic_obstacle_lists
		    .get(olympic_obstacle_index)) {// 首先关掉已经显示的障碍
		obstacle.show(false);
	    }
	    // 随机一组出来当前显示上
	    olympic_obstacle_index = (int) (Math.random() * 6);
	    // The random index runs from 0 to 5 and may pick the group that was just hidden.
	    for (Obstacle obstacle : olympic_obstacle_lists
		    .get(olympic_obstacle_index)) {
		obstacle.show(true);
	    }
	}
    }

    private boolean active = false;

    public void update(float time_step) {
	if (active == false)
	    return;
	if (UserData.instance().getCurrentLevel() == 1002) {
	    // Only the shown group is updated, so the respawn timers of hidden groups are frozen.
	    for (Obstacle oo : olympic_obstacle_lists.get(olympic_obstacle_index)) {
		oo.update(time_step);
	    }
	} else {
	    for (Obstacle oo : obstacle_list) {
		oo.update(time_step);
	    }
	}
    }

    public class Obstacle {
	private JPCTGameView3D game;
	private Object3D obstacle;
	private float distance;
	private float offset;

	public Obstacle(RoadObstacleManager manager, JPCTGameView3D game,
		float distance, float offset) {
	    this.game = game;
	    this.distance = distance;
	    this.offset = offset;

	    obstacle = manager.getObj();
	    obstacle.setTexture("img/3d/effect/obstacle_" + game.level.map_id + ".jpg");
	    obstacle.setCulling(false);
	    obstacle.build();
	    game.getWorld().addObject(obstacle);
	    RoadInfo roadinfo = game.getRoadInfo();
	    float abs_distance = roadinfo.getForward(distance);
	    WayPoint way = roadinfo.getLastWayPoint(distance);
	    obstacle.clearTranslation();
	    obstacle.clearRotation();
	    // Turns the model to the road heading at the previous waypoint, then moves it sideways by
	    // -offset at the forward distance.
	    obstacle.rotateY(-way.angleH - (float) Math.PI / 2);
	    obstacle.translate(way.posAside(abs_distance, -offset));
	    show(true);
	}

	private boolean active = false;
	private float time = 15;// 小于0开始提示，大于0隐藏

	public void show(boolean show) {
	    obstacle.setVisibility(show);
	    active = show;
	}

	public void update(float time_step) {
	    if (active) {
		for (CarModelGame car : game.getCarList()) {
		    // A hit needs the car within half its length plus 2 along the track and half its width
		    // plus 1 sideways. For example, length 4 and width 2 give limits of 4 and 2.
		    if (Math.abs(distance - car.distanceAbs) <= car
			    .getCarLength() / 2 + 2
			    && Math.abs(offset - car.offset) <= car.info.carWidth / 2 + 1) {// 碰到车了
			if (!car.hasShield()) {
			    car.setSpeed(0);// 速度清0
			}
			// Shielded cars keep their speed but still get the boom effect. Returning after the
			// first hit leaves the other cars unchecked this frame.
			car.setBoom();
			// 消失
			active = false;
			obstacle.setVisibility(false);
			time = 15;// 15秒以后再出现
			return;
		    }
		}
	    } else {
		if (time > 0) {
		    time -= time_step;
		    // Once time reaches zero the obstacle reappears. time then stays at or below zero
		    // until the next hit sets it back to 15.
		    if (time <= 0) {
			show(true);
		    }
		}
	    }
	}

    }

}
