/*
 * Builds an intent that calls the device's voicemail through a voicemail: URI.
 */
package com.evlevio.pim.ui.utils;

import android.content.Intent;
import android.net.Uri;

public class SystemIntentUtils {

    public static Intent createVoiceMailIntent(){
        return new Intent(
                Intent.ACTION_CALL,
                Uri.parse("voicemail:"));
    }

}
