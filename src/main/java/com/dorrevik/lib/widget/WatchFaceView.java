/*
 * Base watch-face view that refreshes its Time on each draw and paints one of four backgrounds: a
 * colour circle, a circular image held by BgImageHolder, a full-view colour, or a bitmap at the
 * top-left corner. circleBg, set by setCircleBg, and hasImage, set by setBgColor and
 * setImageBitmap, choose between them. Size and centre come from setSize or, while still zero,
 * from the laid-out view on draw, and subclasses read them as protected fields. A time-zone-change
 * receiver stays registered only while the window is visible.
 */
package com.dorrevik.lib.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import java.util.TimeZone;

public class WatchFaceView extends View {

	protected int width;
	protected int height;
	protected float centerX;
	protected float centerY;

	/**
	 * Shared with subclasses, which read it after super.onDraw has set it to now.
	 */
	protected Time time = new Time();
	private boolean hasImage;

	private int bgColor;
	private boolean circleBg;
	private Paint circlePaint;

	private BgImageHolder bgImage;

	private Bitmap bgBitmap;

	/**
	 * Keeps register and unregister paired, since unregistering a receiver that is not registered
	 * throws IllegalArgumentException.
	 */
	private boolean receiverRegistered;

	public WatchFaceView(Context context) {
		this(context, null);
		
		setWillNotDraw(false);
	}

	public WatchFaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	final BroadcastReceiver timeZoneReceiver = new TimeZoneReceiver(this);

	/**
	 * Recycled bitmaps are dropped, so they are never drawn afterwards.
	 */
	private void releaseBitmaps() {
		// Both the circular holder's bitmap and the plain background bitmap are recycled, and the
		// holder itself is dropped, so a later circle image builds a new holder.
		if (bgImage != null) {
			if (bgImage.bitmap != null) {
				if (!bgImage.bitmap.isRecycled()) {
					bgImage.bitmap.recycle();
				}
				bgImage.bitmap = null;
				System.gc();
			}
			bgImage = null;
		}
		if (bgBitmap != null && !bgBitmap.isRecycled()) {
			bgBitmap.recycle();
		}
		bgBitmap = null;
	}
	
	/**
	 * A size set here wins over the laid-out size, because onDraw reads getWidth and getHeight
	 * only while the field is zero.
	 */
	public final void setSize(int w, int h) {
		width = w;
		centerX = width / 2.0f;
		height = h;
		centerY = height / 2.0f;
	}

	@Override
	public void draw(Canvas canvas) {
		// Calls onDraw directly instead of View.draw, so the view's own background and other draw
		// steps are skipped.
		onDraw(canvas);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		time.setToNow();

		if (width == 0) {
			width = getWidth();
			centerX = width / 2.0f;
		}
		if (height == 0) {
			height = getHeight();
			centerY = height / 2.0f;
		}

		if (circleBg) {
			if (!hasImage) {
				circlePaint.setColor(bgColor);
				// Radius centerX spans the width, so on a non-square view the circle is sized by
				// the width alone.
				canvas.drawCircle(centerX, centerY, centerX, circlePaint);
			} else {
				if (bgImage != null) {
					if (bgImage.view != null && bgImage.paint != null) {
						// The image circle is centred on the holder's view and sized by the
						// holder's radius, not by this view's centre fields.
						canvas.drawCircle(bgImage.view.getWidth() / 2, bgImage.view.getHeight() / 2,
								bgImage.radius, bgImage.paint);
					}
				}
			}
		} else {
			if (!hasImage) {
				canvas.drawColor(bgColor);
			} else {
				if (bgBitmap != null) {
					canvas.drawBitmap(bgBitmap, 0, 0, null);
				}
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (bgImage != null) {
			bgImage.update();
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == View.VISIBLE) {
			if (!receiverRegistered) {
				receiverRegistered = true;
				IntentFilter filter = new IntentFilter(
						Intent.ACTION_TIMEZONE_CHANGED);
				getContext().registerReceiver(timeZoneReceiver, filter);
			}
			// Resets time to the current default zone, so a zone change made while hidden is
			// picked up when the view shows again.
			time.clear(TimeZone.getDefault().getID());
			time.setToNow();
		} else {
			if (receiverRegistered) {
				receiverRegistered = false;
				getContext().unregisterReceiver(timeZoneReceiver);
			}
		}
	}

	public void setBgColor(int color) {
		bgColor = color;
		hasImage = false;
		// Switching to a colour recycles any image bitmaps, including one the caller still
		// references.
		releaseBitmaps();
	}

	public void setCircleBg(boolean circleBg) {
		this.circleBg = circleBg;
		// circlePaint is created only here, and circleBg can only become true here too, so the
		// colour-circle branch of onDraw always has a paint.
		circlePaint = new Paint();
		circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		circlePaint.setAntiAlias(true);

		// Leaving circle mode recycles both bitmaps, so an image must be set again afterwards.
		if (!circleBg) {
			releaseBitmaps();
		}
	}

	public void setImageBitmap(Bitmap bitmap) {
		hasImage = true;
		// Where the bitmap is stored depends on circleBg at call time, so setCircleBg has to be
		// called first.
		if (circleBg) {
			if (bgImage == null) {
				bgImage = new BgImageHolder(this);
			}
			if (bgImage != null) {
				bgImage.bitmap = bitmap;
				bgImage.update();
			}
		} else {
			bgBitmap = bitmap;
		}
	}

}
