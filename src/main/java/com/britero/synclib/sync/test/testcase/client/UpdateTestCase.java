/*
 * Client scenario that re-saves three random groups and rewrites three random contacts; the server
 * hook is empty.
 */
package com.britero.synclib.sync.test.testcase.client;

public class UpdateTestCase extends BaseClientTestCase {

	@Override
	protected void onDataChangeOfClient() {
		modifyGroup(3);
		modifyContact(3);
	}

	@Override
	protected void onDataChangeOfServer() {
		
	}

}
