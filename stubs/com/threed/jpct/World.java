package com.threed.jpct;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Stand-in for the jPCT 3D engine: the scene, data only (its objects).
 */
public class World {
	private final Vector<Object3D> objects = new Vector<Object3D>();

	/** The object's id in this world. */
	public int addObject(Object3D o) {
		objects.add(o);
		return objects.size() - 1;
	}

	public Enumeration<Object3D> getObjects() {
		return objects.elements();
	}

	public int getSize() {
		return objects.size();
	}
}
