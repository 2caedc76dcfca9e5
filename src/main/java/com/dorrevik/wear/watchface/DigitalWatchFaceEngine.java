/*
 * Renders a watch face by feeding a DigitalWatchFaceView the canvas size, the background and the
 * weather. onCreate registers for background changes and loads the background and weather,
 * onTimeTick reloads the weather, and onDraw sizes the view and draws it. While the face is
 * visible and not ambient, updateTimer and SecondTickRunnable form a loop that redraws on each
 * whole second. Leaving either state, or onDestroy, removes the pending tick. A loaded image is
 * held unscaled until the next draw, which scales it to the bounds once and hands it to the view.
 */
package com.dorrevik.wear.watchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.View;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.vo.FutureWeather;
import com.dorrevik.lib.vo.LiveWeather;
import com.dorrevik.lib.widget.DigitalWatchFaceView;
import com.dorrevik.wear.data.DataCache;
import com.dorrevik.wear.data.MessageRouter;

/**
 * Draws DigitalWatchFaceView on the watch face's canvas with the background chosen on the phone
 * and today's forecast; the second hand moves every second while interactive and visible.
 */
public class DigitalWatchFaceEngine extends CanvasWatchFaceService.Engine {

	private final Context context;
	private final DigitalWatchFaceView view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** The image from the phone, not yet scaled to the face. */
	private Bitmap image;
	private boolean visible;

	/**
	 * updateTimer and SecondTickRunnable share this one instance, and posting and removing only it
	 * keeps at most one tick pending.
	 */
	private final Runnable secondTick = new SecondTickRunnable(this);

	private final BroadcastReceiver bgReceiver = new BgChangeReceiver(this);

	public DigitalWatchFaceEngine(DigitalWatchFaceService service, Context context) {
		super(service);
		this.context = context;
		view = new DigitalWatchFaceView(context);
		view.setAmPmLabels(context.getString(R.string.am), context.getString(R.string.pm));
	}

	@Override
	public void onCreate(SurfaceHolder holder) {
		super.onCreate(holder);
		MessageRouter.register(bgReceiver, "watch_face_bg_action");
		loadBackground();
		loadWeather();
	}

	@Override
	public void onDestroy() {
		// Stops the second loop before the receiver and the view are torn down.
		handler.removeCallbacks(secondTick);
		MessageRouter.unregister(bgReceiver);
		// GONE lets the view drop the receiver it registered while visible.
		view.dispatchWindowVisibilityChanged(View.GONE);
		super.onDestroy();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		this.visible = visible;
		// Registers the view's time-zone receiver while the face is shown.
		view.dispatchWindowVisibilityChanged(visible ? View.VISIBLE : View.GONE);
		updateTimer();
	}

	@Override
	public void onTimeTick() {
		// Reloading on every time tick picks up the next day's entry and any forecast newly
		// cached.
		loadWeather();
		super.onTimeTick();
	}

	@Override
	public void onAmbientModeChanged(boolean inAmbientMode) {
		view.setDrawSecondPointer(!inAmbientMode);
		view.setPaintAntiAlias(!inAmbientMode);
		// Ambient mode stops the second loop and drops the second hand and antialiasing; leaving
		// it restarts the loop.
		updateTimer();
		super.onAmbientModeChanged(inAmbientMode);
	}

	@Override
	public void onDraw(Canvas canvas, Rect bounds) {
		view.setSize(bounds.width(), bounds.height());
		// The second hand runs over the outer fifth of the radius.
		view.setOffset(Math.min(bounds.width(), bounds.height()) * 2 / 5);
		if (image != null) {
			view.setImageBitmap(Bitmap.createScaledBitmap(image, bounds.width(), bounds.height(), true));
			// Cleared so the scaling runs once per loaded image rather than on every draw.
			image = null;
		}
		view.draw(canvas);
	}

	void updateTimer() {
		// Removed first so that repeated calls never leave two ticks queued.
		handler.removeCallbacks(secondTick);
		if (visible && !isInAmbientMode()) {
			// Delays to the next whole second: at a clock ending in 250 ms the delay is 750 ms, so
			// ticks stay on second boundaries.
			handler.postDelayed(secondTick, DateUtils.SECOND_IN_MILLIS - System.currentTimeMillis() % DateUtils.SECOND_IN_MILLIS);
		}
	}

	/** The cached image wins over the colour; without either the face is black. */
	void loadBackground() {
		String pkg = context.getPackageName();
		String data = DataCache.get(pkg, "watch_face_bg_image");
		// A missing or empty cached image, or one that fails to decode, falls through to the
		// colour.
		if (!TextUtils.isEmpty(data)) {
			byte[] bytes = Base64.decode(data, Base64.DEFAULT);
			image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (image != null) {
				return;
			}
		}
		image = null;
		String color = DataCache.get(pkg, "watch_face_bg_color");
		// The colour is parsed as a decimal int string; text that is not one makes parseInt throw
		// NumberFormatException.
		view.setBgColor(TextUtils.isEmpty(color) ? Color.BLACK : Integer.parseInt(color));
	}

	/** Today's entry of the forecast the phone sent; no line without one. */
	private void loadWeather() {
		String json = DataCache.getCachedJson();
		LiveWeather live = null;
		if (!TextUtils.isEmpty(json)) {
			// Every entry is checked, so if several are for today the last one wins.
			for (FutureWeather weather : new Gson().fromJson(json, FutureWeather[].class)) {
				if (weather.isToday()) {
					live = new LiveWeather();
					live.weather = weather.dayWeather;
					live.temperature = weather.dayTemperature;
				}
			}
		}
		// Null when the cache is empty or holds no entry for today.
		view.setLiveWeather(live);
	}
}
