package com.evlevio.pim.manager;

/**
 * Constants shared by the message interfaces that extend this one. As interface fields they are
 * implicitly public static final.
 */
public interface MessageConstant {

    /**
     * These strings are Android telephony content provider URIs for SMS, MMS, threads, inbox,
     * canonical addresses and drafts.
     */
    String MESSAGE_URI = "content://sms/";
    String MESSAGE_MMS_URI = "content://mms/";
    String SMS_RECEIVE_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    String MMS_SMS_URI = "content://mms-sms/";
    String THREADS_URI = "content://mms-sms/conversations?simple=true";
    String MESSAGE_INBOX_URI = "content://sms/inbox";
    String CANONICAL_ADDRESSES_URI = "content://mms-sms/canonical-addresses";
    String DRAFT_MESSAGE_URI = "content://sms/draft";
    //type
    int TYPE_INCOMING = 1;
    int TYPE_OUTGING = 2;
    int TYPE_DRAFT = 3;
    int TYPE_OUTBOX = 4;
    int TYPE_FAILED = 5;
    int TYPE_QUEUED = 6;
    /**
     * TYPE_INBOX equals TYPE_INCOMING (1) and TYPE_SENT equals TYPE_OUTGING (2), so code comparing
     * type values cannot tell these pairs apart.
     */
    int TYPE_INBOX = 1;
    int TYPE_SENT = 2;

    //status
    int STATUS_RECEIVED = -1;
    /**
     * Status codes sit outside the type range: -1, 0, 64 and 128.
     */
    int STATUS_COMPLETE = 0;
    int STATUS_PENDING = 64;
    int STATUS_FAILED = 128;

}
