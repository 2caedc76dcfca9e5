/*
 * Records speech and streams it to the phone. A tap creates a VoiceRecorder with an AudioRecord
 * and runs RecordTask on an audio-priority executor. As AudioListener, this fragment shows the
 * volume and forwards each audio chunk through a lazily created MessageSender. Broadcasts from the
 * phone end recording, show the recognised phrase, report errors, or switch to the features screen
 * once a route arrives. Stopping sends the end-of-audio message, after which VoiceCallback closes
 * the sender.
 */
package com.dorrevik.wear.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.ExecutorCache;
import com.dorrevik.lib.message.vo.DeviceConnectionStatus;
import com.dorrevik.lib.message.vo.MessageError;
import com.dorrevik.lib.client.MessageSender;
import com.dorrevik.lib.client.SendListener;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.widget.CircularProgressBar;
import com.dorrevik.lib.widget.TipSwitcher;
import com.dorrevik.lib.widget.VoiceCircleView;
import com.dorrevik.wear.data.MessageRouter;
import com.dorrevik.wear.util.AudioListener;
import com.dorrevik.wear.util.RecordTask;
import com.dorrevik.wear.util.UiHelper;
import com.dorrevik.wear.util.VoiceRecorder;
import com.dorrevik.wear.ui.widget.SimpleVoiceButton;

/**Wear端的语音输入界面。
 * */
public class VoiceFragment extends BaseFragment implements View.OnClickListener, AudioListener {

	private VoiceReceiver receiver = new VoiceReceiver();
	private VoiceRecorder recorder;
	private VoiceCircleView circleView;
	/**
	 * Created by the first audio chunk and shared by every later chunk and the end message, until
	 * VoiceCallback releases it.
	 */
	MessageSender messageClient; // 消息发送。
	SimpleVoiceButton voiceButton;
	
	// 根据错误码显示错误信息。
	private void showError(String json) {
		// Codes 1 and 2 fall back to a local string when desc is empty, code 3 shows desc as sent,
		// and other codes show an empty message; for example, {"code":2,"desc":""} shows the
		// nav_error text.
		MessageError error = new Gson().fromJson(json, MessageError.class);
		String message;
		switch (error.code) {
		case 1:
			message = TextUtils.isEmpty(error.desc) ? getString(R.string.speech_error) : error.desc;
			break;
		case 2:
			message = TextUtils.isEmpty(error.desc) ? getString(R.string.nav_error) : error.desc;
			break;
		case 3:
			message = error.desc;
			break;
		default:
			message = "";
			break;
		}
		UiHelper.showMessage(getActivity(), message, false);
	}

	private void releaseMessageClient() {
		if(messageClient != null) {
			messageClient.close();
			messageClient = null;
		}
	}

	final void stopRecording() {
		if(recorder != null){ // 结束录音。
			// Clearing the flag and the reference lets the next tap build a fresh recorder.
			recorder.recording = false;
			recorder = null;
		}
		if(messageClient != null) { // 结束语音流。
			// The callback is swapped in only for the end message, so the sender is closed once
			// that message has gone or failed.
			messageClient.listener = new VoiceCallback();
			if(messageClient.handler == null) messageClient.handler = new Handler(Looper.getMainLooper());
			messageClient.sendAsync("/top_audio_record", null);
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_voice;
	}

	@Override
	public final void onVolumeChanged(int volume) {
		ClassNames.logClassName(this);
		circleView.setVolume(volume);
	}

	@Override
	public final void onAudioData(byte[] data) {
		Activity context = this.getActivity();
		// Chunks are dropped once the fragment is detached or its activity is finishing.
		if(context == null|| context.isFinishing()) return;
		if(messageClient == null) messageClient = new MessageSender(this.getActivity(), false);
		messageClient.sendAsync("/audio_record_stream", data);
	}

	@Override
	protected final void initViews() {
		voiceButton = (SimpleVoiceButton) rootView.findViewById(R.id.voice_record_btn);
		circleView = (VoiceCircleView) rootView.findViewById(R.id.voice_circle_view);
		voiceButton.setVoiceCircleView(circleView);
		CircularProgressBar view = (CircularProgressBar) rootView.findViewById(R.id.pb);
		voiceButton.setProgressViews(view, rootView.findViewById(R.id.loading_layout));
		TipSwitcher speechResultTipSwitcher = (TipSwitcher) rootView.findViewById(R.id.speech_result_tip_switcher);
		voiceButton.setProgressTipTv(speechResultTipSwitcher);

		voiceButton.setOnClickListener(this);
	}

	@Override
	protected final int getTitleRes() {
		return R.string.voice_fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.voice_record_btn: // 开始录音。
			if(recorder == null){
				if(recorder == null){
					recorder = new VoiceRecorder();
					recorder.audioListener = this;
				}
				if(recorder.audioRecord == null){
					// Ten times the minimum buffer for the configured rate, channels and format; a
					// minimum of 1,280 bytes gives 12,800.
					recorder.bufferSize = AudioRecord.getMinBufferSize(recorder.config.sampleRate,
							recorder.config.channelConfig, recorder.config.audioFormat) * 10;
					ClassNames.logClassName(recorder);
					// 6：语音识别音源。
					recorder.audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, recorder.config.sampleRate,
							recorder.config.channelConfig, recorder.config.audioFormat, recorder.bufferSize);
				}
				// A recorder is created only while none exists, so repeated taps during recording
				// start no second task.
				ExecutorCache.getExecutor(Process.THREAD_PRIORITY_AUDIO, true).execute(new RecordTask(recorder));
			}
			break;
		}
	}


	@Override
	public void onStart() {
		MessageRouter.register(receiver
				, "error_action"
				, "get_nav_data_action"
				, "speech_result_action"
				, "speech_end_action"
				);
		super.onStart();
	}

	@Override
	public void onStop() {
		// Recording is stopped before the receiver is removed, so an end message is still sent
		// when the fragment leaves the screen.
		this.stopRecording();
		MessageRouter.unregister(receiver);
		
		super.onStop();
	}

	/** The phone's answers: end of speech, the phrase heard, an error, the route. */
	private final class VoiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String data = intent.getStringExtra("data_extra");
			switch (intent.getAction()) {
			case "speech_end_action":
				stopRecording();
				voiceButton.showProgress();
				break;
			case "speech_result_action":
				voiceButton.setProgressTip(data);
				break;
			case "error_action":
				stopRecording();
				voiceButton.resetToIdle();
				showError(data);
				break;
			case "get_nav_data_action":
				((WearMainActivity) getActivity()).showFeatures();
				break;
			}
		}
	}

	/** Outcome of the end-of-audio message; the stream's connection is closed either way. */
	private final class VoiceCallback implements SendListener {
		@Override
		public void onMessageSent() {
			releaseMessageClient();
		}

		@Override
		public void onFailure(DeviceConnectionStatus status) {
			// Released in both outcomes, so the next recording opens a new sender.
			releaseMessageClient();
			voiceButton.resetToIdle();
			UiHelper.showMessage(getActivity(), getString(R.string.speech_error), false);
		}
	}
}
