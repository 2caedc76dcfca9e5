/*
 * A launch harness that starts the phone app, the watch app or the watch face under Robolectric
 * and prints what it shows instead of asserting. The two app methods set up the main activity and
 * pass it to show, which idles the main looper and then prints the window's view tree and the
 * latest dialog if one is showing. watchFace creates the face engine, calls its lifecycle methods
 * by hand, and lists the text drawn on a bitmap canvas.
 */
package com.dorrevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrevik.mobile.MobileApplication;
import com.dorrevik.mobile.ui.MobileMainActivity;
import com.dorrevik.wear.WearApplication;
import com.dorrevik.wear.ui.WearMainActivity;
import com.dorrevik.wear.watchface.DigitalWatchFaceEngine;
import com.dorrevik.wear.watchface.DigitalWatchFaceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts each app in Robolectric, its host, from the class the host calls, and prints what the
 * started screen shows. Not part of the test run: `mvn test -Dtest=StartApp#phone` (or watch, watchFace).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @Config(application = MobileApplication.class)
    public void phone() {
        show("phone", Robolectric.setupActivity(MobileMainActivity.class));
    }

    @Test
    @Config(application = WearApplication.class)
    public void watch() {
        show("watch", Robolectric.setupActivity(WearMainActivity.class));
    }

    @Test
    @Config(application = WearApplication.class)
    public void watchFace() {
        // Sets the device clock to the host's current time before the engine reads it.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        DigitalWatchFaceService service = Robolectric.setupService(DigitalWatchFaceService.class);
        DigitalWatchFaceEngine engine = (DigitalWatchFaceEngine) service.onCreateEngine();
        // The engine callbacks come in the order the service would make them: create, become
        // visible, then draw.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888));
        engine.onDraw(canvas, new Rect(0, 0, 320, 320));
        System.out.println("== watch face (320x320):");
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            System.out.println("  " + shadowOf(canvas).getDrawnTextEvent(i).text);
        }
    }

    private static void show(String name, Activity activity) {
        // Runs work the activity posted during setup, so its screen is filled in before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void print(View view, String indent) {
        // An invisible view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            System.out.println(indent + "[" + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
