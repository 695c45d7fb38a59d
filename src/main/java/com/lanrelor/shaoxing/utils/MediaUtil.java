/*
 * A single shared instance records AMR voice clips with a 60-second countdown and plays clips with
 * a per-item animation. record() configures and starts the MediaRecorder, then launches a thread
 * that posts REC_TIME ticks to the caller's Handler. stop(), called by the caller or by the
 * countdown at zero, releases the recorder and returns the file; cancle() also deletes it. play()
 * toggles playback of a URL, starts the holder's cached animation for it and stops the previous
 * one. All recording and playback state lives in instance fields shared by every caller of
 * getInstance().
 */
package com.lanrelor.shaoxing.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrelor.shaoxing.activity.adapter.MediaFactoryAdapter;

import java.io.File;
import java.io.IOException;

public class MediaUtil {
    public final static String TAG = "MediaUtil";
    public final static boolean DEBUG = true;
    /**
     * 录音递减的状态码
     */
    public final static int REC_TIME = 100;
    /**
     * Reused across recordings. It is reset if present and created if null. It is set to null
     * after release in stop() or after a failed start.
     */
    private MediaRecorder mMediaRecorder;

    /**
     * Created eagerly; the private constructor leaves this as the only instance.
     */
    static MediaUtil mediaUtil = new MediaUtil();

    /**
     * Shared between the calling thread and the countdown thread. stop() clears it, which ends the
     * countdown loop.
     */
    volatile boolean isRunning = false;

    private MediaUtil() {

    }

    /**
     * 单例
     *
     * @return
     */
    public static MediaUtil getInstance() {
        return mediaUtil;
    }

    /**
     * 开始录音
     *
     * @param filePath 保存文件
     * @param handler
     */
    public void record(String filePath, final Handler handler) {
        if (filePath == null || handler == null) {
            throw new RuntimeException("path or handler is null");
        }
        // reset() puts a reused recorder back in its initial state, so the setters below can be
        // called again. They follow MediaRecorder's required order: source, then format, then
        // encoder.
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
        } else {
            mMediaRecorder = new MediaRecorder();
        }
        this.mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 8000 Hz is the sampling rate AMR-NB works at.
        mMediaRecorder.setAudioSamplingRate(8000);
        //设置单通道录音
        mMediaRecorder.setAudioChannels(1);
        // Any old file is deleted and an empty one created. A createNewFile failure is only
        // printed, and the recorder still tries the same path.
        saveFile = new File(filePath);
        if (saveFile.exists()) {
            saveFile.delete();
        }
        try {
            saveFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mMediaRecorder.setOutputFile(saveFile.getAbsolutePath());
        // A prepare or start failure releases the recorder and starts no countdown.
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        //开始递减
        isRunning = true;
        // It ticks once a second from 60 and sends REC_TIME with arg1 holding the seconds left. At
        // 0 it calls stop(), so a recording lasts at most 60 seconds. A countdown left from an
        // earlier recording ends, since only the latest one is current.
        countdown = new Thread() {
            // Each thread has its own counter. Starting at 60, the first tick after one second
            // sends 59. On the 60th tick times reaches 0, stop() runs, and 0 is still sent as the
            // last message.
            private volatile int times = 60;

            @Override
            public void run() {
                while (isRunning && countdown == this) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Checked again after the sleep, so a stop or a newer recording during that
                    // second sends no stale tick.
                    if (isRunning && countdown == this) {
                        Message message = handler.obtainMessage();
                        message.what = REC_TIME;
                        times--;
                        if (times <= 0) {
                            mediaUtil.stop();
                        }
                        message.arg1 = times;
                        handler.sendMessage(message);
                    }
                }
            }
        };
        countdown.start();
    }

    /**
     * volatile, so a running thread sees when a newer recording replaces it and stops looping.
     */
    private volatile Thread countdown;

    private File saveFile;

    /**
     * The recorder is set to null after release so a repeated stop() skips it and just returns the
     * same file; synchronized, as the countdown thread may call it while the UI thread does.
     */
    public synchronized File stop() {
        isRunning = false;
        if (mMediaRecorder != null) {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        return saveFile;
    }

    /**
     * Returns the last recorded file, even after stop() or cancle() has run.
     */
    public File getFile() {
        return this.saveFile;
    }

    public void cancle() {
        // Stopping first closes the recorder's output before the file is deleted.
        stop().delete();
    }



    /**
     * The player, animation, current URL and view are kept between play calls. This lets the next
     * call detect a repeat tap or stop the previous animation.
     */
    MediaPlayer mediaPlayer;
    AnimationDrawable animationDrawable;
    private String playurl;
    private View view;

    /**
     * Stops and resets only while playing and keeps the player for reuse, unlike stopPlay, which
     * releases it.
     */
    public void stopMedia() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
        }
    }

    public void play(String uri, final MediaFactoryAdapter.MediaViewHolder<?> holder, final String playurl) {
        try {
            // Tapping the item that is already playing toggles it off. Its cached animation is
            // removed, the player is stopped and reset, and nothing is replayed.
            if (this.playurl != null && playurl.equals(this.playurl) && mediaPlayer != null && mediaPlayer.isPlaying()) {
                view = holder.getCacheAnimationView(playurl);
                animationDrawable = (AnimationDrawable) view.getBackground();
                holder.removeCacheAnimation(playurl);
                mediaPlayer.stop();
                mediaPlayer.reset();
                holder.stopAnimation(view);
                return;
            }
            /** hide the previous animation view */
            holder.stopAnimation(view);
            // A player still playing another URL is stopped and its cached animation removed.
            // reset() returns the player to the idle state, where setDataSource is allowed.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    holder.removeCacheAnimation(this.playurl);
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
            } else {
                mediaPlayer = new MediaPlayer();
            }
            this.playurl = playurl;
            view = holder.getCacheAnimationView(playurl);
            animationDrawable = (AnimationDrawable) view.getBackground();
            animationDrawable.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // prepare() is synchronous and blocks the calling thread until the source is ready.
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // On completion the player is released and set to null, so the next play creates a new
            // one and stopPlay does nothing.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Uses the playurl captured for this call, so the animation stopped is the one
                    // this call started.
                    holder.stopAnimation(holder.getCacheAnimationView(playurl));
                    holder.removeCacheAnimation(playurl);
                    animationDrawable = null;
                    MediaUtil.this.mediaPlayer.stop();
                    MediaUtil.this.mediaPlayer.release();
                    MediaUtil.this.mediaPlayer = null;
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the player is already null, for example after playback has completed.
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
