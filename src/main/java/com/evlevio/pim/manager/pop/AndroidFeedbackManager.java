package com.evlevio.pim.manager.pop;

import android.content.Context;

/**
 * Every call declares Exception, so callers must handle failures from each operation.
 */
public interface AndroidFeedbackManager {

	public boolean isUploadSuccess(Context context, String email, String content, String action)
			throws Exception;
	
	public String uploadFeedback(Context context, String email, String content, String action)
			throws Exception;

	public String selectTopicsInfo(String action)
			throws Exception;
	
	public String getThemeInfo(String action) throws Exception;

	public boolean isReplySuccess(String email, String action)
			throws Exception;

	public String replySatisfactory(String email, String action)
			throws Exception;

	public String getListInfo(Context context, String email, String action)
			throws Exception;
	
	public String selectListInfo(Context context, String email, String action) throws Exception ;

}
