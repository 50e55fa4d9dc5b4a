/*
 * Callback contract for handling an HttpException passed to it.
 */
package com.galdador.foundation.net;

public interface HttpExceptionHandler {
    void handle(HttpException e);
}
