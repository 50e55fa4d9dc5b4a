/*
 * Static factory that builds each API implementation. The context-taking methods reject null and
 * pass on the application context, so the created objects never hold the caller's activity
 * context. Location APIs are chosen by LocationMode, and two of the three modes return shared
 * singletons.
 */
package com.velroto.superyellowpage.impl;

import android.content.Context;

import com.velroto.superyellowpage.AuthenticationApi;
import com.velroto.superyellowpage.CacheManageApi;
import com.velroto.superyellowpage.LocationApi;
import com.velroto.superyellowpage.PkgDecoderApi;
import com.velroto.superyellowpage.YellowPageApi;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;
import com.velroto.superyellowpage.recognition.impl.RecognitionTagApiImpl;

public class VelrotoApiFactory {
    /**
     * Root storage choices; VelrotoPageConfiguration.phoneRootDir stores the selected one.
     */
    public enum PhoneRootDir {PHONE, SDCARD}
    /**
     * Selects the implementation returned by createLocationApi;
     * VelrotoPageConfiguration.locationMode also stores it.
     */
    public enum LocationMode {BDLOCATION, AMAPLOCATION, YULORELOCATION}

    public static YellowPageApi createYellowPageApi(Context context) {
        if (context == null)
            throw new IllegalArgumentException("The context can not be null");
        return new YellowPageApiImpl(context.getApplicationContext());
    }

    public static AuthenticationApi createAuthenticationApi(Context context) {
        if (context == null)
            throw new IllegalArgumentException("The context can not be null");
        return new AuthenticationApiImpl(context.getApplicationContext());
    }

    public static PkgDecoderApi createFileDecoderApi(Context context) {
        if (context == null)
            throw new IllegalArgumentException("The context can not be null");
        return new PkgDecoderApiImpl(context.getApplicationContext());
    }

    public static CacheManageApi createCacheManageApi(Context context) {
        if (context == null)
            throw new IllegalArgumentException("The context can not be null");
        return new CacheManageApiImpl(context.getApplicationContext());
    }

    public static LocationApi createLocationApi(LocationMode locationMode) {
        LocationApi locationApi = null;
        // Switching on a null mode throws NullPointerException before any case is tested.
        switch (locationMode) {
            case AMAPLOCATION:
                locationApi = LocationApiAmapImpl.getInstance();
                break;
            case YULORELOCATION:
                // A new LocationApiNativeImpl is made on each call, unlike the AMAP and BD
                // singletons, so each caller gets a separate object.
                locationApi = new LocationApiNativeImpl();
                break;
            case BDLOCATION:
                locationApi = LocationApiBDImpl.getInstance();
                break;
            // Only reached if LocationMode gains a constant that no case covers; such a mode falls
            // back to the native implementation.
            default:
                locationApi = new LocationApiNativeImpl();
                break;
        }
        return locationApi;
    }

    public static RecognitionTagApi createRecognitionTagApi(Context context) {
        if (context == null)
            throw new IllegalArgumentException("The context can not be null");
        return new RecognitionTagApiImpl(context.getApplicationContext());
    }
}
