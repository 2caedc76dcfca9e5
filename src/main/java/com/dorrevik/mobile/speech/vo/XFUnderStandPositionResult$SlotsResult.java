package com.dorrevik.mobile.speech.vo;

/**
 * 包含我们关注的结果对象
 * 
 */
public class XFUnderStandPositionResult$SlotsResult {

	public XFUnderStandPositionResult$SlotsResult(XFUnderStandPositionResult result) {
		super();
		this.owner = result;
	}

	/**
	 * Matches slots.location in the JSON sample, e.g. type LOC_CITY with a city.
	 */
	public XFUnderStandResult$LocationResult location;
	final XFUnderStandPositionResult owner;

}
