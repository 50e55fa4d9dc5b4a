/*
 * Client scenario that inserts random groups, contacts, and contacts linked to groups; the server
 * hook is empty.
 */
package com.britero.synclib.sync.test.testcase.client;

public class AddTestCase extends BaseClientTestCase {

	@Override
	protected void onDataChangeOfClient() {
		addGroup(3);
		addConatct(3);
		addGroupAndContact(3);
	}

	@Override
	protected void onDataChangeOfServer() {
		
	}
}
