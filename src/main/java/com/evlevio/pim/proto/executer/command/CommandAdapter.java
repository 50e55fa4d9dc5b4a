/*
 * Callback pair: prepare supplies the request object lazily, and onComplete receives the parsed
 * reply.
 */
package com.evlevio.pim.proto.executer.command;

public interface CommandAdapter<T, V> {

    T prepare();

    void onComplete(V v);

}
