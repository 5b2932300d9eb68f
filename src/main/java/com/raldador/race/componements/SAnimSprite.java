/*
 * Draws one atlas frame at the panel origin plus its own position, with scale, horizontal
 * mirroring, a height clip, alpha times colour alpha and a tint. Animation wraps a straight MoveTo
 * as the sprite's running action, followed by a callback that hides the sprite if asked, so the
 * sprite's update must be called for it to move.
 */
package com.raldador.race.componements;

import a5game.common.XPoint;
import android.os.Message;

import com.raldador.jpct.action2d.Action2d;
import com.raldador.jpct.action2d.Action2dCallback;
import com.raldador.jpct.action2d.Action2dMoveTo;
import com.raldador.jpct.action2d.Action2dSequence;
import com.raldador.race.data.BlitData;
import com.raldador.race.data.BlitDataCache;
import com.raldador.tools.TextureCache3D;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;

/**
 * One atlas frame, placed by its top-left corner.
 */
public class SAnimSprite extends SAnimComponent {
	protected BlitData blit;
	protected Texture tex;
	// 只画出高度的这一部分 (冷却遮罩)
	private float clipH = 1;

	public SAnimSprite(String imageName, String textureKey) {
		this(BlitDataCache.get(imageName), TextureCache3D.getTexture(textureKey));
	}

	public SAnimSprite(BlitData data, Texture tex) {
		super(0, 0);
		blit = data;
		this.tex = tex;
	}

	/** Its frame, scaled from its top-left corner; a negative scaleX mirrors it in place. */
	@Override
	public void draw(FrameBuffer fb) {
		if (!visible) {
			return;
		}
		// The clip keeps the top rows of the frame: 100 rows at 0.4 gives 40, drawn 40 * scale
		// high.
		int h = (int) (blit.sourceHeight * clipH);
		int w = Math.round(blit.sourceWidth * scale * scaleX);
		// With scaleX -1 the width is negative, e.g. -80, and x moves right by 80 so the mirrored
		// frame covers the same box; alpha 0.5 with colour alpha 255 gives 128.
		fb.blit(tex, blit.x, blit.y, originX + x + Math.max(0, -w), originY + y, blit.sourceWidth, h, w, Math.round(h * scale),
				Math.round(alpha * color[3]), false, new RGBColor(color[0], color[1], color[2]));
	}

	public int getSrcWidth() {
		return blit.sourceWidth;
	}

	public int getSrcHeight() {
		return blit.sourceHeight;
	}

	/** Another frame of the same atlas. */
	public void setBlitData(BlitData b) {
		blit = b;
	}

	public BlitData getBlitData() {
		return blit;
	}

	public void setClipPercentageH(float p) {
		clipH = p;
	}

	public float getClipPercentageH() {
		return clipH;
	}

	/** A move to start; hideWhenDone hides the sprite when it ends. */
	public Animation startAnimation(boolean hideWhenDone) {
		return new Animation(hideWhenDone);
	}

	public class Animation {
		private final boolean hide;

		Animation(boolean hideWhenDone) {
			hide = hideWhenDone;
		}

		// 后两个参数 (方式, 标志) 不影响这里的直线移动
		public void move(SimpleVector from, SimpleVector to, float seconds, int mode, int flags) {
			// Coordinates are truncated to whole pixels, and only x and y of the vectors are used.
			Action2d move = Action2dMoveTo.create(new XPoint((int) from.x, (int) from.y), new XPoint((int) to.x, (int) to.y), seconds);
			if (hide) {
				move = Action2dSequence.create(move, Action2dCallback.create(new Action2dCallback.Callback() {
					@Override
					public void action(Message m) {
						setVisible(false);
					}
				}, null));
			}
			// Replaces any action the sprite was running.
			runAction(move);
		}
	}
}
