/*
 * Stand-in for the outside recorder library com.buihha.audiorecorder, which no registry serves:
 * written here from its callers (AudioBeat). It records the microphone through
 * android.media.AudioRecord on its own thread, reports each buffer's peak amplitude through
 * BeatNum, and encodes MP3 with de.sciss:jump3r into the file given to startRecording.
 */
package com.buihha.audiorecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Mp3Recorder {

	private final int mSampleRate;
	private final int mChannelConfig;
	private final PCMFormat mFormat;
	private BeatNum mBeatNum;
	private volatile boolean mIsRecording;
	private Thread mThread;

	public Mp3Recorder(int sampleRate, int channelConfig, PCMFormat format) {
		mSampleRate = sampleRate;
		mChannelConfig = channelConfig;
		mFormat = format;
	}

	public void setBeateNum(BeatNum beatNum) {
		mBeatNum = beatNum;
	}

	public void startRecording(String path) throws IOException {
		if (mIsRecording) {
			return;
		}
		final OutputStream out = new FileOutputStream(path);
		final int channels = mChannelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
		final int bufferSize = Math.max(AudioRecord.getMinBufferSize(mSampleRate, mChannelConfig,
				mFormat.getAudioFormat()), mSampleRate / 10 * channels * mFormat.getBytesPerFrame());
		final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate, mChannelConfig,
				mFormat.getAudioFormat(), bufferSize);
		final LameEncoder encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(mSampleRate, 16, channels,
				true, false), 128, LameEncoder.CHANNEL_MODE_AUTO, LameEncoder.QUALITY_MIDDLE, false);
		mIsRecording = true;
		audioRecord.startRecording();
		mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				short[] pcm = new short[bufferSize / 2];
				byte[] bytes = new byte[pcm.length * 2];
				byte[] mp3 = new byte[encoder.getMP3BufferSize()];
				try {
					while (mIsRecording) {
						int read = audioRecord.read(pcm, 0, pcm.length);
						if (read <= 0) {
							continue;
						}
						int peak = 0;
						for (int i = 0; i < read; i++) {
							peak = Math.max(peak, Math.abs(pcm[i]));
							bytes[2 * i] = (byte) pcm[i];
							bytes[2 * i + 1] = (byte) (pcm[i] >> 8);
						}
						if (mBeatNum != null) {
							mBeatNum.getBeatNum(peak);
						}
						out.write(mp3, 0, encoder.encodeBuffer(bytes, 0, read * 2, mp3));
					}
					out.write(mp3, 0, encoder.encodeFinish(mp3));
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					audioRecord.stop();
					audioRecord.release();
					encoder.close();
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}
		});
		mThread.start();
	}

	public void stopRecording() throws InterruptedException {
		mIsRecording = false;
		if (mThread != null) {
			mThread.join();
			mThread = null;
		}
	}

	public interface BeatNum {
		int getBeatNum(int beat);
	}
}
