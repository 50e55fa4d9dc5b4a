/*
 * Declares the contact and group data operations that synchronization uses. These cover bulk
 * adding and deleting of contacts and groups, with progress and cancel callbacks on the contact
 * batches. They also convert between the protocol-buffer Contact and Group messages and local
 * cursors or model objects, store and read sync reports, and gather the contact, group and
 * portrait data. No behaviour is defined here, so implementations decide ordering, transactions
 * and error handling.
 */
package com.evlevio.pim.proto.manager;

import android.content.ContentProviderOperation;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import com.evlevio.pim.proto.CancelListener;
import com.evlevio.pim.proto.ProgressListener;
import com.evlevio.pim.proto.model.Group;
import com.evlevio.pim.proto.model.SyncData;
import com.evlevio.pim.proto.model.SyncReport;
import com.galdador.pimserver.model.Contact;

import dalvavex.proto.ContactProto;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SyncDataManager {

    void batchAddContacts(List<ContactProto.Contact> pbContacts, Map<String, String> groupIdMap, ProgressListener progressListener);

    void batchDeleteContacts(Set<Long> contactIds, ProgressListener progressListener, CancelListener cancelListener);

    /**
     * The returned String-to-String map has the same shape as the groupIdMap parameter that
     * batchAddContacts takes.
     */
    Map<String, String> batchAddGroups(List<ContactProto.Group> pbGroups);

    void batchDeleteGroups(Set<Long> groupIds);

    void batchAddGroupOfContact(List<Contact> pbContacts) throws OperationApplicationException, RemoteException;

    List<ContentProviderOperation> createContentProviderOperationOfContactGroup(Contact pbContact);

    ContactProto.Contact.Builder createContactProtoById(Long contactId);

    Group buildGroup(ContactProto.Group pbGroup);

    ContactProto.Group.Builder createGroupProto(Cursor cursor);

    ContactProto.Group.Builder createGroupProtoById(Long groupId);

    void createReport(SyncReport syncReport);

    SyncReport findSyncReportById(int id);

    List<SyncReport> findSyncReport();

    SyncData getContactSyncData();

    SyncData getGroupSyncData();

    SyncData getPortraitSyncData(ProgressListener progressListener);

    void makeGroupsAndContacts(int groupsNum, int contactsNum);

    void testProto();

}
