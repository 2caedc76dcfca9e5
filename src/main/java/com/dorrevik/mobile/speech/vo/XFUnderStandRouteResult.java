/*
 * Result of a spoken route query, following the JSON sample: semantic, then slots, then a start
 * and an end location. A reply may carry only one of them, as the sample carries only endLoc, so
 * either may stay null. The constructor sets the type to ROUTE after the base constructor has set
 * UNKNOWN.
 */
package com.dorrevik.mobile.speech.vo;

/**
 * 路线的结果对象
 * 
 */
/**
 * { "service":"map", "text":"去张家村怎么走", "rc":0, "semantic":{"slots":{"endLoc":
 * {"type":"LOC_POI","poi":"张家村"} }}, "operation":"QUERY" }
 * 
 */
public class XFUnderStandRouteResult extends XFUnderStandResult {

	public SemanticResult semantic;

	public XFUnderStandRouteResult() {
		super();
		type = XFUnderStandResult.XFUnderStandType.ROUTE;
	}

	/**
	 * 关于语义解释的粗略分析，所有的语音理解都对应有这样的结果对象
	 * 
	 */
	public static class SemanticResult {

		public SemanticResult(XFUnderStandRouteResult result)
		{
			super();
			this.owner = result;
		}

		public SlotsResult slots;
		final XFUnderStandRouteResult owner;

	}

	/**
	 * 包含我们关注的结果对象
	 * 
	 */
	public static class SlotsResult {

		public SlotsResult(XFUnderStandRouteResult result)
		{
			super();
			this.owner = result;
		}

		/**
		 * 起始位置
		 */
		public XFUnderStandResult.LocationResult startLoc;
		/**
		 * 终点位置
		 */
		public XFUnderStandResult.LocationResult endLoc;
		final XFUnderStandRouteResult owner;

	}

}
