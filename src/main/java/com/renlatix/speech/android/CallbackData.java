/*
 * Carries one captured audio chunk and its flag through the upload queue.
 */
package com.renlatix.speech.android;

class CallbackData {
    byte[] buffer;
    int flag;
}
