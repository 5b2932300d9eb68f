package com.raldador.tar2.componemer;

import com.raldador.race.componements.JPCTGameView3D;
import com.raldador.race.componements.SAnimPanel;
import com.raldador.race.componements.SAnimSprite;
import com.raldador.tar2.data.ResDefine;

/**
 * The start countdown, centred on its position: READY, then GO, which starts the race and shows
 * for a second.
 */
public class GameStartREADYGO extends SAnimPanel {
	private SAnimSprite ready, go;
	private JPCTGameView3D game = null;
	private float time = 0;

	public GameStartREADYGO(int x, int y) {
		super(x, y);
		ready = sprite("game_ready.png");
		go = sprite("game_go.png");
	}

	private SAnimSprite sprite(String name) {
		SAnimSprite s = new SAnimSprite(name, ResDefine.GAMEVIEW.TAR3_GAME_UI2_PNG);
		s.setPos(-s.getSrcWidth() / 2, -s.getSrcHeight() / 2);
		s.setVisible(false);
		addChild(s);
		return s;
	}

	/** READY for num seconds, then GO. */
	public void showStart(int num, JPCTGameView3D game) {
		this.game = game;
		time = num;
		ready.setVisible(true);
	}

	@Override
	public boolean update(float delta) {
		if (game != null) {
			time -= delta;
			if (time <= 0 && ready.isVisible()) {
				ready.setVisible(false);
				go.setVisible(true);
				game.startRace();
			} else if (time <= -1) {
				go.setVisible(false);
				game = null;
			}
		}
		return super.update(delta);
	}
}
