package com.dorrevik.mobile.speech.vo;

/**
 * 关于语义解释的粗略分析，所有的语音理解都对应有这样的结果对象
 * 
 */
public class XFUnderStandPositionResult$SemanticResult {

	public XFUnderStandPositionResult$SemanticResult(XFUnderStandPositionResult result) {
		super();
		this.owner = result;
	}

	public XFUnderStandPositionResult$SlotsResult slots;
	/**
	 * Back-reference to the enclosing result; fixed at construction.
	 */
	final XFUnderStandPositionResult owner;

}
