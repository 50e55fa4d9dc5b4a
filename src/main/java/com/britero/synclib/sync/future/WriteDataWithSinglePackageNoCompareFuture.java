/*
 * Streams the gzip-compressed private file "cache_data_all" and writes its records straight into
 * local storage through syncDataManager, with no comparison against existing data. Each group is
 * added as soon as it is read. Its mapping is merged into the cache's group maps, so contacts
 * written later can use it. Contacts are buffered and added in batches of 200, with the remainder
 * added when unmarshalling finishes. After each contact batch, the returned ids and versions are
 * recorded in the mapping cache. A name-card record is saved as soon as it is read.
 */
package com.britero.synclib.sync.future;

import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.xml.Unmarshaller;
import com.britero.foundation.xml.impl.ContactProtoUnmarshaller;
import com.britero.pim.share.model.NameAndValue;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.model.SyncCache;

import dalvavex.proto.ContactProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class WriteDataWithSinglePackageNoCompareFuture extends SyncFuture {
    public WriteDataWithSinglePackageNoCompareFuture(FutureManagerFactory futureManagerFactory, SyncCache syncCache) {
        super(futureManagerFactory, syncCache);
    }
    @Override
    protected boolean run() throws Exception{
        // A cancelled sync skips reading the file entirely and still returns true.
        if(!cache.isCancel()){
            final List<ContactProto.Contact> contacts = new ArrayList<ContactProto.Contact>();
            Unmarshaller unmarshaller = new ContactProtoUnmarshaller(context);
            // Context.openFileInput reads from the app's private storage, and a missing file
            // throws FileNotFoundException out of run.
            unmarshaller.unmarshal(new GZIPInputStream(context.openFileInput("cache_data_all")), new Unmarshaller.Listener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onAnalysis() {

                }

                @Override
                public void onTotalCount(int totalCount) {

                }

                @Override
                public void onDeleteContacts() {

                }

                @Override
                public void onUnmarshal(Object object) {
                    // After cancellation, the remaining records are parsed but ignored.
                    if(cache.isCancel())
                        return;
                    if(object instanceof ContactProtoUnmarshaller.ContactProtocol){
                        ContactProtoUnmarshaller.ContactProtocol contactProtocol = (ContactProtoUnmarshaller.ContactProtocol)object;
                        switch (contactProtocol.getType()){
                            case PLATFORM_VERSION:
                                // The platform version, group count and contact count are read and
                                // not used.
                                String platformVersion = (String) contactProtocol.getObject();
                                break;
                            case NAMECARD:
                                NameAndValue<ContactProto.Contact.Builder> nameAndValue = (NameAndValue<ContactProto.Contact.Builder>) contactProtocol.getObject();
                                addNameCard(nameAndValue);
                                break;
                            case GROUP_COUNT:
                                String groupCount = (String) contactProtocol.getObject();
                                break;
                            case CONTACT_COUNT:
                                String contactCount = (String) contactProtocol.getObject();
                                break;
                            case GROUP:
                                ContactProto.Group.Builder builder = (ContactProto.Group.Builder) contactProtocol.getObject();
                                logger.debug("sync#unmarshalAndWriteGroup id:%0", builder.getServerId());
                                // The group is written right away, so any contact batch flushed
                                // later maps against every group read up to that point.
                                addGroup(builder);
                                break;
                            case CONTACT:
                                ContactProto.Contact.Builder contactBuilder = (ContactProto.Contact.Builder) contactProtocol.getObject();
                                logger.debug("sync#unmarshalAndWriteContact id:%0", contactBuilder.getServerId());
                                callAddContact(contactBuilder.build());

                                break;
                            default:
                                break;
                        }
                    }

                }

                @Override
                public void onFinish() {
                    // Writes the contacts left after the last full batch, so 450 contacts give two
                    // batches of 200 while parsing and 50 here.
                    if(!contacts.isEmpty()){
                        addContactList(contacts);
                        contacts.clear();
                    }

                }

                private void callAddContact(ContactProto.Contact group){
                    if(!cache.isCancel()){
                        contacts.add(group);

                        // The buffer reaches 200 on the 200th add and is written and cleared at
                        // once, so every batch written during parsing holds exactly 200 contacts.
                        if(contacts.size()>=200){
                            addContactList(contacts);
                            contacts.clear();
                        }
                    }
                }
            });

        }
        return true;
    }

    /**
     * Puts the transformed record into the saved name card, or into a new one when none exists,
     * and saves it. The card version is stored as the card's version, "#" and the record's name.
     */
    private void addNameCard(NameAndValue<ContactProto.Contact.Builder> value) {
        if (value != null && value.getValue() != null) {
            String portraitVersion = value.getName();
            NameCard nameCard = syncMediaFileManager.findNameCard();
            Contact contact = syncDataManager.transformNamecard(value.getValue().build());
            if(nameCard == null){
                nameCard = new NameCard();
            }
            nameCard.setContact(contact);
            logger.debug("step# getVersion " + value.getName());
            syncManager.setMycardVersion(nameCard.getNameCardVersion()+"#"+value.getName());
            syncMediaFileManager.saveNameCardFile(nameCard);
        }
    }
    /**
     * Adds one group as a one-element batch and merges the returned mapping into the cache's group
     * maps, which addContactList passes to batchAddContacts.
     */
    private void addGroup(ContactProto.Group.Builder builder){
        List<ContactProto.Group> groups = new ArrayList<ContactProto.Group>();
        groups.add(builder.build());
        cache.getDataMap().getGroupMaps().putAll(syncDataManager.batchAddGroups(groups));
        // Every group reports 1.0 as its current value against the summary's group count, so the
        // progress does not advance from one group to the next.
        cache.notify(SyncCache.SyncNotification.Event.WRITE_GROUP, 1.0, cache.getServerDataSummary().getGroups().size());
    }
    private void addContactList(List<ContactProto.Contact> contacts) {
        SyncStat syncStat=new SyncStat();
        // Both the batch add and the mapping update below are timed with SyncStat, and the cancel
        // listener lets the batch stop partway through.
        Map<Long, IdAndVersion> contactMapping = syncDataManager.batchAddContacts(contacts, cache.getDataMap().getGroupMaps(), new ProgressListener() {
            @Override
            public void onProgress(int current, int total) {
                // The total reported is the server summary's contact count, not the size of this
                // batch of at most 200.
                cache.notify(SyncCache.SyncNotification.Event.WRITE_CONTACT, current, cache.getServerDataSummary().getContacts().size());
            }
        }, new CancelListener() {
            @Override
            public boolean cancel() {
                return cache.isCancel();
            }
        });
        syncStat.end("batchAddContacts size:"+contacts.size());
        SyncStat mappingStat=new SyncStat();
        // Each added contact's Long key is narrowed to int and recorded with its new id and
        // version, with -1 as the third argument.
        for (Map.Entry<Long, IdAndVersion> entry : contactMapping.entrySet()) {
            IdAndVersion value = entry.getValue();
            syncMappingCacheManager.updateContactMapping(entry.getKey().intValue(), Integer.valueOf(value.getId()), -1, value.getVersion());
        }
        mappingStat.end("updateContactMapping");
        // Clears the caller's list here, and both call sites clear it again afterwards.
        contacts.clear();
    }


}
