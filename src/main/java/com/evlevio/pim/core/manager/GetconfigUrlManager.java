package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.model.PlatformConfig;

import dalvavex.proto.message.GetConfigProto;

/**
 * Persists the selected environment and the last get-config response.
 */
public interface GetconfigUrlManager {
    /**
     * update environment value
     * @param env
     */
    void saveEnvironment(PlatformConfig.Environment env);

    /**
     * return environment value
     */
    PlatformConfig.Environment findEnvironment();

    /**
     * update getconfig response data
     * @param response
     */
    void saveGetConfigResponse(GetConfigProto.GetConfigResponse response);

    /**
     * return getconfig response data
     */
    GetConfigProto.GetConfigResponse findGetConfigResponse();
}
