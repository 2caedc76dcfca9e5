/*
 * Pumps audio from a VoiceRecorder's AudioRecord to its AudioListener on whatever thread runs it.
 * It runs until the recorder's recording flag is cleared or a read fails, then stops and releases
 * the AudioRecord, so each AudioRecord serves one run. audioRecord and audioListener must be set
 * before run starts.
 */
package com.dorrevik.wear.util;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

/**
 * Reads the recorder's AudioRecord until recording is cleared, handing on each chunk and its peak
 * volume (0-100), then releases it.
 */
public final class RecordTask implements Runnable {
	private final VoiceRecorder recorder;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public RecordTask(VoiceRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void run() {
		AudioRecord record = recorder.audioRecord;
		AudioListener listener = recorder.audioListener;
		// A tenth of the recorder's buffer, but never under 640 bytes (320 16-bit samples); a
		// bufferSize of 4096 gives 409, so 640 is used.
		byte[] buffer = new byte[Math.max(recorder.bufferSize / 10, 640)];
		record.startRecording();
		while (recorder.recording) {
			int read = record.read(buffer, 0, buffer.length);
			if (read < 0) break; // the recorder failed
			if (read == 0) continue;
			int peak = 0;
			for (int i = 0; i + 1 < read; i += 2)
				peak = Math.max(peak, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
			// The abs of -32768 is 32768, so volume runs from 0 to 100; a peak of 16384 gives 50.
			int volume = peak * 100 / 32768;
			// A copy is passed because the next read overwrites buffer.
			listener.onAudioData(Arrays.copyOf(buffer, read));
			mainHandler.post(new VolumeRunnable(listener, volume));
		}
		record.stop();
		record.release();
	}
}
