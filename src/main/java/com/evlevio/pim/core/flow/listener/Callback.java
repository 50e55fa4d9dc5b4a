/*
 * Generic single-method listener that receives one value of type T.
 */
package com.evlevio.pim.core.flow.listener;

public interface Callback<T> {

	void call(T data);

}
