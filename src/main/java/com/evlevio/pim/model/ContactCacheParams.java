package com.evlevio.pim.model;

/**
 * 加载联系人头像所需的 id: ImageWorker keys its cache by "contactId##rawContactId" and loads the
 * photo only when photoId is positive.
 */
public class ContactCacheParams {

	private long contactId;
	private long rawContactId;
	private long photoId;

	public ContactCacheParams(long contactId, long rawContactId, long photoId) {
		this.contactId = contactId;
		this.rawContactId = rawContactId;
		this.photoId = photoId;
	}

	public long getContactId() {
		return contactId;
	}

	public long getRawContactId() {
		return rawContactId;
	}

	public long getPhotoId() {
		return photoId;
	}
}
