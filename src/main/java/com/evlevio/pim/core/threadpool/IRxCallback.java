/*
 * Callback with a start hook and separate success and failure outcomes; the failure carries a
 * message string.
 */
package com.evlevio.pim.core.threadpool;

public interface IRxCallback<T> {


    void onPrepare();


    void onSuccess(T t);


    void onFail(String tip);
}
