/*
 * Drives MobileVoiceButton from microphone input to the route sent to the watch. SpeechTestSupport
 * sets the phrase the recognizer will report and supplies the PCM of an utterance, which
 * ShadowAudioRecord feeds to the microphone. The test waits until the button drops its recognizer.
 * A recognized route arrives as JSON on "/nav_result_data", read back from MessageApi.sent. Each
 * test starts from a fixed location and an empty sent list, and the phrase is cleared afterwards.
 */
package com.dorrevik.mobile.ui.widget;

import static com.dorrevik.mobile.map.MapTestSupport.await;
import static com.dorrevik.mobile.map.MapTestSupport.fix;
import static com.dorrevik.mobile.map.MapTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.dorrevik.R;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.mobile.speech.SpeechTestSupport;
import com.dorrevik.mobile.storage.SharedPrefs;
import com.google.android.gms.wearable.MessageApi;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

/** The voice button as the main screen uses it once the signature check has let it through. */
@RunWith(RobolectricTestRunner.class)
public class MobileVoiceButtonTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Before
    public void setUp() {
        MessageApi.sent.clear();
        fix(39.9087, 116.3975);
    }

    @After
    public void tearDown() {
        // Clearing the phrase keeps a later test from being recognized as this one's utterance.
        SpeechTestSupport.say(null);
    }

    /** The microphone hears the utterance (then quiet) while the person says the phrase. */
    private MobileVoiceButton speak(String phrase) throws Exception {
        SpeechTestSupport.say(phrase);
        final byte[] pcm = SpeechTestSupport.utterance();
        // A one-element array holds the read position because the anonymous source can only
        // capture effectively final variables.
        final int[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Once the utterance is used up, the source fills zeros, which is silence, and it
                // always reports a full read.
                for (int i = 0; i < size; i++) data[offset + i] = at[0] < pcm.length ? pcm[at[0]++] : 0;
                return size;
            }
        });
        final MobileVoiceButton button = new MobileVoiceButton(activity);
        button.startListening();
        // A null speechRecognizer marks recognition as finished.
        await(() -> button.speechRecognizer == null);
        return button;
    }

    private NavResult routeSent() throws Exception {
        await(() -> sent("/nav_result_data") != null);
        // The payload is Gson JSON in the default charset; clearing sent afterwards makes the next
        // call wait for a fresh route.
        NavResult result = new Gson().fromJson(new String(sent("/nav_result_data").getData()), NavResult.class);
        MessageApi.sent.clear();
        return result;
    }

    @Test
    public void spokenRouteIsSearchedWithOfficeAndHomeReplaced() throws Exception {
        // With office and home stored, the words "office" and "home" in a phrase are replaced by
        // these names.
        SharedPrefs.putValue("settings", "office_location", "Wangfujing");
        SharedPrefs.putValue("settings", "home_location", "Sanlitun");

        speak("from Tiananmen to office");
        NavResult result = routeSent();
        assertEquals("Tiananmen", result.startName);
        assertEquals("Wangfujing", result.endName);

        speak("Go home.");
        assertEquals("Sanlitun", routeSent().endName);

        // The phrase the main screen's tip shows.
        String tip = activity.getResources().getStringArray(R.array.voice_btn_tip_array)[2];
        speak(tip.substring(tip.indexOf(": ") + 2));
        assertEquals("Wangfujing", routeSent().endName);
    }

    @Test
    public void phraseNotUnderstoodEndsInSpeechFail() throws Exception {
        MobileVoiceButton button = speak("play some music");
        assertEquals(activity.getString(R.string.speech_fail), ShadowToast.getTextOfLatestToast());
        // An unmatched phrase never creates a route planner, so nothing is sent.
        assertNull(button.routePlanner);
        assertNull(sent("/nav_result_data"));
    }
}
