/*
 * Supplies a command's request object and receives its result, either parsed or as raw bytes.
 */
package com.britero.synclib.proto.executer.command;

public interface CommandAdapter<T, V> {

    public T prepare();

    public void onComplete(V v);

    public void onComplete(byte[] bytes);
}
