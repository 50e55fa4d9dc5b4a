/*
 * Rewrites URLs that start with the fixed http sync prefix to the matching https prefix, keeping
 * the rest; blank or other URLs come back unchanged.
 */
package com.evlevio.pim.ui.utils;

import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class UrlUtils {
    private static final String PREFIX_URL="http://sync.pim.example";
    private static final String PREFIX_URL_HTTPS="https://sync.pim.example";
    public static String httpToHttps(String url){
        if(StringUtils.isNotBlank(url) && url.startsWith(PREFIX_URL)){

            url=url.substring(PREFIX_URL.length());
            return PREFIX_URL_HTTPS+url;
        }
        return url;
    }
}
