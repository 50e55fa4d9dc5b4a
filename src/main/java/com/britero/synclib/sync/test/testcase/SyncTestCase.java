/*
 * Two hooks a sync test runs: change client data, change server data.
 */
package com.britero.synclib.sync.test.testcase;

public interface SyncTestCase {
	void dataChangeOfClient();

	void dataChangeOfServer();
}
