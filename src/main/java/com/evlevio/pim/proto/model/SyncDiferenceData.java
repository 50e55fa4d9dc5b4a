/*
 * Collects the outcome of comparing contacts: ids to delete, ids to ignore and whole contacts to
 * overwrite, each kept in insertion order with duplicates allowed. The getters return the live
 * lists, so callers can see and change later additions.
 */
package com.evlevio.pim.proto.model;

import dalvavex.proto.ContactProto;

import java.util.ArrayList;
import java.util.List;

public class SyncDiferenceData {

    private List<Long> deleteList = new ArrayList<Long>();
    private List<Long> ignoreList = new ArrayList<Long>();
    private List<ContactProto.Contact> overwriteList = new ArrayList<ContactProto.Contact>();


    public void putToDeleteList(Long id){
        deleteList.add(id);
    }

    public void putToIgnoreList(Long id){
        ignoreList.add(id);
    }

    public void putToOverwriteList(ContactProto.Contact contact){
        overwriteList.add(contact);
    }

    public List<Long> getDeleteList() {
        return deleteList;
    }

    public List<Long> getIgnoreList() {
        return ignoreList;
    }

    public List<ContactProto.Contact> getOverwriteList() {
        return overwriteList;
    }


}
