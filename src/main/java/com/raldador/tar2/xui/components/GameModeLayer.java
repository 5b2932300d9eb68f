/*
 * Builds and runs a full-screen mode picker with three mode buttons on a pop-up node, a dimmed
 * backdrop and a back button. init lays everything out, starts the intro motions and applies lock
 * overlays from saved UserData flags; actionPerformed then routes taps by source button. The
 * canTouch flag gates every tap and stays false while the unlock animation plays. cycle must be
 * driven each frame, because it ticks the button group and the unlock animation, and close shrinks
 * the pop-up before removing the layer.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.common.XTextureCache;
import a5game.motion.XAnimationSprite;
import a5game.motion.XAnimationSpriteDelegate;
import a5game.motion.XColorRect;
import a5game.motion.XFiniteTimeMotion;
import a5game.motion.XLabel;
import a5game.motion.XMotion;
import a5game.motion.XMotionDelegate;
import a5game.motion.XMotionNode;
import a5game.motion.XMoveTo;
import a5game.motion.XNode;
import a5game.motion.XScaleTo;
import a5game.motion.XSequence;
import a5game.motion.XSprite;

import android.widget.Toast;

import com.raldador.lib.opevents1.tournament1.LibTournament;
import com.raldador.race.app.RaceActivity;
import com.raldador.race.data.UserData;
import com.raldador.race.service.Utils;
import com.raldador.race.view.ComponentBase;
import com.raldador.race.view.GameStateView;
import com.raldador.race.view.GameView;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.xui.gamestate.XGSHome;
import com.raldador.tools.ScreenManager;

import org.json.JSONException;

public class GameModeLayer extends ComponentBase implements XActionListener {
	public static XGSHome parentlayer4 = null;

	/**
	 * Notified with event id -1 once close finishes; null when built with the GameStateView-only
	 * constructor, and close checks for that.
	 */
	private XActionListener listener;
	/**
	 * Every button is added here so cycle and handleEvent reach it; a button left out would be
	 * drawn but never respond.
	 */
	private XButtonGroup buttons = new XButtonGroup();
	// 弹出框背景
	private XNode nodeX = null;
	// 关闭按钮
	private XButton btn_back = null;
	// 三个模式
	private XButton btn_olympicMode = null;
	private XButton btn_worldMode = null;
	private XButton btn_goldMode = null;
	/**
	 * 是否响应按钮点击
	 */
	boolean canTouch = true;
	/**
	 * 金券模式锁--未通关时显示
	 */
	private XSprite gold_lock = null;
	/**
	 * 金券模式开启动画--
	 */
	private XAnimationSprite gold_lock_am = null;
	/**
	 * 奥运模式遮罩层--期待的锁
	 */
	private XSprite aoyun_lock = null;
	/**
	 * 奥运模式开启动画--期待的锁
	 */
	private XAnimationSprite aoyun_lock_am = null;

	// 返回按钮的移入动作
	XMotion btn_back_in = null;
	/**
	 * Pop-up entry motion: scale 0 to 1.1 over 0.2s, then back to 1.0 over 0.1s, giving a small
	 * overshoot.
	 */
	XMotion btn_node_up = null;
	// 返回按钮的移动时间
	float in_time = 0.2f;

	/**
	 * Receives the numeric messages sent for combat and world mode; assigned after init runs,
	 * which is fine because init never reads it.
	 */
	private GameStateView parent;

	public GameModeLayer(XActionListener listener, GameStateView parent) {
		this.listener = listener;
		this.init();
		this.parent = parent;
	}

	public GameModeLayer(XActionListener listener) {
		this.listener = listener;
		this.init();
		this.parent = RaceActivity.getInstance().getGameState();
	}

	public GameModeLayer(GameStateView parent) {
		this.init();
		this.parent = parent;
	}

	/**
	 * Reads activityType from the tournament user info: type 4 only shows a toast, and any other
	 * value sends message 16777227 to parent. A JSONException just prints its stack trace and
	 * sends nothing. The toast is made on the calling thread, unlike the button handlers, which
	 * post theirs through runOnUiThread.
	 */
	public void Changeto_CombatView() {

		try {
			int type = LibTournament.getInstance().lib_userInfo
					.getInt("activityType");
			switch (type) {
			case 4:
				Toast.makeText(Utils.getActivity(), "敬请期待!", Toast.LENGTH_SHORT).show();
				break;

			default:
				parent.sendMessage(16777227, 0, 0, null);

				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void actionPerformed(XActionEvent event) {
		// Taps are ignored entirely while the gold unlock animation runs.
		if (canTouch) {
			if (event.getSource() == btn_back) {
				close();
			} else if (event.getSource() == btn_worldMode) {
				UserData.homeToSelectGift = false;
				parent.sendMessage(16777224, 0, 0, null);
			} else if (event.getSource() == btn_goldMode) {
				// gold_lock is non-null only when init built the locked look, so a tap just shows
				// a toast.
				if (gold_lock != null) {
					RaceActivity.getInstance().runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(Utils.getActivity(),
									"第7关通关后解锁该功能", Toast.LENGTH_SHORT).show();
						}
					});

				} else {
					// When goldFree is not 1, it is set to 1, the current level becomes the
					// cross-now stage, and the game switches to a new GameView. The teach-flag
					// check below still runs afterwards in the same call.
					if (UserData.instance().getGoldFree() != 1) {
						// 当前不是免费试玩
						UserData.instance().setGoldFree(1);
						UserData.instance().setComeFromFlag(1);
						UserData.instance().setCurrentLevel(
								UserData.instance().getCrossNowStage());
						RaceActivity.getInstance().changeGameState(
								new GameView());
					}

					// The first unlocked tap only records teach flag 24 and saves it; later taps
					// open GoldTicketLayer. Once flag 24 is set, init builds neither the lock nor
					// the animation.
					if (!UserData.instance().isGameTeach(24)) {

						// 检测是否点击过
						UserData.instance().setGameTeach(24);
						UserData.instance().synSave(null);

					} else {
						// 点击过 进入金券购票界面

						GoldTicketLayer layer = new GoldTicketLayer(
								new XActionListener() {
									@Override
									public void actionPerformed(
											XActionEvent event) {
									}
								});
						this.getXGS().addComponent(layer);
						// Set after the layer is added, which gives GoldTicketLayer a reference
						// back to this layer.
						layer.gml = this;
					}
				}
			} else if (event.getSource() == btn_olympicMode) {
				// aoyun_lock exists only while teach flag 25 is unset, so Olympic mode shows a
				// toast until then.
				if (aoyun_lock != null) {
					RaceActivity.getInstance().runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(Utils.getActivity(),
									"敬请期待!", Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					// Registers this layer on the shared LibTournament instance before starting
					// the Olympic info request.
					LibTournament.getInstance().game_mode_layer = this;
					LibTournament.getInstance().httpRequestOlympicInfo();
				}
			}
		}
	}

	public void close() {
		// Resets the scale to 1 so the shrink always starts from full size, even if the entry
		// motion is still running.
		nodeX.setScale(1);
		XMotion motion_1 = new XScaleTo(0.1f, 0);
		motion_1.setDelegate(new XMotionDelegate() {

			@Override
			public void onMotionFinish(XMotion motion, XMotionNode node) {
				// Removes the layer and then notifies the listener, both after the 0.1s shrink to
				// scale 0 ends.
				removeFromParent();
				if (listener != null)
					listener.actionPerformed(new XActionEvent(-1));
			}
		});
		nodeX.runMotion(motion_1);
	}

	@Override
	public void cycle(float dt) {
		super.cycle(dt);

		if (buttons != null) {
			buttons.cycle();
		}
		// The unlock animation is ticked here by hand; without this it would never finish, and
		// canTouch would stay false.
		if (gold_lock_am != null) {
			gold_lock_am.cycle(dt);
		}
	}

	// 点击事件
	public boolean handleEvent(XMotionEvent event) {
		boolean ret = super.handleEvent(event);
		if (ret)
			return true;
		// Returns true in every path, so all touches are consumed and nothing behind the modal
		// layer receives them.
		if (buttons != null && buttons.handleEvent(event)) {

			return true;
		}

		return true;
	}

	public void init() {
		super.init();

		float cx = ScreenManager.sharedScreenManager().getCenterX();
		float cy = ScreenManager.sharedScreenManager().getCenterY();
		float sw = ScreenManager.sharedScreenManager().getWidth();
		float sh = ScreenManager.sharedScreenManager().getHeight();

		// Screen-sized black rect at 0.6 alpha dims the view underneath.
		XColorRect bg = new XColorRect(0, 0, (int) sw, (int) sh, 0xff000000);
		this.addChild(bg);
		bg.setAlpha(0.6f);
		// 返回按钮
		btn_back = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_BACK2);
		// Starts one button-width off the left edge; btn_back_in slides it to (7, 9) over in_time,
		// and the touch area is refreshed only when that motion ends.
		btn_back.setPos(-btn_back.getWidth(), 9);
		btn_back.setActionListener(this);
		buttons.addButton(btn_back);
		addChild(btn_back);
		btn_back_in = new XMoveTo(in_time, 7, 9);
		btn_back_in.setDelegate(new XMotionDelegate() {

			@Override
			public void onMotionFinish(XMotion motion, XMotionNode node) {
				btn_back.setUpTouchRage();
			}
		});

		nodeX = new XNode();
		nodeX.init();
		nodeX.setContentSize((int) sw, (int) sh);
		// nodeX sits at the screen centre, so its children use centre-relative coordinates, and
		// scaling it grows the pop-up from the middle.
		nodeX.setPos(cx, cy);
		nodeX.setScale(0);
		addChild(nodeX);

		// 选关 title
		XSprite sprite = new XSprite(ResDefine.HOMEVIEW.JIDI_TITLE);
		sprite.setPos(0, -cy + 70);
		nodeX.addChild(sprite);

		// 金券模式
		btn_goldMode = XButton
				.createImgsButton(ResDefine.HOMEVIEW.JIDI_GOLD_MODE);
		// Offsets by half the size to centre the gold button on nodeX. With a 200-wide button,
		// gold is at x -100, Olympic at 100 and world at -300, giving three buttons side by side.
		btn_goldMode.setPos(-btn_goldMode.getWidth() * 0.5f,
				-btn_goldMode.getHeight() * 0.5f);
		btn_goldMode.setActionListener(this);
		btn_goldMode.setTouchRangeScale(1.1f);
		buttons.addButton(btn_goldMode);
		nodeX.addChild(btn_goldMode);

		// 奥运模式
		btn_olympicMode = XButton
				.createImgsButton(ResDefine.HOMEVIEW.JIDI_OLYMPIC_MODE);
		btn_olympicMode.setPos(btn_goldMode.getPosX()
				+ btn_olympicMode.getWidth(), btn_goldMode.getPosY());
		btn_olympicMode.setActionListener(this);
		btn_olympicMode.setTouchRangeScale(1.1f);
		buttons.addButton(btn_olympicMode);
		nodeX.addChild(btn_olympicMode);

		// 闯关模式
		btn_worldMode = XButton
				.createImgsButton(ResDefine.HOMEVIEW.JIDI_WORLD_MODE);
		btn_worldMode.setPos(btn_goldMode.getPosX() - btn_goldMode.getWidth(),
				btn_goldMode.getPosY());
		btn_worldMode.setActionListener(this);
		btn_worldMode.setTouchRangeScale(1.1f);
		buttons.addButton(btn_worldMode);
		nodeX.addChild(btn_worldMode);

		// 弹出框运动动画
		btn_node_up = new XSequence(new XFiniteTimeMotion[] {
				new XScaleTo(0.2f, 1.1f), new XScaleTo(0.1f, 1.0f) });
		btn_node_up.setDelegate(new XMotionDelegate() {

			@Override
			public void onMotionFinish(XMotion motion, XMotionNode node) {
			}
		});

		nodeX.runMotion(btn_node_up);
		btn_back.runMotion(btn_back_in);

		/**
		 * 金券模式未点击过时 显示锁或解锁动画
		 */
		if (!UserData.instance().isGameTeach(24)) {
			// A score of 0 at index 6 selects the locked look; any other score plays the unlock
			// animation once, while flag 24 is still unset.
			if (UserData.instance().getLevelScore(6) == 0) {
				// 第7关未通过 显示锁
				btn_goldMode.setTexture(XTextureCache.getInstance().getBitmap(
						ResDefine.HOMEVIEW.JIDI_GOLD_LOCK_BG));
				gold_lock = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLD_SUO);
				gold_lock.setPos(btn_goldMode.getWidth() / 2 - 6,
						btn_goldMode.getHeight() / 2);
				btn_goldMode.addChild(gold_lock);
				// 说明底图+文字
				XSprite textbg = new XSprite(ResDefine.HOMEVIEW.JIDI_XUANGUAN00);
				textbg.setPos(0, 1.5f * textbg.getHeight() + 20);
				gold_lock.addChild(textbg);

				XLabel label = new XLabel("通过第7关解锁", 20);
				label.setPos(-label.getWidth() / 2, -label.getHeight() / 2 - 2);
				textbg.addChild(label);
			} else {
				// Blocks taps until onAnimationFinish sets canTouch back to true.
				canTouch = false;
				// 已通关 播放解锁动画 播完前不响应点击
				String[] name = { ResDefine.HOMEVIEW.JIDI_GOLD_SUO_IMG,
						ResDefine.HOMEVIEW.JIDI_GOLD_LOCK_BG,
						ResDefine.HOMEVIEW.JIDI_GOLD_SUO
				};

				gold_lock_am = new XAnimationSprite(
						ResDefine.HOMEVIEW.JIDI_GOLD_SUO_AM, name);
				// 金券锁 坐标
				gold_lock_am.setPos(btn_goldMode.getWidth() / 2,
						btn_goldMode.getHeight() / 2);
				btn_goldMode.addChild(gold_lock_am);
				gold_lock_am.getAnimationElement().startAnimation(0, false);
				gold_lock_am.setDelegate(new XAnimationSpriteDelegate() {

					@Override
					public void onAnimationFinish(XAnimationSprite sprite) {
						canTouch = true;
					}
				});
				// Swaps the title sprite's texture while the unlock plays.
				sprite.setTexture(ResDefine.HOMEVIEW.JIDI_GOLD_TEXT);
			}

		}

		/**
		 * 奥运模式暂不开放 没有解锁
		 */

		if (!UserData.instance().isGameTeach(25)) {
			// 奥运模式未解锁
			btn_olympicMode
					.setTextureRes(ResDefine.HOMEVIEW.JIDI_AOYUN_LOCK_BG);
			// Lock overlay is anchored near the button centre, shifted 6 left, matching the gold
			// lock position.
			aoyun_lock = new XSprite(ResDefine.HOMEVIEW.JIDI_AOYUN0_BG);
			aoyun_lock.setPos(btn_olympicMode.getWidth() / 2 - 6,
					btn_olympicMode.getHeight() / 2);
			btn_olympicMode.addChild(aoyun_lock);
			// 说明底图+文字
			XSprite textbg = new XSprite(ResDefine.HOMEVIEW.JIDI_XUANGUAN00);
			textbg.setPos(0, 1.5f * textbg.getHeight() + 20);
			aoyun_lock.addChild(textbg);

			XLabel label = new XLabel("敬请期待！", 20);
			label.setPos(-label.getWidth() / 2, -label.getHeight() / 2 - 2);
			textbg.addChild(label);

		}
	}
}
