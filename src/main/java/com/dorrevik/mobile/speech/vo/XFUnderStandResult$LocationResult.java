package com.dorrevik.mobile.speech.vo;

/**
 * 表示一个位置信息
 */
public class XFUnderStandResult$LocationResult {

	public XFUnderStandResult$LocationResult(XFUnderStandResult result) {
		super();
		this.owner = result;
	}

	/**
	 * In the samples, LOC_CITY comes with city and LOC_POI comes with poi.
	 */
	public String type;
	public String city;
	public String poi;
	final XFUnderStandResult owner;

}
