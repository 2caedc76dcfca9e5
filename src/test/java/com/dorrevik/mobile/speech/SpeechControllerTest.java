/*
 * Checks the speech path from watch audio to a route, and the rules that turn an understood result
 * into the start and end names navigation gets. streamFromWatch feeds audio chunks to
 * MobileMessageService as the watch would, with the phrase to report set beforehand through
 * SpeechTestSupport.say. The tests then poll MessageApi.sent for the replies going back. setUp
 * clears captured messages and sets a Beijing fix before each test. tearDown clears the phrase,
 * which is held in a system property and would otherwise reach later tests.
 */
package com.dorrevik.mobile.speech;

import static com.dorrevik.mobile.map.MapTestSupport.await;
import static com.dorrevik.mobile.map.MapTestSupport.fix;
import static com.dorrevik.mobile.map.MapTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorrevik.R;
import com.dorrevik.lib.message.vo.MessageError;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.mobile.MobileMessageService;
import com.dorrevik.mobile.speech.vo.SpeechUnderStandTransfer;
import com.dorrevik.mobile.storage.SharedPrefs;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.Gson;
import com.iflytek.cloud.UnderstanderResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeechControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MessageApi.sent.clear();
        fix(39.9087, 116.3975);
    }

    @After
    public void tearDown() {
        SpeechTestSupport.say(null);
    }

    /** The watch streams the utterance in 40 ms chunks, then ends the stream. */
    private void streamFromWatch(String phrase) throws Exception {
        SpeechTestSupport.say(phrase);
        // setupService runs the service's create lifecycle so it can take messages at once.
        MobileMessageService service = Robolectric.setupService(MobileMessageService.class);
        byte[] pcm = SpeechTestSupport.utterance();
        // 1280 bytes is 40 ms of 16 kHz 16-bit mono (16000 × 2 × 0.04). The 70400-byte utterance
        // splits into exactly 55 chunks.
        for (int i = 0; i < pcm.length; i += 1280) {
            service.onMessageReceived(new MessageEvent("watch", "/audio_record_stream", Arrays.copyOfRange(pcm, i, i + 1280)));
            // Runs the main-thread work queued by each chunk before the next chunk arrives,
            // keeping the order the watch would give.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A message with no payload closes the stream.
        service.onMessageReceived(new MessageEvent("watch", "/top_audio_record", null));
    }

    @Test
    public void streamedRoutePhraseIsAnsweredAndRouted() throws Exception {
        streamFromWatch("From Tiananmen to Wangfujing");
        // The route and the end-of-speech notice arrive separately, so the test waits for both.
        await(() -> sent("/nav_result_data") != null && sent("/speech_vad_end") != null);

        assertNotNull(sent("/speech_vad_end"));
        // The watch is also sent a readable tip naming both places.
        assertEquals(app.getString(R.string.speech_result_tip, "Tiananmen", "Wangfujing"), new String(sent("/speech_result").getData()));
        NavResult result = new Gson().fromJson(new String(sent("/nav_result_data").getData()), NavResult.class);
        assertEquals("Tiananmen", result.startName);
        assertEquals("Wangfujing", result.endName);
        assertNull(sent("/error"));
    }

    @Test
    public void silenceAndUnknownPhrasesGoBackAsErrorCodeOne() throws Exception {
        // A null phrase means nothing was said. The watch still gets the end-of-speech notice,
        // then error code 1.
        streamFromWatch(null);
        await(() -> sent("/error") != null && sent("/speech_vad_end") != null);
        assertNotNull(sent("/speech_vad_end"));
        assertEquals(1, new Gson().fromJson(new String(sent("/error").getData()), MessageError.class).code);

        // Clears the first error so the next await cannot find it.
        MessageApi.sent.clear();
        // The words are heard but are not a route, which gives the same code 1 with the
        // speech_fail text and no speech_result.
        streamFromWatch("play some music");
        await(() -> sent("/error") != null);
        MessageError error = new Gson().fromJson(new String(sent("/error").getData()), MessageError.class);
        assertEquals(app.getString(R.string.speech_fail), error.desc);
        assertEquals(1, error.code);
        assertNull(sent("/speech_result"));
    }

    /** The understood JSON -> start and end that navigation gets. */
    @Test
    public void resultRulesForPositionsHereOfficeAndHome() {
        SharedPrefs.putValue("settings", "office_location", "Wangfujing");
        SharedPrefs.putValue("settings", "home_location", "Sanlitun");
        final SpeechUnderStandTransfer[] got = new SpeechUnderStandTransfer[1];
        // Calls onResult directly with understander JSON, skipping the audio path.
        BaseSpeechRecognizer recognizer = new BaseSpeechRecognizer(app);
        recognizer.setListener(new SpeechCallback() {
            public void onVolume(int i) {}
            public void onSpeechEnd() {}
            public void onUnderstood(SpeechUnderStandTransfer t) { got[0] = t; }
            public void onCancel() {}
        });
        // A ROUTE template whose three slots take the raw text, the start poi and the end poi.
        String route = "{'service':'map','operation':'ROUTE','text':'%s','semantic':{'slots':{'startLoc':{'poi':'%s'},'endLoc':{'poi':'%s'}}}}";
        // CURRENT_POI as start becomes null, meaning the current position. "office" as end becomes
        // the stored office_location.
        recognizer.onResult(new UnderstanderResult(String.format(route, "here to the office", "CURRENT_POI", "office")));
        assertNull(got[0].startLoc);
        assertEquals("Wangfujing", got[0].endLoc);
        // The capitalised "Office" also maps to the office setting. An empty end poi falls back to
        // the whole spoken text.
        recognizer.onResult(new UnderstanderResult(String.format(route, "to Sanlitun", "Office", "")));
        assertEquals("Wangfujing", got[0].startLoc);
        assertEquals("to Sanlitun", got[0].endLoc);
        // POSITION has a single location, which becomes both start and end.
        recognizer.onResult(new UnderstanderResult("{'service':'map','operation':'POSITION','text':'where is Tiananmen','semantic':{'slots':{'location':{'poi':'Tiananmen'}}}}"));
        assertEquals("Tiananmen", got[0].startLoc);
        assertEquals("Tiananmen", got[0].endLoc);
        // With no service, text that mentions home still gives a null start and the stored
        // home_location as end.
        recognizer.onResult(new UnderstanderResult("{'rc':4,'text':'Take me home please'}"));
        assertNull(got[0].startLoc);
        assertEquals("Sanlitun", got[0].endLoc);

        // Reset so the assertion below proves that neither result reached onUnderstood.
        got[0] = null;
        recognizer.onResult(new UnderstanderResult("{'service':'map','operation':'NEARBY','text':'Tiananmen'}"));
        recognizer.onResult(new UnderstanderResult("{'service':'weather','operation':'QUERY','text':'weather in Beijing'}"));
        assertNull(got[0]);
    }
}
