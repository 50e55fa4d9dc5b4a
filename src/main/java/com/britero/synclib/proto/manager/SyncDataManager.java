/*
 * Converts local contacts and groups to and from protobuf builders, runs batch deletes and adds
 * against the contacts store, and stores sync reports and per-type sync data. Many batch methods
 * have an overload that also takes a ProgressListener, and some take a CancelListener. The
 * String-to-String map returned by batchAddGroups has the same shape batchAddContacts expects as
 * its groupIdMap.
 */
package com.britero.synclib.proto.manager;

import android.content.ContentProviderOperation;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.share.model.PimContactProto;
import com.britero.pim.share.model.NameAndValue;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.model.Group;
import com.britero.synclib.proto.model.SyncData;
import com.britero.synclib.proto.model.SyncReport;

import dalvavex.proto.ContactProto;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SyncDataManager {

	Set<Long> getAllDefaultContactIds();

	Set<Long> getAllDefaultGroupIds();

	ContactProto.Contact.Builder createContactProto(Cursor cursor);

	ContactProto.Contact.Builder createContactProtoById(Long rawContactId);

	ContactProto.Contact.Builder getMyNameCard();

	PimContactProto.PimContact.Builder createPimContactProto(Cursor cursor);

	PimContactProto.PimContact.Builder createPimContactProtoById(Long rawContactId);

	ContactProto.Group.Builder createGroupProto(Cursor cursor);
	
	ContactProto.Group.Builder createGroupProtoById(Long id);

	/**
	 * Returns the sync model Group, not the shared contact model Group used by the other managers.
	 */
	Group buildGroup(ContactProto.Group proto);

	void batchDeleteContacts(Set<Long> contactIds);

	void batchDeleteContacts(Set<Long> rawContactIds, ProgressListener progressListener, CancelListener cancelListener);

	/**
	 * This overload selects contacts by an account name-and-value pair instead of by a set of ids.
	 */
	void batchDeleteContacts(NameAndValue<String> fromAccount);

	void batchDeleteContacts(NameAndValue<String> fromAccount, ProgressListener progressListener);

	void batchDeleteGroups(Set<Long> groupIds);

	void batchDeleteGroups(Set<Long> groupIds, ProgressListener progressListener);

	void batchDeleteGroupsFromDefaultAccount();

	void batchDeleteGroupsFromDefaultAccount(ProgressListener progressListener);

	/**
	 * Results come back keyed by Long with an IdAndVersion value, and the CancelListener lets a
	 * caller stop the batch.
	 */
	Map<Long, IdAndVersion> batchAddContacts(List<ContactProto.Contact> contacts, Map<String, String> groupIdMap, ProgressListener progressListener, CancelListener cancelListener);

	/**
	 * This is the only method here that declares the checked exceptions of a content provider
	 * batch apply.
	 */
	void batchAddGroupOfContact(List<Contact> contacts) throws OperationApplicationException, RemoteException;

	Map<String, String> batchAddGroups(List<ContactProto.Group> groups);

	Map<String, String> batchAddGroups(List<ContactProto.Group> groups, ProgressListener progressListener);

	void createReport(SyncReport syncReport);

	List<SyncReport> findSyncReport();

	SyncReport findSyncReportById(int id);

	SyncData getPortraitSyncData(ProgressListener progressListener);

	SyncData getContactSyncData();

	SyncData getGroupSyncData();

	Contact transformNamecard(ContactProto.Contact namecard);

	/**
	 * Returns operations instead of applying them, so the caller chooses when and with what else
	 * to apply the batch.
	 */
	List<ContentProviderOperation> createContentProviderOperationOfContactGroup(Contact contact);

}
