/*
 * Drives the watch face as the wallpaper host and the phone would: messages go through
 * WearMessageService, the engine is created and shown by hand, and each frame is drawn by calling
 * onDraw on a canvas backed by a new bitmap. Assertions read real pixels where bitmaps are drawn,
 * and Robolectric's recorded text, line and colour calls elsewhere.
 */
package com.dorrevik.wear.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;

import com.dorrevik.wear.WearApplication;
import com.dorrevik.wear.WearMessageService;
import com.google.android.gms.wearable.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Robolectric's default (legacy) graphics: bitmaps drawn on a bitmap give real pixels, the rest is recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WearApplication.class)
public class DigitalWatchFaceServiceTest {

	private final DigitalWatchFaceService service =
			Robolectric.buildService(DigitalWatchFaceService.class).create().get();

	/** As the wallpaper host starts an engine: create it, then show it. */
	private DigitalWatchFaceEngine startEngine() {
		DigitalWatchFaceEngine engine = (DigitalWatchFaceEngine) service.onCreateEngine();
		// The stub engine's onCreate registers the receiver that the screen broadcasts reach. No
		// surface is ever created, so its invalidate draws nothing and frames come only from
		// frame().
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		return engine;
	}

	private static void fromPhone(String path, String data) {
		Robolectric.buildService(WearMessageService.class).create().get()
				.onMessageReceived(new MessageEvent("phone", path, data.getBytes()));
		// Idling runs whatever the message handling posted to the main thread before the test goes
		// on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String imageOf(int color) {
		Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/**
	 * The canvas comes back through the array because the bitmap is the return value: pixels are
	 * read from the bitmap, drawn text and lines from the canvas's shadow.
	 */
	private static Bitmap frame(DigitalWatchFaceEngine engine, Canvas[] canvas) {
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		canvas[0] = new Canvas(bitmap);
		engine.onDraw(canvas[0], new Rect(0, 0, 200, 200));
		return bitmap;
	}

	private static List<String> texts(Canvas canvas) {
		ShadowCanvas shadow = shadowOf(canvas);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
			texts.add(shadow.getDrawnTextEvent(i).text);
		}
		return texts;
	}

	@Test
	public void drawsTimeDateAndWeatherOverTheImageFromThePhone() {
		fromPhone("/watch_face_bg_image", imageOf(Color.GREEN));
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		// The older entry comes first, so seeing Sunny 25° shows that today's entry is picked, not
		// the first one.
		fromPhone("/weather_future_data", "[{\"date\":\"2000-01-01\",\"dayWeather\":\"Rain\",\"dayTemperature\":\"3\"},"
				+ "{\"date\":\"" + today + "\",\"dayWeather\":\"Sunny\",\"dayTemperature\":\"25\"}]");
		DigitalWatchFaceEngine engine = startEngine();
		// The host's clock: 5 March, 15:07 local time.
		Calendar now = Calendar.getInstance();
		now.set(2024, Calendar.MARCH, 5, 15, 7, 30);
		SystemClock.setCurrentTimeMillis(now.getTimeInMillis());

		Canvas[] canvas = new Canvas[1];
		Bitmap bitmap = frame(engine, canvas);

		// A corner of the 200×200 frame is green although the image is 10×10, so the image fills
		// the frame.
		assertEquals(Color.GREEN, bitmap.getPixel(195, 195));
		// 15:07 shows as 3:07, and the date as month.day 3.5 followed by PM; the one line drawn is
		// the second hand, which is absent in ambient mode.
		assertEquals(Arrays.asList("3:07", "3.5  PM", "Sunny  25°"), texts(canvas[0]));
		assertEquals(1, shadowOf(canvas[0]).getLinePaintHistoryCount());
	}

	@Test
	public void secondHandTurnsAboutTheCentreOfATallFace() {
		List<Float> moves = new ArrayList<>();
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)) {
			@Override
			public void translate(float dx, float dy) {
				moves.add(dx);
				moves.add(dy);
				super.translate(dx, dy);
			}
		};
		startEngine().onDraw(canvas, new Rect(0, 0, 200, 300));

		// (100, 150) is half of 200 by 300, so the hand turns about the real centre of a face that
		// is not square.
		assertEquals(Arrays.asList(100f, 150f), moves.subList(0, 2));
	}

	@Test
	public void timeZoneChangeMovesTheClock() {
		TimeZone zone = TimeZone.getDefault();
		try {
			TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
			DigitalWatchFaceEngine engine = startEngine();
			// Date.UTC counts years from 1900; the instant is 08:07 UTC, which is 17:07 in Tokyo
			// (UTC+9) and shows as 5:07.
			SystemClock.setCurrentTimeMillis(Date.UTC(124, Calendar.MARCH, 5, 8, 7, 0));
			TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
			service.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
			shadowOf(Looper.getMainLooper()).idle();
			Canvas[] canvas = new Canvas[1];
			frame(engine, canvas);

			assertEquals("5:07", texts(canvas[0]).get(0));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void screenOffSwitchesToAmbientWithoutSecondHandOrAntiAlias() {
		DigitalWatchFaceEngine engine = startEngine();
		Canvas[] canvas = new Canvas[1];

		service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		frame(engine, canvas);

		assertTrue(engine.isInAmbientMode());
		assertEquals(0, shadowOf(canvas[0]).getLinePaintHistoryCount());
		assertFalse(shadowOf(canvas[0]).getDrawnTextEvent(0).paint.isAntiAlias());

		service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		frame(engine, canvas);

		assertFalse(engine.isInAmbientMode());
		assertEquals(1, shadowOf(canvas[0]).getLinePaintHistoryCount());
		assertTrue(shadowOf(canvas[0]).getDrawnTextEvent(0).paint.isAntiAlias());
	}

	@Test
	public void colourFromThePhoneReplacesTheImageAndOutlivesTheEngine() {
		fromPhone("/watch_face_bg_image", imageOf(Color.GREEN));
		DigitalWatchFaceEngine engine = startEngine();
		Canvas[] canvas = new Canvas[1];
		assertEquals(Color.GREEN, frame(engine, canvas).getPixel(5, 5));

		// The colour travels as the decimal string of the ARGB int, which is negative for opaque
		// colours such as BLUE.
		fromPhone("/watch_face_bg_color", String.valueOf(Color.BLUE));
		Bitmap bitmap = frame(engine, canvas);

		// Legacy graphics record drawColor instead of painting it, so the pixel is only checked to
		// be no longer green, and the colour is read from the bitmap's description.
		assertNotEquals(Color.GREEN, bitmap.getPixel(5, 5));
		assertTrue(shadowOf(bitmap).getDescription().contains("draw color " + Color.BLUE));
		engine.onDestroy();
		// A new engine started after onDestroy still fills with blue, so the colour lives outside
		// the engine.
		assertTrue(shadowOf(frame(startEngine(), canvas)).getDescription().contains("draw color " + Color.BLUE));
	}
}
