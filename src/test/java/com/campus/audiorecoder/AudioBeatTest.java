/*
 * Tests AudioBeat with a fake microphone. The shadow AudioRecord returns a 440 Hz sine whose
 * amplitude steps up after 20 and after 40 buffers, and a View subclass records every background
 * resource set on it. Each test records until the loudest level is shown and then checks the order
 * of the levels. The first test also checks that the saved file looks like MP3, and that a path
 * inside a missing folder creates nothing.
 */
package com.campus.audiorecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.mx.dj.sc.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class AudioBeatTest {

	/**
	 * Holds background ids in the order AudioBeat sets them, repeats included.
	 */
	private final List<Integer> mBackgrounds = new ArrayList<Integer>();
	/**
	 * Counts the buffers read so far, possibly from another thread; the count picks the amplitude
	 * for the next read.
	 */
	private final AtomicInteger mBuffers = new AtomicInteger();

	/** A microphone that hears a quiet tone for 20 buffers, a medium one for 20, then a loud one. */
	private View microphoneAndView() {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
				int n = mBuffers.incrementAndGet();
				// Reads 1 to 20 get amplitude 1000, reads 21 to 40 get 5000, and later reads get
				// 20000, against a 16-bit maximum of 32767.
				int amplitude = n <= 20 ? 1000 : n <= 40 ? 5000 : 20000;
				for (int i = 0; i < sizeInShorts; i++) {
					// Produces a 440 Hz sine at a 44100 Hz sample rate, restarting at phase zero
					// in every buffer.
					audioData[offsetInShorts + i] = (short) (amplitude * Math.sin(i * 2 * Math.PI * 440 / 44100));
				}
				// Reports the whole requested buffer as filled.
				return sizeInShorts;
			}
		});
		Context context = RuntimeEnvironment.getApplication();
		// Records each id before passing it on, so the test sees every level change and not just
		// the last one.
		return new View(context) {
			@Override
			public void setBackgroundResource(int resid) {
				mBackgrounds.add(resid);
				super.setBackgroundResource(resid);
			}
		};
	}

	private void recordUntilShown(AudioBeat beat, File file, int loud) throws Exception {
		beat.startRecorder(file.getPath());
		// Gives up after 30 seconds, so a level that never appears fails the assertions instead of
		// hanging.
		long end = System.currentTimeMillis() + 30000;
		// Loops until the most recent background is the expected loud level.
		while ((mBackgrounds.isEmpty() || mBackgrounds.get(mBackgrounds.size() - 1) != loud)
				&& System.currentTimeMillis() < end) {
			Thread.sleep(10);
			// Idling the main looper runs the posted UI updates; without it, no background would
			// be recorded.
			shadowOf(Looper.getMainLooper()).idle();
		}
		beat.stopRecorder();
	}

	@After
	public void tearDown() {
		// Removes the fake source so that it cannot leak into other tests.
		ShadowAudioRecord.clearSource();
	}

	@Test
	public void levelsShowAndSpeechIsSavedAsMp3() throws Exception {
		View view = microphoneAndView();
		AudioBeat beat = new AudioBeat(view);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "speech.mp3");
		recordUntilShown(beat, file, R.drawable.sf_task_audio_strength3);

		// Collapses runs of the same id, so the sequence 1,1,2,2,3 becomes 1,2,3, and then the
		// order of the distinct levels is compared.
		List<Integer> levels = new ArrayList<Integer>();
		for (Integer resid : mBackgrounds) {
			if (levels.isEmpty() || !levels.get(levels.size() - 1).equals(resid)) {
				levels.add(resid);
			}
		}
		assertEquals(Arrays.asList(R.drawable.sf_task_audio_strength1, R.drawable.sf_task_audio_strength2,
				R.drawable.sf_task_audio_strength3), levels);
		// The drawable on the view must come from the last level set.
		assertEquals(R.drawable.sf_task_audio_strength3, shadowOf(view.getBackground()).getCreatedFromResId());

		byte[] head = new byte[3];
		try (FileInputStream in = new FileInputStream(file)) {
			assertEquals(3, in.read(head));
		}
		// Requires more than a bare header, so real audio frames must have been written.
		assertTrue(file.length() > 1000);
		// An MP3 starts either with an ID3 tag or with a frame sync of eleven set bits, which the
		// 0xFF and 0xE0 masks test.
		assertTrue(new String(head, "ISO-8859-1").equals("ID3") || (head[0] & 0xFF) == 0xFF && (head[1] & 0xE0) == 0xE0);

		// Recording into a folder that does not exist must not create that folder.
		beat.startRecorder(new File(file.getParentFile(), "missing/speech.mp3").getPath());
		beat.stopRecorder();
		assertFalse(new File(file.getParentFile(), "missing").exists());
	}

	@Test
	public void callersOwnLevelsAreShown() throws Exception {
		View view = microphoneAndView();
		// Platform drawables serve as the levels, so the test proves that the supplied list is
		// used instead of the app's own images.
		List<Integer> list = Arrays.asList(android.R.drawable.btn_default, android.R.drawable.btn_star,
				android.R.drawable.btn_dialog);
		recordUntilShown(new AudioBeat(view, list), new File(RuntimeEnvironment.getApplication().getCacheDir(),
				"b.mp3"), android.R.drawable.btn_dialog);
		// The quietest tone maps to the first list entry and the loudest tone to the last.
		assertEquals(android.R.drawable.btn_default, (int) mBackgrounds.get(0));
		assertEquals(android.R.drawable.btn_dialog, (int) mBackgrounds.get(mBackgrounds.size() - 1));
	}
}
