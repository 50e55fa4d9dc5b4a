/*
 * Declares one call that builds a signature string from an app id, app key, access token and
 * nonce.
 */
package com.evlevio.pim.core.manager;

public interface XDManager {
    String generateSignature(String appId, String appKey, String accessToken, String nonce);
}
