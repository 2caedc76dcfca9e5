/*
 * State shared between the code that starts a recording and RecordTask, which reads these fields
 * on its own thread.
 */
package com.dorrevik.wear.util;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * One recording: its AudioRecord and listener. Clearing recording ends it.
 */
public final class VoiceRecorder {
	public final Config config = new Config();
	public AudioRecord audioRecord;
	public int bufferSize;
	public AudioListener audioListener;
	/**
	 * Volatile so that RecordTask's loop sees a clear made on another thread; a new recorder
	 * starts out recording.
	 */
	public volatile boolean recording = true;

	/** 16 kHz mono 16-bit PCM, what the phone's recogniser takes. */
	public static final class Config {
		public final int sampleRate = 16000;
		public final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
		public final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	}
}
