package com.dorrevik.mobile.speech.vo;

public class XFUnderStandResult {

	/**
	 * 当前城市的关键词
	 */
	public static final String CURRENT_CITY_KEYWORD = "CURRENT_CITY";

	/**
	 * 当前位置的关键词
	 */
	public static final String CURRENT_POI_KEYWORD = "CURRENT_POI";

	public static final String LOC_POI_KEYWORD = "LOC_POI";

	public String service;
	public String text;
	/**
	 * 返回码
	 */
	public int rc;
	public String operation;

	/**
	 * Each subclass constructor replaces this; only a plain base instance stays UNKNOWN.
	 */
	public XFUnderStandResult$XFUnderStandType type;

	public XFUnderStandResult() {
		super();
		type = XFUnderStandResult$XFUnderStandType.UNKNOWN;
	}

}
