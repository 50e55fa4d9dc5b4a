/*
 * Declares one request/response call mapping an AppRecomdRequest to an AppRecomdResponse.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdRequest;
import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdResponse;

public interface AppRecomdManager {

	AppRecomdResponse getAppRecomd(AppRecomdRequest req);

}
