/*
 * A pair of callbacks that RecordTask drives once for each chunk it reads from the recorder.
 */
package com.dorrevik.wear.util;

/** Told of each recorded chunk (on the recording thread) and its volume (on the main thread). */
public interface AudioListener {
	void onAudioData(byte[] data);

	void onVolumeChanged(int volume);
}
