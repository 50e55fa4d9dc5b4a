/*
 * Bridges the app's Contact model and the Android contacts provider. Reads build a PimContact
 * proto through SyncDataManager and convert its platform contact with ContactTransformer, while
 * new contacts are written straight to the provider in a single batch. An edit is done as
 * create-then-remove, and deletes and full scans go through SyncAddressBookManager; none of these
 * calls starts a sync.
 */
package com.britero.synclib.proto.manager.impl;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.britero.foundation.adapter.Device;
import com.britero.foundation.injection.Dependency;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.PimContactProto;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.builder.ContactBuilder;
import com.britero.synclib.proto.manager.ContactService;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.transformer.ContactTransformer;
import com.galdador.foundation.lang.Closure;

import dalvavex.proto.ContactProto;

import java.util.ArrayList;

/**
 * ContactService默认实现
 */
public class ContactServiceImpl extends BaseManager implements ContactService {
	
	@Dependency
	private SyncAddressBookManager addressBookManager;
	
	@Dependency
	private SyncContactQueryFactory syncContactQueryFactory;
	
	private ContactTransformer contactTransformer = new ContactTransformer();
	
	private SyncDataManager syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();
	

    /**
     * 根据本地编号获取Contact对象
     *
     * @param clientId 本地编号
     * @return 联系人对象
     */
	@Override
	public Contact getContactByClientId(Long clientId) {
		PimContactProto.PimContact.Builder pimContact = syncDataManager.createPimContactProtoById(clientId);
		ContactProto.Contact.Builder builder = pimContact.getPlatformContact().toBuilder();
		// Returns null only when the builder is null; otherwise the platform contact is turned
		// into a Contact by ContactTransformer.
		return builder == null ? null : contactTransformer.transform(builder.build());
	}
	
    /**
     * 创建联系人（创建即新增，不触发数据同步操作）
     *
     * @param contact 联系人对象
     */
	@Override
	public void createContact(Contact contact) {
		// When no account is available, the raw contact is inserted without the ACCOUNT_NAME and
		// ACCOUNT_TYPE columns; STARRED is 1 for a favourite and 0 otherwise.
		Device.Account acocunt = syncContactQueryFactory.getAccount();
		ArrayList<ContentProviderOperation> operList = new ArrayList<ContentProviderOperation>();
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).
                withValue(ContactsContract.RawContacts.STARRED, contact.isFavorite() ? 1 : 0);
        if (acocunt != null) {
	        builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, acocunt.getName());
	        builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, acocunt.getType());
        }
        // The raw-contact insert must stay first in the list: the 0 passed to ContactBuilder is
        // this index, and result[0] below is read as its outcome.
        operList.add(builder.build());
        ContactBuilder contactBuilder = ContactBuilder.newInsertBuilder(operList, 0, contact).buildAll();
		try {
			// All operations run in one applyBatch call against the contacts authority; the
			// provider's checked failures are rethrown unchecked as IllegalStateException.
			ContentProviderResult[] result = contentResolver.applyBatch(ContactsContract.AUTHORITY, contactBuilder.build());
			// The first result's URI ends with the new raw contact's row id, e.g.
			// .../raw_contacts/42 yields 42, which is written back onto the passed contact.
			long rawContactId = ContentUris.parseId(result[0].uri);
			contact.setRawContactId(rawContactId);
		} catch (RemoteException e) {
			throw new IllegalStateException(e);
		} catch (OperationApplicationException e) {
			throw new IllegalStateException(e);
		}
	}
	
	
    /**
     * 修改联系人
     *
     * @param contact 联系人对象
     */
	@Override
	public void modifyContact(Contact contact) {
		// The old id must be read first because createContact overwrites rawContactId with the new
		// row's id. The new contact is inserted before the old one is removed, so a failed insert
		// throws before anything is deleted.
		Long oldRawContactId = contact.getRawContactId();
		createContact(contact);
		removeContact(oldRawContactId);
	}
	
	
    /**
     * 删除联系人
     *
     * @param clientId 联系人本地编号
     */
	@Override
	public void removeContact(Long clientId) {
		addressBookManager.removeContactByClientId(String.valueOf(clientId), true);
	}

    /**
     * 查询所有联系人信息
     *
     * @param closure 回调处理闭包
     */
	@Override
	public void findAllContact(final Closure<Contact> closure) {
		// Each cursor row becomes a PimContact proto, then a Contact, and is handed to the
		// caller's closure one at a time, so contacts are never collected into a list.
		Cursor cursor = addressBookManager.findAllContactCursor();
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			public void execute(Cursor cursor) {
				PimContactProto.PimContact.Builder pimContact = syncDataManager.createPimContactProto(cursor);
				ContactProto.Contact.Builder contactProto = pimContact.getPlatformContact().toBuilder();
				Contact contact = contactTransformer.transform(contactProto.build());
				closure.execute(contact);
			}
		});
		
	}

}
