/*
 * Receives recognizer events for one MobileVoiceButton session and drives the shared progress
 * helper and the button's speech state. When speech ends it plays a sound, notifies the button's
 * listener and shows the progress dialog with the button as its cancel listener. Once a phrase is
 * understood it fills the tip with start and end locations and passes the result to a new
 * SpeechNavController that takes the same dialog. Cancellation clears the recognizer and the
 * planner and dismisses the dialog.
 */
package com.dorrevik.mobile.ui.widget;

import android.text.TextUtils;

import com.dorrevik.R;
import com.dorrevik.lib.util.SoundPlayer;
import com.dorrevik.mobile.navigation.SpeechNavController;
import com.dorrevik.mobile.speech.SpeechCallback;
import com.dorrevik.mobile.speech.vo.SpeechUnderStandTransfer;
import com.dorrevik.mobile.ui.dialog.ProgressDialogHelper;

final class SpeechRecognitionCallback implements SpeechCallback {
    final MobileVoiceButton button;
    final ProgressDialogHelper progressHelper;

    SpeechRecognitionCallback(MobileVoiceButton btn, ProgressDialogHelper hlp) {
        button = btn;
        progressHelper = hlp;
    }

    @Override
    public final void onSpeechEnd() {
        SoundPlayer.playSound(this.button.getContext(), R.raw.speech_end);
        if (this.button.listener != null) {
            this.button.listener.onSpeechFinished();
        }// end if

        // Drops a planner from an earlier session so a cancel during this wait cannot cancel it.
        this.button.routePlanner = null;

        this.progressHelper.cancelListener = this.button;

        this.progressHelper.showWithMessage(null);
    }// end onSpeechEnd

    @Override
    public final void onVolume(int volume) {
        if ( this.button.voiceCircleView != null ) {
            // Volume is scaled by three before it is drawn, so 10 becomes 30.0.
            float vol = volume * 3.0f;
            this.button.voiceCircleView.setVolume(vol);
        }// end if
    }// end onVolume

    @Override
    public final void onUnderstood(SpeechUnderStandTransfer transfer) {
        SoundPlayer.playSound(this.button.getContext(), R.raw.speech_success);

        if (this.button.listener != null) {
            this.button.listener.onSpeechFinished();
        }// end if

        // An empty start location falls back to the my_location string, so the tip and the planner
        // always get a start.
        transfer.startLoc = TextUtils.isEmpty(transfer.startLoc) ?
                this.button.getContext().getString(R.string.my_location) : transfer.startLoc;
        // refresh it to displaying the recognized result
        String tipTemplate = this.button.getContext().getString(R.string.speech_result_tip);
        String tip = String.format(tipTemplate, transfer.startLoc, transfer.endLoc);
        this.progressHelper.setTip(tip);

        this.button.routePlanner = new SpeechNavController();
        this.button.routePlanner.enableSpeechMode();
        this.button.routePlanner.setDialog(this.progressHelper);

        this.button.routePlanner.onSpeechUnderstood(transfer);

        // Cleared so the next startListening can begin a new session, while the planner stays
        // reachable for a cancel.
        this.button.speechRecognizer = null;
    }

    @Override
    public final void onCancel() {
        SoundPlayer.playSound(this.button.getContext(), R.raw.speech_error);
        if (this.button.listener != null) {
            this.button.listener.onSpeechFinished();
        }// end if

        this.button.speechRecognizer = null;
        this.button.routePlanner = null;
        this.progressHelper.dismiss();
    }
}
