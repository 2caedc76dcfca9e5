/*
 * Carries one volume value from the recording thread to the main thread, where it calls
 * onVolumeChanged.
 */
package com.dorrevik.wear.util;

/**
 * Tells the audio listener the volume of a recorded chunk; posted to the main thread.
 */
final class VolumeRunnable implements Runnable {
	final AudioListener listener;
	final int volume;

	VolumeRunnable(AudioListener listener, int volume) {
		this.listener = listener;
		this.volume = volume;
	}

	public final void run() {
		listener.onVolumeChanged(volume);
	}
}
