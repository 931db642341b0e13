/*
 * Records microphone audio as AMR-NB into a file with MediaRecorder, and plays recordings back
 * with MediaPlayer. initRecorder builds a fresh recorder, setting the output only when voicePath
 * names an existing file; startRecord then prepares and starts it. stopRecord and cancelRecord
 * both end in releaseRecorder, which stops and frees the recorder and clears voicePath.
 * initRecorder must therefore be called again before the next recording.
 */
package com.zenmevo.abase.session;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.zenmevo.abase.Interface.RecordPlayCallback;
import com.zenmevo.abase.util.FileUtil;
import com.zenmevo.abase.util.StrUtil;

import java.io.IOException;

public class RecordController {

    public static final int RECORD_TIME_OUT = 10000;

    private MediaRecorder mediaRecorder = null;
    private String voicePath;
    private boolean isRecording;

    public RecordController() {
        this(null);
    }

    public RecordController(String voicePath) {
        initRecorder(voicePath);
    }

    /**
     * Releases any previous recorder first, and returns false only if setting up the new
     * MediaRecorder throws.
     */
    public boolean initRecorder(String voicePath) {
        isRecording = false;
        try {
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);    //从麦克风采集声音
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);  //输出格式
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);    //声音编码格式
            this.voicePath = voicePath;
            // The output is set only for a non-empty path to a file that already exists.
            // startRecord checks the same existence, so the caller must create the file
            // beforehand.
            if (!StrUtil.isEmpty(this.voicePath) && FileUtil.exists(this.voicePath)) {
                if (mediaRecorder != null) {
                    mediaRecorder.setOutputFile(this.voicePath);    //录制文件输出
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * voicePath is cleared first, so it is null afterwards whatever happens. If stop throws,
     * release still runs in finally and the method returns false; it also returns false when there
     * is no recorder.
     */
    public boolean releaseRecorder() {
        voicePath = null;
        try {
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } finally {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public boolean startRecord() {
        try {
            if (mediaRecorder != null && FileUtil.exists(voicePath)) {
                isRecording = true;
                mediaRecorder.prepare();
                mediaRecorder.start();
                return true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes the file while voicePath is still set, because stopRecord clears it through
     * releaseRecorder.
     */
    public boolean cancelRecord() {
        isRecording = false;
        FileUtil.delete(voicePath);
        return stopRecord();
    }

    public boolean stopRecord() {
        isRecording = false;
        return releaseRecorder();
    }

    /**
     * Starts playback immediately and returns the player for the caller to release. If setup
     * throws, playRecordError is called and the player is still returned.
     */
    public static MediaPlayer playRecord(String voicePath, final RecordPlayCallback callback) {
        MediaPlayer mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.reset();// 重置多媒体
            mediaPlayer.setDataSource(voicePath);// 为多媒体对象设置播放路径
            mediaPlayer.prepare();// 准备播放
            mediaPlayer.start();// 开始播放
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (callback != null) {
                        callback.playRecordComplete();
                    }
                }
            });
            // Returning false makes MediaPlayer also call the completion listener, so a playback
            // error reaches playRecordComplete.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.playRecordError();
            }
        }
        return mediaPlayer;
    }
}
