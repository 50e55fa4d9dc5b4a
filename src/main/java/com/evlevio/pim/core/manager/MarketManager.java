/*
 * Declares one recommended-app call, using the same request and response types as
 * AppRecomdManager.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdRequest;
import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdResponse;

public interface MarketManager {

	public AppRecomdResponse getRecommendAppList(AppRecomdRequest req);

}
