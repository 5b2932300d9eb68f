/*
 * Hosts the game: a main-thread Handler loop advances the current GameStateView, then invalidates
 * a View whose onDraw scales the canvas to the view size and draws that state. State changes wait
 * in nextState and are swapped in only at the start of a frame, so a state replaced during its own
 * cycle still finishes that cycle. Touches are mapped to XMotionEvent codes in design coordinates
 * and passed to the same state.
 */
package com.raldador.race.app;

import a5game.common.XMotionEvent;
import a5game.common.XTool;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.raldador.race.data.GameConfig;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameStateView;
import com.raldador.race.view.HomeView;
import com.raldador.tar2.role.RoleManager;
import com.raldador.tools.ScreenManager;

/**
 * The start. Runs the current GameStateView about 30 times a second on the main thread, draws it
 * onto a plain View scaled from the 854 x 480 design screen and hands it the touches.
 */
public class RaceActivity extends Activity {
	/**
	 * Delay between frames, about 30 a second; dt is measured from the clock, so a late frame gets
	 * a larger dt.
	 */
	private static final long FRAME_MS = 33;
	private static RaceActivity instance = null;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private GameStateView state = null, nextState = null;
	private long lastFrame;
	private View view;

	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastFrame) / 1000f;
			lastFrame = now;
			if (nextState != null) {
				state = nextState;
				nextState = null;
			}
			if (state != null) {
				state.cycle(dt);
			}
			view.invalidate();
			// Reschedules itself; onDestroy removes it, which ends the loop.
			handler.postDelayed(this, FRAME_MS);
		}
	};

	public static RaceActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		XTool.setActivity(this);
		UserData.instance().load();
		GameConfig.instance().init();
		// init 每调用一次就追加一遍, 所以每个进程只读一次角色表
		if (RoleManager.instance().getRoleCount() == 0)
			RoleManager.instance().init();
		// 角色对象跨 Activity 保留, 按存档重算其技能
		for (int i = 0; i < RoleManager.instance().getRoleCount(); i++)
			RoleManager.instance().getRole(i).fresh();
		view = new GameSurface(this);
		setContentView(view);
		changeGameState(new HomeView());
		// Set just before the first post, so the first dt covers only the wait for that frame and
		// not the loading above.
		lastFrame = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(frame);
		super.onDestroy();
	}

	/** Takes effect on the next frame. */
	public void changeGameState(GameStateView s) {
		nextState = s;
	}

	public GameStateView getGameState() {
		return state;
	}

	@Override
	public void onBackPressed() {
		if (state != null) {
			// Back goes to the state; super is not called, so by default the activity is not
			// finished.
			state.onBackPressed();
		}
	}

	private class GameSurface extends View {
		GameSurface(Context context) {
			super(context);
		}

		private float scaleX() {
			// 1 while the view has no size yet, before layout.
			return getWidth() > 0 ? getWidth() / ScreenManager.sharedScreenManager().getWidth() : 1;
		}

		private float scaleY() {
			return getHeight() > 0 ? getHeight() / ScreenManager.sharedScreenManager().getHeight() : 1;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (state != null) {
				canvas.save();
				canvas.scale(scaleX(), scaleY());
				state.draw(canvas);
				canvas.restore();
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (state == null) {
				return false;
			}
			int action;
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				action = 0;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				action = 1;
				break;
			case MotionEvent.ACTION_MOVE:
				action = 2;
				break;
			default:
				action = 3;
			}
			// A move reports every pointer, and any other action only the pointer at the action
			// index: a second finger going down gives one event, code 0, for that finger.
			int from = action == 2 ? 0 : e.getActionIndex();
			int to = action == 2 ? e.getPointerCount() - 1 : from;
			for (int i = from; i <= to; i++) {
				// Dividing by the scale maps back to design coordinates: at scale 2 a touch at x
				// 400 becomes 200.
				state.handleEvent(new XMotionEvent(action, e.getPointerId(i), e.getX(i) / scaleX(), e.getY(i) / scaleY()));
			}
			return true;
		}
	}
}
