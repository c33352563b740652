/*
 * Stand-in for the outside recorder library com.buihha.audiorecorder, which no registry serves:
 * written here from its callers (AudioBeat). The sample format of the recorded PCM.
 */
package com.buihha.audiorecorder;

import android.media.AudioFormat;

public enum PCMFormat {
	PCM_16BIT(2, AudioFormat.ENCODING_PCM_16BIT);

	private final int mBytesPerFrame;
	private final int mAudioFormat;

	PCMFormat(int bytesPerFrame, int audioFormat) {
		mBytesPerFrame = bytesPerFrame;
		mAudioFormat = audioFormat;
	}

	int getBytesPerFrame() {
		return mBytesPerFrame;
	}

	int getAudioFormat() {
		return mAudioFormat;
	}
}
