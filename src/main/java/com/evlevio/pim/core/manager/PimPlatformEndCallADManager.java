/*
 * Contract for end-call ads: fetch them, save a GetOnHookAdResponse, load the locally stored list,
 * and choose from a given list with an int result.
 */
package com.evlevio.pim.core.manager;

import dalvavex.proto.message.GetOnHookAdProto;

import java.util.List;

public interface PimPlatformEndCallADManager {
	
	void getPimPlatformEndCallADs();
	
	int selectLocalEndCallAD(List<GetOnHookAdProto.OnHookAd> ads);
	
	void savePimPlatformEndCallADs(GetOnHookAdProto.GetOnHookAdResponse adResponse);
	
	List<GetOnHookAdProto.OnHookAd> findLocalPimPlatformEndCallADs();
}
