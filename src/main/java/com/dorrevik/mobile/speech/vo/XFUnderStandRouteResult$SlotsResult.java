package com.dorrevik.mobile.speech.vo;

/**
 * 包含我们关注的结果对象
 * 
 */
public class XFUnderStandRouteResult$SlotsResult {

	/**
	 * The sample fills only endLoc, so either location can be absent.
	 */
	public XFUnderStandRouteResult$SlotsResult(XFUnderStandRouteResult result)
	{
		super();
		this.owner = result;
	}

	/**
	 * 起始位置
	 */
	public XFUnderStandResult$LocationResult startLoc;
	/**
	 * 终点位置
	 */
	public XFUnderStandResult$LocationResult endLoc;
	final XFUnderStandRouteResult owner;

}
