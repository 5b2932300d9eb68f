/*
 * Shows a hit tip panel at 307, 110 for two seconds. play swaps the three sprites' frames to the
 * named atlas frames and restarts the countdown, and update hides the panel when it runs out.
 */
package com.raldador.race.componements;

import java.util.ArrayList;

import com.raldador.race.data.BlitDataCache;
import com.raldador.race.data.CarType;
import com.raldador.tar2.data.ResDefine;

/**
 * The hit tip: for two seconds, who used which item on whom (the cars' heads and the item's icon).
 */
public class HitTips extends SAnimPanel {
	private static final float SHOW_TIME = 2;
	private SAnimSprite user, item, target;
	private float time = 0;

	public HitTips() {
		super(307, 110);
		addChild(new SAnimSprite("game_jizhong.png", ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG));
		user = new SAnimSprite("game_ditu0.png", ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		user.setPos(10, 11);
		addChild(user);
		item = new SAnimSprite("comm_daoju0.png", ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		item.setPos(97, 12);
		item.setScale(0.5f);
		addChild(item);
		target = new SAnimSprite("game_ditu1.png", ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		target.setPos(182, 11);
		addChild(target);
		setVisible(false);
	}

	/** star1Id and star2Id are the cars' ids (game_ditu<id>). */
	public void play(CarType useType, int star1Id, CarType byType, int star2Id, int itemId, ArrayList<GameViewUI.ItemTipsData> list) {
		// Frame names are built from the ids, e.g. star1Id 3 gives game_ditu3.png.
		user.setBlitData(BlitDataCache.get("game_ditu" + star1Id + ".png"));
		item.setBlitData(BlitDataCache.get("comm_daoju" + itemId + ".png"));
		target.setBlitData(BlitDataCache.get("game_ditu" + star2Id + ".png"));
		// Calling play again while the tip is shown restarts the full two seconds.
		time = SHOW_TIME;
		setVisible(true);
	}

	@Override
	public boolean update(float delta) {
		// Counts down only while positive, so the hide happens once; at 0.033 s a frame it takes
		// about 61 frames.
		if (time > 0) {
			time -= delta;
			if (time <= 0) {
				setVisible(false);
			}
		}
		return super.update(delta);
	}
}
