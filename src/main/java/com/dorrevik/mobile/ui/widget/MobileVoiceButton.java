/*
 * Image button that runs one speech recognition session at a time and lets a cancelled progress
 * dialog stop both recognition and any route planning that followed it. startListening creates a
 * recognizer only when none is held and wires it to a SpeechRecognitionCallback that shares this
 * button's fields: the callback sets routePlanner after a phrase is understood and clears
 * speechRecognizer when a session ends. The button is also the progress dialog's cancel listener.
 */
package com.dorrevik.mobile.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.dorrevik.R;
import com.dorrevik.lib.util.SoundPlayer;
import com.dorrevik.lib.widget.VoiceCircleView;
import com.dorrevik.mobile.navigation.SpeechNavController;
import com.dorrevik.mobile.speech.BaseSpeechRecognizer;
import com.dorrevik.mobile.speech.SpeechCallback;
import com.dorrevik.mobile.ui.dialog.ProgressDialogHelper;

public class MobileVoiceButton extends ImageView implements DialogInterface.OnCancelListener {

    VoiceCircleView voiceCircleView;

    SpeechNavController routePlanner;

    SpeechStateListener listener;

    /**
     * Non-null while a session runs; startListening does nothing until it is cleared.
     */
    BaseSpeechRecognizer speechRecognizer;

    public MobileVoiceButton(Context context) {
        this(context, null);
    }

    public MobileVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void startListening() {
        if (this.speechRecognizer == null) {
            SoundPlayer.playSound(getContext(), R.raw.speech_start);
            // The context must be an Activity: it backs the progress helper here and gives the
            // window in onSizeChanged.
            ProgressDialogHelper helper = new ProgressDialogHelper((Activity)getContext());
            SpeechCallback callback = new SpeechRecognitionCallback(this, helper);
            this.speechRecognizer = new BaseSpeechRecognizer(getContext());
            this.speechRecognizer.setListener(callback);
            this.speechRecognizer.enableFailureNotify();
            this.speechRecognizer.startListening();
        }// end if
    }// end startListening

    @Override
    public void onCancel(DialogInterface dialog) {
        // Stops recognition if it is still running, then cancels any route planning started from a
        // recognized result.
        if (this.speechRecognizer != null) {
            this.speechRecognizer.cancelRecognition();
            this.speechRecognizer = null;
        }// end if

        if (this.routePlanner != null) {
            this.routePlanner.cancel();
        }// end if
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.voiceCircleView != null) {
            // Set the voice circle's color and align it with this button
            this.voiceCircleView.setColor(0xCC3ED0FF);
            Activity activity = (Activity)getContext();
            Rect frame = new Rect();
            Window window = activity.getWindow();
            View decor = window.getDecorView();
            decor.getWindowVisibleDisplayFrame(frame);
            // frame.top is the top of the window's visible area, passed so the circle can be
            // placed relative to the button.
            this.voiceCircleView.alignWith(this, frame.top);
        }// end if
    }// end onSizeChanged

    public void setListener(SpeechStateListener listener) {
        this.listener = listener;
    }

    public void setVoiceCircleView(VoiceCircleView voiceCircleView) {
        this.voiceCircleView = voiceCircleView;
    }// end setVoiceCircleView

}
