/*
 * Declares the network steps of a sync session: authentication against a SyncCache, then calls
 * that exchange protobuf request and response messages for contacts, portraits, SMS and call logs.
 * Each step returns a SyncResponse typed by the response message it carries, so callers can run
 * steps such as summary, download and upload in the order they need.
 */
package com.britero.synclib.sync.manager;

import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.BackupCalllogProto;
import dalvavex.proto.message.DownloadPortraitProto;
import dalvavex.proto.message.DownloadSmsProto;
import dalvavex.proto.message.GetContactListSummaryProto;
import dalvavex.proto.message.RecoverCalllogProto;
import dalvavex.proto.message.SyncDownloadContactProto;
import dalvavex.proto.message.SyncPortraitProto;
import dalvavex.proto.message.SyncSmsProto;
import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.UploadContactInfoProto;
import dalvavex.proto.message.UploadPortraitProto;
import dalvavex.proto.message.UploadSmsProto;

import java.util.Set;

public interface SyncStepManager {

    /**
     * The only step that takes the session cache and credentials, and it returns a plain success
     * flag; the other steps take no credentials of their own.
     */
    boolean auth(SyncCache syncCache, Auth auth);

    SyncResponse<GetContactListSummaryProto.ContactListSummaryResponse> getContactListSummary();

    SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> downCardPortrait();

    SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> downloadPortrait(Set<Integer> serverIds, boolean isFull);

    /**
     * Unlike the other downloads, this yields raw bytes rather than a parsed protobuf response.
     */
    SyncResponse<byte[]> downloadFullContacts();

    SyncResponse<SyncDownloadContactProto.SyncDownloadContactResponse> downloadContact(Set<Integer> serverIds, Set<Integer> version, boolean needPhoto);

    SyncResponse<UploadContactInfoProto.UploadContactInfoResponse> uploadContact(int uploadSize, boolean isUploadPhoto, UploadContactInfoProto.UploadContactInfoRequest infoList);

    SyncResponse<UploadPortraitProto.UploadPortraitResponse> uploadPortrait(UploadPortraitProto.UploadPortraitRequest portraitList);

    SyncResponse<SyncUploadContactProto.SyncUploadContactResponse> sync(int uploadSize,boolean isUploadPhoto,SyncUploadContactProto.SyncUploadContactRequest request);
    
    /**
     * Takes the same request type as uploadContact but returns the response type of sync.
     */
    SyncResponse<SyncUploadContactProto.SyncUploadContactResponse> slowSync(int uploadSize,boolean isUploadPhoto,UploadContactInfoProto.UploadContactInfoRequest request);
    SyncResponse<SyncSmsProto.SyncSmsResponse> syncSms(SyncSmsProto.SyncSmsRequest request);

    SyncResponse<SyncPortraitProto.SyncPortraitResponse> syncPortrait(SyncPortraitProto.SyncPortraitRequest request);

    /**
     * uploadSms, downloadSms and uploadCalllog return a raw SyncResponse, so the compiler does not
     * check their payload type.
     */
    SyncResponse uploadSms(UploadSmsProto.UploadSmsRequest request);

    SyncResponse<RecoverCalllogProto.RecoverCallLogResponse> downloadCalllog();

    SyncResponse downloadSms(DownloadSmsProto.DownloadSmsRequest request);

    /**
     * Takes a request builder rather than a built request, so the request is not yet built when it
     * is passed in.
     */
    SyncResponse uploadCalllog(BackupCalllogProto.BackupCallLogRequest.Builder builder);

}
