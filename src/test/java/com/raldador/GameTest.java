package com.raldador;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import a5game.motion.XLabel;
import a5game.motion.XLabelAtlas;
import a5game.motion.XNode;
import a5game.motion.XSprite;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.raldador.race.app.RaceActivity;
import com.raldador.race.componements.GameViewUI;
import com.raldador.race.componements.OlympicTips;
import com.raldador.race.componements.SAnimComponent;
import com.raldador.race.componements.SAnimLabel;
import com.raldador.race.componements.SAnimPanel;
import com.raldador.race.componements.SAnimSprite;
import com.raldador.race.data.BlitData;
import com.raldador.race.data.BlitDataCache;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameView;
import com.raldador.race.xui.gamestate.XGSGameStateBase;

/**
 * Starts the game as a user would and acts on what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected RaceActivity activity;

	protected RaceActivity start() {
		activity = Robolectric.buildActivity(RaceActivity.class).setup().get();
		run(0.1f);
		return activity;
	}

	/** Lets the frame loop run for this much game time. */
	protected void run(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	protected XGSGameStateBase page() {
		return activity.getGameState().getPage();
	}

	/** A touch at a point of the 854 x 480 design screen, through the game's view. */
	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * view.getWidth() / 854f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		run(0.1f);
	}

	protected void tap(XNode node) {
		RectF r = node.getScreenRect();
		tap(r.centerX(), r.centerY());
	}

	/** The running activity's view drawn into a Bitmap, as the user sees it (native graphics). */
	protected Bitmap screen() {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		return b;
	}

	/**
	 * The share of that atlas frame's opaque points that the screen shows in their colour, the frame
	 * drawn with its top-left corner at (x, y), k times its size (negative: mirrored).
	 */
	protected float drawn(Bitmap screen, String frame, int x, int y, float k) {
		BlitData f = BlitDataCache.get(frame);
		Bitmap atlas;
		try {
			atlas = BitmapFactory.decodeStream(activity.getAssets().open("img/3d/tar3_game_" + f.atlas + ".png"));
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
		int w = Math.round(f.sourceWidth * Math.abs(k)), h = Math.round(f.sourceHeight * Math.abs(k));
		int opaque = 0, same = 0;
		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {
				int c = atlas.getPixel(f.x + i * f.sourceWidth / w, f.y + j * f.sourceHeight / h);
				int sx = k < 0 ? x + w - 1 - i : x + i, sy = y + j;
				// 屏幕外的部分不算
				if (c >>> 24 == 255 && sx >= 0 && sy >= 0 && sx < screen.getWidth() && sy < screen.getHeight()) {
					opaque++;
					same += screen.getPixel(sx, sy) == c ? 1 : 0;
				}
			}
		}
		return same / (float) opaque;
	}

	/** The nodes that show now, the page first. */
	protected List<XNode> shown() {
		List<XNode> out = new ArrayList<XNode>();
		collect(page(), out);
		return out;
	}

	private void collect(XNode node, List<XNode> out) {
		if (node.isVisible()) {
			out.add(node);
			for (XNode c : node.getChildren()) {
				collect(c, out);
			}
		}
	}

	/** The texts on screen: labels and numbers. */
	protected List<String> texts() {
		List<String> out = new ArrayList<String>();
		for (XNode n : shown()) {
			if (n instanceof XLabel) {
				out.add(((XLabel) n).getString());
			} else if (n instanceof XLabelAtlas) {
				out.add(((XLabelAtlas) n).getString());
			}
		}
		return out;
	}

	/** The first node on screen showing this image. */
	protected XSprite image(String path) {
		for (XNode n : shown()) {
			if (n instanceof XSprite && path.equals(((XSprite) n).getTextureName())) {
				return (XSprite) n;
			}
		}
		fail("not on screen: " + path + " in " + page());
		return null;
	}

	/** The first label on screen showing this text. */
	protected XLabel label(String text) {
		for (XNode n : shown()) {
			if (n instanceof XLabel && text.equals(((XLabel) n).getString())) {
				return (XLabel) n;
			}
		}
		fail("not on screen: " + text + " in " + texts());
		return null;
	}

	protected <T> T find(Class<T> type) {
		for (XNode n : shown()) {
			if (type.isInstance(n)) {
				return type.cast(n);
			}
		}
		return null;
	}

	/** Starts the race of that level as the menus do (after start() and the player's choices). */
	protected GameView race(int level, int comeFrom) {
		UserData.instance().setCurrentLevel(level);
		UserData.instance().setComeFromFlag(comeFrom);
		RaceActivity.getInstance().changeGameState(new GameView());
		run(0.1f);
		return (GameView) activity.getGameState();
	}

	/**
	 * The race HUD as drawn: one entry per shown button or part, its frames and texts in drawing
	 * order, e.g. "game_th.png game_mingci.png 7 7".
	 */
	protected List<String> hud(GameViewUI ui) {
		List<String> out = new ArrayList<String>();
		for (String list : new String[] { "buttonlist", "drawables" }) {
			for (Object part : (List<?>) field(ui, GameViewUI.class, list)) {
				StringBuilder s = new StringBuilder();
				if (part instanceof OlympicTips) {
					// draws its two panels whatever its own flag says
					hud(field(part, OlympicTips.class, "bgPanel"), s);
					hud(field(part, OlympicTips.class, "bgPanel2"), s);
				} else {
					hud(part, s);
				}
				if (s.length() > 0) {
					out.add(s.toString().trim());
				}
			}
		}
		return out;
	}

	private void hud(Object part, StringBuilder s) {
		SAnimComponent c = (SAnimComponent) part;
		if (!c.isVisible()) {
			return;
		}
		if (c instanceof SAnimLabel) {
			s.append(' ').append(((SAnimLabel) c).getText());
		} else if (c instanceof SAnimSprite) {
			s.append(' ').append(((SAnimSprite) c).getBlitData().name);
		} else if (c instanceof SAnimPanel) {
			for (Object child : (List<?>) field(c, SAnimPanel.class, "children")) {
				hud(child, s);
			}
		}
	}

	private static Object field(Object o, Class<?> type, String name) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
