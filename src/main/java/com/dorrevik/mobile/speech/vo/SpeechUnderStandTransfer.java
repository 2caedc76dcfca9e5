/*
 * Plain holder for one recognised trip, with its start, its end and the raw spoken query, as
 * public strings.
 */
package com.dorrevik.mobile.speech.vo;

public class SpeechUnderStandTransfer {

	/**
	 * 起点
	 */
	public String startLoc;
	/**
	 * 终点
	 */
	public String endLoc;
	/**
	 * 语音原文
	 */
	public String query;

}
