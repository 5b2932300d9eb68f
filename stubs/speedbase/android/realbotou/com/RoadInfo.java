package speedbase.android.realbotou.com;

import java.util.ArrayList;

/**
 * Stand-in for the speedbase road geometry: the road as a closed polyline of way points, run in
 * order and back to the first. Distances are metres along the road from the first way point.
 */
public class RoadInfo {
	private final ArrayList<WayPoint> points = new ArrayList<WayPoint>();
	private float length = 0;

	/** xz holds x0, z0, x1, z1, ... */
	public RoadInfo(float[] xz) {
		for (int i = 0; i < xz.length; i += 2) {
			float x = xz[i], z = xz[i + 1];
			float dx = xz[(i + 2) % xz.length] - x, dz = xz[(i + 3) % xz.length] - z;
			points.add(new WayPoint(x, z, (float) Math.atan2(dz, dx), length));
			length += (float) Math.sqrt(dx * dx + dz * dz);
		}
	}

	/** One lap. */
	public float getLength() {
		return length;
	}

	/** The place within the lap of a distance run from the start. */
	public float getForward(float distance) {
		float d = distance % length;
		return d < 0 ? d + length : d;
	}

	/** The way point the piece of road at that distance starts from. */
	public WayPoint getLastWayPoint(float distance) {
		float d = getForward(distance);
		WayPoint last = points.get(0);
		for (WayPoint w : points) {
			if (w.distance <= d) {
				last = w;
			}
		}
		return last;
	}
}
