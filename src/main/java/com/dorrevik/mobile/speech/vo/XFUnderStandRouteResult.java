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

	public XFUnderStandRouteResult$SemanticResult semantic;

	public XFUnderStandRouteResult() {
		super();
		// Replaces the UNKNOWN default from the superclass constructor with ROUTE.
		type = XFUnderStandResult$XFUnderStandType.ROUTE;
	}
}
