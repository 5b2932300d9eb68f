package com.threed.jpct;

/**
 * Stand-in for the jPCT 3D engine: a point or direction in 3D.
 */
public class SimpleVector {
	public float x, y, z;

	public SimpleVector(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
