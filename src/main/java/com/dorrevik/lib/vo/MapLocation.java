/*
 * Serializable coordinate with optional city and street names, smoothed towards new fixes by an
 * exponential low-pass filter.
 */
package com.dorrevik.lib.vo;

import java.io.Serializable;

public class MapLocation implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Weight of a new fix in lowPassFilter. */
	static final double ALPHA = 0.25;

	public double lat;
	public double lng;
	public String city;
	public String street;

	/**
	 * Moves this location a quarter of the way towards the new fix; its city and street, when
	 * known, replace the old ones.
	 */
	public void lowPassFilter(MapLocation fix) {
		if (fix == null) {
			return;
		}
		// Example: lat 10 and a fix at 14 give 10 + 0.25 * 4 = 11; each call leaves three quarters
		// of the remaining gap.
		lat += ALPHA * (fix.lat - lat);
		lng += ALPHA * (fix.lng - lng);
		if (fix.city != null && fix.city.length() > 0) {
			city = fix.city;
		}
		if (fix.street != null && fix.street.length() > 0) {
			street = fix.street;
		}
	}
}
