/*
 * Declares storage of ContactSnapshot records: save, batch insert, lookup and deletion by display
 * name or raw contact id, and a String-keyed map from qureyMd5Snapshots. It also reads full
 * Contact objects singly, as a list, or as a map keyed by Long. updateSnapshots reports through a
 * Callback and pairs with isUpdateSnapshotRunning, and doUpdateSnapshotAndQureySimpleSnapshots
 * returns a Long-keyed snapshot map.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.model.ContactSnapshot;
import com.evlevio.pim.foundation.lang.model.contact.Contact;

import java.util.List;
import java.util.Map;

public abstract interface SnapshotManager {

  public abstract void saveOrUpdate(ContactSnapshot cs);
  
  public abstract Map<String,ContactSnapshot> qureyMd5Snapshots();
  
  public abstract List<ContactSnapshot> qureyByDisplayName(String displayName);
  
  public abstract ContactSnapshot qureyByRawContactId(Long rawContactId);
  
  public abstract List<ContactSnapshot> queryAllProtoContacts();
  
  public abstract void batchInsert(List<ContactSnapshot> contactSnapshot);
  
  public abstract void deleteByRawContactId(Long rawContactId);
  
  public abstract void deleteByDisplayName(String displayName);
  
  public abstract Contact queryContactByRawContactId(Long rawContactId);
  
  public abstract Map<Long,Contact> queryAllContactMaps();
  
  public abstract List<Contact> queryAllContacts();
  
  public abstract void updateSnapshots(Callback callback);
  
  public abstract boolean isUpdateSnapshotRunning();
  
  public abstract Map<Long, ContactSnapshot> doUpdateSnapshotAndQureySimpleSnapshots();
  
}
