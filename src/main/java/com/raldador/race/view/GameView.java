/*
 * Each frame, cycle runs the queued messages and the page, advances the race and obstacles, and
 * updates the HUD. It then checks, in this order, the gold countdown, the end of an Olympic round
 * and the end of the race. end() sets finished, which stops race updates and HUD touches; after
 * that, message 9 builds the summary's GameTaskResult. draw renders the HUD into a FrameBuffer and
 * copies it through a Bitmap before the page draws.
 */
package com.raldador.race.view;

import a5game.common.XMotionEvent;
import a5game.motion.XLabel;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Message;

import com.raldador.lib.opevents1.tournament1.LibTournament;
import com.raldador.race.componements.CarModelGame;
import com.raldador.race.componements.GameViewUI;
import com.raldador.race.componements.JPCTGameView3D;
import com.raldador.race.componements.RoadObstacleManager;
import com.raldador.race.data.GameConfig;
import com.raldador.race.data.GameTaskResult;
import com.raldador.race.data.UICV;
import com.raldador.race.data.UserData;
import com.raldador.race.xui.gamestate.XGSGameStateBase;
import com.raldador.tar2.data.LevelInfo;
import com.raldador.tar2.xui.components.SummaryNewLayer;
import com.raldador.tools.ScreenManager;
import com.threed.jpct.FrameBuffer;

/**
 * 比赛: the race of UserData.getCurrentLevel(). The 3D race and its HUD run under the page, whose
 * overlay components (the summary) are drawn above the HUD and get the touches first.
 */
public class GameView extends GameStateView {
	// 奥运赛每轮的秒数, 见 GameViewUI.update
	private static final int OLYMPIC_ROUND_TIME = 60;
	// 3D 世界不画, 路面处是清屏的颜色
	private static final int ROAD_COLOR = 0x505860;

	public LevelInfo level;
	public JPCTGameView3D game;
	public GameViewUI ui;
	public RoadObstacleManager obstacles;
	private FrameBuffer fb;
	// fb 的画面, 每次画时贴到画布上
	private Bitmap frame;
	// 普通赛的比赛用时 (GameViewUI 的 lblInfoTime 一直隐藏)
	private XLabel lblTime = null;
	private boolean goldStarted = false;
	public boolean finished = false;
	// 比赛结束后收到消息 9 时填好, 结算界面用
	public GameTaskResult result = null;

	public GameView() {
		// The page must exist before the constructor adds lblTime to it.
		setPage(new XGSGameStateBase(this));
		UserData user = UserData.instance();
		level = GameConfig.instance().getLevelInfo(user.getCurrentLevel());
		game = new JPCTGameView3D(level);
		ui = new GameViewUI(level, 7, level.rounds, this, game);
		obstacles = new RoadObstacleManager(game);
		fb = new FrameBuffer(ScreenManager.DESIGN_WIDTH, ScreenManager.DESIGN_HEIGHT);
		frame = Bitmap.createBitmap(ScreenManager.DESIGN_WIDTH, ScreenManager.DESIGN_HEIGHT, Bitmap.Config.ARGB_8888);
		// 上一场奥运赛留下的红色警告不带进新的比赛
		GameViewUI.hasRedTop = false;
		GameViewUI.refreshPowerItems();
		int take = user.getTakeItemID();
		if (user.getItemCount(take) > 0) {
			// 第一次带道具比赛: 记下道具教学, 按钮上跳着提示, 直到第一次使用
			if (!user.isGameTeach(23)) {
				user.setGameTeach(23);
				ui.hasleftTip1 = true;
			}
			GameViewUI.showLeftBtn(take);
		}
		if (level.level_type == 1) {
			lblTime = new XLabel(UICV.formatTime(0), 22);
			lblTime.setPos(643, 86);
			xgs.addChild(lblTime);
		}
		ui.startgameCountDown(3, game);
	}

	@Override
	public void cycle(float dt) {
		super.cycle(dt);
		if (!finished) {
			game.update(dt);
			if (!game.isPaused()) {
				obstacles.update(dt);
			}
		}
		// 结束后 HUD 的动画 (倒计时, 奖牌) 照样放完
		ui.update(dt);
		if (finished) {
			return;
		}
		// 金币赛最后 5 秒的大倒计时 (图集只有 1 到 5)
		float left = level.time - game.time / 1000f;
		if (level.level_type == 5 && game.isStarted() && !goldStarted && left < 6) {
			goldStarted = true;
			ui.startGoldCountDown(left, game);
		}
		CarModelGame player = game.player;
		// 奥运赛一轮到时: GameViewUI 已放出名次的奖牌横幅, 这里记奖牌, 最后一名出局, 否则下一轮
		if (ui.olymipicTip != null && ui.olympic_count_time >= OLYMPIC_ROUND_TIME) {
			int rank = player.getRank();
			if (rank == 1) {
				ui.gold_axe_num++;
			} else if (rank == 2) {
				ui.sil_axe_num++;
			} else if (rank == 3) {
				ui.copper_axe_num++;
			}
			if (rank == 7) {
				end(false);
				return;
			}
			// Resetting the round clock keeps this block from running again on the next frame; the
			// obstacles are reset for the new round number.
			ui.olympic_count_time = 0;
			game.nextRound();
			obstacles.olympic_reset_obstacles(game.olympic_round);
		}
		if (game.isFinished()) {
			// Gold runs (type 5) always count as a win; other races win only in the first three
			// places, so rank 4 ends as a fail.
			end(level.level_type == 5 || player.getRank() <= 3);
			return;
		}
		ui.refreshRaceInfo(level, game.time, player, player.getRank(), game.gold, 0, level.rounds,
				level.time - game.time / 1000f, 0, game, player.distance);
		CarModelGame behind = game.getCarBehind(player);
		// Gap to the car behind: the player at 1250 and that car at 1100 give 150, also passed as
		// 1.5; with no car behind, both are 0 and the id is 0.
		int dis = behind == null ? 0 : (int) (player.distance - behind.distance);
		ui.updateDistance(dis, dis / 100f, behind == null ? 0 : behind.id);
		if (lblTime != null) {
			lblTime.setString(UICV.formatTime(game.time / 1000f));
		}
	}

	private void end(boolean win) {
		finished = true;
		// Clears any held steering, since handleEvent ignores touches once finished and no release
		// would reach game.steer.
		game.steer(0);
		if (win) {
			ui.updateOnRaceEndWin();
		} else {
			ui.updateOnRaceEndFail();
		}
	}

	/** 9: the race ended (PlayerRank sends 9 as well, so only once finished counts): the summary. */
	@Override
	protected void handleMessage(Message msg) {
		// result == null keeps the summary from being added twice when more 9 messages arrive
		// after the end.
		if (msg.what == 9 && finished && result == null) {
			CarModelGame player = game.player;
			result = new GameTaskResult();
			result.gameMode = level.level_type;
			result.level = level.id;
			result.rank = player.getRank();
			result.olympic_gold_num = ui.gold_axe_num;
			result.olympic_sil_num = ui.sil_axe_num;
			result.olympic_cop_num = ui.copper_axe_num;
			result.distance = (int) player.distance;
			result.passGameTime = game.time / 1000f;
			result.gold = game.gold;
			result.car_id = UserData.instance().getSelectCar();
			// 领航员经验: 每跑 100 米一点
			result.superstar_exp = result.distance / 100;
			// 奥运赛 (关卡 1000-1002) 的成绩交给赛事
			if (level.level_type >= 8) {
				// level.id - 999 numbers the events from 1: level 1001 sends 2.
				LibTournament.getInstance().httpRequestOlympicUploadScore(level.id - 999, result.olympic_gold_num,
						result.olympic_sil_num, result.olympic_cop_num, result.distance);
			}
			xgs.addComponent(new SummaryNewLayer(result));
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// The HUD goes into the jPCT buffer, which is copied to the bitmap with the design width
		// as row stride and drawn unscaled at the origin.
		fb.clear(ROAD_COLOR);
		ui.render(fb);
		frame.setPixels(fb.getPixels(), 0, ScreenManager.DESIGN_WIDTH, 0, 0, ScreenManager.DESIGN_WIDTH, ScreenManager.DESIGN_HEIGHT);
		canvas.drawBitmap(frame, 0, 0, null);
		super.draw(canvas);
	}

	/** The page's overlays first, then the HUD buttons: 1/2 steer, 4 pause, 6 the carried item. */
	@Override
	public boolean handleEvent(XMotionEvent e) {
		// Once finished, every touch stops here, so the HUD buttons go dead while the summary
		// still gets touches through super.
		if (super.handleEvent(e) || finished) {
			return true;
		}
		boolean down = e.getAction() == 0;
		int id = ui.mapTouchToButton(e);
		switch (id) {
		case 1:
		case 2:
			// Actions 1 and 3 set steering back to 0; any other action, moves included, holds -1
			// for button 1 or 1 for button 2.
			game.steer(e.getAction() == 1 || e.getAction() == 3 ? 0 : id == 1 ? -1 : 1);
			break;
		case 4:
			if (down && game.isStarted()) {
				game.pause(!game.isPaused());
			}
			break;
		case 6:
			if (down && !game.isPaused()) {
				useItem();
			}
			break;
		default:
			return false;
		}
		return true;
	}

	private void useItem() {
		UserData user = UserData.instance();
		int item = user.getTakeItemID();
		// Nothing happens with none carried, or while sp00StartTime is still set by the last use's
		// start00CD.
		if (user.getItemCount(item) <= 0 || ui.sp00StartTime > 0) {
			return;
		}
		user.addItemCount(item, -1);
		ui.hasleftTip1 = false;
		ui.start00CD(game.time);
		GameViewUI.refreshPowerItems();
		CarModelGame hit = game.useItem(item);
		// game.useItem returns the car the item hit, or null; only a hit shows the item tip.
		if (hit != null) {
			ui.startItemTips(null, game.player.id, null, hit.id, item);
		}
		if (user.getItemCount(item) <= 0) {
			ui.hideLeftBtn(item);
		}
	}
}
