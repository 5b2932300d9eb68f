/*
 * Shows a pulsing countdown digit over the race view. A constructor builds a digit label from five
 * glyph images. autoPlay then stores the remaining seconds and the game view and starts the fade
 * chain. update counts the time down each frame, freezes while the game is paused, and hides the
 * panel once time runs out.
 */
package com.raldador.race.componements;

import android.os.Message;
import android.util.SparseArray;

import com.raldador.jpct.action2d.Action2dCallback;
import com.raldador.jpct.action2d.Action2dFadeTo;
import com.raldador.jpct.action2d.Action2dSequence;
import com.raldador.race.data.BlitData;
import com.raldador.race.data.BlitDataCache;
import com.raldador.race.service.SoundManager;
import com.raldador.tar2.data.ResDefine;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;

public class GoldRaceCountDown extends SAnimPanel {
	private Texture tex = null;
	private SAnimLabel num= null;
	private float player_time = 0f;
	private JPCTGameView3D game = null;
	private SAnimSprite centerbg;
	public GoldRaceCountDown() {
		super(0, 0);
		init();
	}
	// the argument only selects the green variant
	public GoldRaceCountDown(int variant) {
		super(0, 0);
		initGreen();
	}
	/**
	 * Queues two fades and then a callback on the label. The callback requeues this same sequence
	 * and plays a tick sound while at least one whole second is left, so the pulsing stops by
	 * itself once the count drops below one.
	 */
	private void addAction(){
		 Action2dSequence action = Action2dSequence.create(
				 Action2dFadeTo.create(1.0f, 0.0f, 0.3f),
				 Action2dFadeTo.create(0.0f, 1.0f, 0.3f),
					Action2dCallback.create(new Action2dCallback.Callback() {
				 @Override
				public void action(Message m) {
					 if ((int)player_time > 0) {
						 addAction();
						 SoundManager
									.instance().playSound(
											"tar2_sound/game_countdown.ogg");
					}
					
				} 
				 
			 }, null));
			 num.runAction(action); 
	}
	
	
	public void autoPlay(float player_time, JPCTGameView3D game) {
		this.player_time = player_time;
		this.game = game;
		addAction();
	}
	public void init() {
		tex = TextureManager.getInstance().getTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI2_PNG);
		SparseArray<BlitData> keyInfo = new SparseArray<BlitData>();
		BlitData bd;
		// Glyphs are keyed by character code i+48, so the characters '1' to '5' map to their
		// images. Setting xadvance to the source width makes each digit advance by its own width.
		for(int i = 1;i<=5;i++){
			bd = BlitDataCache.get("game_daojishi_" + i + ".png");
			bd.xadvance = bd.sourceWidth;
			keyInfo.append(i+48,bd);
		}
		 num = new SAnimLabel("5",0,
					0, 201,
					tex, keyInfo, 100);
			addChild(num);
	}
	public void initGreen() {
		tex = TextureManager.getInstance().getTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI3_PNG);
		SparseArray<BlitData> keyInfo = new SparseArray<BlitData>();
		BlitData bd;
		for(int i = 1;i<=5;i++){
			bd = BlitDataCache.get("game_daojishi_lv" + i + ".png");
			bd.xadvance = bd.sourceWidth;
			keyInfo.append(i+48,bd);
		}
		 num = new SAnimLabel("5",0,
					0, 201,
					tex, keyInfo, 100);
			addChild(num);
	}
	@Override
	public boolean update(float delta) {
		boolean animating = super.update(delta);
		// Nothing counts down until autoPlay has set the game view, and the timer also holds still
		// while the game is paused.
		if (game == null || game.isPaused())
			return animating;
		if (player_time > 0) {
			num.update(delta);
			player_time -= delta;
			if (player_time <= 0){
				this.setVisible(false);
				// Clearing game makes later updates return early, so the countdown runs only once
				// per autoPlay.
				game = null;
			}else {
				// The shown digit is the truncated remaining time, so 3.7 seconds displays "3".
				num.setText("" + (int)player_time);
			}
			return true;
		}
		return animating;
	}

}
