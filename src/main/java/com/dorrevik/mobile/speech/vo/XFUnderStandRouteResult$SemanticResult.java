package com.dorrevik.mobile.speech.vo;

/**
 * 关于语义解释的粗略分析，所有的语音理解都对应有这样的结果对象
 * 
 */
public class XFUnderStandRouteResult$SemanticResult {

	public XFUnderStandRouteResult$SemanticResult(XFUnderStandRouteResult result)
	{
		super();
		this.owner = result;
	}

	public XFUnderStandRouteResult$SlotsResult slots;
	/**
	 * Back-reference to the route result that holds this object; set once.
	 */
	final XFUnderStandRouteResult owner;

}
