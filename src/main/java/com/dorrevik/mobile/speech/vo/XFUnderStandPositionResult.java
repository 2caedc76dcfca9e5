/*
 * Result of a spoken location query, shaped like the JSON sample below: the base fields, then
 * semantic, then slots, then location. The constructor runs the base constructor first and then
 * sets the type to POSITION, so callers can branch on type.
 */
package com.dorrevik.mobile.speech.vo;

/**
 * { "service":"weather", "text":
 * "我们学校以前是一个森林希望大家像爱护眼睛一样爱护树木", "rc":4,
 * "semantic":{"slots":{"location":{"type"
 * :"LOC_CITY", "city":"南京市"} }}, "operation":"QUERY" }
 * 
 */
public class XFUnderStandPositionResult extends XFUnderStandResult {

	public SemanticResult semantic;

	public XFUnderStandPositionResult() {
		super();
		type = XFUnderStandResult.XFUnderStandType.POSITION;
	}

	/**
	 * 关于语义解释的粗略分析，所有的语音理解都对应有这样的结果对象
	 * 
	 */
	public static class SemanticResult {

		public SemanticResult(XFUnderStandPositionResult result) {
			super();
			this.owner = result;
		}

		public SlotsResult slots;
		/**
		 * Set once in the constructor and package-private, so only code in this package can reach
		 * the owning result.
		 */
		final XFUnderStandPositionResult owner;

	}

	/**
	 * 包含我们关注的结果对象
	 * 
	 */
	public static class SlotsResult {

		public SlotsResult(XFUnderStandPositionResult result) {
			super();
			this.owner = result;
		}

		public XFUnderStandResult.LocationResult location;
		final XFUnderStandPositionResult owner;

	}

}
