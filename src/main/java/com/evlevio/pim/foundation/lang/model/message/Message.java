/*
 * Describes one conversation for display by extending MessageBase. It adds contact identifiers,
 * the peer address, unread and total item counts, the latest MessageItem, the person's name, a
 * photo with its id, and whether it is a single or group chat. All fields are plain mutable state
 * set through setters; nothing is derived or checked against anything else.
 */
package com.evlevio.pim.foundation.lang.model.message;

import android.graphics.Bitmap;

import com.evlevio.pim.model.MessageBase;
import com.evlevio.pim.model.MessageItem;

public class Message extends MessageBase {
    public enum Type {
        SINGLE_CHAT, GROUP_CHAT
    }

    private long rawContactId;
    private long contactId;
    private String address;
    private int countOfUnread;
    /**
     * Holds the reference given to setLastItem; it is not kept in step with countOfItems, which is
     * a separate number.
     */
    private MessageItem lastItem;
    private int countOfItems;
    private String person;
    /**
     * Both the Bitmap and photoId are stored, and setting one does not update or clear the other.
     */
    private Bitmap photo;
    private long photoId;
    private Type chatType;

    public long getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(long rawContactId) {
        this.rawContactId = rawContactId;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    /**
     * A null chatType counts as not a group chat, so a Message whose type was never set behaves as
     * single chat here while getChatType still returns null.
     */
    public boolean isGroupChat() {
        return chatType != null && chatType == Type.GROUP_CHAT;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCountOfItems() {
        return countOfItems;
    }

    public void setCountOfItems(int countOfItems) {
        this.countOfItems = countOfItems;
    }

    public int getCountOfUnread() {
        return countOfUnread;
    }

    public void setCountOfUnread(int countOfUnread) {
        this.countOfUnread = countOfUnread;
    }

    public MessageItem getLastItem() {
        return lastItem;
    }

    public void setLastItem(MessageItem lastItem) {
        this.lastItem = lastItem;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public Type getChatType() {
        return chatType;
    }

    public void setChatType(Type chatType) {
        this.chatType = chatType;
    }
}
