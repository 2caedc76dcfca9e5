package com.dorrevik.mobile.speech.vo;

/**
 * { "service":"weather", "text":
 * "我们学校以前是一个森林希望大家像爱护眼睛一样爱护树木", "rc":4,
 * "semantic":{"slots":{"location":{"type"
 * :"LOC_CITY", "city":"南京市"} }}, "operation":"QUERY" }
 * 
 */
public class XFUnderStandPositionResult extends XFUnderStandResult {

	public XFUnderStandPositionResult$SemanticResult semantic;

	public XFUnderStandPositionResult() {
		super();
		// Runs after the superclass constructor, so it replaces the UNKNOWN default with POSITION.
		type = XFUnderStandResult$XFUnderStandType.POSITION;
	}

}
