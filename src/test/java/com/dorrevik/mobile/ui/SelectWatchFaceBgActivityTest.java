/*
 * Checks the screen that picks a watch face background, either a grid colour or, through the cell
 * after the colours, a gallery image, applied on confirm. Confirm stores the choice through
 * SettingsStore and sends it to the paired watch off the main thread. awaitMessage therefore
 * alternates main-looper idling with short sleeps while it scans MessageApi.sent. MessageApi.sent
 * and NodeApi.nodes are shared static lists: setUp clears the sent messages, and tearDown puts the
 * paired node back when a test removed every node.
 */
package com.dorrevik.mobile.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.GridView;

import com.dorrevik.R;
import com.dorrevik.mobile.common.SettingsStore;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SelectWatchFaceBgActivityTest {

    @Before
    public void setUp() {
        MessageApi.sent.clear();
    }

    @After
    public void tearDown() {
        if (NodeApi.nodes.isEmpty()) {
            NodeApi.nodes.add(new Node(NodeApi.PAIRED_NODE_ID));
        }
    }

    private static SelectWatchFaceBgActivity start() {
        return Robolectric.buildActivity(SelectWatchFaceBgActivity.class).setup().get();
    }

    /** Waits for the background send (and the UI-thread steps around it). */
    private static MessageEvent awaitMessage(String path) throws Exception {
        // Up to 500 rounds of 10 ms, about 5 s, before failing. Each round runs the main-thread
        // steps on both sides of the send first.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (MessageEvent event : MessageApi.sent) {
                if (event.getPath().equals(path)) {
                    return event;
                }
            }
            Thread.sleep(10);
        }
        fail("no message " + path);
        return null;
    }

    @Test
    public void pickedColourIsSavedAndSentAndReplacesStoredImage() throws Exception {
        File stored = new File(SettingsStore.getBgImagePath());
        // A stored image file exists before the test, so the colour choice can be seen to delete
        // it.
        Files.write(stored.toPath(), new byte[] {1, 2, 3});
        SelectWatchFaceBgActivity activity = start();
        int color = activity.colorList.get(2);

        ((GridView) activity.findViewById(R.id.gridview)).performItemClick(null, 2, 2);
        activity.findViewById(R.id.confirm).performClick();

        // The colour goes to the watch as the decimal string of its int value.
        assertEquals(String.valueOf(color), new String(awaitMessage("/watch_face_bg_color").getData()));
        assertEquals(color, SettingsStore.getBgColor());
        assertFalse(stored.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryImageIsSavedAndSentAsBase64() throws Exception {
        SelectWatchFaceBgActivity activity = start();
        ((GridView) activity.findViewById(R.id.gridview))
                .performItemClick(null, activity.colorList.size(), 0);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());

        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a small 8 × 8 PNG to a temp file for the picker to return.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file's URI as the result of the picker request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        activity.findViewById(R.id.confirm).performClick();

        // The payload is NO_WRAP Base64 text. Its decoded bytes equal the file saved at the
        // background image path, so the watch gets exactly what was stored.
        byte[] sent = Base64.decode(new String(awaitMessage("/watch_face_bg_image").getData()), Base64.NO_WRAP);
        assertArrayEquals(Files.readAllBytes(new File(SettingsStore.getBgImagePath()).toPath()), sent);
        assertTrue(sent.length > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpairedWatchIsToldToTheUser() throws Exception {
        // With no nodes there is no paired watch to send to.
        NodeApi.nodes.clear();
        SelectWatchFaceBgActivity activity = start();
        activity.findViewById(R.id.confirm).performClick();
        // The toast comes after background work, so this polls the same way awaitMessage does.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.android_wear_is_not_connected), ShadowToast.getTextOfLatestToast());
        // Nothing was sent, since no watch was paired.
        assertTrue(MessageApi.sent.isEmpty());
    }
}
