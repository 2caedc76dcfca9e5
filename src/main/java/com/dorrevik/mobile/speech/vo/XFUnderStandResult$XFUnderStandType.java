package com.dorrevik.mobile.speech.vo;

/**
 * 表示语音输入的结果类型
 * 
 */
public enum XFUnderStandResult$XFUnderStandType {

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
