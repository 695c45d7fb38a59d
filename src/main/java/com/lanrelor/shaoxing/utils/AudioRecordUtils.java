package com.lanrelor.shaoxing.utils;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

/**
 * Records the microphone to an AMR file; getAmplitude polls the loudness while recording.
 */
public class AudioRecordUtils {
	private static final String TAG = "AudioRecordUtils";
	private MediaRecorder recorder;

	/**
	 * Starts recording into dir/file, making dir when missing. A recorder that fails to start is
	 * logged and released, and getAmplitude then reads 0.
	 */
	public void start(String dir, String file) {
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		recorder = new MediaRecorder();
		try {
			// MediaRecorder needs this order (source, format, encoder, file, prepare, start); any
			// other order throws IllegalStateException.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(new File(folder, file).getAbsolutePath());
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			Log.e(TAG, "start", e);
			release();
		}
	}

	public void stop() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// Stopping right after start, before any audio, fails; the file is then unusable.
				Log.e(TAG, "stop", e);
			}
			release();
		}
	}

	/**
	 * The loudest sample since the last call, scaled to 0..12 (32767 / 2700).
	 */
	public double getAmplitude() {
		// Example: a peak of 27000 reads 10.0. getMaxAmplitude resets its peak on each call.
		return recorder != null ? recorder.getMaxAmplitude() / 2700.0 : 0;
	}

	private void release() {
		// Cleared so stop and getAmplitude treat the recorder as idle.
		recorder.release();
		recorder = null;
	}
}
