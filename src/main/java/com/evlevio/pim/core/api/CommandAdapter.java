/*
 * Supplies a command's request object and receives its decoded or raw result.
 */
package com.evlevio.pim.core.api;

public interface CommandAdapter<T, V> {
    T prepare();

    void onComplete(V t);

    void onComplete(byte[] data);
}
