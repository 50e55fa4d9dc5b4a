/*
 * Multi-party conference contract: registration and online checks report through an ICallback, and
 * syncOrder takes the call parties, a record URL and the talk date.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.threadpool.ICallback;

import java.util.Date;

public interface MultipartConferenceManager {
	
	public void register(ICallback callback);
	
	public void hasRegistered(ICallback callback);
	
	public void syncOrder(String pimNumber, String memberA, String d, String recordUrl, Date talkDate);
	
	public void phoneMeetIsOnline(ICallback callback);
}
