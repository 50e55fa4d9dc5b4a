/*
 * Supplies one Step for each sync operation, from auth and config through contact, portrait, SMS
 * and call-log transfer, each run with a Session and listener.
 */
package com.britero.synclib.proto;

public interface StepTemplateFactory {

    Step uploadContact();

    Step uploadMms();

    Step getConfig();

    Step auth();

    Step sync();

    Step downloadContacts();

    Step slowSync();

    Step preloading();

    Step syncDownload();

    Step getContactListSummary();

    Step getContactListVersion();

    Step mapping();

    Step uploadPortrait();

    Step downloadPortrait();

    Step syncPortrait();

    Step uploadSms();

    Step downloadSms();

    Step syncSms();

    Step uploadCalllog();

    Step downloadCalllog();

    Step incrementUpload();

    Step incrementDownload();

    Step deviceSignStep();

}
