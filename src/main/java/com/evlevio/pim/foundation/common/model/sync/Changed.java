/*
 * Holds the result of comparing contacts for a sync. Four id lists sort contacts into not changed,
 * added, updated and deleted. Separate lists hold the contacts for each direction: server adds and
 * updates as proto messages, and server deletes, server unchanged and every client category as
 * local Contact models. Only the add, update and delete id lists count as changes.
 */
package com.evlevio.pim.foundation.common.model.sync;

import com.evlevio.pim.foundation.lang.model.contact.Contact;

import dalvavex.proto.ContactProto;

import java.util.ArrayList;
import java.util.List;

public class Changed {

    /**
     * notChanged is kept for reference but is not part of getChangedCount.
     */
    private List<Long> notChanged = new ArrayList<Long>();
    private List<Long> adds = new ArrayList<Long>();
    private List<Long> updates = new ArrayList<Long>();
    private List<Long> deletes = new ArrayList<Long>();

    /**
     * Server adds and updates hold protobuf contacts, while the server delete and not-changed
     * lists below hold local Contact models.
     */
    private List<ContactProto.Contact> serverAddContacts = new ArrayList<ContactProto.Contact>();
    private List<ContactProto.Contact> serverUpdateContacts = new ArrayList<ContactProto.Contact>();

    private List<Contact> serverDeleteContacts = new ArrayList<Contact>();
    private List<Contact> serverNotChangedContacts = new ArrayList<Contact>();

    private List<Contact> clientAddContacts = new ArrayList<Contact>();
    private List<Contact> clientUpdateContacts = new ArrayList<Contact>();

    private List<Contact> clientDeleteContacts = new ArrayList<Contact>();
    private List<Contact> clientNotChangedContacts = new ArrayList<Contact>();

    /**
     * Filling only the contact lists leaves this false, because only the id lists are counted.
     */
    public boolean isChanged() {
        return getChangedCount() > 0;
    }

    /**
     * Example: 2 adds, 1 update and 0 deletes give 3, so isChanged is true.
     */
    public int getChangedCount() {
        return adds.size() + updates.size() + deletes.size();
    }


    /**
     * No duplicate check is made; an id put twice is counted twice.
     */
    public void putToNotChanged(Long id) {
        notChanged.add(id);
    }

    public void putToAdds(Long id) {
        adds.add(id);
    }

    public void putToUpdates(Long id) {
        updates.add(id);
    }

    public void putToDeletes(Long id) {
        deletes.add(id);
    }

    public List<Long> getNotChanged() {
        return notChanged;
    }

    /**
     * The setters replace the backing list; passing null would make getChangedCount throw
     * NullPointerException for adds, updates or deletes.
     */
    public void setNotChanged(List<Long> notChanged) {
        this.notChanged = notChanged;
    }

    public List<Long> getAdds() {
        return adds;
    }

    public void setAdds(List<Long> adds) {
        this.adds = adds;
    }

    public List<Long> getUpdates() {
        return updates;
    }

    public void setUpdates(List<Long> updates) {
        this.updates = updates;
    }

    public List<Long> getDeletes() {
        return deletes;
    }

    public void setDeletes(List<Long> deletes) {
        this.deletes = deletes;
    }

    /**
     * The contact-list getters return the live backing lists, and callers fill them by adding to
     * them directly, since those lists have no setters.
     */
    public List<ContactProto.Contact> getServerAddContacts() {
        return serverAddContacts;
    }

    public List<Contact> getServerDeleteContacts() {
        return serverDeleteContacts;
    }

    public List<ContactProto.Contact> getServerUpdateContacts() {
        return serverUpdateContacts;
    }

    public List<Contact> getClientAddContacts() {
        return clientAddContacts;
    }

    public List<Contact> getClientUpdateContacts() {
        return clientUpdateContacts;
    }

    public List<Contact> getClientDeleteContacts() {
        return clientDeleteContacts;
    }

    public List<Contact> getServerNotChangedContacts() {
        return serverNotChangedContacts;
    }

    public List<Contact> getClientNotChangedContacts() {
        return clientNotChangedContacts;
    }
}
