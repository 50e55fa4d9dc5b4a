/*
 * Client scenario that deletes three randomly picked groups and three contacts; the server hook is
 * empty.
 */
package com.britero.synclib.sync.test.testcase.client;

public class DeleteTestCase extends BaseClientTestCase {

	@Override
	protected void onDataChangeOfClient() {
		deleteGroup(3);
		deleteContact(3);
	}

	@Override
	protected void onDataChangeOfServer() {
		
	}

}
