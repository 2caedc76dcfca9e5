/*
 * Serializable value holding a city name, temperature and weather description as text.
 */
package com.dorrevik.lib.vo;

import java.io.Serializable;

public class LiveWeather implements Serializable {

	private static final long serialVersionUID = 1582630927915066710L;
	
	public String city;
	public String temperature;
	public String weather;

}
