package syncplatform;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One account's cloud address book in the sync platform stand-in (see SyncPlatform, ContactCommands):
 * contacts and groups by server id, each message carrying its server id and its own version; a
 * contact's group ids are server group ids (the membership); the business card with its version;
 * portraits by contact server id, each with a version; and the version of the whole list, which
 * every change raises. A new server id is never one given before. copy() takes a snapshot of
 * all of it (for the time machine) and restore() puts one back. The methods are synchronized on the store; a command that reads and writes in several
 * steps holds the store's lock.
 */
public class ContactStore {

    /** A contact's (or the business card's) picture as the app sends it, with its version. */
    public static class Portrait {
        public final byte[] data;
        public final BaseTypeProto.ImageType type;
        public final int version;

        Portrait(byte[] data, BaseTypeProto.ImageType type, int version) {
            this.data = data;
            this.type = type;
            this.version = version;
        }
    }

    private Map<Integer, ContactProto.Contact> contacts = new TreeMap<Integer, ContactProto.Contact>();
    private Map<Integer, ContactProto.Group> groups = new TreeMap<Integer, ContactProto.Group>();
    private Map<Integer, Portrait> portraits = new TreeMap<Integer, Portrait>();
    private ContactProto.Contact businessCard;
    private Portrait businessCardPortrait;
    private int listVersion;
    private int nextId = 1;

    public synchronized int listVersion() {
        return listVersion;
    }

    public synchronized int contactCount() {
        return contacts.size();
    }

    public synchronized List<ContactProto.Contact> contacts() {
        return new ArrayList<ContactProto.Contact>(contacts.values());
    }

    public synchronized List<ContactProto.Group> groups() {
        return new ArrayList<ContactProto.Group>(groups.values());
    }

    public synchronized ContactProto.Contact contact(int serverId) {
        return contacts.get(serverId);
    }

    public synchronized ContactProto.Group group(int serverId) {
        return groups.get(serverId);
    }

    public synchronized ContactProto.Group groupByName(String name) {
        for (ContactProto.Group group : groups.values()) {
            if (group.getName().equals(name)) {
                return group;
            }
        }
        return null;
    }

    public synchronized Portrait portrait(int serverId) {
        return portraits.get(serverId);
    }

    public synchronized ContactProto.Contact businessCard() {
        return businessCard;
    }

    public synchronized Portrait businessCardPortrait() {
        return businessCardPortrait;
    }

    /** The business card's version, 0 when there is none. */
    public synchronized int businessCardVersion() {
        return businessCard == null ? 0 : businessCard.getVersion();
    }

    /**
     * Keeps a contact as it is edited on the server (or sent by the app): one with a server id is
     * kept under it, at the next version of the one kept there (1 if none); one without gets a new
     * server id and version 1. Returns it as kept.
     */
    public synchronized ContactProto.Contact put(ContactProto.Contact contact) {
        int id = contact.getServerId() > 0 ? contact.getServerId() : nextId++;
        ContactProto.Contact old = contacts.get(id);
        ContactProto.Contact kept = contact.toBuilder().setServerId(id).setVersion(old == null ? 1 : old.getVersion() + 1).build();
        contacts.put(id, kept);
        nextId = Math.max(nextId, id + 1);
        listVersion++;
        return kept;
    }

    /** As put, for a group. */
    public synchronized ContactProto.Group put(ContactProto.Group group) {
        int id = group.getServerId() > 0 ? group.getServerId() : nextId++;
        ContactProto.Group old = groups.get(id);
        ContactProto.Group kept = group.toBuilder().setServerId(id).setVersion(old == null ? 1 : old.getVersion() + 1).build();
        groups.put(id, kept);
        nextId = Math.max(nextId, id + 1);
        listVersion++;
        return kept;
    }

    /** Removes a contact and its portrait; false if it was not kept. */
    public synchronized boolean removeContact(int serverId) {
        portraits.remove(serverId);
        if (contacts.remove(serverId) == null) {
            return false;
        }
        listVersion++;
        return true;
    }

    /** Removes a group and every contact's membership of it; false if it was not kept. */
    public synchronized boolean removeGroup(int serverId) {
        if (groups.remove(serverId) == null) {
            return false;
        }
        for (ContactProto.Contact contact : contacts.values()) {
            if (contact.getGroupIdList().contains(serverId)) {
                List<Integer> ids = new ArrayList<Integer>(contact.getGroupIdList());
                ids.remove(Integer.valueOf(serverId));
                contacts.put(contact.getServerId(), contact.toBuilder().clearGroupId().addAllGroupId(ids).build());
            }
        }
        listVersion++;
        return true;
    }

    /** Keeps the business card as sent, at the next version. */
    public synchronized ContactProto.Contact putBusinessCard(ContactProto.Contact card) {
        businessCard = card.toBuilder().setVersion(businessCardVersion() + 1).build();
        return businessCard;
    }

    /** Keeps a contact's picture at its next version; null data removes it. Returns the version. */
    public synchronized int putPortrait(int serverId, byte[] data, BaseTypeProto.ImageType type) {
        Portrait old = portraits.get(serverId);
        int version = (old == null ? 0 : old.version) + 1;
        if (data == null) {
            portraits.remove(serverId);
            return old == null ? 0 : version;
        }
        portraits.put(serverId, new Portrait(data, type, version));
        return version;
    }

    /** As putPortrait, for the business card. */
    public synchronized int putBusinessCardPortrait(byte[] data, BaseTypeProto.ImageType type) {
        int version = (businessCardPortrait == null ? 0 : businessCardPortrait.version) + 1;
        businessCardPortrait = data == null ? null : new Portrait(data, type, version);
        return version;
    }

    /** Empties contacts, groups and portraits (an upload replaces them); the card stays. */
    public synchronized void clear() {
        contacts.clear();
        groups.clear();
        portraits.clear();
        listVersion++;
    }

    /** A snapshot: the same contacts, groups, card, portraits and versions, apart from this store. */
    public synchronized ContactStore copy() {
        ContactStore copy = new ContactStore();
        copy.contacts.putAll(contacts);
        copy.groups.putAll(groups);
        copy.portraits.putAll(portraits);
        copy.businessCard = businessCard;
        copy.businessCardPortrait = businessCardPortrait;
        copy.listVersion = listVersion;
        copy.nextId = nextId;
        return copy;
    }

    /**
     * Puts a snapshot's contacts, groups, card and portraits back, as a change of the list: each
     * contact, group and portrait comes back at a version above both its own and the one kept
     * now, so the app's next sync takes it.
     */
    public synchronized void restore(ContactStore snapshot) {
        ContactStore copy = snapshot.copy();
        for (ContactProto.Contact contact : copy.contacts.values()) {
            ContactProto.Contact now = contacts.get(contact.getServerId());
            int version = Math.max(contact.getVersion(), now == null ? 0 : now.getVersion()) + 1;
            copy.contacts.put(contact.getServerId(), contact.toBuilder().setVersion(version).build());
        }
        for (ContactProto.Group group : copy.groups.values()) {
            ContactProto.Group now = groups.get(group.getServerId());
            int version = Math.max(group.getVersion(), now == null ? 0 : now.getVersion()) + 1;
            copy.groups.put(group.getServerId(), group.toBuilder().setVersion(version).build());
        }
        for (Map.Entry<Integer, Portrait> portrait : copy.portraits.entrySet()) {
            Portrait now = portraits.get(portrait.getKey());
            int version = Math.max(portrait.getValue().version, now == null ? 0 : now.version) + 1;
            portrait.setValue(new Portrait(portrait.getValue().data, portrait.getValue().type, version));
        }
        contacts = copy.contacts;
        groups = copy.groups;
        portraits = copy.portraits;
        businessCard = copy.businessCard;
        businessCardPortrait = copy.businessCardPortrait;
        nextId = Math.max(nextId, copy.nextId);
        listVersion = Math.max(listVersion, copy.listVersion) + 1;
    }
}
