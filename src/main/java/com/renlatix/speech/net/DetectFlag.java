/*
 * Holds the int codes 0 to 4 for the voice-detection states; they are plain ints, not an enum, so
 * nothing restricts callers to these values.
 */
package com.renlatix.speech.net;

public class DetectFlag {
    /***
     * 五种状态：
     * VOICE_NOT_START：未开始检测
     * VOICE_START：开始检测，检测人声中
     * VOICE_END:检测人声结束
     * VOICE_NOT_DATA：检测人声结束，但是没有数据
     * VOICE_NOT_ENOUGH:检测协议不够
     */
    public static final int VOICE_NOT_START = 0,
            VOICE_START = 1,
            VOICE_END = 2,
            VOICE_NOT_DATA = 3,
            VOICE_NOT_ENOUGH = 4;
}
