/*
 * Streams the gzip-compressed private file "cache_data_all" through ContactProtoUnmarshaller and
 * writes its records by comparing them with local data. A name-card record is saved as soon as it
 * is read. Group and contact records are collected in memory for the whole file. Once
 * unmarshalling finishes, they are handed to compareWriteData in two calls, contacts first and
 * then groups. The constructor prepares compareWriteData, and cancellation is checked for each
 * record.
 */
package com.britero.synclib.sync.future;

import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.xml.Unmarshaller;
import com.britero.foundation.xml.impl.ContactProtoUnmarshaller;
import com.britero.pim.share.model.NameAndValue;
import com.britero.synclib.sync.model.SyncCache;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class WriteDataWithSinglePackageFuture extends SyncFuture {

    public WriteDataWithSinglePackageFuture(FutureManagerFactory futureManagerFactory, SyncCache syncCache) {
        super(futureManagerFactory, syncCache);
        // Runs at construction so that the comparison helper used when unmarshalling finishes is
        // set up before run.
        initCompareWriteData();
    }
    @Override
    protected boolean run() throws Exception{
        // A cancelled sync skips reading the file entirely and still returns true.
        if(!cache.isCancel()){
            final List<ContactProto.Group> groups = new ArrayList<ContactProto.Group>();
            final List<ContactProto.Contact> contacts = new ArrayList<ContactProto.Contact>();
            Unmarshaller unmarshaller = new ContactProtoUnmarshaller(context);
            // Context.openFileInput opens the file from the app's private storage, and a missing
            // file throws FileNotFoundException out of run.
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
                    // Once the sync is cancelled, the remaining records are still parsed but
                    // ignored.
                    if(cache.isCancel())
                        return;
                    if(object instanceof ContactProtoUnmarshaller.ContactProtocol){
                        ContactProtoUnmarshaller.ContactProtocol contactProtocol = (ContactProtoUnmarshaller.ContactProtocol)object;
                        switch (contactProtocol.getType()){
                            case PLATFORM_VERSION:
                                // The platform version, group count and contact count are read
                                // into locals and not used further.
                                String platformVersion = (String) contactProtocol.getObject();
                                break;
                            case NAMECARD:
                                // The record's name is appended to the name-card version when
                                // addNameCard stores the card version.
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
                                // The group is only buffered here, and nothing is written until
                                // onFinish.
                                callAddGroup(builder.build());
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
                    if(!contacts.isEmpty()){
                        addContactList(contacts);
                        contacts.clear();
                    }

                    if(!groups.isEmpty()){
                        addGroupList(groups);
                        groups.clear();
                    }
                }

                private void callAddGroup(ContactProto.Group group){
                    // Records arriving after cancellation are not buffered.
                    if(!cache.isCancel()){
                        groups.add(group);
                    }

                }

                private void callAddContact(ContactProto.Contact group){
                    if(!cache.isCancel()){
                        contacts.add(group);
                    }
                }
            });

        }
        return true;
    }

    /**
     * Puts the transformed record into the saved name card, or into a new NameCard when none
     * exists, and saves the card file. A null wrapper or null value is ignored. The stored card
     * version joins the card's current version, "#" and the record's name, so a card version of 3
     * and a name of 17 give "3#17".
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
    private void addGroup(ContactProto.Group.Builder builder){
        List<ContactProto.Group> groups = new ArrayList<ContactProto.Group>();
        groups.add(builder.build());
        SyncDownloadContactProto.SyncDownloadContactResponse.Builder response = SyncDownloadContactProto.SyncDownloadContactResponse.newBuilder();
        response.addAllGroup(groups);
        compareWriteData.compareGroupDatas(response.build());
    }

    /**
     * The whole buffered group list goes into one response, so compareGroupDatas sees every group
     * from the file in a single call.
     */
    private void addGroupList(List<ContactProto.Group> groups) {
        SyncDownloadContactProto.SyncDownloadContactResponse.Builder response = SyncDownloadContactProto.SyncDownloadContactResponse.newBuilder();
        response.addAllGroup(groups);
        compareWriteData.compareGroupDatas(response.build());
    }
    /**
     * The whole buffered contact list likewise goes into one response for compareContactDatas.
     */
    private void addContactList(List<ContactProto.Contact> contacts) {
        SyncDownloadContactProto.SyncDownloadContactResponse.Builder response = SyncDownloadContactProto.SyncDownloadContactResponse.newBuilder();
        response.addAllContact(contacts);
        compareWriteData.compareContactDatas(response.build());
    }


}
