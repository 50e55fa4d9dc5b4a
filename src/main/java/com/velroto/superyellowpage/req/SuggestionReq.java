/*
 * Runs as an AsyncHttpRequest job that requests suggestions for a keyword within a city, keeping
 * the result as a Suggestion behind getSuggestionInfo.
 */
package com.velroto.superyellowpage.req;

import com.pelnerix.android.common.job.AsyncHttpRequest;
import com.velroto.superyellowpage.modelbean.Suggestion;

public class SuggestionReq extends AsyncHttpRequest {

	public SuggestionReq(int currentCityId,String keyword) {
		this.currentCityId = currentCityId ;
		this.keyword = keyword;
	}

	private Suggestion suggestionInfo;

	private int currentCityId;

	private String keyword;

	public Suggestion getSuggestionInfo() {
		return suggestionInfo;
	}

	public void setSuggetionInfo(Suggestion suggestionInfo) {
		this.suggestionInfo = suggestionInfo;
	}

	@Override
	public void run() {
		// An exception from requestSuggestions is caught and printed rather than leaving run, and
		// run itself does not set suggestionInfo.
		try {
			this.requestSuggestions(currentCityId , this.keyword);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	public void requestSuggestions(int currentCityId, String keyword) {
	}

}
