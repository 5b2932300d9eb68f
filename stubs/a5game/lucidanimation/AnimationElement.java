package a5game.lucidanimation;

import a5game.common.XTextureCache;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stand-in for the a5game animation player (not its code): the .am file is not read. An animation
 * shows its first texture centred on its position and, once started, runs for a fixed length.
 */
public class AnimationElement {
	public static final float LENGTH = 1.0f;

	private final Bitmap image;
	private float posX, posY, time;
	private boolean playing, loop;

	public AnimationElement(String amFile, String[] textures) {
		image = textures.length > 0 ? XTextureCache.getInstance().getBitmap(textures[0]) : null;
	}

	public void startAnimation(int anim, boolean loop) {
		this.loop = loop;
		playing = true;
		time = 0;
	}

	public void startAnimation(int anim) {
		startAnimation(anim, false);
	}

	public void setPosX(float x) {
		posX = x;
	}

	public void setPosY(float y) {
		posY = y;
	}

	public boolean isPlaying() {
		return playing;
	}

	/** Advances by dt seconds; true when a non-looping animation has just ended. */
	public boolean update(float dt) {
		if (!playing) {
			return false;
		}
		time += dt;
		if (time < LENGTH) {
			return false;
		}
		if (loop) {
			time %= LENGTH;
			return false;
		}
		playing = false;
		return true;
	}

	public int getWidth() {
		return image == null ? 0 : image.getWidth();
	}

	public int getHeight() {
		return image == null ? 0 : image.getHeight();
	}

	public void draw(Canvas canvas, Paint paint) {
		if (image != null) {
			canvas.drawBitmap(image, posX - image.getWidth() / 2f, posY - image.getHeight() / 2f, paint);
		}
	}
}
