/*
 * Shared base for client-side sync tests. It builds groups and contacts filled with random text
 * and saves, rewrites or removes them through one sync address-book manager. dataChangeOfClient
 * and dataChangeOfServer forward to abstract hooks, where subclasses combine the protected add,
 * modify and delete helpers. The modify and delete helpers each query every group or contact, pick
 * random rows, and close the cursor in a finally block.
 */
package com.britero.synclib.sync.test.testcase.client;

import android.database.Cursor;

import com.britero.foundation.share.contact.model.Category;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.Group;
import com.britero.foundation.share.contact.model.Name;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.Website;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.sync.test.testcase.SyncTestCase;
import com.britero.synclib.sync.test.utils.RandomUtils;
import com.galdador.foundation.lang.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class BaseClientTestCase implements SyncTestCase {
	/**
	 * Fetched from the factory singleton when the instance is created; every helper below writes
	 * through this one manager.
	 */
	private SyncAddressBookManager syncAddressBookManager = SyncManagerFactory
			.getInstance().getSyncAddressBookManager();

	@Override
	public void dataChangeOfClient() {
		onDataChangeOfClient();
	}

	@Override
	public void dataChangeOfServer() {
		onDataChangeOfServer();
	}

	/**
	 * add group test case
	 * 
	 * @param size
	 *            The count of group you want to add
	 */
	protected List<Long> addGroup(int size) {
		List<Long> ids = new ArrayList<Long>();
		for (int i = 0; i < size; i++) {
			Group group = createGroup();
			syncAddressBookManager.saveOrUpdateGroup(group);
			// The id is read after saveOrUpdateGroup, so callers such as addGroupAndContact get
			// whatever id the group holds once saved.
			ids.add(group.getGroupId());
		}
		return ids;
	}

	private Group createGroup() {
		Group group = new Group();
		randomGroupValue(group);
		return group;
	}

	protected void addConatct(int size) {
		for (int i = 0; i < size; i++) {
			Contact contact = createContact();
			syncAddressBookManager.saveOrUpdateContact(contact);
		}
	}

	private Contact createContact() {
		Contact contact = new Contact();
		randomContactValue(contact);
		return contact;
	}

	private void randomGroupValue(Group group) {
		group.setName(randomString());
	}

	/**
	 * Sets a random 18-character name and nickname, and adds one email and one website built from
	 * a 5-character random prefix and one phone with an 11-character number string.
	 */
	private void randomContactValue(Contact contact) {
		Name name = new Name(randomString());
		name.setNickName(randomString());
		contact.setName(name);
		contact.addEmail(new Email(new Category(2, ""), randomShortString()
				+ "@test.example"));
		contact.addWebsite(new Website(new Category(5, ""), randomShortString()
				+ ".test.example"));
		contact.addPhone(new Phone(new Category(2, ""), randomNumber()));
	}
	
	protected void addGroupAndContact(int size) {
		// Creates three fresh groups and puts all their ids on each new contact; with size 2, both
		// contacts belong to the same three groups.
		List<Long> ids = addGroup(3);
		for (int i = 0; i < size; i++) {
			Contact contact = createContact();
			contact.setGroupIds(ArrayUtils.toArray(ids, Long.class));
			syncAddressBookManager.saveOrUpdateContact(contact);
		}
	}

	protected void modifyGroup(int size) {
		Cursor cursor = syncAddressBookManager.findAllGroups(null);
		// A null cursor counts as zero rows, which skips the loop; nextInt would throw on a bound
		// of zero.
		int total = cursor == null ? 0 : cursor.getCount();
		try {
			if (total != 0) {
				for (int i = 0; i < size; i++) {
					// Rows are picked with replacement: with total 4 and size 3, any index from 0
					// to 3 can come up more than once.
					cursor.moveToPosition(randomInt(total));
					Group group = syncAddressBookManager.createGroup(cursor);
					syncAddressBookManager.saveOrUpdateGroup(group);
				}
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	protected void modifyContact(int size) {
		Cursor cursor = syncAddressBookManager.findAllContacts(null);
		int total = cursor == null ? 0 : cursor.getCount();
		try {
			if (total != 0) {
				for (int i = 0; i < size; i++) {
					cursor.moveToPosition(randomInt(total));
					Contact contact = syncAddressBookManager.createContact(
							cursor, false);
					// Random values overwrite the loaded contact before saving, so each pick
					// becomes an update of an existing contact.
					randomContactValue(contact);
					syncAddressBookManager.saveOrUpdateContact(contact);
				}
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	protected void deleteGroup(int size) {
		Cursor cursor = syncAddressBookManager.findAllGroups(null);
		int total = cursor == null ? 0 : cursor.getCount();
		try {
			if (total != 0) {
				for (int i = 0; i < size; i++) {
					cursor.moveToPosition(randomInt(total));
					Group group = syncAddressBookManager.createGroup(cursor);
					// The group's id, converted to a string, is the client id used for removal.
					syncAddressBookManager.removeGroupByClientId(String
							.valueOf(group.getGroupId()));
				}
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	protected void deleteContact(int size) {
		Cursor cursor = syncAddressBookManager.findAllContacts(null);
		int total = cursor == null ? 0 : cursor.getCount();
		try {
			if (total != 0) {
				for (int i = 0; i < size; i++) {
					cursor.moveToPosition(randomInt(total));
					Contact contact = syncAddressBookManager.createContact(cursor,
							true);
					// The raw contact id, as a string, is the client id; the extra true flag is
					// passed through to the manager.
					syncAddressBookManager.removeContactByClientId(
							String.valueOf(contact.getRawContactId()), true);
				}
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	private String randomShortString() {
		return RandomUtils.generateString(5);
	}

	private String randomString() {
		return RandomUtils.generateString(18);
	}

	private String randomNumber() {
		return RandomUtils.generateNumberString(11);
	}

	private int randomInt(int total) {
		// A new Random on each call; the result lies in [0, total), which is always a valid cursor
		// position.
		Random r = new Random();
		return r.nextInt(total);
	}
	
	
	
	/**
	 * Scenario hooks, reached only through dataChangeOfClient and dataChangeOfServer.
	 */
	protected abstract void onDataChangeOfClient();

	protected abstract void onDataChangeOfServer();

}
