/*
 * Shared constants for message handling: numeric type and status codes, content URIs of the SMS,
 * MMS and combined conversation providers, and the broadcast actions for incoming SMS.
 */
package com.evlevio.pim.core.manager;

public interface MessageConstant {
	// message type constant
	public static final int TYPE_INCOMING = 1;
	public static final int TYPE_OUTGING = 2;
	public static final int TYPE_DRAFT = 3;
	public static final int TYPE_OUTBOX = 4;
	public static final int TYPE_FAILED = 5;
	/**
	 * TYPE_INBOX and TYPE_SENT reuse the values 1 and 2 of TYPE_INCOMING and TYPE_OUTGING, so a
	 * stored type value cannot tell these pairs apart.
	 */
	public static final int TYPE_INBOX = 1;
	public static final int TYPE_SENT = 2;
	public static final int TYPE_QUEUED = 6;

	public static final String THREADS_URI = "content://mms-sms/conversations?simple=true";
    public static final String MMS_SMS_URI = "content://mms-sms/";

	public static final String MESSAGE_INBOX_URI = "content://sms/inbox";
	public static final String MESSAGE_URI = "content://sms/";
	public static final String MESSAGE_MMS_URI = "content://mms/";
	public static final String MESSAGE_MMS_PART_URI = "content://mms/part";
    public static final String DRAFT_MESSAGE_URI = "content://sms/draft";

	public static final int STATUS_PENDING = 0x40;
	public static final int STATUS_COMPLETE = 0x00;
	/**
	 * 0xffffffff does not fit the positive int range, so this constant is -1 at runtime.
	 */
	public static final int STATUS_RECEIVED = 0xffffffff;
	public static final int STATUS_FAILED = 0x80;

	public static final String SMS_RECEIVE_ACTION = "android.provider.Telephony.SMS_RECEIVED";
	/**
	 * On Android the SMS_DELIVER broadcast goes only to the default SMS app, while SMS_RECEIVED
	 * reaches every app holding the receive permission.
	 */
	public static final String SMS_DELIVER_ACTION = "android.provider.Telephony.SMS_DELIVER";

	public static final String CANONICAL_ADDRESSES_URI = "content://mms-sms/canonical-addresses";

}
