/*
 * Builds the minimap once, in the constructor. It samples the road for its x/z bounding box and
 * one scale, then makes one dot per car in getCarList order. refreshPoint places dot i for car i,
 * so the car list must keep its order and at least the size it had when the panel was built.
 */
package com.raldador.tar2.componemer;

import java.util.ArrayList;

import speedbase.android.realbotou.com.RoadInfo;

import com.raldador.race.componements.CarModelGame;
import com.raldador.race.componements.JPCTGameView3D;
import com.raldador.race.componements.SAnimPanel;
import com.raldador.race.componements.SAnimSprite;
import com.raldador.tar2.data.ResDefine;
import com.threed.jpct.SimpleVector;

/**
 * The little map at the left: the road fitted into a 100 px square, a dot for each car (the
 * player's its own colour).
 */
public class LittleMapPanel extends SAnimPanel {
	private static final int MAP_X = 20, MAP_Y = 100, MAP_SIZE = 100;
	private JPCTGameView3D game;
	private ArrayList<SAnimSprite> dots = new ArrayList<SAnimSprite>();
	private float minX = Float.MAX_VALUE, minZ = Float.MAX_VALUE, scale;

	public LittleMapPanel(JPCTGameView3D game) {
		super(0, 0);
		this.game = game;
		SAnimSprite bg = new SAnimSprite("game_xiaoditu.png", ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		bg.setPos(MAP_X - 10, MAP_Y - 10);
		addChild(bg);
		// 沿路取点, 求出路的范围
		RoadInfo road = game.getRoadInfo();
		float maxX = -Float.MAX_VALUE, maxZ = -Float.MAX_VALUE;
		// About 100 samples, at steps of a hundredth of the road length, each taken with side
		// offset 0.
		for (float d = 0; d < road.getLength(); d += road.getLength() / 100) {
			SimpleVector p = road.getLastWayPoint(d).posAside(d, 0);
			minX = Math.min(minX, p.x);
			minZ = Math.min(minZ, p.z);
			maxX = Math.max(maxX, p.x);
			maxZ = Math.max(maxZ, p.z);
		}
		// One scale taken from the larger extent keeps the road's shape. An x span of 400 and a z
		// span of 200 give 0.25, so the road is drawn 100 by 50.
		scale = MAP_SIZE / Math.max(maxX - minX, maxZ - minZ);
		for (CarModelGame car : game.getCarList()) {
			SAnimSprite dot = new SAnimSprite(car == game.player ? "game_dian1.png" : "game_dian0.png", ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
			dots.add(dot);
			addChild(dot);
		}
	}

	/** Puts each car's dot at its place on the road. */
	public void refreshPoint(CarModelGame player) {
		RoadInfo road = game.getRoadInfo();
		for (int i = 0; i < dots.size(); i++) {
			CarModelGame car = game.getCarList().get(i);
			// Uses the same waypoint lookup as the sampling, so the positions share the bounding
			// box found in the constructor.
			SimpleVector p = road.getLastWayPoint(car.distanceAbs).posAside(car.distanceAbs, -car.offset);
			SAnimSprite dot = dots.get(i);
			// For example, p.x - minX = 200 at scale 0.25 gives 50, so the dot's centre lands at x
			// 70; subtracting half the sprite size centres it there.
			dot.setPos(MAP_X + Math.round((p.x - minX) * scale) - dot.getSrcWidth() / 2, MAP_Y + Math.round((p.z - minZ) * scale) - dot.getSrcHeight() / 2);
		}
	}
}
