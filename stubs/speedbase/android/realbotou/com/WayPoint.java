package speedbase.android.realbotou.com;

import com.threed.jpct.SimpleVector;

/**
 * Stand-in for the speedbase road geometry: one corner of the road, where a straight piece starts.
 * The road lies in the x-z plane; angleH is the heading of the piece (radians, from the x axis
 * towards z) and distance the place of this corner along the road (metres).
 */
public class WayPoint {
	public final float x, z, angleH, distance;

	public WayPoint(float x, float z, float angleH, float distance) {
		this.x = x;
		this.z = z;
		this.angleH = angleH;
		this.distance = distance;
	}

	/** The point at the place along the road (at or after this corner), aside metres to the left. */
	public SimpleVector posAside(float along, float aside) {
		float a = along - distance;
		float c = (float) Math.cos(angleH), s = (float) Math.sin(angleH);
		return new SimpleVector(x + c * a - s * aside, 0, z + s * a + c * aside);
	}
}
