/*
 * Callback that receives an HttpException for handling.
 */
package com.evlevio.pim.foundation.lang.net;

public interface HttpExceptionHandler {

    public void handle(HttpException ex);
}
