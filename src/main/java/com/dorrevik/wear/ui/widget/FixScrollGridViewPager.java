/*
 * A GridViewPager that gives up a gesture while its accumulated movement is more vertical than
 * horizontal. ACTION_DOWN resets the running totals and the last position. Each ACTION_MOVE adds
 * the absolute step sizes and compares them. Both the intercept path and the touch path share the
 * same fields.
 */
package com.dorrevik.wear.ui.widget;

import android.content.Context;
import android.support.wearable.view.GridViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FixScrollGridViewPager extends GridViewPager {

	private float lastX;
	private float lastY;

	/**
	 * These are sums of absolute step sizes since the last down, not net displacement. For
	 * example, steps of (+3,0), (-3,0) and (0,+4) give totalDeltaX 6 and totalDeltaY 4, so the
	 * gesture counts as horizontal even though its net X movement is 0.
	 */
	private float totalDeltaX;

	private float totalDeltaY;

	public FixScrollGridViewPager(Context context) {
		this(context, null);
	}

	public FixScrollGridViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 判断是竖线滑动还是横向滑动
	private boolean isVerticalScroll(MotionEvent event) {
		float currentX = event.getX();
		float currentY = event.getY();
		totalDeltaX += Math.abs(currentX - lastX);
		totalDeltaY += Math.abs(currentY - lastY);
		// Storing the current position here means a second call with the same event adds zero, so
		// the intercept and touch paths never double-count one MOVE.
		lastX = currentX;
		lastY = currentY;
		// Equal totals count as horizontal, so the pager keeps the event.
		return totalDeltaX < totalDeltaY;
	}

	// 设置手指按下的位置，初始化总距离值
	private void setDownPosition(MotionEvent event) {
		totalDeltaX = 0;
		totalDeltaY = 0;
		lastX = event.getX();
		lastY = event.getY();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setDownPosition(event);
				break;
			case MotionEvent.ACTION_MOVE:
				if (isVerticalScroll(event)) {//如果是纵向滑动，禁用该事件
					// Returning false here leaves the event to the child views instead of letting
					// the pager intercept it.
					return false;
				}
				break;
		}
		// UP, CANCEL and every other action go straight to the pager unchanged.
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setDownPosition(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				if (isVerticalScroll(ev)) {//如果是纵向滑动，禁用该事件
					// Returning false tells the parent this view did not consume the vertical
					// move.
					return false;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

}
