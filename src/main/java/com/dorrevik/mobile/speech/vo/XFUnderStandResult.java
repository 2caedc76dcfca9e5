/*
 * Base for parsed speech-understanding replies. It holds the fields every reply carries (service,
 * text, rc, operation) and a type tag that defaults to UNKNOWN. Subclass constructors overwrite
 * that tag after this constructor has run.
 */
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

	/**
	 * Equals the type value of a point-of-interest location, as in the route sample's "LOC_POI".
	 */
	public static final String LOC_POI_KEYWORD = "LOC_POI";

	public String service;
	public String text;
	/**
	 * 返回码
	 */
	public int rc;
	public String operation;

	public XFUnderStandType type;

	public XFUnderStandResult() {
		super();
		type = XFUnderStandType.UNKNOWN;
	}

	/**
	 * 表示语音输入的结果类型
	 * 
	 */
	public enum XFUnderStandType {

		/**
		 * 位置
		 */
		POSITION,
		/**
		 * 路线
		 */
		ROUTE,
		/**
		 * 未知类型
		 */
		UNKNOWN;

	}

	/**
	 * 表示一个位置信息
	 */
	public static class LocationResult {

		/**
		 * Each location keeps a final reference to the result it was built for.
		 */
		public LocationResult(XFUnderStandResult result) {
			super();
			this.owner = result;
		}

		public String type;
		public String city;
		public String poi;
		final XFUnderStandResult owner;

	}

}
