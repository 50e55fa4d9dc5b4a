/*
 * Produces a request signature as the MD5 digest of the four parameters joined in order, with the
 * same service key string placed before and after them.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.manager.XDManager;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.MD5Utils;

public class DefaultXDManager implements XDManager {
    private Log logger = Log.build(DefaultXDManager.class);

    @Override
    public String generateSignature(String from, String fromKey, String to, String channelCode) {
        // the service key wraps the parameters on both sides before hashing
        StringBuilder buffer = new StringBuilder();
        // The order from, fromKey, to, channelCode is part of the digest input, and a null
        // argument is appended as the text "null".
        buffer.append("SERVICE_APP_KEY_PLACEHOLDER")
                .append(from).append(fromKey)
                .append(to).append(channelCode)
                .append("SERVICE_APP_KEY_PLACEHOLDER");

        String result = MD5Utils.GetMD5Code(buffer.toString());
        // Every computed signature is written to the debug log.
        logger.debug("###### signature:" + result);
        return result;
    }
}
