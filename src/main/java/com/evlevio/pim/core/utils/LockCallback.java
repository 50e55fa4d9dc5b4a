/*
 * Callback that receives a Lock in doInLock and does its work with it.
 */
package com.evlevio.pim.core.utils;

import java.util.concurrent.locks.Lock;

public interface LockCallback {
	void doInLock(Lock lock);
}
