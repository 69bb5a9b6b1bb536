/*
 * Plays a chosen audio file and a new-message notification sound through two static MediaPlayer
 * instances. Each player is created on first use and is released and set to null when its playback
 * completes, so the next call builds a fresh one. play reports success as a boolean and forwards
 * completion to the caller's listener. playOnReceivedMsg does nothing while the file player is
 * playing. The routing and volume methods act only while mAudioManager holds an AudioManager, and
 * both release methods clear that reference.
 */
package com.ixlador.ngj.library.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

public class MediaPlayerUtils {
    private static final String TAG = "MediaPlayerUtils";

    /**
     * 媒体音频管理类
     */
    private static AudioManager mAudioManager;

    /**
     * 媒体播放器
     */
    private static MediaPlayer mMsgMediaPlayer;

    /**
     * 音频播放器(接收到未读消息时的提示音)
     */
    private static MediaPlayer mNotifyMediaPlayer;

    /**
     * 当前扬声器的播放模式
     */
    private static int currentMode;

    // 扬声器播放模式
    public static final int MODE_SPEAKER = 0;
    /**
     * getCurrentMode returns one of these constants. currentMode starts at 0, which is
     * MODE_SPEAKER, and changes only when a changeTo method runs while an audio manager is held.
     */
    public static final int MODE_HEADSET = 1;
    public static final int MODE_EARPIECE = 2;

    /**
     * 播放媒体文件
     *
     * @param fileName 文件名
     */
    public static boolean play(String fileName, final MediaPlayer.OnCompletionListener listener) {
        // The stream type, and the communication mode when an audio manager is held, are set only
        // when the player is first created, not on later calls.
        if (mMsgMediaPlayer == null) {
            mMsgMediaPlayer = new MediaPlayer();
            mMsgMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (mAudioManager != null) {
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        }
        // Stops any playback in progress so the new file replaces it.
        if (mMsgMediaPlayer.isPlaying()) {
            mMsgMediaPlayer.stop();
        }
        try {
            // reset returns a reused player to the idle state, which setDataSource requires.
            // prepare then loads the file synchronously, so a bad path or unreadable file throws
            // inside this try, and the method logs the error and returns false.
            mMsgMediaPlayer.reset();
            // 使用MediaPlayer加载指定的声音文件。
            mMsgMediaPlayer.setDataSource(fileName);
            // 准备声音
            mMsgMediaPlayer.prepare();
            // The caller's listener must be non-null because it runs first. The player is then
            // stopped and released, which leaves the field null for the next play.
            mMsgMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    listener.onCompletion(mp);
                    MediaPlayerUtils.stopMsgPlayer(); // 停止播放
                    MediaPlayerUtils.releaseMsgPlayer();
                }
            });
            mMsgMediaPlayer.start();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "------MediaPlayer.play出错:" + e);
            return false;
        }
    }

    /**
     * 从头开始播放
     */
    public static void seekToStart() {
        // Has no effect before play has created a player, or after completion has released it.
        if (mMsgMediaPlayer != null) {
            mMsgMediaPlayer.seekTo(0);
        }
    }

    /**
     * 接收到新消息提示音
     */
    public static void playOnReceivedMsg(Context context) {
        // The notification sound is skipped while a file is playing, so it never plays over a file
        // in progress.
        if ((null != mMsgMediaPlayer) && mMsgMediaPlayer.isPlaying()) {
            return;
        }
        // Created on first use like the file player, but on the notification stream.
        if (mNotifyMediaPlayer == null) {
            mNotifyMediaPlayer = new MediaPlayer();
            mNotifyMediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
        }
        try {
            mNotifyMediaPlayer.reset();
            mNotifyMediaPlayer.setDataSource(context, Uri.parse(""));
            mNotifyMediaPlayer.prepare();
            // On completion the player stops and releases itself. releaseNotifyPlayer also clears
            // mAudioManager.
            mNotifyMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    MediaPlayerUtils.stopNotifyPlayer(); // 停止播放
                    MediaPlayerUtils.releaseNotifyPlayer();
                }
            });
            mNotifyMediaPlayer.start();
        } catch (Exception e) {
            // Failures are only logged, and the caller gets no result.
            Log.e(TAG, "------MediaPlayer.playOnReceivedMsg出错:" + e);
        }
    }

    // 停止播放
    public static void stopMsgPlayer() {
        if (mMsgMediaPlayer != null && mMsgMediaPlayer.isPlaying()) {
            mMsgMediaPlayer.stop();
        }
    }

    // 停止播放
    public static void stopNotifyPlayer() {
        if (mNotifyMediaPlayer != null && mNotifyMediaPlayer.isPlaying()) {
            mNotifyMediaPlayer.stop();
        }
    }

    // 释放
    public static void releaseMsgPlayer() {
        if (mMsgMediaPlayer != null) {
            mMsgMediaPlayer.release();
            mMsgMediaPlayer = null;
        }
        // Releasing either player also clears the shared audio manager reference. While it is
        // null, the mode and volume methods do nothing.
        if (mAudioManager != null) {
            mAudioManager = null;
        }
    }

    // 释放
    public static void releaseNotifyPlayer() {
        if (mNotifyMediaPlayer != null) {
            mNotifyMediaPlayer.release();
            mNotifyMediaPlayer = null;
        }
        if (mAudioManager != null) {
            mAudioManager = null;
        }
    }

    // 是否正在播放
    public static boolean isPlaying() {
        // Reports only the file player, so a notification sound that is playing still gives false.
        if (mMsgMediaPlayer != null) {
            return mMsgMediaPlayer.isPlaying();
        }
        return false;
    }

    // 获取当前播放模式
    public static int getCurrentMode() {
        return currentMode;
    }

    //切换成听筒模式
    public static void changeToEarpieceMode() {
        // Turns the speakerphone off and writes the music stream volume back at its current level
        // with no flags. The level does not change and no volume UI appears. currentMode is
        // updated only when an audio manager exists, as in the other changeTo methods.
        if (mAudioManager != null) {
            currentMode = MODE_EARPIECE;
            mAudioManager.setSpeakerphoneOn(false);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
        }
    }

    // 切换成耳机模式
    public static void changeToHeadsetMode() {
        if (mAudioManager != null) {
            currentMode = MODE_HEADSET;
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    // 切换成外放模式
    public static void changeToSpeakerMode() {
        if (mAudioManager != null) {
            currentMode = MODE_SPEAKER;
            mAudioManager.setSpeakerphoneOn(true);
        }
    }

    // 增加音量
    public static void raiseVolume() {
        if (mAudioManager != null) {
            // Raises the volume by one step, and only while it is below the stream maximum.
            // FLAG_SHOW_UI shows the system volume panel.
            if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            }
        }
    }

    // 降低音量
    public static void lowerVolume() {
        if (mAudioManager != null) {
            // Lowers the volume only while it is above 0, so it never tries to go below silence.
            if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        }
    }

    // 获取当前是否是耳机模式
    public static boolean isHeadsetOn() {
        // Returns false whenever no audio manager is held, whatever is plugged in.
        return mAudioManager != null && mAudioManager.isWiredHeadsetOn();
    }
}
