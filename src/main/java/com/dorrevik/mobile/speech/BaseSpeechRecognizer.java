/*
 * Turns speech understanding results into a SpeechUnderStandTransfer of start and end locations
 * and hands it to a SpeechCallback. The constructor registers this object as the wrapper's speech
 * listener, so the SDK calls onResult, onError and the other events here. onResult parses the JSON
 * and keeps only map POSITION and ROUTE answers, swapping a spoken office phrase for the stored
 * office location; if neither answer applies, it falls back to a spoken go-home phrase. Both
 * onResult and onError end in finishRecognition, which delivers the transfer or reports a failure
 * and then tears the understander down.
 */
package com.dorrevik.mobile.speech;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.UnderstanderResult;
import com.dorrevik.R;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.mobile.storage.SpeechSettings;
import com.dorrevik.mobile.speech.vo.SpeechUnderStandTransfer;
import com.dorrevik.mobile.speech.vo.XFUnderStandPositionResult;
import com.dorrevik.mobile.speech.vo.XFUnderStandResult;
import com.dorrevik.mobile.speech.vo.XFUnderStandRouteResult;
import com.dorrevik.mobile.wear.WearErrorReporter;

public class BaseSpeechRecognizer implements SpeechUnderstanderListener {
    protected Context appContext;
    SpeechCallback listener;
    XFUnderStandWrapper wrapper;
    /**
     * When set, a failure also calls the listener's onCancel, and the flag is passed to the error
     * reporter's constructor. It stays false until enableFailureNotify is called.
     */
    private boolean notifyOnFail;

    public BaseSpeechRecognizer(Context context) {
        this.appContext = context.getApplicationContext();
        this.wrapper = new XFUnderStandWrapper(context);
        this.wrapper.speechListener = this;
    }

    /**
     * The two arrays are parallel, so the phrase at index i maps to the stored location at index
     * i. The method returns the stored home location when the text contains the go-home phrase,
     * else null. The stored value may be empty, which the caller checks.
     */
    private String findHomeLocation(String text) {
        String[] homePhrases = new String[]{this.appContext.getString(R.string.go_home)};
        String[] homeLocations = new String[]{SpeechSettings.getValue("settings", "home_location")};
        for (int i = 0; i < homePhrases.length; i++) {
            if (text.contains(homePhrases[i])) {
                return homeLocations[i];
            }
        }
        return null;
    }

    /**
     * Only an exact, case-insensitive match of the whole start or end value is replaced, unlike
     * the substring match used for home. A null location never matches, because equalsIgnoreCase
     * returns false for null.
     */
    private void replaceOfficeLocation(SpeechUnderStandTransfer speechUnderStandTransfer) {
        String[] officePhrases = new String[]{this.appContext.getString(R.string.office)};
        String[] officeLocations = new String[]{SpeechSettings.getValue("settings", "office_location")};
        for (int i = 0; i < officePhrases.length; i++) {
            String phrase = officePhrases[i];
            if (phrase.equalsIgnoreCase(speechUnderStandTransfer.startLoc)) {
                speechUnderStandTransfer.startLoc = officeLocations[i];
            }
            if (phrase.equalsIgnoreCase(speechUnderStandTransfer.endLoc)) {
                speechUnderStandTransfer.endLoc = officeLocations[i];
            }
        }
    }

    /**
     * A null transfer means failure, and failureMessage is reported. In both cases the understander is then
     * stopped and destroyed, so the next start builds a fresh one with the current settings.
     */
    private void finishRecognition(SpeechUnderStandTransfer speechUnderStandTransfer, String failureMessage) {
        if (speechUnderStandTransfer != null) {
            if (TextUtils.isEmpty(speechUnderStandTransfer.endLoc)) {
                // When no destination was recognized, the raw spoken query becomes the
                // destination.
                speechUnderStandTransfer.endLoc = speechUnderStandTransfer.query;
            }
            // a start at the current position is left empty
            if (TextUtils.equals(speechUnderStandTransfer.startLoc, "CURRENT_CITY") || TextUtils.equals(speechUnderStandTransfer.startLoc, "CURRENT_POI")) {
                speechUnderStandTransfer.startLoc = null;
            }
            if (this.listener != null) {
                this.listener.onUnderstood(speechUnderStandTransfer);
            }
        } else {
            // When notifyOnFail is false, the listener hears nothing of the failure, and only the
            // error reporter receives the message.
            if (this.notifyOnFail && this.listener != null) {
                this.listener.onCancel();
            }
            new WearErrorReporter(this.notifyOnFail).reportError(failureMessage, 1);
        }
        // Only a speech understander that is still in a session is stopped here; a text
        // understander goes straight to the destroy step below.
        switch (wrapper.underStanderType) {
            case SPEECH:
            case SPEECH_RAW:
                if (wrapper.understander != null && wrapper.understander.isUnderstanding()) {
                    wrapper.understander.stopUnderstanding();
                    break;
                }
        }
        switch (wrapper.underStanderType) {
            case SPEECH:
            case SPEECH_RAW:
                if (wrapper.understander != null) {
                    wrapper.understander.destroy();
                    wrapper.understander = null;
                    return;
                }
                return;
            case TEXT:
                if (wrapper.textUnderstander != null) {
                    wrapper.textUnderstander.destroy();
                    wrapper.textUnderstander = null;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void setListener(SpeechCallback speechCallback) {
        this.listener = speechCallback;
    }

    public final void startListening() {
        wrapper.underStanderType = XFUnderStandWrapper.UnderStanderType.SPEECH;
        // ensureUnderstander creates and configures an understander only when none exists.
        // configureParameters then runs again on every start, so a reused understander picks up
        // the currently stored language.
        wrapper.ensureUnderstander();
        switch (wrapper.underStanderType) {
            case SPEECH:
                wrapper.configureParameters();
                // wrapper.speechListener is this object, set in the constructor, so results come
                // back to onResult and onError.
                wrapper.understander.startUnderstanding(wrapper.speechListener);
                return;
            case TEXT:
                wrapper.textUnderstander.understandText(wrapper.pendingText, wrapper.textListener);
                return;
            default:
                return;
        }
    }

    /**
     * This cancels without destroying, unlike finishRecognition, so ensureUnderstander reuses the
     * same understander on the next start.
     */
    public final void cancelRecognition() {
        if (this.wrapper != null) {
            switch (wrapper.underStanderType) {
                case SPEECH:
                case SPEECH_RAW:
                    if (wrapper.understander != null) {
                        wrapper.understander.cancel();
                        return;
                    }
                    return;
                case TEXT:
                    if (wrapper.textUnderstander != null) {
                        wrapper.textUnderstander.cancel();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public final void enableFailureNotify() {
        this.notifyOnFail = true;
    }

    @Override
    public void onBeginOfSpeech() {
        ClassNames.logClassName(this);
    }

    @Override
    public void onEndOfSpeech() {
        ClassNames.logClassName(this);
        if (this.listener != null) {
            this.listener.onSpeechEnd();
        }
    }

    @Override
    public void onError(SpeechError speechError) {
        ClassNames.logClassName(this);
        ClassNames.logClassName(this);
        String errorDescription = speechError.getErrorDescription();
        // Error code 10107 is shown as the app's check-network message; every other code keeps the
        // SDK's own description.
        switch (speechError.getErrorCode()) {
            case 10107:
                errorDescription = this.appContext.getString(R.string.plz_check_network);
                break;
        }
        // A null transfer sends finishRecognition down its failure path.
        finishRecognition(null, errorDescription);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        ClassNames.logClassName(this);
    }

    @Override
    public void onResult(UnderstanderResult understanderResult) {
        SpeechUnderStandTransfer speechUnderStandTransfer = null;
        ClassNames.logClassName(this);
        if (understanderResult != null) {
            String resultString = understanderResult.getResultString();
            ClassNames.logClassName(this);
            // The JSON is first read into the base type only to get service and operation, then
            // read again into the matching subclass.
            XFUnderStandResult result = new Gson().fromJson(resultString, XFUnderStandResult.class);
            // The inner step runs only when service is non-empty and equals map and operation is
            // non-empty. A result from any other service keeps its base type and continues below.
            if (!(TextUtils.isEmpty(result.service) || !result.service.equals("map") || TextUtils.isEmpty(result.operation))) {
                if (result.operation.equals("ROUTE")) {
                    result = new Gson().fromJson(resultString, XFUnderStandRouteResult.class);
                } else if (result.operation.equals("POSITION")) {
                    result = new Gson().fromJson(resultString, XFUnderStandPositionResult.class);
                } else {
                    result = null;
                }
            }
            // an unsupported map operation is reported as a failed recognition
            if (result != null) {
                // The switch reads the type field of whichever object was parsed. Any type other
                // than POSITION or ROUTE leaves the transfer null, so the home-phrase check runs.
                switch (result.type) {
                    case POSITION:
                        XFUnderStandPositionResult positionResult = (XFUnderStandPositionResult) result;
                        speechUnderStandTransfer = new SpeechUnderStandTransfer();
                        // A position query names a single place, so start and end are both set to
                        // the same POI.
                        speechUnderStandTransfer.startLoc = positionResult.semantic.slots.location.poi;
                        speechUnderStandTransfer.endLoc = positionResult.semantic.slots.location.poi;
                        speechUnderStandTransfer.query = positionResult.text;
                        break;
                    case ROUTE:
                        XFUnderStandRouteResult routeResult = (XFUnderStandRouteResult) result;
                        speechUnderStandTransfer = new SpeechUnderStandTransfer();
                        // A route start of CURRENT_CITY or CURRENT_POI is cleared to null later in
                        // finishRecognition.
                        speechUnderStandTransfer.startLoc = routeResult.semantic.slots.startLoc.poi;
                        speechUnderStandTransfer.endLoc = routeResult.semantic.slots.endLoc.poi;
                        speechUnderStandTransfer.query = routeResult.text;
                        break;
                    default:
                        speechUnderStandTransfer = null;
                        break;
                }
                if (speechUnderStandTransfer != null) {
                    // Office replacement applies only to a recognized position or route. The home
                    // lookup runs only when neither was recognized.
                    replaceOfficeLocation(speechUnderStandTransfer);
                } else {
                    String homeLocation = findHomeLocation(result.text);
                    if (!TextUtils.isEmpty(homeLocation)) {
                        speechUnderStandTransfer = new SpeechUnderStandTransfer();
                        // Example: text containing the go-home phrase, with a stored home of H,
                        // gives start CURRENT_POI and end H. finishRecognition then clears the
                        // start to null, and SpeechController shows it as the my-location string.
                        speechUnderStandTransfer.startLoc = "CURRENT_POI";
                        speechUnderStandTransfer.endLoc = homeLocation;
                        speechUnderStandTransfer.query = result.text;
                    }
                }
            }
        }
        // When understanderResult is null or no transfer could be built, the transfer is still
        // null here, and the speech-failed message is reported.
        finishRecognition(speechUnderStandTransfer, this.appContext.getString(R.string.speech_fail));
    }

    @Override
    public void onVolumeChanged(int volume) {
        ClassNames.logClassName(this);
        if (this.listener != null) {
            this.listener.onVolume(volume);
        }
    }
}
