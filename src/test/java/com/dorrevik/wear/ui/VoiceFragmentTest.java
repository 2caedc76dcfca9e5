/*
 * Tests watch voice recording and the phone's answers to it. The microphone helper gives tiny
 * chunks 5 ms apart, so streaming can be observed. The record button streams chunks on
 * "/audio_record_stream" until "/speech_vad_end" arrives, then hides while the phone's speech
 * result and route change the screen. Errors from the phone show a toast and bring the button
 * back. RecordTask is also run directly to check chunk lengths and peak volumes.
 */
package com.dorrevik.wear.ui;

import static com.dorrevik.wear.ui.WearMainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.widget.TipSwitcher;
import com.dorrevik.wear.WearTestBase;
import com.dorrevik.wear.util.AudioListener;
import com.dorrevik.wear.util.RecordTask;
import com.dorrevik.wear.util.VoiceRecorder;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoiceFragmentTest extends WearTestBase {

    /** The microphone: one sample per chunk, taken from samples in turn, 5 ms a chunk. */
    private static void microphone(short... samples) {
        // A one-element array keeps the sample index because the anonymous source can only capture
        // effectively final variables.
        int[] next = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // The index wraps with modulo, so the samples repeat in turn.
                short s = samples[next[0]++ % samples.length];
                // Only the first sample is written, low byte first as 16-bit PCM, yet the full
                // size is reported read.
                data[offset] = (byte) s;
                data[offset + 1] = (byte) (s >> 8);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // An interrupted read reports 0 bytes.
                    return 0;
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // Clearing the source keeps later tests from reading this microphone.
        ShadowAudioRecord.clearSource();
    }

    private static int chunksSent() {
        return Collections.frequency(sentPaths(), "/audio_record_stream");
    }

    @Test
    public void recordingStreamsUntilThePhoneHearsTheEndThenShowsItsAnswer() throws Exception {
        microphone((short) 1000);
        WearMainActivity activity = Robolectric.setupActivity(WearMainActivity.class);
        View button = activity.findViewById(R.id.voice_record_btn);
        button.performClick();
        // Waiting for more than two chunks makes sure streaming is under way before the end
        // arrives.
        await(() -> chunksSent() > 2);

        deliver("/speech_vad_end", null);
        await(() -> sentPaths().contains("/top_audio_record"));
        assertEquals(View.GONE, button.getVisibility());
        // Two counts 50 ms apart must match, proving no chunk was sent after the stop.
        Thread.sleep(50);
        int chunks = chunksSent();
        Thread.sleep(50);
        assertEquals(chunks, chunksSent());

        deliver("/speech_result", "From A to B");
        TipSwitcher tip = activity.findViewById(R.id.speech_result_tip_switcher);
        assertEquals("From A to B", ((TextView) tip.getCurrentView()).getText().toString());

        deliver("/nav_result_data", route(0));
        // A route switches the main screen to the features fragment.
        assertTrue(shown(activity) instanceof FeaturesFragment);
    }

    @Test
    public void phoneErrorsShowTheirMessageAndResetTheButton() {
        WearMainActivity activity = Robolectric.setupActivity(WearMainActivity.class);
        deliver("/speech_vad_end", null);
        // Code 1 with an empty desc shows the speech_error string.
        deliver("/error", "{\"code\":1,\"desc\":\"\"}");
        assertEquals(activity.getString(R.string.speech_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.voice_record_btn).getVisibility());

        // Code 3 shows the desc itself.
        deliver("/error", "{\"code\":3,\"desc\":\"No location fix\"}");
        assertEquals("No location fix", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordTaskHandsOnEachChunkWithItsPeakVolume() {
        microphone((short) 0x4000, Short.MIN_VALUE);
        final VoiceRecorder recorder = new VoiceRecorder();
        // These fields are set directly, so the recorder's own setup is bypassed.
        recorder.bufferSize = 6400;
        recorder.audioRecord = new AudioRecord(6, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 6400);
        final List<Integer> seen = new ArrayList<>();
        recorder.audioListener = new AudioListener() {
            @Override
            public void onAudioData(byte[] data) {
                seen.add(data.length);
                // Clearing recording after the second chunk ends the loop.
                recorder.recording = seen.size() < 2;
            }

            @Override
            public void onVolumeChanged(int volume) {
                seen.add(volume);
            }
        };
        // run executes on the test thread.
        new RecordTask(recorder).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Volume is the peak as a percent of 32768: 0x4000 is 16384, giving 50, and
        // Short.MIN_VALUE gives 100. Both lengths come before both volumes, so volumes arrive only
        // when the looper idles.
        assertEquals(List.of(640, 640, 50, 100), seen);
    }
}
