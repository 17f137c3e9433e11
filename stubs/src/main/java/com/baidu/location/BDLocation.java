/*
 * Stand-in for the Baidu location SDK's BDLocation: a position fix (bd09ll degrees, radius in metres).
 */
package com.baidu.location;

public class BDLocation {

	private final double latitude, longitude;
	private final float radius;

	BDLocation(double latitude, double longitude, float radius) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}
}
