package a5game.motion;

import java.util.ArrayList;
import java.util.List;

import a5game.common.XMotionEvent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Stand-in for the a5game 2D engine (not its code): a plain scene graph node. A node sits at its
 * position in its parent's space, turned and scaled about that point; its children are placed
 * relative to that point, and its own content (a sprite's image, a label's text) is drawn offset by
 * the anchor share of its content size. Along a mirrored (negatively scaled) axis the own content is
 * moved on by half its unscaled size less that share: a centred sprite turns in place, and a button
 * held at its top-left ends at the middle of its unscaled place instead of at its position. Motions
 * given to it run as the tree cycles.
 */
public class XNode implements XMotionNode {
	protected static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

	protected float posX, posY, scaleX = 1, scaleY = 1, rotation, alpha = 1;
	protected float anchorX, anchorY;
	protected int contentWidth, contentHeight;
	protected boolean visible = true;
	protected XNode parent;
	private int zOrder;
	private Rect clipRect;
	private final ArrayList<XNode> children = new ArrayList<XNode>();
	private final ArrayList<XMotion> motions = new ArrayList<XMotion>();

	public XNode() {
	}

	public void init() {
	}

	/** A plain node handles no touch. */
	public boolean handleEvent(XMotionEvent e) {
		return false;
	}

	public void setPos(float x, float y) {
		posX = x;
		posY = y;
	}

	public float getPosX() {
		return posX;
	}

	public float getPosY() {
		return posY;
	}

	public void setPosX(float x) {
		posX = x;
	}

	public void setPosY(float y) {
		posY = y;
	}

	public int getWidth() {
		return contentWidth;
	}

	public int getHeight() {
		return contentHeight;
	}

	public void setContentSize(int w, int h) {
		contentWidth = w;
		contentHeight = h;
	}

	public void setClipRect(Rect r) {
		clipRect = r;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setAnchorPoint(float ax, float ay) {
		anchorX = ax;
		anchorY = ay;
	}

	public void setAlpha(float a) {
		alpha = a;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public float getRotation() {
		return rotation;
	}

	public void addChild(XNode child) {
		addChild(child, 0);
	}

	/** Higher z draws above; equal z keeps the order of adding. */
	public void addChild(XNode child, int z) {
		child.removeFromParent();
		child.parent = this;
		child.zOrder = z;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z) {
			i--;
		}
		children.add(i, child);
	}

	public List<XNode> getChildren() {
		return new ArrayList<XNode>(children);
	}

	public void removeAllChild() {
		for (XNode c : getChildren()) {
			removeChild(c);
		}
	}

	public void removeFromParent() {
		if (parent != null) {
			parent.removeChild(this);
		}
	}

	protected void removeChild(XNode child) {
		if (children.remove(child)) {
			child.parent = null;
		}
	}

	/** Adds a motion; several run at once on one node. */
	public void runMotion(XMotion m) {
		m.start(this);
		motions.add(m);
	}

	/** Runs this node's motions and then its children's, by dt seconds. */
	public void cycleMotions(float dt) {
		for (XMotion m : new ArrayList<XMotion>(motions)) {
			if (motions.contains(m) && m.step(dt)) {
				motions.remove(m);
				m.finish();
			}
		}
		for (XNode c : getChildren()) {
			c.cycleMotions(dt);
		}
	}

	/** True while this node and every node above it are visible. */
	public boolean isShown() {
		for (XNode n = this; n != null; n = n.parent) {
			if (!n.visible) {
				return false;
			}
		}
		return true;
	}

	/** Maps a point of this node's space to the screen. */
	public float[] toScreen(float x, float y) {
		float[] p = { x, y };
		for (XNode n = this; n != null; n = n.parent) {
			float sx = p[0] * n.scaleX, sy = p[1] * n.scaleY;
			double r = Math.toRadians(n.rotation);
			float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
			p[0] = sx * cos - sy * sin + n.posX;
			p[1] = sx * sin + sy * cos + n.posY;
		}
		return p;
	}

	/** The screen box around a rectangle of this node's space. */
	public RectF toScreen(RectF local) {
		float[] a = toScreen(local.left, local.top), b = toScreen(local.right, local.top);
		float[] c = toScreen(local.left, local.bottom), d = toScreen(local.right, local.bottom);
		return new RectF(Math.min(Math.min(a[0], b[0]), Math.min(c[0], d[0])),
				Math.min(Math.min(a[1], b[1]), Math.min(c[1], d[1])),
				Math.max(Math.max(a[0], b[0]), Math.max(c[0], d[0])),
				Math.max(Math.max(a[1], b[1]), Math.max(c[1], d[1])));
	}

	/** Where the node's content lies on the screen. */
	public RectF getScreenRect() {
		return toScreen(contentRect());
	}

	/** Where the node's own content lies in its space. */
	private RectF contentRect() {
		float left = -anchorX * contentWidth, top = -anchorY * contentHeight;
		if (scaleX < 0) {
			left += (0.5f - anchorX) * contentWidth / scaleX;
		}
		if (scaleY < 0) {
			top += (0.5f - anchorY) * contentHeight / scaleY;
		}
		return new RectF(left, top, left + contentWidth, top + contentHeight);
	}

	public void draw(Canvas canvas) {
		draw(canvas, 1);
	}

	protected void draw(Canvas canvas, float parentAlpha) {
		if (!visible) {
			return;
		}
		float a = parentAlpha * Math.max(0, Math.min(1, alpha));
		canvas.save();
		canvas.translate(posX, posY);
		canvas.rotate(rotation);
		canvas.scale(scaleX, scaleY);
		if (clipRect != null) {
			canvas.clipRect(clipRect);
		}
		PAINT.setAlpha((int) (a * 255));
		RectF content = contentRect();
		drawSelf(canvas, PAINT, content.left, content.top);
		for (XNode c : getChildren()) {
			c.draw(canvas, a);
		}
		canvas.restore();
	}

	/** Draws the node's own content with its top-left corner at (left, top). */
	protected void drawSelf(Canvas canvas, Paint paint, float left, float top) {
	}
}
