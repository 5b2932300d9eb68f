package a5game.motion;

import a5game.common.XTextureCache;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stand-in for the a5game 2D engine: an image centred on its position, sized by its PNG.
 */
public class XSprite extends XNode {
	protected Bitmap texture;
	private String textureName;

	public XSprite() {
		anchorX = anchorY = 0.5f;
	}

	public XSprite(String image) {
		this();
		setTexture(image);
	}

	public void setTexture(String image) {
		setTexture(XTextureCache.getInstance().getBitmap(image));
		textureName = image;
	}

	public void setTexture(Bitmap b) {
		texture = b;
		textureName = null;
		setContentSize(b == null ? 0 : b.getWidth(), b == null ? 0 : b.getHeight());
	}

	/** The asset path of the image shown, or null for none or a bitmap given directly. */
	public String getTextureName() {
		return textureName;
	}

	@Override
	protected void drawSelf(Canvas canvas, Paint paint, float left, float top) {
		if (texture != null) {
			canvas.drawBitmap(texture, left, top, paint);
		}
	}
}
