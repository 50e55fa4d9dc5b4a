package com.evlevio.pim.core.manager;

import android.content.Context;

/**
 * Declares the feedback client's calls: uploading feedback, replying, rating satisfaction, and
 * fetching theme, topic and list information. Every method declares throws Exception, so callers
 * must catch or propagate any failure. The two is-methods return boolean and the other six return
 * String.
 */
public interface AndroidFeedbackManager {
    boolean isUploadSuccess(Context context, String token, String message, String state) throws Exception;

    boolean isReplySuccess(String optionmask, String customString1) throws Exception;

    String getThemeInfo(String customString1) throws Exception;

    String getListInfo(Context context, String orgCid, String token) throws Exception;

    String selectTopicsInfo(String status) throws Exception;

    String selectListInfo(Context context, String orgCid, String token) throws Exception;

    String replySatisfactory(String state, String description) throws Exception;

    String uploadFeedback(Context context, String customString1, String customString2, String optionmask) throws Exception;
}
