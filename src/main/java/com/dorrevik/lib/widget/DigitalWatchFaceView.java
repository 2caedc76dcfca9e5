/*
 * Draws a digital watch face on top of the WatchFaceView background: a large centred time, a
 * smaller date line with an AM/PM label above it, an optional weather line below it, and a second
 * hand. The parent's onDraw runs first and refreshes time and the centre point that every position
 * here is derived from. Setters only store values and never invalidate, so changes appear on the
 * next draw.
 */
package com.dorrevik.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.dorrevik.lib.util.DensityUtils;
import com.dorrevik.lib.vo.LiveWeather;

public class DigitalWatchFaceView extends WatchFaceView {

	private boolean drawSecondPointer = true;
	/**
	 * Distance in pixels from the centre where the second hand starts; zero starts it at the
	 * centre.
	 */
	private int offset;
	private Paint secondPaint;

	private LiveWeather liveWeather;
	
	private Paint timePaint;
	private float timeFontHeight;
	private Paint datePaint;
	private float dateFontHeight;
	
	/**
	 * Pixel gaps converted from 10dp and 15dp in the constructor: dateGap separates the date line
	 * from the time, and weatherGap separates the weather line from it.
	 */
	private int dateGap;
	private int weatherGap;
	
	/**
	 * Null until setAmPmLabels is called, and string concatenation then prints "null" in the date
	 * line.
	 */
	private String amText;
	private String pmText;
	
	public DigitalWatchFaceView(Context context) {
		this(context, null);
	}

	public DigitalWatchFaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		dateGap = DensityUtils.dpToPx(context, 10);
		weatherGap = DensityUtils.dpToPx(context, 15);
		
		TextStyle timeStyle = new TextStyle();
		timeStyle.textSize = 65;
		timeStyle.bold = true;
		
		TextStyle dateStyle = new TextStyle();
		dateStyle.textSize = 15;
		dateStyle.bold = true;
		
		timePaint = createTextPaint(timeStyle);
		timeFontHeight = DensityUtils.getFontHeight(timePaint);
		datePaint = createTextPaint(dateStyle);
		dateFontHeight = DensityUtils.getFontHeight(datePaint);
		
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(5);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		secondPaint = paint;
	}
	
	/**
	 * Sizes are rounded to the nearest pixel with scaledDensity, so 65sp at a scaledDensity of 2.0
	 * gives 130.5, truncated to 130.
	 */
	private Paint createTextPaint(TextStyle textProperty) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.WHITE);
		// text size is given in sp
		paint.setTextSize((int) (getContext().getResources().getDisplayMetrics().scaledDensity * textProperty.textSize + 0.5F));
		paint.setAntiAlias(true);
		if (textProperty.bold) {
			paint.setTypeface(Typeface.DEFAULT_BOLD);
		}
		return paint;
	}
	
	public final void setAmPmLabels(String am, String pm) {
		amText = am;
		pmText = pm;
	}
	
	@Override
	public void draw(Canvas canvas) {
		onDraw(canvas);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Hours above 12 count as PM and are shown minus 12, so hour 14 becomes 2.
		boolean isPM = false;
		if (time.hour > 12) {
			isPM = true;
		}
		
		Paint.FontMetrics fontMetrics = timePaint.getFontMetrics();
		// Baseline for the time text, built from the cached font height and the gap between the
		// font's top and ascent so the text sits around centerY.
		float startY = centerY + timeFontHeight/2 - (fontMetrics.ascent - fontMetrics.top);
		
		float offsetX = centerX;
		
		// Minutes are zero-padded to two digits, so 5 becomes "05"; hours are not padded.
		String minute = time.minute < 10 ? "0" + time.minute : String.valueOf(time.minute);
		String text = (isPM ? time.hour-12 : time.hour) + ":" + minute;
		canvas.drawText(text, offsetX - timePaint.measureText(text)/2, startY, timePaint);
		
		// Time.month is zero-based, hence the +1: March 7 prints as 3.7.
		text = (time.month+1) + "." + time.monthDay + "  " + (isPM ? pmText : amText);
		// The date baseline sits two thirds of the time font height, plus dateGap, above the time
		// baseline.
		canvas.drawText(text, offsetX -  datePaint.measureText(text)/2, startY - timeFontHeight*2/3 - dateGap, datePaint);
		
		if (liveWeather != null) {
			text = liveWeather.weather + "  " +liveWeather.temperature+"°";
			// The weather baseline sits one date-font height, plus weatherGap, below the time
			// baseline.
			canvas.drawText(text, offsetX -  datePaint.measureText(text)/2, dateFontHeight + startY + weatherGap, datePaint);
		}
		
		offsetX = centerX;
		float offsetY = centerY;

		if (drawSecondPointer) {
			// Each second adds π/30 radians clockwise from 12 o'clock. At 15 seconds the angle is
			// π/2, so sin is 1 and cos is 0, and the hand points right.
			float angle = time.second / 30.0f * (float) Math.PI;
			float innerX = offset * (float) Math.sin(angle);
			float innerY = offset * -(float) Math.cos(angle);
			// The outer end uses centerX and centerY as radii, so the hand reaches the view's edge
			// and traces an ellipse unless the view is square.
			float outerX = (float) Math.sin(angle) * offsetX;
			float outerY = offsetY * -(float) Math.cos(angle);
			// The end points above are relative to the centre, so the canvas origin is moved there
			// before the line is drawn.
			canvas.translate(offsetX, offsetY);
			canvas.drawLine(innerX, innerY, outerX, outerY, secondPaint);
			canvas.translate(0, 0);
		}
	}
	
	public void setDrawSecondPointer(boolean drawSecondPointer) {
		this.drawSecondPointer = drawSecondPointer;
	}
	
	public void setLiveWeather(LiveWeather liveWeather) {
		this.liveWeather = liveWeather;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	public void setPaintAntiAlias(boolean antialias) {
		secondPaint.setAntiAlias(antialias);
		timePaint.setAntiAlias(antialias);
		datePaint.setAntiAlias(antialias);
	}

}
