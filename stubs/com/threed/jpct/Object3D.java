package com.threed.jpct;

/**
 * Stand-in for the jPCT 3D engine: an object of the scene, data only (name, place, turn about the
 * y axis, visibility).
 */
public class Object3D {
	private String name = "";
	private float translationX, translationY, translationZ, rotationY;
	private boolean visible = true;

	public Object3D(int maxTriangles) {
	}

	public Object3D cloneObject() {
		Object3D o = new Object3D(0);
		o.name = name;
		o.translationX = translationX;
		o.translationY = translationY;
		o.translationZ = translationZ;
		o.rotationY = rotationY;
		o.visible = visible;
		return o;
	}

	public void setName(String n) {
		name = n;
	}

	public String getName() {
		return name;
	}

	/** Nothing is drawn, so the texture is not kept. */
	public void setTexture(String name) {
	}

	public void setCulling(boolean b) {
	}

	public void build() {
	}

	public void clearTranslation() {
		translationX = translationY = translationZ = 0;
	}

	public void translate(SimpleVector v) {
		translationX += v.x;
		translationY += v.y;
		translationZ += v.z;
	}

	public SimpleVector getTranslation() {
		return new SimpleVector(translationX, translationY, translationZ);
	}

	public void clearRotation() {
		rotationY = 0;
	}

	public void rotateY(float angle) {
		rotationY += angle;
	}

	public void setVisibility(boolean v) {
		visible = v;
	}

	public boolean getVisibility() {
		return visible;
	}
}
