/*
 * Declares storage of InterceptInfo records split by an int type, so delete and count both need
 * that type.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.InterceptInfo;

import java.util.List;

public interface InterceptManager {
	void insertIntercept(InterceptInfo intercept);

	List<InterceptInfo> findAllIntercepts(int type);

	void delItemById(int id, int type);

	int queryCounts(int type);
	
	public String getChoosedBackTone();
	
	public String getChoosedInterceptRole();
}
