package com.renlatix.speech.android;

import android.media.AudioFormat;

/**
 * 声音格式设置
 *
 */
public class AudFmtSetting {
    /**
     * NLP定义的录音采样率，8K/16K
     */
    public static int FREQUENCY = 16000;
    /**
     * NLP定义的录音声道，单声道/立体声
     */
    public static int CHANNEL_IN_TYPE = AudioFormat.CHANNEL_IN_MONO;
    /**
     * NLP定义的录音编码格式
     */
    public static int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * 声音超时时间(单位毫秒)
     */
    public static long MAX_RECORD_TIME_MSEC = 30 * 1000;
    /**
     * 静音超时时间(单位毫秒)
     */
    public static long MAX_VOLUME_0_TIME_MSEC = 1500L;

    /**
     * SDK版本号
     */
    public static String SDK_VERSION = "0.2.1";
}
