/*
 * Lists the two HTTP methods supported: GET and POST.
 */
package com.evlevio.pim.foundation.lang.net;

public enum HTTPMethod {
    GET, POST
}
