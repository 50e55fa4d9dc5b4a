package com.evlevio.pim.manager;

import android.content.Context;

/**
 * Declares feedback operations that talk to a server URL. Every method may throw Exception. Six
 * return a String response and two return a boolean success flag. Several need an Android Context.
 */
public interface AndroidFeedbackManager {

    public String replySatisfactory(String feedbackMac, String reportUrl) throws Exception;

    public String getListInfo(Context context, String url, String type) throws Exception;

    public String getThemeInfo(String reportUrl) throws Exception;

    public String selectTopicsInfo(String url) throws Exception;

    public String selectListInfo(Context context, String reportUrl, String sendGaId) throws Exception;

    public String uploadFeedback(Context context, String feedbackMac, String path, String reportUrl) throws Exception;

    /**
     * Returns a flag instead of a response body, so callers can branch on success directly.
     */
    public boolean isUploadSuccess(Context context, String path, String url, String type) throws Exception;

    public boolean isReplySuccess(String url, String str) throws Exception;
}
