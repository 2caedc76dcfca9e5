// Stands in for the wearable support library's canvas watch-face service and its engine.
package android.support.wearable.watchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class CanvasWatchFaceService extends WallpaperService {

	@Override
	public abstract Engine onCreateEngine();

	/** Minute ticks come from ACTION_TIME_TICK; the screen turning off puts the face in ambient mode. */
	public static class Engine extends WallpaperService.Engine {

		private final CanvasWatchFaceService service;
		private boolean ambient;
		private boolean surfaceReady;

		private final BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
					onTimeTick();
				} else if (ambient != Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
					ambient = !ambient;
					onAmbientModeChanged(ambient);
				}
			}
		};

		/**
		 * The library's engine is an inner class of its service built with no arguments; this one
		 * is static and takes the service.
		 */
		public Engine(CanvasWatchFaceService service) {
			service.super();
			this.service = service;
		}

		@Override
		public void onCreate(SurfaceHolder holder) {
			super.onCreate(holder);
			IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);
			service.registerReceiver(receiver, filter);
		}

		@Override
		public void onDestroy() {
			service.unregisterReceiver(receiver);
			super.onDestroy();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			surfaceReady = true;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			invalidate();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			surfaceReady = false;
			super.onSurfaceDestroyed(holder);
		}

		public void onTimeTick() {
			invalidate();
		}

		public void onAmbientModeChanged(boolean inAmbientMode) {
			invalidate();
		}

		public final boolean isInAmbientMode() {
			return ambient;
		}

		public void onDraw(Canvas canvas, android.graphics.Rect bounds) {
		}

		/** Draws a frame on the surface at once; before the host creates the surface there is nothing to draw on. */
		public void invalidate() {
			if (!surfaceReady) {
				return;
			}
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					onDraw(canvas, holder.getSurfaceFrame());
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
