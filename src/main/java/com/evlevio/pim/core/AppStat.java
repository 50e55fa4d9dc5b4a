/*
 * Provides static statistics hooks for events and for the pause and resume of contexts and
 * fragments; every method body is empty, so each call returns with no effect.
 */
package com.evlevio.pim.core;

import android.content.Context;
import android.support.v4.app.Fragment;

public class AppStat {
    
    public static void initalize(Context ctx) {
    }
    
    public static void onEvent(Context cxt, String eventId, String label) {
    }

    public static void onPause(Context ctx) {
    }
    
    public static void onPause(Fragment fragment) {
    }

    public static void onResume(Context ctx) {
    }
    
    public static void onResume(Fragment fragment) {
    }
}
