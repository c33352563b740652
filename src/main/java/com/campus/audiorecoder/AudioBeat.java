/*
 * Records MP3 audio with Mp3Recorder and shows the live loudness on a View by switching between
 * three background drawables. The recorder reports each level through a BeatNum callback, which
 * posts it to mMsgHandler. The handler picks a drawable by threshold. mIsDestroy is cleared by
 * startRecorder and set by stopRecorder, so level messages that arrive after a stop leave the view
 * unchanged.
 */
package com.campus.audiorecoder;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.buihha.audiorecorder.Mp3Recorder;
import com.buihha.audiorecorder.PCMFormat;
import com.mx.dj.sc.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class AudioBeat {

	private Mp3Recorder recorder;
	private View mView;
	private boolean mIsDestroy = false;
	private List<Integer> list = new ArrayList<Integer>();
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs AudioBeat. The
	 * background changes therefore run on that thread, and construction needs a thread that has a
	 * Looper.
	 */
	private Handler mMsgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (!mIsDestroy) {
					// Levels below 2000 use list[0], 2000 to 9999 use list[1], and 10000 or more
					// use list[2]; for example 5000 selects list[1]. The list must hold at least
					// three ids.
					if (msg.arg1 < 2000) {
						mView.setBackgroundResource(list.get(0));
					} else if (msg.arg1 < 10000) {
						mView.setBackgroundResource(list.get(1));
					} else {
						mView.setBackgroundResource(list.get(2));
					}
				}

				break;

			default:
				break;
			}
		}

	};

	public AudioBeat(View view) {

		mView = view;

		// API 17 and above records at 44100 Hz, older versions at 8000 Hz. The two-argument
		// constructor uses API 14 as its cutoff instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			recorder = new Mp3Recorder(44100, AudioFormat.CHANNEL_IN_MONO, PCMFormat.PCM_16BIT);
		} else {
			recorder = new Mp3Recorder(8000, AudioFormat.CHANNEL_IN_MONO, PCMFormat.PCM_16BIT);
		}

		list.add(R.drawable.sf_task_audio_strength1);
		list.add(R.drawable.sf_task_audio_strength2);
		list.add(R.drawable.sf_task_audio_strength3);
		recorder.setBeateNum(new Mp3Recorder.BeatNum() {
			@Override
			public int getBeatNum(int ibeat) {
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = ibeat;
				// Sending a Message moves the level onto the handler's thread instead of touching
				// the View from the caller's thread.
				mMsgHandler.sendMessage(msg);
				return 0;
			}
		});

	}

	/**
	 * Uses the caller's list object directly, in order quiet, medium, loud; the default drawables
	 * are not added.
	 */
	public AudioBeat(View view, List<Integer> list) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			recorder = new Mp3Recorder(44100, AudioFormat.CHANNEL_IN_MONO, PCMFormat.PCM_16BIT);
		} else {
			recorder = new Mp3Recorder(8000, AudioFormat.CHANNEL_IN_MONO, PCMFormat.PCM_16BIT);
		}
		mView = view;
		this.list = list;
		recorder.setBeateNum(new Mp3Recorder.BeatNum() {
			@Override
			public int getBeatNum(int ibeat) {
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = ibeat;
				mMsgHandler.sendMessage(msg);
				return 0;
			}
		});

	}

	public void startRecorder(String SavePath) {
		try {
			mIsDestroy = false;
			// Any failure is printed and swallowed, so the caller is not told that recording did
			// not start.
			recorder.startRecording(SavePath);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public void stopRecorder() {

		try {
			// Set before stopping so that level messages still in the queue are ignored.
			mIsDestroy = true;

			recorder.stopRecording();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
