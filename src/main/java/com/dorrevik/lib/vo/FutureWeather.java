/*
 * Serializable forecast record with public day and night fields, plus two helpers that read the
 * date string.
 */
package com.dorrevik.lib.vo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One day of forecast. date is "yyyy-MM-dd".
 */
public class FutureWeather implements Serializable {

	private static final long serialVersionUID = 1L;

	public String date;
	public String dayWeather;
	public String dayTemperature;
	public String nightWeather;
	public String nightTemperature;

	public boolean isToday() {
		// Formats the current time in the device's default time zone, so "today" changes at local
		// midnight; Locale.US keeps the digits ASCII.
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		return today.equals(date);
	}

	/** "MM-dd" of date, or date itself when it is not "yyyy-MM-dd". */
	public String getMonthDay() {
		// Only the length and the dash at index 4 are checked, so any ten-character string with
		// '-' there loses its first five characters.
		if (date != null && date.length() == 10 && date.charAt(4) == '-') {
			return date.substring(5);
		}
		return date;
	}
}
