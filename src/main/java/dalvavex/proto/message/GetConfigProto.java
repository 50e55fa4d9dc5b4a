package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetConfig: GetConfigResponse. It is never instantiated and
 * has no extensions to register.
 */
public final class GetConfigProto {
  private GetConfigProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface GetConfigResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string upload_sms_url = 1;
    boolean hasUploadSmsUrl();
    java.lang.String getUploadSmsUrl();
    com.google.protobuf.ByteString
        getUploadSmsUrlBytes();

    // optional string download_sms_url = 2;
    boolean hasDownloadSmsUrl();
    java.lang.String getDownloadSmsUrl();
    com.google.protobuf.ByteString
        getDownloadSmsUrlBytes();

    // optional string backup_calllog_url = 3;
    boolean hasBackupCalllogUrl();
    java.lang.String getBackupCalllogUrl();
    com.google.protobuf.ByteString
        getBackupCalllogUrlBytes();

    // optional string recover_calllog_url = 4;
    boolean hasRecoverCalllogUrl();
    java.lang.String getRecoverCalllogUrl();
    com.google.protobuf.ByteString
        getRecoverCalllogUrlBytes();

    // optional string sync_sms_url = 5;
    boolean hasSyncSmsUrl();
    java.lang.String getSyncSmsUrl();
    com.google.protobuf.ByteString
        getSyncSmsUrlBytes();

    // optional string device_sign_url = 6;
    boolean hasDeviceSignUrl();
    java.lang.String getDeviceSignUrl();
    com.google.protobuf.ByteString
        getDeviceSignUrlBytes();

    // optional string download_all_url = 7;
    boolean hasDownloadAllUrl();
    java.lang.String getDownloadAllUrl();
    com.google.protobuf.ByteString
        getDownloadAllUrlBytes();

    // optional string auth_url = 8;
    boolean hasAuthUrl();
    java.lang.String getAuthUrl();
    com.google.protobuf.ByteString
        getAuthUrlBytes();

    // optional string client_report_url = 9;
    boolean hasClientReportUrl();
    java.lang.String getClientReportUrl();
    com.google.protobuf.ByteString
        getClientReportUrlBytes();

    // optional string get_user_cloud_summary_url = 10;
    boolean hasGetUserCloudSummaryUrl();
    java.lang.String getGetUserCloudSummaryUrl();
    com.google.protobuf.ByteString
        getGetUserCloudSummaryUrlBytes();

    // optional string query_client_version_url = 11;
    boolean hasQueryClientVersionUrl();
    java.lang.String getQueryClientVersionUrl();
    com.google.protobuf.ByteString
        getQueryClientVersionUrlBytes();

    // optional string query_mobile_no_url = 12;
    boolean hasQueryMobileNoUrl();
    java.lang.String getQueryMobileNoUrl();
    com.google.protobuf.ByteString
        getQueryMobileNoUrlBytes();

    // optional string get_splash_url = 13;
    boolean hasGetSplashUrl();
    java.lang.String getGetSplashUrl();
    com.google.protobuf.ByteString
        getGetSplashUrlBytes();

    // optional string get_sys_msg_url = 14;
    boolean hasGetSysMsgUrl();
    java.lang.String getGetSysMsgUrl();
    com.google.protobuf.ByteString
        getGetSysMsgUrlBytes();

    // optional string query_public_info_url = 15;
    boolean hasQueryPublicInfoUrl();
    java.lang.String getQueryPublicInfoUrl();
    com.google.protobuf.ByteString
        getQueryPublicInfoUrlBytes();

    // optional string query_comments_url = 16;
    boolean hasQueryCommentsUrl();
    java.lang.String getQueryCommentsUrl();
    com.google.protobuf.ByteString
        getQueryCommentsUrlBytes();

    // optional string new_device_sign_url = 17;
    boolean hasNewDeviceSignUrl();
    java.lang.String getNewDeviceSignUrl();
    com.google.protobuf.ByteString
        getNewDeviceSignUrlBytes();

    // optional string tpnool_url = 18;
    boolean hasTpnoolUrl();
    java.lang.String getTpnoolUrl();
    com.google.protobuf.ByteString
        getTpnoolUrlBytes();

    // optional string get_contact_ad_url = 19;
    boolean hasGetContactAdUrl();
    java.lang.String getGetContactAdUrl();
    com.google.protobuf.ByteString
        getGetContactAdUrlBytes();

    // optional string read_amount_url = 20;
    boolean hasReadAmountUrl();
    java.lang.String getReadAmountUrl();
    com.google.protobuf.ByteString
        getReadAmountUrlBytes();

    // optional string get_hcode_url = 21;
    boolean hasGetHcodeUrl();
    java.lang.String getGetHcodeUrl();
    com.google.protobuf.ByteString
        getGetHcodeUrlBytes();

    // optional string get_public_telephone_url = 22;
    boolean hasGetPublicTelephoneUrl();
    java.lang.String getGetPublicTelephoneUrl();
    com.google.protobuf.ByteString
        getGetPublicTelephoneUrlBytes();

    // optional string upload_all_encrypted_url = 23;
    boolean hasUploadAllEncryptedUrl();
    java.lang.String getUploadAllEncryptedUrl();
    com.google.protobuf.ByteString
        getUploadAllEncryptedUrlBytes();

    // optional string download_all_encrypted_url = 24;
    boolean hasDownloadAllEncryptedUrl();
    java.lang.String getDownloadAllEncryptedUrl();
    com.google.protobuf.ByteString
        getDownloadAllEncryptedUrlBytes();

    // optional string download_contact_encrypted_url = 25;
    boolean hasDownloadContactEncryptedUrl();
    java.lang.String getDownloadContactEncryptedUrl();
    com.google.protobuf.ByteString
        getDownloadContactEncryptedUrlBytes();

    // optional string sync_upload_contact_encrypted_url = 26;
    boolean hasSyncUploadContactEncryptedUrl();
    java.lang.String getSyncUploadContactEncryptedUrl();
    com.google.protobuf.ByteString
        getSyncUploadContactEncryptedUrlBytes();

    // optional string slow_sync_encrypted_url = 27;
    boolean hasSlowSyncEncryptedUrl();
    java.lang.String getSlowSyncEncryptedUrl();
    com.google.protobuf.ByteString
        getSlowSyncEncryptedUrlBytes();

    // optional string sync_sms_encrypted_url = 28;
    boolean hasSyncSmsEncryptedUrl();
    java.lang.String getSyncSmsEncryptedUrl();
    com.google.protobuf.ByteString
        getSyncSmsEncryptedUrlBytes();

    // optional string upload_sms_encrypted_url = 29;
    boolean hasUploadSmsEncryptedUrl();
    java.lang.String getUploadSmsEncryptedUrl();
    com.google.protobuf.ByteString
        getUploadSmsEncryptedUrlBytes();

    // optional string download_sms_encrypted_url = 30;
    boolean hasDownloadSmsEncryptedUrl();
    java.lang.String getDownloadSmsEncryptedUrl();
    com.google.protobuf.ByteString
        getDownloadSmsEncryptedUrlBytes();

    // optional string backup_calllog_encrypted_url = 31;
    boolean hasBackupCalllogEncryptedUrl();
    java.lang.String getBackupCalllogEncryptedUrl();
    com.google.protobuf.ByteString
        getBackupCalllogEncryptedUrlBytes();

    // optional string recover_calllog_encrypted_url = 32;
    boolean hasRecoverCalllogEncryptedUrl();
    java.lang.String getRecoverCalllogEncryptedUrl();
    com.google.protobuf.ByteString
        getRecoverCalllogEncryptedUrlBytes();

    // optional string get_web_sys_msg_url = 33;
    boolean hasGetWebSysMsgUrl();
    java.lang.String getGetWebSysMsgUrl();
    com.google.protobuf.ByteString
        getGetWebSysMsgUrlBytes();

    // optional string error_log_url = 34;
    boolean hasErrorLogUrl();
    java.lang.String getErrorLogUrl();
    com.google.protobuf.ByteString
        getErrorLogUrlBytes();

    // optional string conatct_share_url = 35;
    boolean hasConatctShareUrl();
    java.lang.String getConatctShareUrl();
    com.google.protobuf.ByteString
        getConatctShareUrlBytes();

    // optional string isopen_mycard_url = 36;
    boolean hasIsopenMycardUrl();
    java.lang.String getIsopenMycardUrl();
    com.google.protobuf.ByteString
        getIsopenMycardUrlBytes();

    // optional string add_get_memberinfo_url_url = 37;
    boolean hasAddGetMemberinfoUrlUrl();
    java.lang.String getAddGetMemberinfoUrlUrl();
    com.google.protobuf.ByteString
        getAddGetMemberinfoUrlUrlBytes();

    // optional string calloff_ad_url = 38;
    boolean hasCalloffAdUrl();
    java.lang.String getCalloffAdUrl();
    com.google.protobuf.ByteString
        getCalloffAdUrlBytes();

    // optional string addupdate_mycard_url = 39;
    boolean hasAddupdateMycardUrl();
    java.lang.String getAddupdateMycardUrl();
    com.google.protobuf.ByteString
        getAddupdateMycardUrlBytes();

    // optional string upload_portrait_url = 40;
    boolean hasUploadPortraitUrl();
    java.lang.String getUploadPortraitUrl();
    com.google.protobuf.ByteString
        getUploadPortraitUrlBytes();

    // optional string conatct_share_list_url = 41;
    boolean hasConatctShareListUrl();
    java.lang.String getConatctShareListUrl();
    com.google.protobuf.ByteString
        getConatctShareListUrlBytes();

    // optional string del_conatct_share_list_url = 42;
    boolean hasDelConatctShareListUrl();
    java.lang.String getDelConatctShareListUrl();
    com.google.protobuf.ByteString
        getDelConatctShareListUrlBytes();

    // optional string get_share_url = 43;
    boolean hasGetShareUrl();
    java.lang.String getGetShareUrl();
    com.google.protobuf.ByteString
        getGetShareUrlBytes();

    // optional string get_contact_mycard_url = 44;
    boolean hasGetContactMycardUrl();
    java.lang.String getGetContactMycardUrl();
    com.google.protobuf.ByteString
        getGetContactMycardUrlBytes();

    // optional string get_member_info_url = 45;
    boolean hasGetMemberInfoUrl();
    java.lang.String getGetMemberInfoUrl();
    com.google.protobuf.ByteString
        getGetMemberInfoUrlBytes();

    // optional string download_portrait_url = 46;
    boolean hasDownloadPortraitUrl();
    java.lang.String getDownloadPortraitUrl();
    com.google.protobuf.ByteString
        getDownloadPortraitUrlBytes();

    // optional string get_member_module_url = 47;
    boolean hasGetMemberModuleUrl();
    java.lang.String getGetMemberModuleUrl();
    com.google.protobuf.ByteString
        getGetMemberModuleUrlBytes();

    // optional string subscribe_url = 48;
    boolean hasSubscribeUrl();
    java.lang.String getSubscribeUrl();
    com.google.protobuf.ByteString
        getSubscribeUrlBytes();

    // optional string sim_card_auth_url = 49;
    boolean hasSimCardAuthUrl();
    java.lang.String getSimCardAuthUrl();
    com.google.protobuf.ByteString
        getSimCardAuthUrlBytes();

    // optional string get_ctpass_status_url = 50;
    boolean hasGetCtpassStatusUrl();
    java.lang.String getGetCtpassStatusUrl();
    com.google.protobuf.ByteString
        getGetCtpassStatusUrlBytes();

    // optional string get_ctpass_is_support_url = 51;
    boolean hasGetCtpassIsSupportUrl();
    java.lang.String getGetCtpassIsSupportUrl();
    com.google.protobuf.ByteString
        getGetCtpassIsSupportUrlBytes();

    // optional string member_level_change_url = 52;
    boolean hasMemberLevelChangeUrl();
    java.lang.String getMemberLevelChangeUrl();
    com.google.protobuf.ByteString
        getMemberLevelChangeUrlBytes();

    // optional string contact_share_user_url = 53;
    boolean hasContactShareUserUrl();
    java.lang.String getContactShareUserUrl();
    com.google.protobuf.ByteString
        getContactShareUserUrlBytes();

    // optional string contact_share_user_count_url = 54;
    boolean hasContactShareUserCountUrl();
    java.lang.String getContactShareUserCountUrl();
    com.google.protobuf.ByteString
        getContactShareUserCountUrlBytes();

    // optional string get_contact_share_user_url = 55;
    boolean hasGetContactShareUserUrl();
    java.lang.String getGetContactShareUserUrl();
    com.google.protobuf.ByteString
        getGetContactShareUserUrlBytes();

    // optional string del_contact_share_user_url = 56;
    boolean hasDelContactShareUserUrl();
    java.lang.String getDelContactShareUserUrl();
    com.google.protobuf.ByteString
        getDelContactShareUserUrlBytes();

    // optional string chat_user_register_url = 57;
    boolean hasChatUserRegisterUrl();
    java.lang.String getChatUserRegisterUrl();
    com.google.protobuf.ByteString
        getChatUserRegisterUrlBytes();

    // optional string chat_user_subscribe_url = 58;
    boolean hasChatUserSubscribeUrl();
    java.lang.String getChatUserSubscribeUrl();
    com.google.protobuf.ByteString
        getChatUserSubscribeUrlBytes();

    // optional string chat_user_is_register_url = 59;
    boolean hasChatUserIsRegisterUrl();
    java.lang.String getChatUserIsRegisterUrl();
    com.google.protobuf.ByteString
        getChatUserIsRegisterUrlBytes();

    // optional string chat_user_is_valid_url = 60;
    boolean hasChatUserIsValidUrl();
    java.lang.String getChatUserIsValidUrl();
    com.google.protobuf.ByteString
        getChatUserIsValidUrlBytes();

    // optional string get_ctpass_card_ota_com_url = 61;
    boolean hasGetCtpassCardOtaComUrl();
    java.lang.String getGetCtpassCardOtaComUrl();
    com.google.protobuf.ByteString
        getGetCtpassCardOtaComUrlBytes();

    // optional string get_cu_mycard_count_url = 62;
    boolean hasGetCuMycardCountUrl();
    java.lang.String getGetCuMycardCountUrl();
    com.google.protobuf.ByteString
        getGetCuMycardCountUrlBytes();

    // optional string del_contact_mycard_url = 63;
    boolean hasDelContactMycardUrl();
    java.lang.String getDelContactMycardUrl();
    com.google.protobuf.ByteString
        getDelContactMycardUrlBytes();

    // optional string get_auth_sms_vcode_login_url = 64;
    boolean hasGetAuthSmsVcodeLoginUrl();
    java.lang.String getGetAuthSmsVcodeLoginUrl();
    com.google.protobuf.ByteString
        getGetAuthSmsVcodeLoginUrlBytes();

    // optional string get_auth_sms_vcode_url = 65;
    boolean hasGetAuthSmsVcodeUrl();
    java.lang.String getGetAuthSmsVcodeUrl();
    com.google.protobuf.ByteString
        getGetAuthSmsVcodeUrlBytes();

    // optional string auth_by_oma_url = 66;
    boolean hasAuthByOmaUrl();
    java.lang.String getAuthByOmaUrl();
    com.google.protobuf.ByteString
        getAuthByOmaUrlBytes();

    // optional string get_mobile_by_imsi_url = 67;
    boolean hasGetMobileByImsiUrl();
    java.lang.String getGetMobileByImsiUrl();
    com.google.protobuf.ByteString
        getGetMobileByImsiUrlBytes();

    // optional string get_auth_no_password_url = 68;
    boolean hasGetAuthNoPasswordUrl();
    java.lang.String getGetAuthNoPasswordUrl();
    com.google.protobuf.ByteString
        getGetAuthNoPasswordUrlBytes();

    // optional string get_client_moudle_url = 69;
    boolean hasGetClientMoudleUrl();
    java.lang.String getGetClientMoudleUrl();
    com.google.protobuf.ByteString
        getGetClientMoudleUrlBytes();

    // optional string get_ctpass_card_round_robin_url = 70;
    boolean hasGetCtpassCardRoundRobinUrl();
    java.lang.String getGetCtpassCardRoundRobinUrl();
    com.google.protobuf.ByteString
        getGetCtpassCardRoundRobinUrlBytes();

    // optional string get_backup_list_url = 71;
    boolean hasGetBackupListUrl();
    java.lang.String getGetBackupListUrl();
    com.google.protobuf.ByteString
        getGetBackupListUrlBytes();

    // optional string get_backup_info_url = 72;
    boolean hasGetBackupInfoUrl();
    java.lang.String getGetBackupInfoUrl();
    com.google.protobuf.ByteString
        getGetBackupInfoUrlBytes();

    // optional string get_backup_recovery_url = 73;
    boolean hasGetBackupRecoveryUrl();
    java.lang.String getGetBackupRecoveryUrl();
    com.google.protobuf.ByteString
        getGetBackupRecoveryUrlBytes();

    // optional string get_backup_del_url = 74;
    boolean hasGetBackupDelUrl();
    java.lang.String getGetBackupDelUrl();
    com.google.protobuf.ByteString
        getGetBackupDelUrlBytes();

    // optional string get_client_trash_url = 75;
    boolean hasGetClientTrashUrl();
    java.lang.String getGetClientTrashUrl();
    com.google.protobuf.ByteString
        getGetClientTrashUrlBytes();

    // optional string get_member_status_enabled_url = 76;
    boolean hasGetMemberStatusEnabledUrl();
    java.lang.String getGetMemberStatusEnabledUrl();
    com.google.protobuf.ByteString
        getGetMemberStatusEnabledUrlBytes();

    // optional string get_complaint_url = 77;
    boolean hasGetComplaintUrl();
    java.lang.String getGetComplaintUrl();
    com.google.protobuf.ByteString
        getGetComplaintUrlBytes();

    // optional string get_complaint_query_url = 78;
    boolean hasGetComplaintQueryUrl();
    java.lang.String getGetComplaintQueryUrl();
    com.google.protobuf.ByteString
        getGetComplaintQueryUrlBytes();

    // optional string logout_user_url = 79;
    boolean hasLogoutUserUrl();
    java.lang.String getLogoutUserUrl();
    com.google.protobuf.ByteString
        getLogoutUserUrlBytes();

    // optional string xd_gettoken_url = 80;
    boolean hasXdGettokenUrl();
    java.lang.String getXdGettokenUrl();
    com.google.protobuf.ByteString
        getXdGettokenUrlBytes();

    // optional string event_log_url = 81;
    boolean hasEventLogUrl();
    java.lang.String getEventLogUrl();
    com.google.protobuf.ByteString
        getEventLogUrlBytes();

    // optional string auth_by_ota_oma_new_url = 82;
    boolean hasAuthByOtaOmaNewUrl();
    java.lang.String getAuthByOtaOmaNewUrl();
    com.google.protobuf.ByteString
        getAuthByOtaOmaNewUrlBytes();

    // optional string auth_by_ota2_url = 83;
    boolean hasAuthByOta2Url();
    java.lang.String getAuthByOta2Url();
    com.google.protobuf.ByteString
        getAuthByOta2UrlBytes();

    // optional string auth_result_by_ota2_url = 84;
    boolean hasAuthResultByOta2Url();
    java.lang.String getAuthResultByOta2Url();
    com.google.protobuf.ByteString
        getAuthResultByOta2UrlBytes();

    // optional string auth_by_qrcode2_url = 85;
    boolean hasAuthByQrcode2Url();
    java.lang.String getAuthByQrcode2Url();
    com.google.protobuf.ByteString
        getAuthByQrcode2UrlBytes();

    // optional string slow_sync_auto_encrypted_url = 86;
    boolean hasSlowSyncAutoEncryptedUrl();
    java.lang.String getSlowSyncAutoEncryptedUrl();
    com.google.protobuf.ByteString
        getSlowSyncAutoEncryptedUrlBytes();

    // optional string sync_upload_contact_auto_encrypted_url = 87;
    boolean hasSyncUploadContactAutoEncryptedUrl();
    java.lang.String getSyncUploadContactAutoEncryptedUrl();
    com.google.protobuf.ByteString
        getSyncUploadContactAutoEncryptedUrlBytes();

    // optional string upload_all_url = 88;
    boolean hasUploadAllUrl();
    java.lang.String getUploadAllUrl();
    com.google.protobuf.ByteString
        getUploadAllUrlBytes();

    // optional string get_contact_list_version_url = 89;
    boolean hasGetContactListVersionUrl();
    java.lang.String getGetContactListVersionUrl();
    com.google.protobuf.ByteString
        getGetContactListVersionUrlBytes();

    // optional string sync_upload_contact_url = 90;
    boolean hasSyncUploadContactUrl();
    java.lang.String getSyncUploadContactUrl();
    com.google.protobuf.ByteString
        getSyncUploadContactUrlBytes();

    // optional string download_contact_url = 91;
    boolean hasDownloadContactUrl();
    java.lang.String getDownloadContactUrl();
    com.google.protobuf.ByteString
        getDownloadContactUrlBytes();

    // optional string get_contact_list_url = 92;
    boolean hasGetContactListUrl();
    java.lang.String getGetContactListUrl();
    com.google.protobuf.ByteString
        getGetContactListUrlBytes();

    // optional int32 tpnool_version = 93;
    boolean hasTpnoolVersion();
    int getTpnoolVersion();

    // optional string slow_sync_url = 94;
    boolean hasSlowSyncUrl();
    java.lang.String getSlowSyncUrl();
    com.google.protobuf.ByteString
        getSlowSyncUrlBytes();

    // optional string sync_portrait_url = 95;
    boolean hasSyncPortraitUrl();
    java.lang.String getSyncPortraitUrl();
    com.google.protobuf.ByteString
        getSyncPortraitUrlBytes();
  }
  /**
   * Protobuf type {@code dalvavex.GetConfigResponse}
   */
  public static final class GetConfigResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetConfigResponseOrBuilder {
    // Use GetConfigResponse.newBuilder() to construct.
    private GetConfigResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetConfigResponse(boolean noInit) {}

    private static final GetConfigResponse defaultInstance;
    public static GetConfigResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetConfigResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetConfigResponse(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              uploadSmsUrl_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              downloadSmsUrl_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              backupCalllogUrl_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              recoverCalllogUrl_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              syncSmsUrl_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              deviceSignUrl_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              downloadAllUrl_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              authUrl_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              clientReportUrl_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              getUserCloudSummaryUrl_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000400;
              queryClientVersionUrl_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x00000800;
              queryMobileNoUrl_ = input.readBytes();
              break;
            }
            case 106: {
              bitField0_ |= 0x00001000;
              getSplashUrl_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x00002000;
              getSysMsgUrl_ = input.readBytes();
              break;
            }
            case 122: {
              bitField0_ |= 0x00004000;
              queryPublicInfoUrl_ = input.readBytes();
              break;
            }
            case 130: {
              bitField0_ |= 0x00008000;
              queryCommentsUrl_ = input.readBytes();
              break;
            }
            case 138: {
              bitField0_ |= 0x00010000;
              newDeviceSignUrl_ = input.readBytes();
              break;
            }
            case 146: {
              bitField0_ |= 0x00020000;
              tpnoolUrl_ = input.readBytes();
              break;
            }
            case 154: {
              bitField0_ |= 0x00040000;
              getContactAdUrl_ = input.readBytes();
              break;
            }
            case 162: {
              bitField0_ |= 0x00080000;
              readAmountUrl_ = input.readBytes();
              break;
            }
            case 170: {
              bitField0_ |= 0x00100000;
              getHcodeUrl_ = input.readBytes();
              break;
            }
            case 178: {
              bitField0_ |= 0x00200000;
              getPublicTelephoneUrl_ = input.readBytes();
              break;
            }
            case 186: {
              bitField0_ |= 0x00400000;
              uploadAllEncryptedUrl_ = input.readBytes();
              break;
            }
            case 194: {
              bitField0_ |= 0x00800000;
              downloadAllEncryptedUrl_ = input.readBytes();
              break;
            }
            case 202: {
              bitField0_ |= 0x01000000;
              downloadContactEncryptedUrl_ = input.readBytes();
              break;
            }
            case 210: {
              bitField0_ |= 0x02000000;
              syncUploadContactEncryptedUrl_ = input.readBytes();
              break;
            }
            case 218: {
              bitField0_ |= 0x04000000;
              slowSyncEncryptedUrl_ = input.readBytes();
              break;
            }
            case 226: {
              bitField0_ |= 0x08000000;
              syncSmsEncryptedUrl_ = input.readBytes();
              break;
            }
            case 234: {
              bitField0_ |= 0x10000000;
              uploadSmsEncryptedUrl_ = input.readBytes();
              break;
            }
            case 242: {
              bitField0_ |= 0x20000000;
              downloadSmsEncryptedUrl_ = input.readBytes();
              break;
            }
            case 250: {
              bitField0_ |= 0x40000000;
              backupCalllogEncryptedUrl_ = input.readBytes();
              break;
            }
            case 258: {
              bitField0_ |= 0x80000000;
              recoverCalllogEncryptedUrl_ = input.readBytes();
              break;
            }
            case 266: {
              bitField1_ |= 0x00000001;
              getWebSysMsgUrl_ = input.readBytes();
              break;
            }
            case 274: {
              bitField1_ |= 0x00000002;
              errorLogUrl_ = input.readBytes();
              break;
            }
            case 282: {
              bitField1_ |= 0x00000004;
              conatctShareUrl_ = input.readBytes();
              break;
            }
            case 290: {
              bitField1_ |= 0x00000008;
              isopenMycardUrl_ = input.readBytes();
              break;
            }
            case 298: {
              bitField1_ |= 0x00000010;
              addGetMemberinfoUrlUrl_ = input.readBytes();
              break;
            }
            case 306: {
              bitField1_ |= 0x00000020;
              calloffAdUrl_ = input.readBytes();
              break;
            }
            case 314: {
              bitField1_ |= 0x00000040;
              addupdateMycardUrl_ = input.readBytes();
              break;
            }
            case 322: {
              bitField1_ |= 0x00000080;
              uploadPortraitUrl_ = input.readBytes();
              break;
            }
            case 330: {
              bitField1_ |= 0x00000100;
              conatctShareListUrl_ = input.readBytes();
              break;
            }
            case 338: {
              bitField1_ |= 0x00000200;
              delConatctShareListUrl_ = input.readBytes();
              break;
            }
            case 346: {
              bitField1_ |= 0x00000400;
              getShareUrl_ = input.readBytes();
              break;
            }
            case 354: {
              bitField1_ |= 0x00000800;
              getContactMycardUrl_ = input.readBytes();
              break;
            }
            case 362: {
              bitField1_ |= 0x00001000;
              getMemberInfoUrl_ = input.readBytes();
              break;
            }
            case 370: {
              bitField1_ |= 0x00002000;
              downloadPortraitUrl_ = input.readBytes();
              break;
            }
            case 378: {
              bitField1_ |= 0x00004000;
              getMemberModuleUrl_ = input.readBytes();
              break;
            }
            case 386: {
              bitField1_ |= 0x00008000;
              subscribeUrl_ = input.readBytes();
              break;
            }
            case 394: {
              bitField1_ |= 0x00010000;
              simCardAuthUrl_ = input.readBytes();
              break;
            }
            case 402: {
              bitField1_ |= 0x00020000;
              getCtpassStatusUrl_ = input.readBytes();
              break;
            }
            case 410: {
              bitField1_ |= 0x00040000;
              getCtpassIsSupportUrl_ = input.readBytes();
              break;
            }
            case 418: {
              bitField1_ |= 0x00080000;
              memberLevelChangeUrl_ = input.readBytes();
              break;
            }
            case 426: {
              bitField1_ |= 0x00100000;
              contactShareUserUrl_ = input.readBytes();
              break;
            }
            case 434: {
              bitField1_ |= 0x00200000;
              contactShareUserCountUrl_ = input.readBytes();
              break;
            }
            case 442: {
              bitField1_ |= 0x00400000;
              getContactShareUserUrl_ = input.readBytes();
              break;
            }
            case 450: {
              bitField1_ |= 0x00800000;
              delContactShareUserUrl_ = input.readBytes();
              break;
            }
            case 458: {
              bitField1_ |= 0x01000000;
              chatUserRegisterUrl_ = input.readBytes();
              break;
            }
            case 466: {
              bitField1_ |= 0x02000000;
              chatUserSubscribeUrl_ = input.readBytes();
              break;
            }
            case 474: {
              bitField1_ |= 0x04000000;
              chatUserIsRegisterUrl_ = input.readBytes();
              break;
            }
            case 482: {
              bitField1_ |= 0x08000000;
              chatUserIsValidUrl_ = input.readBytes();
              break;
            }
            case 490: {
              bitField1_ |= 0x10000000;
              getCtpassCardOtaComUrl_ = input.readBytes();
              break;
            }
            case 498: {
              bitField1_ |= 0x20000000;
              getCuMycardCountUrl_ = input.readBytes();
              break;
            }
            case 506: {
              bitField1_ |= 0x40000000;
              delContactMycardUrl_ = input.readBytes();
              break;
            }
            case 514: {
              bitField1_ |= 0x80000000;
              getAuthSmsVcodeLoginUrl_ = input.readBytes();
              break;
            }
            case 522: {
              bitField2_ |= 0x00000001;
              getAuthSmsVcodeUrl_ = input.readBytes();
              break;
            }
            case 530: {
              bitField2_ |= 0x00000002;
              authByOmaUrl_ = input.readBytes();
              break;
            }
            case 538: {
              bitField2_ |= 0x00000004;
              getMobileByImsiUrl_ = input.readBytes();
              break;
            }
            case 546: {
              bitField2_ |= 0x00000008;
              getAuthNoPasswordUrl_ = input.readBytes();
              break;
            }
            case 554: {
              bitField2_ |= 0x00000010;
              getClientMoudleUrl_ = input.readBytes();
              break;
            }
            case 562: {
              bitField2_ |= 0x00000020;
              getCtpassCardRoundRobinUrl_ = input.readBytes();
              break;
            }
            case 570: {
              bitField2_ |= 0x00000040;
              getBackupListUrl_ = input.readBytes();
              break;
            }
            case 578: {
              bitField2_ |= 0x00000080;
              getBackupInfoUrl_ = input.readBytes();
              break;
            }
            case 586: {
              bitField2_ |= 0x00000100;
              getBackupRecoveryUrl_ = input.readBytes();
              break;
            }
            case 594: {
              bitField2_ |= 0x00000200;
              getBackupDelUrl_ = input.readBytes();
              break;
            }
            case 602: {
              bitField2_ |= 0x00000400;
              getClientTrashUrl_ = input.readBytes();
              break;
            }
            case 610: {
              bitField2_ |= 0x00000800;
              getMemberStatusEnabledUrl_ = input.readBytes();
              break;
            }
            case 618: {
              bitField2_ |= 0x00001000;
              getComplaintUrl_ = input.readBytes();
              break;
            }
            case 626: {
              bitField2_ |= 0x00002000;
              getComplaintQueryUrl_ = input.readBytes();
              break;
            }
            case 634: {
              bitField2_ |= 0x00004000;
              logoutUserUrl_ = input.readBytes();
              break;
            }
            case 642: {
              bitField2_ |= 0x00008000;
              xdGettokenUrl_ = input.readBytes();
              break;
            }
            case 650: {
              bitField2_ |= 0x00010000;
              eventLogUrl_ = input.readBytes();
              break;
            }
            case 658: {
              bitField2_ |= 0x00020000;
              authByOtaOmaNewUrl_ = input.readBytes();
              break;
            }
            case 666: {
              bitField2_ |= 0x00040000;
              authByOta2Url_ = input.readBytes();
              break;
            }
            case 674: {
              bitField2_ |= 0x00080000;
              authResultByOta2Url_ = input.readBytes();
              break;
            }
            case 682: {
              bitField2_ |= 0x00100000;
              authByQrcode2Url_ = input.readBytes();
              break;
            }
            case 690: {
              bitField2_ |= 0x00200000;
              slowSyncAutoEncryptedUrl_ = input.readBytes();
              break;
            }
            case 698: {
              bitField2_ |= 0x00400000;
              syncUploadContactAutoEncryptedUrl_ = input.readBytes();
              break;
            }
            case 706: {
              bitField2_ |= 0x00800000;
              uploadAllUrl_ = input.readBytes();
              break;
            }
            case 714: {
              bitField2_ |= 0x01000000;
              getContactListVersionUrl_ = input.readBytes();
              break;
            }
            case 722: {
              bitField2_ |= 0x02000000;
              syncUploadContactUrl_ = input.readBytes();
              break;
            }
            case 730: {
              bitField2_ |= 0x04000000;
              downloadContactUrl_ = input.readBytes();
              break;
            }
            case 738: {
              bitField2_ |= 0x08000000;
              getContactListUrl_ = input.readBytes();
              break;
            }
            case 744: {
              bitField2_ |= 0x10000000;
              tpnoolVersion_ = input.readInt32();
              break;
            }
            case 754: {
              bitField2_ |= 0x20000000;
              slowSyncUrl_ = input.readBytes();
              break;
            }
            case 762: {
              bitField2_ |= 0x40000000;
              syncPortraitUrl_ = input.readBytes();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<GetConfigResponse> PARSER =
        new com.google.protobuf.AbstractParser<GetConfigResponse>() {
      public GetConfigResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetConfigResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetConfigResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    private int bitField1_;
    private int bitField2_;
    // optional string upload_sms_url = 1;
    public static final int UPLOAD_SMS_URL_FIELD_NUMBER = 1;
    private java.lang.Object uploadSmsUrl_;
    public boolean hasUploadSmsUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getUploadSmsUrl() {
      java.lang.Object ref = uploadSmsUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          uploadSmsUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUploadSmsUrlBytes() {
      java.lang.Object ref = uploadSmsUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        uploadSmsUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string download_sms_url = 2;
    public static final int DOWNLOAD_SMS_URL_FIELD_NUMBER = 2;
    private java.lang.Object downloadSmsUrl_;
    public boolean hasDownloadSmsUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getDownloadSmsUrl() {
      java.lang.Object ref = downloadSmsUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          downloadSmsUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDownloadSmsUrlBytes() {
      java.lang.Object ref = downloadSmsUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        downloadSmsUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string backup_calllog_url = 3;
    public static final int BACKUP_CALLLOG_URL_FIELD_NUMBER = 3;
    private java.lang.Object backupCalllogUrl_;
    public boolean hasBackupCalllogUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getBackupCalllogUrl() {
      java.lang.Object ref = backupCalllogUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          backupCalllogUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBackupCalllogUrlBytes() {
      java.lang.Object ref = backupCalllogUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        backupCalllogUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string recover_calllog_url = 4;
    public static final int RECOVER_CALLLOG_URL_FIELD_NUMBER = 4;
    private java.lang.Object recoverCalllogUrl_;
    public boolean hasRecoverCalllogUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getRecoverCalllogUrl() {
      java.lang.Object ref = recoverCalllogUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recoverCalllogUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRecoverCalllogUrlBytes() {
      java.lang.Object ref = recoverCalllogUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        recoverCalllogUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string sync_sms_url = 5;
    public static final int SYNC_SMS_URL_FIELD_NUMBER = 5;
    private java.lang.Object syncSmsUrl_;
    public boolean hasSyncSmsUrl() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getSyncSmsUrl() {
      java.lang.Object ref = syncSmsUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          syncSmsUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSyncSmsUrlBytes() {
      java.lang.Object ref = syncSmsUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        syncSmsUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string device_sign_url = 6;
    public static final int DEVICE_SIGN_URL_FIELD_NUMBER = 6;
    private java.lang.Object deviceSignUrl_;
    public boolean hasDeviceSignUrl() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getDeviceSignUrl() {
      java.lang.Object ref = deviceSignUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          deviceSignUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDeviceSignUrlBytes() {
      java.lang.Object ref = deviceSignUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        deviceSignUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string download_all_url = 7;
    public static final int DOWNLOAD_ALL_URL_FIELD_NUMBER = 7;
    private java.lang.Object downloadAllUrl_;
    public boolean hasDownloadAllUrl() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getDownloadAllUrl() {
      java.lang.Object ref = downloadAllUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          downloadAllUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDownloadAllUrlBytes() {
      java.lang.Object ref = downloadAllUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        downloadAllUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string auth_url = 8;
    public static final int AUTH_URL_FIELD_NUMBER = 8;
    private java.lang.Object authUrl_;
    public boolean hasAuthUrl() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getAuthUrl() {
      java.lang.Object ref = authUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          authUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAuthUrlBytes() {
      java.lang.Object ref = authUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        authUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string client_report_url = 9;
    public static final int CLIENT_REPORT_URL_FIELD_NUMBER = 9;
    private java.lang.Object clientReportUrl_;
    public boolean hasClientReportUrl() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getClientReportUrl() {
      java.lang.Object ref = clientReportUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          clientReportUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getClientReportUrlBytes() {
      java.lang.Object ref = clientReportUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        clientReportUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_user_cloud_summary_url = 10;
    public static final int GET_USER_CLOUD_SUMMARY_URL_FIELD_NUMBER = 10;
    private java.lang.Object getUserCloudSummaryUrl_;
    public boolean hasGetUserCloudSummaryUrl() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getGetUserCloudSummaryUrl() {
      java.lang.Object ref = getUserCloudSummaryUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getUserCloudSummaryUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetUserCloudSummaryUrlBytes() {
      java.lang.Object ref = getUserCloudSummaryUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getUserCloudSummaryUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string query_client_version_url = 11;
    public static final int QUERY_CLIENT_VERSION_URL_FIELD_NUMBER = 11;
    private java.lang.Object queryClientVersionUrl_;
    public boolean hasQueryClientVersionUrl() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getQueryClientVersionUrl() {
      java.lang.Object ref = queryClientVersionUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          queryClientVersionUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getQueryClientVersionUrlBytes() {
      java.lang.Object ref = queryClientVersionUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        queryClientVersionUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string query_mobile_no_url = 12;
    public static final int QUERY_MOBILE_NO_URL_FIELD_NUMBER = 12;
    private java.lang.Object queryMobileNoUrl_;
    public boolean hasQueryMobileNoUrl() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getQueryMobileNoUrl() {
      java.lang.Object ref = queryMobileNoUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          queryMobileNoUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getQueryMobileNoUrlBytes() {
      java.lang.Object ref = queryMobileNoUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        queryMobileNoUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_splash_url = 13;
    public static final int GET_SPLASH_URL_FIELD_NUMBER = 13;
    private java.lang.Object getSplashUrl_;
    public boolean hasGetSplashUrl() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getGetSplashUrl() {
      java.lang.Object ref = getSplashUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getSplashUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetSplashUrlBytes() {
      java.lang.Object ref = getSplashUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getSplashUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_sys_msg_url = 14;
    public static final int GET_SYS_MSG_URL_FIELD_NUMBER = 14;
    private java.lang.Object getSysMsgUrl_;
    public boolean hasGetSysMsgUrl() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public java.lang.String getGetSysMsgUrl() {
      java.lang.Object ref = getSysMsgUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getSysMsgUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetSysMsgUrlBytes() {
      java.lang.Object ref = getSysMsgUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getSysMsgUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string query_public_info_url = 15;
    public static final int QUERY_PUBLIC_INFO_URL_FIELD_NUMBER = 15;
    private java.lang.Object queryPublicInfoUrl_;
    public boolean hasQueryPublicInfoUrl() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public java.lang.String getQueryPublicInfoUrl() {
      java.lang.Object ref = queryPublicInfoUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          queryPublicInfoUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getQueryPublicInfoUrlBytes() {
      java.lang.Object ref = queryPublicInfoUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        queryPublicInfoUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string query_comments_url = 16;
    public static final int QUERY_COMMENTS_URL_FIELD_NUMBER = 16;
    private java.lang.Object queryCommentsUrl_;
    public boolean hasQueryCommentsUrl() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public java.lang.String getQueryCommentsUrl() {
      java.lang.Object ref = queryCommentsUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          queryCommentsUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getQueryCommentsUrlBytes() {
      java.lang.Object ref = queryCommentsUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        queryCommentsUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string new_device_sign_url = 17;
    public static final int NEW_DEVICE_SIGN_URL_FIELD_NUMBER = 17;
    private java.lang.Object newDeviceSignUrl_;
    public boolean hasNewDeviceSignUrl() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public java.lang.String getNewDeviceSignUrl() {
      java.lang.Object ref = newDeviceSignUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          newDeviceSignUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getNewDeviceSignUrlBytes() {
      java.lang.Object ref = newDeviceSignUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        newDeviceSignUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string tpnool_url = 18;
    public static final int TPNOOL_URL_FIELD_NUMBER = 18;
    private java.lang.Object tpnoolUrl_;
    public boolean hasTpnoolUrl() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public java.lang.String getTpnoolUrl() {
      java.lang.Object ref = tpnoolUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tpnoolUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTpnoolUrlBytes() {
      java.lang.Object ref = tpnoolUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        tpnoolUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_contact_ad_url = 19;
    public static final int GET_CONTACT_AD_URL_FIELD_NUMBER = 19;
    private java.lang.Object getContactAdUrl_;
    public boolean hasGetContactAdUrl() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public java.lang.String getGetContactAdUrl() {
      java.lang.Object ref = getContactAdUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getContactAdUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetContactAdUrlBytes() {
      java.lang.Object ref = getContactAdUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getContactAdUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string read_amount_url = 20;
    public static final int READ_AMOUNT_URL_FIELD_NUMBER = 20;
    private java.lang.Object readAmountUrl_;
    public boolean hasReadAmountUrl() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public java.lang.String getReadAmountUrl() {
      java.lang.Object ref = readAmountUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          readAmountUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getReadAmountUrlBytes() {
      java.lang.Object ref = readAmountUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        readAmountUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_hcode_url = 21;
    public static final int GET_HCODE_URL_FIELD_NUMBER = 21;
    private java.lang.Object getHcodeUrl_;
    public boolean hasGetHcodeUrl() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public java.lang.String getGetHcodeUrl() {
      java.lang.Object ref = getHcodeUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getHcodeUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetHcodeUrlBytes() {
      java.lang.Object ref = getHcodeUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getHcodeUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_public_telephone_url = 22;
    public static final int GET_PUBLIC_TELEPHONE_URL_FIELD_NUMBER = 22;
    private java.lang.Object getPublicTelephoneUrl_;
    public boolean hasGetPublicTelephoneUrl() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public java.lang.String getGetPublicTelephoneUrl() {
      java.lang.Object ref = getPublicTelephoneUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getPublicTelephoneUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetPublicTelephoneUrlBytes() {
      java.lang.Object ref = getPublicTelephoneUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getPublicTelephoneUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string upload_all_encrypted_url = 23;
    public static final int UPLOAD_ALL_ENCRYPTED_URL_FIELD_NUMBER = 23;
    private java.lang.Object uploadAllEncryptedUrl_;
    public boolean hasUploadAllEncryptedUrl() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public java.lang.String getUploadAllEncryptedUrl() {
      java.lang.Object ref = uploadAllEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          uploadAllEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUploadAllEncryptedUrlBytes() {
      java.lang.Object ref = uploadAllEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        uploadAllEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string download_all_encrypted_url = 24;
    public static final int DOWNLOAD_ALL_ENCRYPTED_URL_FIELD_NUMBER = 24;
    private java.lang.Object downloadAllEncryptedUrl_;
    public boolean hasDownloadAllEncryptedUrl() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    public java.lang.String getDownloadAllEncryptedUrl() {
      java.lang.Object ref = downloadAllEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          downloadAllEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDownloadAllEncryptedUrlBytes() {
      java.lang.Object ref = downloadAllEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        downloadAllEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string download_contact_encrypted_url = 25;
    public static final int DOWNLOAD_CONTACT_ENCRYPTED_URL_FIELD_NUMBER = 25;
    private java.lang.Object downloadContactEncryptedUrl_;
    public boolean hasDownloadContactEncryptedUrl() {
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    public java.lang.String getDownloadContactEncryptedUrl() {
      java.lang.Object ref = downloadContactEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          downloadContactEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDownloadContactEncryptedUrlBytes() {
      java.lang.Object ref = downloadContactEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        downloadContactEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string sync_upload_contact_encrypted_url = 26;
    public static final int SYNC_UPLOAD_CONTACT_ENCRYPTED_URL_FIELD_NUMBER = 26;
    private java.lang.Object syncUploadContactEncryptedUrl_;
    public boolean hasSyncUploadContactEncryptedUrl() {
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    public java.lang.String getSyncUploadContactEncryptedUrl() {
      java.lang.Object ref = syncUploadContactEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          syncUploadContactEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSyncUploadContactEncryptedUrlBytes() {
      java.lang.Object ref = syncUploadContactEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        syncUploadContactEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string slow_sync_encrypted_url = 27;
    public static final int SLOW_SYNC_ENCRYPTED_URL_FIELD_NUMBER = 27;
    private java.lang.Object slowSyncEncryptedUrl_;
    public boolean hasSlowSyncEncryptedUrl() {
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    public java.lang.String getSlowSyncEncryptedUrl() {
      java.lang.Object ref = slowSyncEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          slowSyncEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSlowSyncEncryptedUrlBytes() {
      java.lang.Object ref = slowSyncEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        slowSyncEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string sync_sms_encrypted_url = 28;
    public static final int SYNC_SMS_ENCRYPTED_URL_FIELD_NUMBER = 28;
    private java.lang.Object syncSmsEncryptedUrl_;
    public boolean hasSyncSmsEncryptedUrl() {
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }
    public java.lang.String getSyncSmsEncryptedUrl() {
      java.lang.Object ref = syncSmsEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          syncSmsEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSyncSmsEncryptedUrlBytes() {
      java.lang.Object ref = syncSmsEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        syncSmsEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string upload_sms_encrypted_url = 29;
    public static final int UPLOAD_SMS_ENCRYPTED_URL_FIELD_NUMBER = 29;
    private java.lang.Object uploadSmsEncryptedUrl_;
    public boolean hasUploadSmsEncryptedUrl() {
      return ((bitField0_ & 0x10000000) == 0x10000000);
    }
    public java.lang.String getUploadSmsEncryptedUrl() {
      java.lang.Object ref = uploadSmsEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          uploadSmsEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUploadSmsEncryptedUrlBytes() {
      java.lang.Object ref = uploadSmsEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        uploadSmsEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string download_sms_encrypted_url = 30;
    public static final int DOWNLOAD_SMS_ENCRYPTED_URL_FIELD_NUMBER = 30;
    private java.lang.Object downloadSmsEncryptedUrl_;
    public boolean hasDownloadSmsEncryptedUrl() {
      return ((bitField0_ & 0x20000000) == 0x20000000);
    }
    public java.lang.String getDownloadSmsEncryptedUrl() {
      java.lang.Object ref = downloadSmsEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          downloadSmsEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDownloadSmsEncryptedUrlBytes() {
      java.lang.Object ref = downloadSmsEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        downloadSmsEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string backup_calllog_encrypted_url = 31;
    public static final int BACKUP_CALLLOG_ENCRYPTED_URL_FIELD_NUMBER = 31;
    private java.lang.Object backupCalllogEncryptedUrl_;
    public boolean hasBackupCalllogEncryptedUrl() {
      return ((bitField0_ & 0x40000000) == 0x40000000);
    }
    public java.lang.String getBackupCalllogEncryptedUrl() {
      java.lang.Object ref = backupCalllogEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          backupCalllogEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBackupCalllogEncryptedUrlBytes() {
      java.lang.Object ref = backupCalllogEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        backupCalllogEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string recover_calllog_encrypted_url = 32;
    public static final int RECOVER_CALLLOG_ENCRYPTED_URL_FIELD_NUMBER = 32;
    private java.lang.Object recoverCalllogEncryptedUrl_;
    public boolean hasRecoverCalllogEncryptedUrl() {
      return ((bitField0_ & 0x80000000) == 0x80000000);
    }
    public java.lang.String getRecoverCalllogEncryptedUrl() {
      java.lang.Object ref = recoverCalllogEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recoverCalllogEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRecoverCalllogEncryptedUrlBytes() {
      java.lang.Object ref = recoverCalllogEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        recoverCalllogEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_web_sys_msg_url = 33;
    public static final int GET_WEB_SYS_MSG_URL_FIELD_NUMBER = 33;
    private java.lang.Object getWebSysMsgUrl_;
    public boolean hasGetWebSysMsgUrl() {
      return ((bitField1_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getGetWebSysMsgUrl() {
      java.lang.Object ref = getWebSysMsgUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getWebSysMsgUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetWebSysMsgUrlBytes() {
      java.lang.Object ref = getWebSysMsgUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getWebSysMsgUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string error_log_url = 34;
    public static final int ERROR_LOG_URL_FIELD_NUMBER = 34;
    private java.lang.Object errorLogUrl_;
    public boolean hasErrorLogUrl() {
      return ((bitField1_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getErrorLogUrl() {
      java.lang.Object ref = errorLogUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          errorLogUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getErrorLogUrlBytes() {
      java.lang.Object ref = errorLogUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        errorLogUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string conatct_share_url = 35;
    public static final int CONATCT_SHARE_URL_FIELD_NUMBER = 35;
    private java.lang.Object conatctShareUrl_;
    public boolean hasConatctShareUrl() {
      return ((bitField1_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getConatctShareUrl() {
      java.lang.Object ref = conatctShareUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          conatctShareUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getConatctShareUrlBytes() {
      java.lang.Object ref = conatctShareUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        conatctShareUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string isopen_mycard_url = 36;
    public static final int ISOPEN_MYCARD_URL_FIELD_NUMBER = 36;
    private java.lang.Object isopenMycardUrl_;
    public boolean hasIsopenMycardUrl() {
      return ((bitField1_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getIsopenMycardUrl() {
      java.lang.Object ref = isopenMycardUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          isopenMycardUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getIsopenMycardUrlBytes() {
      java.lang.Object ref = isopenMycardUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        isopenMycardUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string add_get_memberinfo_url_url = 37;
    public static final int ADD_GET_MEMBERINFO_URL_URL_FIELD_NUMBER = 37;
    private java.lang.Object addGetMemberinfoUrlUrl_;
    public boolean hasAddGetMemberinfoUrlUrl() {
      return ((bitField1_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getAddGetMemberinfoUrlUrl() {
      java.lang.Object ref = addGetMemberinfoUrlUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          addGetMemberinfoUrlUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAddGetMemberinfoUrlUrlBytes() {
      java.lang.Object ref = addGetMemberinfoUrlUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        addGetMemberinfoUrlUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string calloff_ad_url = 38;
    public static final int CALLOFF_AD_URL_FIELD_NUMBER = 38;
    private java.lang.Object calloffAdUrl_;
    public boolean hasCalloffAdUrl() {
      return ((bitField1_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getCalloffAdUrl() {
      java.lang.Object ref = calloffAdUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          calloffAdUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCalloffAdUrlBytes() {
      java.lang.Object ref = calloffAdUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        calloffAdUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string addupdate_mycard_url = 39;
    public static final int ADDUPDATE_MYCARD_URL_FIELD_NUMBER = 39;
    private java.lang.Object addupdateMycardUrl_;
    public boolean hasAddupdateMycardUrl() {
      return ((bitField1_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getAddupdateMycardUrl() {
      java.lang.Object ref = addupdateMycardUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          addupdateMycardUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAddupdateMycardUrlBytes() {
      java.lang.Object ref = addupdateMycardUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        addupdateMycardUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string upload_portrait_url = 40;
    public static final int UPLOAD_PORTRAIT_URL_FIELD_NUMBER = 40;
    private java.lang.Object uploadPortraitUrl_;
    public boolean hasUploadPortraitUrl() {
      return ((bitField1_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getUploadPortraitUrl() {
      java.lang.Object ref = uploadPortraitUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          uploadPortraitUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUploadPortraitUrlBytes() {
      java.lang.Object ref = uploadPortraitUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        uploadPortraitUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string conatct_share_list_url = 41;
    public static final int CONATCT_SHARE_LIST_URL_FIELD_NUMBER = 41;
    private java.lang.Object conatctShareListUrl_;
    public boolean hasConatctShareListUrl() {
      return ((bitField1_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getConatctShareListUrl() {
      java.lang.Object ref = conatctShareListUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          conatctShareListUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getConatctShareListUrlBytes() {
      java.lang.Object ref = conatctShareListUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        conatctShareListUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string del_conatct_share_list_url = 42;
    public static final int DEL_CONATCT_SHARE_LIST_URL_FIELD_NUMBER = 42;
    private java.lang.Object delConatctShareListUrl_;
    public boolean hasDelConatctShareListUrl() {
      return ((bitField1_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getDelConatctShareListUrl() {
      java.lang.Object ref = delConatctShareListUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          delConatctShareListUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDelConatctShareListUrlBytes() {
      java.lang.Object ref = delConatctShareListUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        delConatctShareListUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_share_url = 43;
    public static final int GET_SHARE_URL_FIELD_NUMBER = 43;
    private java.lang.Object getShareUrl_;
    public boolean hasGetShareUrl() {
      return ((bitField1_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getGetShareUrl() {
      java.lang.Object ref = getShareUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getShareUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetShareUrlBytes() {
      java.lang.Object ref = getShareUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getShareUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_contact_mycard_url = 44;
    public static final int GET_CONTACT_MYCARD_URL_FIELD_NUMBER = 44;
    private java.lang.Object getContactMycardUrl_;
    public boolean hasGetContactMycardUrl() {
      return ((bitField1_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getGetContactMycardUrl() {
      java.lang.Object ref = getContactMycardUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getContactMycardUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetContactMycardUrlBytes() {
      java.lang.Object ref = getContactMycardUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getContactMycardUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_member_info_url = 45;
    public static final int GET_MEMBER_INFO_URL_FIELD_NUMBER = 45;
    private java.lang.Object getMemberInfoUrl_;
    public boolean hasGetMemberInfoUrl() {
      return ((bitField1_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getGetMemberInfoUrl() {
      java.lang.Object ref = getMemberInfoUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getMemberInfoUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetMemberInfoUrlBytes() {
      java.lang.Object ref = getMemberInfoUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getMemberInfoUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string download_portrait_url = 46;
    public static final int DOWNLOAD_PORTRAIT_URL_FIELD_NUMBER = 46;
    private java.lang.Object downloadPortraitUrl_;
    public boolean hasDownloadPortraitUrl() {
      return ((bitField1_ & 0x00002000) == 0x00002000);
    }
    public java.lang.String getDownloadPortraitUrl() {
      java.lang.Object ref = downloadPortraitUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          downloadPortraitUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDownloadPortraitUrlBytes() {
      java.lang.Object ref = downloadPortraitUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        downloadPortraitUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_member_module_url = 47;
    public static final int GET_MEMBER_MODULE_URL_FIELD_NUMBER = 47;
    private java.lang.Object getMemberModuleUrl_;
    public boolean hasGetMemberModuleUrl() {
      return ((bitField1_ & 0x00004000) == 0x00004000);
    }
    public java.lang.String getGetMemberModuleUrl() {
      java.lang.Object ref = getMemberModuleUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getMemberModuleUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetMemberModuleUrlBytes() {
      java.lang.Object ref = getMemberModuleUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getMemberModuleUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string subscribe_url = 48;
    public static final int SUBSCRIBE_URL_FIELD_NUMBER = 48;
    private java.lang.Object subscribeUrl_;
    public boolean hasSubscribeUrl() {
      return ((bitField1_ & 0x00008000) == 0x00008000);
    }
    public java.lang.String getSubscribeUrl() {
      java.lang.Object ref = subscribeUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          subscribeUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSubscribeUrlBytes() {
      java.lang.Object ref = subscribeUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        subscribeUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string sim_card_auth_url = 49;
    public static final int SIM_CARD_AUTH_URL_FIELD_NUMBER = 49;
    private java.lang.Object simCardAuthUrl_;
    public boolean hasSimCardAuthUrl() {
      return ((bitField1_ & 0x00010000) == 0x00010000);
    }
    public java.lang.String getSimCardAuthUrl() {
      java.lang.Object ref = simCardAuthUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          simCardAuthUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSimCardAuthUrlBytes() {
      java.lang.Object ref = simCardAuthUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        simCardAuthUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_ctpass_status_url = 50;
    public static final int GET_CTPASS_STATUS_URL_FIELD_NUMBER = 50;
    private java.lang.Object getCtpassStatusUrl_;
    public boolean hasGetCtpassStatusUrl() {
      return ((bitField1_ & 0x00020000) == 0x00020000);
    }
    public java.lang.String getGetCtpassStatusUrl() {
      java.lang.Object ref = getCtpassStatusUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getCtpassStatusUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetCtpassStatusUrlBytes() {
      java.lang.Object ref = getCtpassStatusUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getCtpassStatusUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_ctpass_is_support_url = 51;
    public static final int GET_CTPASS_IS_SUPPORT_URL_FIELD_NUMBER = 51;
    private java.lang.Object getCtpassIsSupportUrl_;
    public boolean hasGetCtpassIsSupportUrl() {
      return ((bitField1_ & 0x00040000) == 0x00040000);
    }
    public java.lang.String getGetCtpassIsSupportUrl() {
      java.lang.Object ref = getCtpassIsSupportUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getCtpassIsSupportUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetCtpassIsSupportUrlBytes() {
      java.lang.Object ref = getCtpassIsSupportUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getCtpassIsSupportUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string member_level_change_url = 52;
    public static final int MEMBER_LEVEL_CHANGE_URL_FIELD_NUMBER = 52;
    private java.lang.Object memberLevelChangeUrl_;
    public boolean hasMemberLevelChangeUrl() {
      return ((bitField1_ & 0x00080000) == 0x00080000);
    }
    public java.lang.String getMemberLevelChangeUrl() {
      java.lang.Object ref = memberLevelChangeUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          memberLevelChangeUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMemberLevelChangeUrlBytes() {
      java.lang.Object ref = memberLevelChangeUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        memberLevelChangeUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string contact_share_user_url = 53;
    public static final int CONTACT_SHARE_USER_URL_FIELD_NUMBER = 53;
    private java.lang.Object contactShareUserUrl_;
    public boolean hasContactShareUserUrl() {
      return ((bitField1_ & 0x00100000) == 0x00100000);
    }
    public java.lang.String getContactShareUserUrl() {
      java.lang.Object ref = contactShareUserUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contactShareUserUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContactShareUserUrlBytes() {
      java.lang.Object ref = contactShareUserUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        contactShareUserUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string contact_share_user_count_url = 54;
    public static final int CONTACT_SHARE_USER_COUNT_URL_FIELD_NUMBER = 54;
    private java.lang.Object contactShareUserCountUrl_;
    public boolean hasContactShareUserCountUrl() {
      return ((bitField1_ & 0x00200000) == 0x00200000);
    }
    public java.lang.String getContactShareUserCountUrl() {
      java.lang.Object ref = contactShareUserCountUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contactShareUserCountUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContactShareUserCountUrlBytes() {
      java.lang.Object ref = contactShareUserCountUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        contactShareUserCountUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_contact_share_user_url = 55;
    public static final int GET_CONTACT_SHARE_USER_URL_FIELD_NUMBER = 55;
    private java.lang.Object getContactShareUserUrl_;
    public boolean hasGetContactShareUserUrl() {
      return ((bitField1_ & 0x00400000) == 0x00400000);
    }
    public java.lang.String getGetContactShareUserUrl() {
      java.lang.Object ref = getContactShareUserUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getContactShareUserUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetContactShareUserUrlBytes() {
      java.lang.Object ref = getContactShareUserUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getContactShareUserUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string del_contact_share_user_url = 56;
    public static final int DEL_CONTACT_SHARE_USER_URL_FIELD_NUMBER = 56;
    private java.lang.Object delContactShareUserUrl_;
    public boolean hasDelContactShareUserUrl() {
      return ((bitField1_ & 0x00800000) == 0x00800000);
    }
    public java.lang.String getDelContactShareUserUrl() {
      java.lang.Object ref = delContactShareUserUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          delContactShareUserUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDelContactShareUserUrlBytes() {
      java.lang.Object ref = delContactShareUserUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        delContactShareUserUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string chat_user_register_url = 57;
    public static final int CHAT_USER_REGISTER_URL_FIELD_NUMBER = 57;
    private java.lang.Object chatUserRegisterUrl_;
    public boolean hasChatUserRegisterUrl() {
      return ((bitField1_ & 0x01000000) == 0x01000000);
    }
    public java.lang.String getChatUserRegisterUrl() {
      java.lang.Object ref = chatUserRegisterUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          chatUserRegisterUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getChatUserRegisterUrlBytes() {
      java.lang.Object ref = chatUserRegisterUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        chatUserRegisterUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string chat_user_subscribe_url = 58;
    public static final int CHAT_USER_SUBSCRIBE_URL_FIELD_NUMBER = 58;
    private java.lang.Object chatUserSubscribeUrl_;
    public boolean hasChatUserSubscribeUrl() {
      return ((bitField1_ & 0x02000000) == 0x02000000);
    }
    public java.lang.String getChatUserSubscribeUrl() {
      java.lang.Object ref = chatUserSubscribeUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          chatUserSubscribeUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getChatUserSubscribeUrlBytes() {
      java.lang.Object ref = chatUserSubscribeUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        chatUserSubscribeUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string chat_user_is_register_url = 59;
    public static final int CHAT_USER_IS_REGISTER_URL_FIELD_NUMBER = 59;
    private java.lang.Object chatUserIsRegisterUrl_;
    public boolean hasChatUserIsRegisterUrl() {
      return ((bitField1_ & 0x04000000) == 0x04000000);
    }
    public java.lang.String getChatUserIsRegisterUrl() {
      java.lang.Object ref = chatUserIsRegisterUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          chatUserIsRegisterUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getChatUserIsRegisterUrlBytes() {
      java.lang.Object ref = chatUserIsRegisterUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        chatUserIsRegisterUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string chat_user_is_valid_url = 60;
    public static final int CHAT_USER_IS_VALID_URL_FIELD_NUMBER = 60;
    private java.lang.Object chatUserIsValidUrl_;
    public boolean hasChatUserIsValidUrl() {
      return ((bitField1_ & 0x08000000) == 0x08000000);
    }
    public java.lang.String getChatUserIsValidUrl() {
      java.lang.Object ref = chatUserIsValidUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          chatUserIsValidUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getChatUserIsValidUrlBytes() {
      java.lang.Object ref = chatUserIsValidUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        chatUserIsValidUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_ctpass_card_ota_com_url = 61;
    public static final int GET_CTPASS_CARD_OTA_COM_URL_FIELD_NUMBER = 61;
    private java.lang.Object getCtpassCardOtaComUrl_;
    public boolean hasGetCtpassCardOtaComUrl() {
      return ((bitField1_ & 0x10000000) == 0x10000000);
    }
    public java.lang.String getGetCtpassCardOtaComUrl() {
      java.lang.Object ref = getCtpassCardOtaComUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getCtpassCardOtaComUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetCtpassCardOtaComUrlBytes() {
      java.lang.Object ref = getCtpassCardOtaComUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getCtpassCardOtaComUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_cu_mycard_count_url = 62;
    public static final int GET_CU_MYCARD_COUNT_URL_FIELD_NUMBER = 62;
    private java.lang.Object getCuMycardCountUrl_;
    public boolean hasGetCuMycardCountUrl() {
      return ((bitField1_ & 0x20000000) == 0x20000000);
    }
    public java.lang.String getGetCuMycardCountUrl() {
      java.lang.Object ref = getCuMycardCountUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getCuMycardCountUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetCuMycardCountUrlBytes() {
      java.lang.Object ref = getCuMycardCountUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getCuMycardCountUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string del_contact_mycard_url = 63;
    public static final int DEL_CONTACT_MYCARD_URL_FIELD_NUMBER = 63;
    private java.lang.Object delContactMycardUrl_;
    public boolean hasDelContactMycardUrl() {
      return ((bitField1_ & 0x40000000) == 0x40000000);
    }
    public java.lang.String getDelContactMycardUrl() {
      java.lang.Object ref = delContactMycardUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          delContactMycardUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDelContactMycardUrlBytes() {
      java.lang.Object ref = delContactMycardUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        delContactMycardUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_auth_sms_vcode_login_url = 64;
    public static final int GET_AUTH_SMS_VCODE_LOGIN_URL_FIELD_NUMBER = 64;
    private java.lang.Object getAuthSmsVcodeLoginUrl_;
    public boolean hasGetAuthSmsVcodeLoginUrl() {
      return ((bitField1_ & 0x80000000) == 0x80000000);
    }
    public java.lang.String getGetAuthSmsVcodeLoginUrl() {
      java.lang.Object ref = getAuthSmsVcodeLoginUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getAuthSmsVcodeLoginUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetAuthSmsVcodeLoginUrlBytes() {
      java.lang.Object ref = getAuthSmsVcodeLoginUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getAuthSmsVcodeLoginUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_auth_sms_vcode_url = 65;
    public static final int GET_AUTH_SMS_VCODE_URL_FIELD_NUMBER = 65;
    private java.lang.Object getAuthSmsVcodeUrl_;
    public boolean hasGetAuthSmsVcodeUrl() {
      return ((bitField2_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getGetAuthSmsVcodeUrl() {
      java.lang.Object ref = getAuthSmsVcodeUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getAuthSmsVcodeUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetAuthSmsVcodeUrlBytes() {
      java.lang.Object ref = getAuthSmsVcodeUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getAuthSmsVcodeUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string auth_by_oma_url = 66;
    public static final int AUTH_BY_OMA_URL_FIELD_NUMBER = 66;
    private java.lang.Object authByOmaUrl_;
    public boolean hasAuthByOmaUrl() {
      return ((bitField2_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getAuthByOmaUrl() {
      java.lang.Object ref = authByOmaUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          authByOmaUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAuthByOmaUrlBytes() {
      java.lang.Object ref = authByOmaUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        authByOmaUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_mobile_by_imsi_url = 67;
    public static final int GET_MOBILE_BY_IMSI_URL_FIELD_NUMBER = 67;
    private java.lang.Object getMobileByImsiUrl_;
    public boolean hasGetMobileByImsiUrl() {
      return ((bitField2_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getGetMobileByImsiUrl() {
      java.lang.Object ref = getMobileByImsiUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getMobileByImsiUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetMobileByImsiUrlBytes() {
      java.lang.Object ref = getMobileByImsiUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getMobileByImsiUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_auth_no_password_url = 68;
    public static final int GET_AUTH_NO_PASSWORD_URL_FIELD_NUMBER = 68;
    private java.lang.Object getAuthNoPasswordUrl_;
    public boolean hasGetAuthNoPasswordUrl() {
      return ((bitField2_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getGetAuthNoPasswordUrl() {
      java.lang.Object ref = getAuthNoPasswordUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getAuthNoPasswordUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetAuthNoPasswordUrlBytes() {
      java.lang.Object ref = getAuthNoPasswordUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getAuthNoPasswordUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_client_moudle_url = 69;
    public static final int GET_CLIENT_MOUDLE_URL_FIELD_NUMBER = 69;
    private java.lang.Object getClientMoudleUrl_;
    public boolean hasGetClientMoudleUrl() {
      return ((bitField2_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getGetClientMoudleUrl() {
      java.lang.Object ref = getClientMoudleUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getClientMoudleUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetClientMoudleUrlBytes() {
      java.lang.Object ref = getClientMoudleUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getClientMoudleUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_ctpass_card_round_robin_url = 70;
    public static final int GET_CTPASS_CARD_ROUND_ROBIN_URL_FIELD_NUMBER = 70;
    private java.lang.Object getCtpassCardRoundRobinUrl_;
    public boolean hasGetCtpassCardRoundRobinUrl() {
      return ((bitField2_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getGetCtpassCardRoundRobinUrl() {
      java.lang.Object ref = getCtpassCardRoundRobinUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getCtpassCardRoundRobinUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetCtpassCardRoundRobinUrlBytes() {
      java.lang.Object ref = getCtpassCardRoundRobinUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getCtpassCardRoundRobinUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_backup_list_url = 71;
    public static final int GET_BACKUP_LIST_URL_FIELD_NUMBER = 71;
    private java.lang.Object getBackupListUrl_;
    public boolean hasGetBackupListUrl() {
      return ((bitField2_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getGetBackupListUrl() {
      java.lang.Object ref = getBackupListUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getBackupListUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetBackupListUrlBytes() {
      java.lang.Object ref = getBackupListUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getBackupListUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_backup_info_url = 72;
    public static final int GET_BACKUP_INFO_URL_FIELD_NUMBER = 72;
    private java.lang.Object getBackupInfoUrl_;
    public boolean hasGetBackupInfoUrl() {
      return ((bitField2_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getGetBackupInfoUrl() {
      java.lang.Object ref = getBackupInfoUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getBackupInfoUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetBackupInfoUrlBytes() {
      java.lang.Object ref = getBackupInfoUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getBackupInfoUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_backup_recovery_url = 73;
    public static final int GET_BACKUP_RECOVERY_URL_FIELD_NUMBER = 73;
    private java.lang.Object getBackupRecoveryUrl_;
    public boolean hasGetBackupRecoveryUrl() {
      return ((bitField2_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getGetBackupRecoveryUrl() {
      java.lang.Object ref = getBackupRecoveryUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getBackupRecoveryUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetBackupRecoveryUrlBytes() {
      java.lang.Object ref = getBackupRecoveryUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getBackupRecoveryUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_backup_del_url = 74;
    public static final int GET_BACKUP_DEL_URL_FIELD_NUMBER = 74;
    private java.lang.Object getBackupDelUrl_;
    public boolean hasGetBackupDelUrl() {
      return ((bitField2_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getGetBackupDelUrl() {
      java.lang.Object ref = getBackupDelUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getBackupDelUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetBackupDelUrlBytes() {
      java.lang.Object ref = getBackupDelUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getBackupDelUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_client_trash_url = 75;
    public static final int GET_CLIENT_TRASH_URL_FIELD_NUMBER = 75;
    private java.lang.Object getClientTrashUrl_;
    public boolean hasGetClientTrashUrl() {
      return ((bitField2_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getGetClientTrashUrl() {
      java.lang.Object ref = getClientTrashUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getClientTrashUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetClientTrashUrlBytes() {
      java.lang.Object ref = getClientTrashUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getClientTrashUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_member_status_enabled_url = 76;
    public static final int GET_MEMBER_STATUS_ENABLED_URL_FIELD_NUMBER = 76;
    private java.lang.Object getMemberStatusEnabledUrl_;
    public boolean hasGetMemberStatusEnabledUrl() {
      return ((bitField2_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getGetMemberStatusEnabledUrl() {
      java.lang.Object ref = getMemberStatusEnabledUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getMemberStatusEnabledUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetMemberStatusEnabledUrlBytes() {
      java.lang.Object ref = getMemberStatusEnabledUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getMemberStatusEnabledUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_complaint_url = 77;
    public static final int GET_COMPLAINT_URL_FIELD_NUMBER = 77;
    private java.lang.Object getComplaintUrl_;
    public boolean hasGetComplaintUrl() {
      return ((bitField2_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getGetComplaintUrl() {
      java.lang.Object ref = getComplaintUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getComplaintUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetComplaintUrlBytes() {
      java.lang.Object ref = getComplaintUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getComplaintUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_complaint_query_url = 78;
    public static final int GET_COMPLAINT_QUERY_URL_FIELD_NUMBER = 78;
    private java.lang.Object getComplaintQueryUrl_;
    public boolean hasGetComplaintQueryUrl() {
      return ((bitField2_ & 0x00002000) == 0x00002000);
    }
    public java.lang.String getGetComplaintQueryUrl() {
      java.lang.Object ref = getComplaintQueryUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getComplaintQueryUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetComplaintQueryUrlBytes() {
      java.lang.Object ref = getComplaintQueryUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getComplaintQueryUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string logout_user_url = 79;
    public static final int LOGOUT_USER_URL_FIELD_NUMBER = 79;
    private java.lang.Object logoutUserUrl_;
    public boolean hasLogoutUserUrl() {
      return ((bitField2_ & 0x00004000) == 0x00004000);
    }
    public java.lang.String getLogoutUserUrl() {
      java.lang.Object ref = logoutUserUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          logoutUserUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLogoutUserUrlBytes() {
      java.lang.Object ref = logoutUserUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        logoutUserUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string xd_gettoken_url = 80;
    public static final int XD_GETTOKEN_URL_FIELD_NUMBER = 80;
    private java.lang.Object xdGettokenUrl_;
    public boolean hasXdGettokenUrl() {
      return ((bitField2_ & 0x00008000) == 0x00008000);
    }
    public java.lang.String getXdGettokenUrl() {
      java.lang.Object ref = xdGettokenUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          xdGettokenUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getXdGettokenUrlBytes() {
      java.lang.Object ref = xdGettokenUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        xdGettokenUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string event_log_url = 81;
    public static final int EVENT_LOG_URL_FIELD_NUMBER = 81;
    private java.lang.Object eventLogUrl_;
    public boolean hasEventLogUrl() {
      return ((bitField2_ & 0x00010000) == 0x00010000);
    }
    public java.lang.String getEventLogUrl() {
      java.lang.Object ref = eventLogUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          eventLogUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEventLogUrlBytes() {
      java.lang.Object ref = eventLogUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        eventLogUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string auth_by_ota_oma_new_url = 82;
    public static final int AUTH_BY_OTA_OMA_NEW_URL_FIELD_NUMBER = 82;
    private java.lang.Object authByOtaOmaNewUrl_;
    public boolean hasAuthByOtaOmaNewUrl() {
      return ((bitField2_ & 0x00020000) == 0x00020000);
    }
    public java.lang.String getAuthByOtaOmaNewUrl() {
      java.lang.Object ref = authByOtaOmaNewUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          authByOtaOmaNewUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAuthByOtaOmaNewUrlBytes() {
      java.lang.Object ref = authByOtaOmaNewUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        authByOtaOmaNewUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string auth_by_ota2_url = 83;
    public static final int AUTH_BY_OTA2_URL_FIELD_NUMBER = 83;
    private java.lang.Object authByOta2Url_;
    public boolean hasAuthByOta2Url() {
      return ((bitField2_ & 0x00040000) == 0x00040000);
    }
    public java.lang.String getAuthByOta2Url() {
      java.lang.Object ref = authByOta2Url_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          authByOta2Url_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAuthByOta2UrlBytes() {
      java.lang.Object ref = authByOta2Url_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        authByOta2Url_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string auth_result_by_ota2_url = 84;
    public static final int AUTH_RESULT_BY_OTA2_URL_FIELD_NUMBER = 84;
    private java.lang.Object authResultByOta2Url_;
    public boolean hasAuthResultByOta2Url() {
      return ((bitField2_ & 0x00080000) == 0x00080000);
    }
    public java.lang.String getAuthResultByOta2Url() {
      java.lang.Object ref = authResultByOta2Url_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          authResultByOta2Url_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAuthResultByOta2UrlBytes() {
      java.lang.Object ref = authResultByOta2Url_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        authResultByOta2Url_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string auth_by_qrcode2_url = 85;
    public static final int AUTH_BY_QRCODE2_URL_FIELD_NUMBER = 85;
    private java.lang.Object authByQrcode2Url_;
    public boolean hasAuthByQrcode2Url() {
      return ((bitField2_ & 0x00100000) == 0x00100000);
    }
    public java.lang.String getAuthByQrcode2Url() {
      java.lang.Object ref = authByQrcode2Url_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          authByQrcode2Url_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAuthByQrcode2UrlBytes() {
      java.lang.Object ref = authByQrcode2Url_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        authByQrcode2Url_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string slow_sync_auto_encrypted_url = 86;
    public static final int SLOW_SYNC_AUTO_ENCRYPTED_URL_FIELD_NUMBER = 86;
    private java.lang.Object slowSyncAutoEncryptedUrl_;
    public boolean hasSlowSyncAutoEncryptedUrl() {
      return ((bitField2_ & 0x00200000) == 0x00200000);
    }
    public java.lang.String getSlowSyncAutoEncryptedUrl() {
      java.lang.Object ref = slowSyncAutoEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          slowSyncAutoEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSlowSyncAutoEncryptedUrlBytes() {
      java.lang.Object ref = slowSyncAutoEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        slowSyncAutoEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string sync_upload_contact_auto_encrypted_url = 87;
    public static final int SYNC_UPLOAD_CONTACT_AUTO_ENCRYPTED_URL_FIELD_NUMBER = 87;
    private java.lang.Object syncUploadContactAutoEncryptedUrl_;
    public boolean hasSyncUploadContactAutoEncryptedUrl() {
      return ((bitField2_ & 0x00400000) == 0x00400000);
    }
    public java.lang.String getSyncUploadContactAutoEncryptedUrl() {
      java.lang.Object ref = syncUploadContactAutoEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          syncUploadContactAutoEncryptedUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSyncUploadContactAutoEncryptedUrlBytes() {
      java.lang.Object ref = syncUploadContactAutoEncryptedUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        syncUploadContactAutoEncryptedUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string upload_all_url = 88;
    public static final int UPLOAD_ALL_URL_FIELD_NUMBER = 88;
    private java.lang.Object uploadAllUrl_;
    public boolean hasUploadAllUrl() {
      return ((bitField2_ & 0x00800000) == 0x00800000);
    }
    public java.lang.String getUploadAllUrl() {
      java.lang.Object ref = uploadAllUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          uploadAllUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUploadAllUrlBytes() {
      java.lang.Object ref = uploadAllUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        uploadAllUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_contact_list_version_url = 89;
    public static final int GET_CONTACT_LIST_VERSION_URL_FIELD_NUMBER = 89;
    private java.lang.Object getContactListVersionUrl_;
    public boolean hasGetContactListVersionUrl() {
      return ((bitField2_ & 0x01000000) == 0x01000000);
    }
    public java.lang.String getGetContactListVersionUrl() {
      java.lang.Object ref = getContactListVersionUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getContactListVersionUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetContactListVersionUrlBytes() {
      java.lang.Object ref = getContactListVersionUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getContactListVersionUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string sync_upload_contact_url = 90;
    public static final int SYNC_UPLOAD_CONTACT_URL_FIELD_NUMBER = 90;
    private java.lang.Object syncUploadContactUrl_;
    public boolean hasSyncUploadContactUrl() {
      return ((bitField2_ & 0x02000000) == 0x02000000);
    }
    public java.lang.String getSyncUploadContactUrl() {
      java.lang.Object ref = syncUploadContactUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          syncUploadContactUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSyncUploadContactUrlBytes() {
      java.lang.Object ref = syncUploadContactUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        syncUploadContactUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string download_contact_url = 91;
    public static final int DOWNLOAD_CONTACT_URL_FIELD_NUMBER = 91;
    private java.lang.Object downloadContactUrl_;
    public boolean hasDownloadContactUrl() {
      return ((bitField2_ & 0x04000000) == 0x04000000);
    }
    public java.lang.String getDownloadContactUrl() {
      java.lang.Object ref = downloadContactUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          downloadContactUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDownloadContactUrlBytes() {
      java.lang.Object ref = downloadContactUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        downloadContactUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string get_contact_list_url = 92;
    public static final int GET_CONTACT_LIST_URL_FIELD_NUMBER = 92;
    private java.lang.Object getContactListUrl_;
    public boolean hasGetContactListUrl() {
      return ((bitField2_ & 0x08000000) == 0x08000000);
    }
    public java.lang.String getGetContactListUrl() {
      java.lang.Object ref = getContactListUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          getContactListUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGetContactListUrlBytes() {
      java.lang.Object ref = getContactListUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        getContactListUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 tpnool_version = 93;
    public static final int TPNOOL_VERSION_FIELD_NUMBER = 93;
    private int tpnoolVersion_;
    public boolean hasTpnoolVersion() {
      return ((bitField2_ & 0x10000000) == 0x10000000);
    }
    public int getTpnoolVersion() {
      return tpnoolVersion_;
    }

    // optional string slow_sync_url = 94;
    public static final int SLOW_SYNC_URL_FIELD_NUMBER = 94;
    private java.lang.Object slowSyncUrl_;
    public boolean hasSlowSyncUrl() {
      return ((bitField2_ & 0x20000000) == 0x20000000);
    }
    public java.lang.String getSlowSyncUrl() {
      java.lang.Object ref = slowSyncUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          slowSyncUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSlowSyncUrlBytes() {
      java.lang.Object ref = slowSyncUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        slowSyncUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string sync_portrait_url = 95;
    public static final int SYNC_PORTRAIT_URL_FIELD_NUMBER = 95;
    private java.lang.Object syncPortraitUrl_;
    public boolean hasSyncPortraitUrl() {
      return ((bitField2_ & 0x40000000) == 0x40000000);
    }
    public java.lang.String getSyncPortraitUrl() {
      java.lang.Object ref = syncPortraitUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          syncPortraitUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSyncPortraitUrlBytes() {
      java.lang.Object ref = syncPortraitUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        syncPortraitUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      uploadSmsUrl_ = "";
      downloadSmsUrl_ = "";
      backupCalllogUrl_ = "";
      recoverCalllogUrl_ = "";
      syncSmsUrl_ = "";
      deviceSignUrl_ = "";
      downloadAllUrl_ = "";
      authUrl_ = "";
      clientReportUrl_ = "";
      getUserCloudSummaryUrl_ = "";
      queryClientVersionUrl_ = "";
      queryMobileNoUrl_ = "";
      getSplashUrl_ = "";
      getSysMsgUrl_ = "";
      queryPublicInfoUrl_ = "";
      queryCommentsUrl_ = "";
      newDeviceSignUrl_ = "";
      tpnoolUrl_ = "";
      getContactAdUrl_ = "";
      readAmountUrl_ = "";
      getHcodeUrl_ = "";
      getPublicTelephoneUrl_ = "";
      uploadAllEncryptedUrl_ = "";
      downloadAllEncryptedUrl_ = "";
      downloadContactEncryptedUrl_ = "";
      syncUploadContactEncryptedUrl_ = "";
      slowSyncEncryptedUrl_ = "";
      syncSmsEncryptedUrl_ = "";
      uploadSmsEncryptedUrl_ = "";
      downloadSmsEncryptedUrl_ = "";
      backupCalllogEncryptedUrl_ = "";
      recoverCalllogEncryptedUrl_ = "";
      getWebSysMsgUrl_ = "";
      errorLogUrl_ = "";
      conatctShareUrl_ = "";
      isopenMycardUrl_ = "";
      addGetMemberinfoUrlUrl_ = "";
      calloffAdUrl_ = "";
      addupdateMycardUrl_ = "";
      uploadPortraitUrl_ = "";
      conatctShareListUrl_ = "";
      delConatctShareListUrl_ = "";
      getShareUrl_ = "";
      getContactMycardUrl_ = "";
      getMemberInfoUrl_ = "";
      downloadPortraitUrl_ = "";
      getMemberModuleUrl_ = "";
      subscribeUrl_ = "";
      simCardAuthUrl_ = "";
      getCtpassStatusUrl_ = "";
      getCtpassIsSupportUrl_ = "";
      memberLevelChangeUrl_ = "";
      contactShareUserUrl_ = "";
      contactShareUserCountUrl_ = "";
      getContactShareUserUrl_ = "";
      delContactShareUserUrl_ = "";
      chatUserRegisterUrl_ = "";
      chatUserSubscribeUrl_ = "";
      chatUserIsRegisterUrl_ = "";
      chatUserIsValidUrl_ = "";
      getCtpassCardOtaComUrl_ = "";
      getCuMycardCountUrl_ = "";
      delContactMycardUrl_ = "";
      getAuthSmsVcodeLoginUrl_ = "";
      getAuthSmsVcodeUrl_ = "";
      authByOmaUrl_ = "";
      getMobileByImsiUrl_ = "";
      getAuthNoPasswordUrl_ = "";
      getClientMoudleUrl_ = "";
      getCtpassCardRoundRobinUrl_ = "";
      getBackupListUrl_ = "";
      getBackupInfoUrl_ = "";
      getBackupRecoveryUrl_ = "";
      getBackupDelUrl_ = "";
      getClientTrashUrl_ = "";
      getMemberStatusEnabledUrl_ = "";
      getComplaintUrl_ = "";
      getComplaintQueryUrl_ = "";
      logoutUserUrl_ = "";
      xdGettokenUrl_ = "";
      eventLogUrl_ = "";
      authByOtaOmaNewUrl_ = "";
      authByOta2Url_ = "";
      authResultByOta2Url_ = "";
      authByQrcode2Url_ = "";
      slowSyncAutoEncryptedUrl_ = "";
      syncUploadContactAutoEncryptedUrl_ = "";
      uploadAllUrl_ = "";
      getContactListVersionUrl_ = "";
      syncUploadContactUrl_ = "";
      downloadContactUrl_ = "";
      getContactListUrl_ = "";
      tpnoolVersion_ = 0;
      slowSyncUrl_ = "";
      syncPortraitUrl_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getUploadSmsUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getDownloadSmsUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getBackupCalllogUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getRecoverCalllogUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSyncSmsUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getDeviceSignUrlBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getDownloadAllUrlBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getAuthUrlBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getClientReportUrlBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getGetUserCloudSummaryUrlBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getQueryClientVersionUrlBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getQueryMobileNoUrlBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getGetSplashUrlBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(14, getGetSysMsgUrlBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(15, getQueryPublicInfoUrlBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(16, getQueryCommentsUrlBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(17, getNewDeviceSignUrlBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeBytes(18, getTpnoolUrlBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeBytes(19, getGetContactAdUrlBytes());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeBytes(20, getReadAmountUrlBytes());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeBytes(21, getGetHcodeUrlBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(22, getGetPublicTelephoneUrlBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeBytes(23, getUploadAllEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeBytes(24, getDownloadAllEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeBytes(25, getDownloadContactEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeBytes(26, getSyncUploadContactEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeBytes(27, getSlowSyncEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.writeBytes(28, getSyncSmsEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        output.writeBytes(29, getUploadSmsEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        output.writeBytes(30, getDownloadSmsEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        output.writeBytes(31, getBackupCalllogEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        output.writeBytes(32, getRecoverCalllogEncryptedUrlBytes());
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(33, getGetWebSysMsgUrlBytes());
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(34, getErrorLogUrlBytes());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(35, getConatctShareUrlBytes());
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(36, getIsopenMycardUrlBytes());
      }
      if (((bitField1_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(37, getAddGetMemberinfoUrlUrlBytes());
      }
      if (((bitField1_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(38, getCalloffAdUrlBytes());
      }
      if (((bitField1_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(39, getAddupdateMycardUrlBytes());
      }
      if (((bitField1_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(40, getUploadPortraitUrlBytes());
      }
      if (((bitField1_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(41, getConatctShareListUrlBytes());
      }
      if (((bitField1_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(42, getDelConatctShareListUrlBytes());
      }
      if (((bitField1_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(43, getGetShareUrlBytes());
      }
      if (((bitField1_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(44, getGetContactMycardUrlBytes());
      }
      if (((bitField1_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(45, getGetMemberInfoUrlBytes());
      }
      if (((bitField1_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(46, getDownloadPortraitUrlBytes());
      }
      if (((bitField1_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(47, getGetMemberModuleUrlBytes());
      }
      if (((bitField1_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(48, getSubscribeUrlBytes());
      }
      if (((bitField1_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(49, getSimCardAuthUrlBytes());
      }
      if (((bitField1_ & 0x00020000) == 0x00020000)) {
        output.writeBytes(50, getGetCtpassStatusUrlBytes());
      }
      if (((bitField1_ & 0x00040000) == 0x00040000)) {
        output.writeBytes(51, getGetCtpassIsSupportUrlBytes());
      }
      if (((bitField1_ & 0x00080000) == 0x00080000)) {
        output.writeBytes(52, getMemberLevelChangeUrlBytes());
      }
      if (((bitField1_ & 0x00100000) == 0x00100000)) {
        output.writeBytes(53, getContactShareUserUrlBytes());
      }
      if (((bitField1_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(54, getContactShareUserCountUrlBytes());
      }
      if (((bitField1_ & 0x00400000) == 0x00400000)) {
        output.writeBytes(55, getGetContactShareUserUrlBytes());
      }
      if (((bitField1_ & 0x00800000) == 0x00800000)) {
        output.writeBytes(56, getDelContactShareUserUrlBytes());
      }
      if (((bitField1_ & 0x01000000) == 0x01000000)) {
        output.writeBytes(57, getChatUserRegisterUrlBytes());
      }
      if (((bitField1_ & 0x02000000) == 0x02000000)) {
        output.writeBytes(58, getChatUserSubscribeUrlBytes());
      }
      if (((bitField1_ & 0x04000000) == 0x04000000)) {
        output.writeBytes(59, getChatUserIsRegisterUrlBytes());
      }
      if (((bitField1_ & 0x08000000) == 0x08000000)) {
        output.writeBytes(60, getChatUserIsValidUrlBytes());
      }
      if (((bitField1_ & 0x10000000) == 0x10000000)) {
        output.writeBytes(61, getGetCtpassCardOtaComUrlBytes());
      }
      if (((bitField1_ & 0x20000000) == 0x20000000)) {
        output.writeBytes(62, getGetCuMycardCountUrlBytes());
      }
      if (((bitField1_ & 0x40000000) == 0x40000000)) {
        output.writeBytes(63, getDelContactMycardUrlBytes());
      }
      if (((bitField1_ & 0x80000000) == 0x80000000)) {
        output.writeBytes(64, getGetAuthSmsVcodeLoginUrlBytes());
      }
      if (((bitField2_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(65, getGetAuthSmsVcodeUrlBytes());
      }
      if (((bitField2_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(66, getAuthByOmaUrlBytes());
      }
      if (((bitField2_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(67, getGetMobileByImsiUrlBytes());
      }
      if (((bitField2_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(68, getGetAuthNoPasswordUrlBytes());
      }
      if (((bitField2_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(69, getGetClientMoudleUrlBytes());
      }
      if (((bitField2_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(70, getGetCtpassCardRoundRobinUrlBytes());
      }
      if (((bitField2_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(71, getGetBackupListUrlBytes());
      }
      if (((bitField2_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(72, getGetBackupInfoUrlBytes());
      }
      if (((bitField2_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(73, getGetBackupRecoveryUrlBytes());
      }
      if (((bitField2_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(74, getGetBackupDelUrlBytes());
      }
      if (((bitField2_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(75, getGetClientTrashUrlBytes());
      }
      if (((bitField2_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(76, getGetMemberStatusEnabledUrlBytes());
      }
      if (((bitField2_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(77, getGetComplaintUrlBytes());
      }
      if (((bitField2_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(78, getGetComplaintQueryUrlBytes());
      }
      if (((bitField2_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(79, getLogoutUserUrlBytes());
      }
      if (((bitField2_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(80, getXdGettokenUrlBytes());
      }
      if (((bitField2_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(81, getEventLogUrlBytes());
      }
      if (((bitField2_ & 0x00020000) == 0x00020000)) {
        output.writeBytes(82, getAuthByOtaOmaNewUrlBytes());
      }
      if (((bitField2_ & 0x00040000) == 0x00040000)) {
        output.writeBytes(83, getAuthByOta2UrlBytes());
      }
      if (((bitField2_ & 0x00080000) == 0x00080000)) {
        output.writeBytes(84, getAuthResultByOta2UrlBytes());
      }
      if (((bitField2_ & 0x00100000) == 0x00100000)) {
        output.writeBytes(85, getAuthByQrcode2UrlBytes());
      }
      if (((bitField2_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(86, getSlowSyncAutoEncryptedUrlBytes());
      }
      if (((bitField2_ & 0x00400000) == 0x00400000)) {
        output.writeBytes(87, getSyncUploadContactAutoEncryptedUrlBytes());
      }
      if (((bitField2_ & 0x00800000) == 0x00800000)) {
        output.writeBytes(88, getUploadAllUrlBytes());
      }
      if (((bitField2_ & 0x01000000) == 0x01000000)) {
        output.writeBytes(89, getGetContactListVersionUrlBytes());
      }
      if (((bitField2_ & 0x02000000) == 0x02000000)) {
        output.writeBytes(90, getSyncUploadContactUrlBytes());
      }
      if (((bitField2_ & 0x04000000) == 0x04000000)) {
        output.writeBytes(91, getDownloadContactUrlBytes());
      }
      if (((bitField2_ & 0x08000000) == 0x08000000)) {
        output.writeBytes(92, getGetContactListUrlBytes());
      }
      if (((bitField2_ & 0x10000000) == 0x10000000)) {
        output.writeInt32(93, tpnoolVersion_);
      }
      if (((bitField2_ & 0x20000000) == 0x20000000)) {
        output.writeBytes(94, getSlowSyncUrlBytes());
      }
      if (((bitField2_ & 0x40000000) == 0x40000000)) {
        output.writeBytes(95, getSyncPortraitUrlBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getUploadSmsUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getDownloadSmsUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getBackupCalllogUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getRecoverCalllogUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getSyncSmsUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getDeviceSignUrlBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getDownloadAllUrlBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getAuthUrlBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getClientReportUrlBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getGetUserCloudSummaryUrlBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getQueryClientVersionUrlBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getQueryMobileNoUrlBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getGetSplashUrlBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, getGetSysMsgUrlBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(15, getQueryPublicInfoUrlBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getQueryCommentsUrlBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(17, getNewDeviceSignUrlBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(18, getTpnoolUrlBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(19, getGetContactAdUrlBytes());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(20, getReadAmountUrlBytes());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(21, getGetHcodeUrlBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(22, getGetPublicTelephoneUrlBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(23, getUploadAllEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(24, getDownloadAllEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(25, getDownloadContactEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(26, getSyncUploadContactEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(27, getSlowSyncEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(28, getSyncSmsEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(29, getUploadSmsEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(30, getDownloadSmsEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(31, getBackupCalllogEncryptedUrlBytes());
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(32, getRecoverCalllogEncryptedUrlBytes());
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(33, getGetWebSysMsgUrlBytes());
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(34, getErrorLogUrlBytes());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(35, getConatctShareUrlBytes());
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(36, getIsopenMycardUrlBytes());
      }
      if (((bitField1_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(37, getAddGetMemberinfoUrlUrlBytes());
      }
      if (((bitField1_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(38, getCalloffAdUrlBytes());
      }
      if (((bitField1_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(39, getAddupdateMycardUrlBytes());
      }
      if (((bitField1_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(40, getUploadPortraitUrlBytes());
      }
      if (((bitField1_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(41, getConatctShareListUrlBytes());
      }
      if (((bitField1_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(42, getDelConatctShareListUrlBytes());
      }
      if (((bitField1_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(43, getGetShareUrlBytes());
      }
      if (((bitField1_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(44, getGetContactMycardUrlBytes());
      }
      if (((bitField1_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(45, getGetMemberInfoUrlBytes());
      }
      if (((bitField1_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(46, getDownloadPortraitUrlBytes());
      }
      if (((bitField1_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(47, getGetMemberModuleUrlBytes());
      }
      if (((bitField1_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(48, getSubscribeUrlBytes());
      }
      if (((bitField1_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(49, getSimCardAuthUrlBytes());
      }
      if (((bitField1_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(50, getGetCtpassStatusUrlBytes());
      }
      if (((bitField1_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(51, getGetCtpassIsSupportUrlBytes());
      }
      if (((bitField1_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(52, getMemberLevelChangeUrlBytes());
      }
      if (((bitField1_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(53, getContactShareUserUrlBytes());
      }
      if (((bitField1_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(54, getContactShareUserCountUrlBytes());
      }
      if (((bitField1_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(55, getGetContactShareUserUrlBytes());
      }
      if (((bitField1_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(56, getDelContactShareUserUrlBytes());
      }
      if (((bitField1_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(57, getChatUserRegisterUrlBytes());
      }
      if (((bitField1_ & 0x02000000) == 0x02000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(58, getChatUserSubscribeUrlBytes());
      }
      if (((bitField1_ & 0x04000000) == 0x04000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(59, getChatUserIsRegisterUrlBytes());
      }
      if (((bitField1_ & 0x08000000) == 0x08000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(60, getChatUserIsValidUrlBytes());
      }
      if (((bitField1_ & 0x10000000) == 0x10000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(61, getGetCtpassCardOtaComUrlBytes());
      }
      if (((bitField1_ & 0x20000000) == 0x20000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(62, getGetCuMycardCountUrlBytes());
      }
      if (((bitField1_ & 0x40000000) == 0x40000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(63, getDelContactMycardUrlBytes());
      }
      if (((bitField1_ & 0x80000000) == 0x80000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(64, getGetAuthSmsVcodeLoginUrlBytes());
      }
      if (((bitField2_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(65, getGetAuthSmsVcodeUrlBytes());
      }
      if (((bitField2_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(66, getAuthByOmaUrlBytes());
      }
      if (((bitField2_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(67, getGetMobileByImsiUrlBytes());
      }
      if (((bitField2_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(68, getGetAuthNoPasswordUrlBytes());
      }
      if (((bitField2_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(69, getGetClientMoudleUrlBytes());
      }
      if (((bitField2_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(70, getGetCtpassCardRoundRobinUrlBytes());
      }
      if (((bitField2_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(71, getGetBackupListUrlBytes());
      }
      if (((bitField2_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(72, getGetBackupInfoUrlBytes());
      }
      if (((bitField2_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(73, getGetBackupRecoveryUrlBytes());
      }
      if (((bitField2_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(74, getGetBackupDelUrlBytes());
      }
      if (((bitField2_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(75, getGetClientTrashUrlBytes());
      }
      if (((bitField2_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(76, getGetMemberStatusEnabledUrlBytes());
      }
      if (((bitField2_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(77, getGetComplaintUrlBytes());
      }
      if (((bitField2_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(78, getGetComplaintQueryUrlBytes());
      }
      if (((bitField2_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(79, getLogoutUserUrlBytes());
      }
      if (((bitField2_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(80, getXdGettokenUrlBytes());
      }
      if (((bitField2_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(81, getEventLogUrlBytes());
      }
      if (((bitField2_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(82, getAuthByOtaOmaNewUrlBytes());
      }
      if (((bitField2_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(83, getAuthByOta2UrlBytes());
      }
      if (((bitField2_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(84, getAuthResultByOta2UrlBytes());
      }
      if (((bitField2_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(85, getAuthByQrcode2UrlBytes());
      }
      if (((bitField2_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(86, getSlowSyncAutoEncryptedUrlBytes());
      }
      if (((bitField2_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(87, getSyncUploadContactAutoEncryptedUrlBytes());
      }
      if (((bitField2_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(88, getUploadAllUrlBytes());
      }
      if (((bitField2_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(89, getGetContactListVersionUrlBytes());
      }
      if (((bitField2_ & 0x02000000) == 0x02000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(90, getSyncUploadContactUrlBytes());
      }
      if (((bitField2_ & 0x04000000) == 0x04000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(91, getDownloadContactUrlBytes());
      }
      if (((bitField2_ & 0x08000000) == 0x08000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(92, getGetContactListUrlBytes());
      }
      if (((bitField2_ & 0x10000000) == 0x10000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(93, tpnoolVersion_);
      }
      if (((bitField2_ & 0x20000000) == 0x20000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(94, getSlowSyncUrlBytes());
      }
      if (((bitField2_ & 0x40000000) == 0x40000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(95, getSyncPortraitUrlBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static dalvavex.proto.message.GetConfigProto.GetConfigResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetConfigProto.GetConfigResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetConfigProto.GetConfigResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetConfigProto.GetConfigResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetConfigProto.GetConfigResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetConfigProto.GetConfigResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetConfigProto.GetConfigResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetConfigProto.GetConfigResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetConfigProto.GetConfigResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetConfigProto.GetConfigResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetConfigProto.GetConfigResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetConfigResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetConfigProto.GetConfigResponse, Builder>
        implements dalvavex.proto.message.GetConfigProto.GetConfigResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetConfigProto.GetConfigResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        uploadSmsUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        downloadSmsUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        backupCalllogUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        recoverCalllogUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        syncSmsUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        deviceSignUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        downloadAllUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        authUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        clientReportUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        getUserCloudSummaryUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        queryClientVersionUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        queryMobileNoUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        getSplashUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        getSysMsgUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        queryPublicInfoUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        queryCommentsUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        newDeviceSignUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        tpnoolUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        getContactAdUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00040000);
        readAmountUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00080000);
        getHcodeUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00100000);
        getPublicTelephoneUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00200000);
        uploadAllEncryptedUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00400000);
        downloadAllEncryptedUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00800000);
        downloadContactEncryptedUrl_ = "";
        bitField0_ = (bitField0_ & ~0x01000000);
        syncUploadContactEncryptedUrl_ = "";
        bitField0_ = (bitField0_ & ~0x02000000);
        slowSyncEncryptedUrl_ = "";
        bitField0_ = (bitField0_ & ~0x04000000);
        syncSmsEncryptedUrl_ = "";
        bitField0_ = (bitField0_ & ~0x08000000);
        uploadSmsEncryptedUrl_ = "";
        bitField0_ = (bitField0_ & ~0x10000000);
        downloadSmsEncryptedUrl_ = "";
        bitField0_ = (bitField0_ & ~0x20000000);
        backupCalllogEncryptedUrl_ = "";
        bitField0_ = (bitField0_ & ~0x40000000);
        recoverCalllogEncryptedUrl_ = "";
        bitField0_ = (bitField0_ & ~0x80000000);
        getWebSysMsgUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000001);
        errorLogUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000002);
        conatctShareUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000004);
        isopenMycardUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000008);
        addGetMemberinfoUrlUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000010);
        calloffAdUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000020);
        addupdateMycardUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000040);
        uploadPortraitUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000080);
        conatctShareListUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000100);
        delConatctShareListUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000200);
        getShareUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000400);
        getContactMycardUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000800);
        getMemberInfoUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00001000);
        downloadPortraitUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00002000);
        getMemberModuleUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00004000);
        subscribeUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00008000);
        simCardAuthUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00010000);
        getCtpassStatusUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00020000);
        getCtpassIsSupportUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00040000);
        memberLevelChangeUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00080000);
        contactShareUserUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00100000);
        contactShareUserCountUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00200000);
        getContactShareUserUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00400000);
        delContactShareUserUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00800000);
        chatUserRegisterUrl_ = "";
        bitField1_ = (bitField1_ & ~0x01000000);
        chatUserSubscribeUrl_ = "";
        bitField1_ = (bitField1_ & ~0x02000000);
        chatUserIsRegisterUrl_ = "";
        bitField1_ = (bitField1_ & ~0x04000000);
        chatUserIsValidUrl_ = "";
        bitField1_ = (bitField1_ & ~0x08000000);
        getCtpassCardOtaComUrl_ = "";
        bitField1_ = (bitField1_ & ~0x10000000);
        getCuMycardCountUrl_ = "";
        bitField1_ = (bitField1_ & ~0x20000000);
        delContactMycardUrl_ = "";
        bitField1_ = (bitField1_ & ~0x40000000);
        getAuthSmsVcodeLoginUrl_ = "";
        bitField1_ = (bitField1_ & ~0x80000000);
        getAuthSmsVcodeUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000001);
        authByOmaUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000002);
        getMobileByImsiUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000004);
        getAuthNoPasswordUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000008);
        getClientMoudleUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000010);
        getCtpassCardRoundRobinUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000020);
        getBackupListUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000040);
        getBackupInfoUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000080);
        getBackupRecoveryUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000100);
        getBackupDelUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000200);
        getClientTrashUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000400);
        getMemberStatusEnabledUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000800);
        getComplaintUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00001000);
        getComplaintQueryUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00002000);
        logoutUserUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00004000);
        xdGettokenUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00008000);
        eventLogUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00010000);
        authByOtaOmaNewUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00020000);
        authByOta2Url_ = "";
        bitField2_ = (bitField2_ & ~0x00040000);
        authResultByOta2Url_ = "";
        bitField2_ = (bitField2_ & ~0x00080000);
        authByQrcode2Url_ = "";
        bitField2_ = (bitField2_ & ~0x00100000);
        slowSyncAutoEncryptedUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00200000);
        syncUploadContactAutoEncryptedUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00400000);
        uploadAllUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00800000);
        getContactListVersionUrl_ = "";
        bitField2_ = (bitField2_ & ~0x01000000);
        syncUploadContactUrl_ = "";
        bitField2_ = (bitField2_ & ~0x02000000);
        downloadContactUrl_ = "";
        bitField2_ = (bitField2_ & ~0x04000000);
        getContactListUrl_ = "";
        bitField2_ = (bitField2_ & ~0x08000000);
        tpnoolVersion_ = 0;
        bitField2_ = (bitField2_ & ~0x10000000);
        slowSyncUrl_ = "";
        bitField2_ = (bitField2_ & ~0x20000000);
        syncPortraitUrl_ = "";
        bitField2_ = (bitField2_ & ~0x40000000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetConfigProto.GetConfigResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetConfigProto.GetConfigResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetConfigProto.GetConfigResponse build() {
        dalvavex.proto.message.GetConfigProto.GetConfigResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetConfigProto.GetConfigResponse buildPartial() {
        dalvavex.proto.message.GetConfigProto.GetConfigResponse result = new dalvavex.proto.message.GetConfigProto.GetConfigResponse(this);
        int from_bitField0_ = bitField0_;
        int from_bitField1_ = bitField1_;
        int from_bitField2_ = bitField2_;
        int to_bitField0_ = 0;
        int to_bitField1_ = 0;
        int to_bitField2_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.uploadSmsUrl_ = uploadSmsUrl_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.downloadSmsUrl_ = downloadSmsUrl_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.backupCalllogUrl_ = backupCalllogUrl_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.recoverCalllogUrl_ = recoverCalllogUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.syncSmsUrl_ = syncSmsUrl_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.deviceSignUrl_ = deviceSignUrl_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.downloadAllUrl_ = downloadAllUrl_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.authUrl_ = authUrl_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.clientReportUrl_ = clientReportUrl_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.getUserCloudSummaryUrl_ = getUserCloudSummaryUrl_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.queryClientVersionUrl_ = queryClientVersionUrl_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.queryMobileNoUrl_ = queryMobileNoUrl_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.getSplashUrl_ = getSplashUrl_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.getSysMsgUrl_ = getSysMsgUrl_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.queryPublicInfoUrl_ = queryPublicInfoUrl_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.queryCommentsUrl_ = queryCommentsUrl_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.newDeviceSignUrl_ = newDeviceSignUrl_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.tpnoolUrl_ = tpnoolUrl_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.getContactAdUrl_ = getContactAdUrl_;
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.readAmountUrl_ = readAmountUrl_;
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00100000;
        }
        result.getHcodeUrl_ = getHcodeUrl_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.getPublicTelephoneUrl_ = getPublicTelephoneUrl_;
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00400000;
        }
        result.uploadAllEncryptedUrl_ = uploadAllEncryptedUrl_;
        if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
          to_bitField0_ |= 0x00800000;
        }
        result.downloadAllEncryptedUrl_ = downloadAllEncryptedUrl_;
        if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
          to_bitField0_ |= 0x01000000;
        }
        result.downloadContactEncryptedUrl_ = downloadContactEncryptedUrl_;
        if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
          to_bitField0_ |= 0x02000000;
        }
        result.syncUploadContactEncryptedUrl_ = syncUploadContactEncryptedUrl_;
        if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
          to_bitField0_ |= 0x04000000;
        }
        result.slowSyncEncryptedUrl_ = slowSyncEncryptedUrl_;
        if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
          to_bitField0_ |= 0x08000000;
        }
        result.syncSmsEncryptedUrl_ = syncSmsEncryptedUrl_;
        if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
          to_bitField0_ |= 0x10000000;
        }
        result.uploadSmsEncryptedUrl_ = uploadSmsEncryptedUrl_;
        if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
          to_bitField0_ |= 0x20000000;
        }
        result.downloadSmsEncryptedUrl_ = downloadSmsEncryptedUrl_;
        if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
          to_bitField0_ |= 0x40000000;
        }
        result.backupCalllogEncryptedUrl_ = backupCalllogEncryptedUrl_;
        if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
          to_bitField0_ |= 0x80000000;
        }
        result.recoverCalllogEncryptedUrl_ = recoverCalllogEncryptedUrl_;
        if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
          to_bitField1_ |= 0x00000001;
        }
        result.getWebSysMsgUrl_ = getWebSysMsgUrl_;
        if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
          to_bitField1_ |= 0x00000002;
        }
        result.errorLogUrl_ = errorLogUrl_;
        if (((from_bitField1_ & 0x00000004) == 0x00000004)) {
          to_bitField1_ |= 0x00000004;
        }
        result.conatctShareUrl_ = conatctShareUrl_;
        if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
          to_bitField1_ |= 0x00000008;
        }
        result.isopenMycardUrl_ = isopenMycardUrl_;
        if (((from_bitField1_ & 0x00000010) == 0x00000010)) {
          to_bitField1_ |= 0x00000010;
        }
        result.addGetMemberinfoUrlUrl_ = addGetMemberinfoUrlUrl_;
        if (((from_bitField1_ & 0x00000020) == 0x00000020)) {
          to_bitField1_ |= 0x00000020;
        }
        result.calloffAdUrl_ = calloffAdUrl_;
        if (((from_bitField1_ & 0x00000040) == 0x00000040)) {
          to_bitField1_ |= 0x00000040;
        }
        result.addupdateMycardUrl_ = addupdateMycardUrl_;
        if (((from_bitField1_ & 0x00000080) == 0x00000080)) {
          to_bitField1_ |= 0x00000080;
        }
        result.uploadPortraitUrl_ = uploadPortraitUrl_;
        if (((from_bitField1_ & 0x00000100) == 0x00000100)) {
          to_bitField1_ |= 0x00000100;
        }
        result.conatctShareListUrl_ = conatctShareListUrl_;
        if (((from_bitField1_ & 0x00000200) == 0x00000200)) {
          to_bitField1_ |= 0x00000200;
        }
        result.delConatctShareListUrl_ = delConatctShareListUrl_;
        if (((from_bitField1_ & 0x00000400) == 0x00000400)) {
          to_bitField1_ |= 0x00000400;
        }
        result.getShareUrl_ = getShareUrl_;
        if (((from_bitField1_ & 0x00000800) == 0x00000800)) {
          to_bitField1_ |= 0x00000800;
        }
        result.getContactMycardUrl_ = getContactMycardUrl_;
        if (((from_bitField1_ & 0x00001000) == 0x00001000)) {
          to_bitField1_ |= 0x00001000;
        }
        result.getMemberInfoUrl_ = getMemberInfoUrl_;
        if (((from_bitField1_ & 0x00002000) == 0x00002000)) {
          to_bitField1_ |= 0x00002000;
        }
        result.downloadPortraitUrl_ = downloadPortraitUrl_;
        if (((from_bitField1_ & 0x00004000) == 0x00004000)) {
          to_bitField1_ |= 0x00004000;
        }
        result.getMemberModuleUrl_ = getMemberModuleUrl_;
        if (((from_bitField1_ & 0x00008000) == 0x00008000)) {
          to_bitField1_ |= 0x00008000;
        }
        result.subscribeUrl_ = subscribeUrl_;
        if (((from_bitField1_ & 0x00010000) == 0x00010000)) {
          to_bitField1_ |= 0x00010000;
        }
        result.simCardAuthUrl_ = simCardAuthUrl_;
        if (((from_bitField1_ & 0x00020000) == 0x00020000)) {
          to_bitField1_ |= 0x00020000;
        }
        result.getCtpassStatusUrl_ = getCtpassStatusUrl_;
        if (((from_bitField1_ & 0x00040000) == 0x00040000)) {
          to_bitField1_ |= 0x00040000;
        }
        result.getCtpassIsSupportUrl_ = getCtpassIsSupportUrl_;
        if (((from_bitField1_ & 0x00080000) == 0x00080000)) {
          to_bitField1_ |= 0x00080000;
        }
        result.memberLevelChangeUrl_ = memberLevelChangeUrl_;
        if (((from_bitField1_ & 0x00100000) == 0x00100000)) {
          to_bitField1_ |= 0x00100000;
        }
        result.contactShareUserUrl_ = contactShareUserUrl_;
        if (((from_bitField1_ & 0x00200000) == 0x00200000)) {
          to_bitField1_ |= 0x00200000;
        }
        result.contactShareUserCountUrl_ = contactShareUserCountUrl_;
        if (((from_bitField1_ & 0x00400000) == 0x00400000)) {
          to_bitField1_ |= 0x00400000;
        }
        result.getContactShareUserUrl_ = getContactShareUserUrl_;
        if (((from_bitField1_ & 0x00800000) == 0x00800000)) {
          to_bitField1_ |= 0x00800000;
        }
        result.delContactShareUserUrl_ = delContactShareUserUrl_;
        if (((from_bitField1_ & 0x01000000) == 0x01000000)) {
          to_bitField1_ |= 0x01000000;
        }
        result.chatUserRegisterUrl_ = chatUserRegisterUrl_;
        if (((from_bitField1_ & 0x02000000) == 0x02000000)) {
          to_bitField1_ |= 0x02000000;
        }
        result.chatUserSubscribeUrl_ = chatUserSubscribeUrl_;
        if (((from_bitField1_ & 0x04000000) == 0x04000000)) {
          to_bitField1_ |= 0x04000000;
        }
        result.chatUserIsRegisterUrl_ = chatUserIsRegisterUrl_;
        if (((from_bitField1_ & 0x08000000) == 0x08000000)) {
          to_bitField1_ |= 0x08000000;
        }
        result.chatUserIsValidUrl_ = chatUserIsValidUrl_;
        if (((from_bitField1_ & 0x10000000) == 0x10000000)) {
          to_bitField1_ |= 0x10000000;
        }
        result.getCtpassCardOtaComUrl_ = getCtpassCardOtaComUrl_;
        if (((from_bitField1_ & 0x20000000) == 0x20000000)) {
          to_bitField1_ |= 0x20000000;
        }
        result.getCuMycardCountUrl_ = getCuMycardCountUrl_;
        if (((from_bitField1_ & 0x40000000) == 0x40000000)) {
          to_bitField1_ |= 0x40000000;
        }
        result.delContactMycardUrl_ = delContactMycardUrl_;
        if (((from_bitField1_ & 0x80000000) == 0x80000000)) {
          to_bitField1_ |= 0x80000000;
        }
        result.getAuthSmsVcodeLoginUrl_ = getAuthSmsVcodeLoginUrl_;
        if (((from_bitField2_ & 0x00000001) == 0x00000001)) {
          to_bitField2_ |= 0x00000001;
        }
        result.getAuthSmsVcodeUrl_ = getAuthSmsVcodeUrl_;
        if (((from_bitField2_ & 0x00000002) == 0x00000002)) {
          to_bitField2_ |= 0x00000002;
        }
        result.authByOmaUrl_ = authByOmaUrl_;
        if (((from_bitField2_ & 0x00000004) == 0x00000004)) {
          to_bitField2_ |= 0x00000004;
        }
        result.getMobileByImsiUrl_ = getMobileByImsiUrl_;
        if (((from_bitField2_ & 0x00000008) == 0x00000008)) {
          to_bitField2_ |= 0x00000008;
        }
        result.getAuthNoPasswordUrl_ = getAuthNoPasswordUrl_;
        if (((from_bitField2_ & 0x00000010) == 0x00000010)) {
          to_bitField2_ |= 0x00000010;
        }
        result.getClientMoudleUrl_ = getClientMoudleUrl_;
        if (((from_bitField2_ & 0x00000020) == 0x00000020)) {
          to_bitField2_ |= 0x00000020;
        }
        result.getCtpassCardRoundRobinUrl_ = getCtpassCardRoundRobinUrl_;
        if (((from_bitField2_ & 0x00000040) == 0x00000040)) {
          to_bitField2_ |= 0x00000040;
        }
        result.getBackupListUrl_ = getBackupListUrl_;
        if (((from_bitField2_ & 0x00000080) == 0x00000080)) {
          to_bitField2_ |= 0x00000080;
        }
        result.getBackupInfoUrl_ = getBackupInfoUrl_;
        if (((from_bitField2_ & 0x00000100) == 0x00000100)) {
          to_bitField2_ |= 0x00000100;
        }
        result.getBackupRecoveryUrl_ = getBackupRecoveryUrl_;
        if (((from_bitField2_ & 0x00000200) == 0x00000200)) {
          to_bitField2_ |= 0x00000200;
        }
        result.getBackupDelUrl_ = getBackupDelUrl_;
        if (((from_bitField2_ & 0x00000400) == 0x00000400)) {
          to_bitField2_ |= 0x00000400;
        }
        result.getClientTrashUrl_ = getClientTrashUrl_;
        if (((from_bitField2_ & 0x00000800) == 0x00000800)) {
          to_bitField2_ |= 0x00000800;
        }
        result.getMemberStatusEnabledUrl_ = getMemberStatusEnabledUrl_;
        if (((from_bitField2_ & 0x00001000) == 0x00001000)) {
          to_bitField2_ |= 0x00001000;
        }
        result.getComplaintUrl_ = getComplaintUrl_;
        if (((from_bitField2_ & 0x00002000) == 0x00002000)) {
          to_bitField2_ |= 0x00002000;
        }
        result.getComplaintQueryUrl_ = getComplaintQueryUrl_;
        if (((from_bitField2_ & 0x00004000) == 0x00004000)) {
          to_bitField2_ |= 0x00004000;
        }
        result.logoutUserUrl_ = logoutUserUrl_;
        if (((from_bitField2_ & 0x00008000) == 0x00008000)) {
          to_bitField2_ |= 0x00008000;
        }
        result.xdGettokenUrl_ = xdGettokenUrl_;
        if (((from_bitField2_ & 0x00010000) == 0x00010000)) {
          to_bitField2_ |= 0x00010000;
        }
        result.eventLogUrl_ = eventLogUrl_;
        if (((from_bitField2_ & 0x00020000) == 0x00020000)) {
          to_bitField2_ |= 0x00020000;
        }
        result.authByOtaOmaNewUrl_ = authByOtaOmaNewUrl_;
        if (((from_bitField2_ & 0x00040000) == 0x00040000)) {
          to_bitField2_ |= 0x00040000;
        }
        result.authByOta2Url_ = authByOta2Url_;
        if (((from_bitField2_ & 0x00080000) == 0x00080000)) {
          to_bitField2_ |= 0x00080000;
        }
        result.authResultByOta2Url_ = authResultByOta2Url_;
        if (((from_bitField2_ & 0x00100000) == 0x00100000)) {
          to_bitField2_ |= 0x00100000;
        }
        result.authByQrcode2Url_ = authByQrcode2Url_;
        if (((from_bitField2_ & 0x00200000) == 0x00200000)) {
          to_bitField2_ |= 0x00200000;
        }
        result.slowSyncAutoEncryptedUrl_ = slowSyncAutoEncryptedUrl_;
        if (((from_bitField2_ & 0x00400000) == 0x00400000)) {
          to_bitField2_ |= 0x00400000;
        }
        result.syncUploadContactAutoEncryptedUrl_ = syncUploadContactAutoEncryptedUrl_;
        if (((from_bitField2_ & 0x00800000) == 0x00800000)) {
          to_bitField2_ |= 0x00800000;
        }
        result.uploadAllUrl_ = uploadAllUrl_;
        if (((from_bitField2_ & 0x01000000) == 0x01000000)) {
          to_bitField2_ |= 0x01000000;
        }
        result.getContactListVersionUrl_ = getContactListVersionUrl_;
        if (((from_bitField2_ & 0x02000000) == 0x02000000)) {
          to_bitField2_ |= 0x02000000;
        }
        result.syncUploadContactUrl_ = syncUploadContactUrl_;
        if (((from_bitField2_ & 0x04000000) == 0x04000000)) {
          to_bitField2_ |= 0x04000000;
        }
        result.downloadContactUrl_ = downloadContactUrl_;
        if (((from_bitField2_ & 0x08000000) == 0x08000000)) {
          to_bitField2_ |= 0x08000000;
        }
        result.getContactListUrl_ = getContactListUrl_;
        if (((from_bitField2_ & 0x10000000) == 0x10000000)) {
          to_bitField2_ |= 0x10000000;
        }
        result.tpnoolVersion_ = tpnoolVersion_;
        if (((from_bitField2_ & 0x20000000) == 0x20000000)) {
          to_bitField2_ |= 0x20000000;
        }
        result.slowSyncUrl_ = slowSyncUrl_;
        if (((from_bitField2_ & 0x40000000) == 0x40000000)) {
          to_bitField2_ |= 0x40000000;
        }
        result.syncPortraitUrl_ = syncPortraitUrl_;
        result.bitField0_ = to_bitField0_;
        result.bitField1_ = to_bitField1_;
        result.bitField2_ = to_bitField2_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetConfigProto.GetConfigResponse other) {
        if (other == dalvavex.proto.message.GetConfigProto.GetConfigResponse.getDefaultInstance()) return this;
        if (other.hasUploadSmsUrl()) {
          bitField0_ |= 0x00000001;
          uploadSmsUrl_ = other.uploadSmsUrl_;
          
        }
        if (other.hasDownloadSmsUrl()) {
          bitField0_ |= 0x00000002;
          downloadSmsUrl_ = other.downloadSmsUrl_;
          
        }
        if (other.hasBackupCalllogUrl()) {
          bitField0_ |= 0x00000004;
          backupCalllogUrl_ = other.backupCalllogUrl_;
          
        }
        if (other.hasRecoverCalllogUrl()) {
          bitField0_ |= 0x00000008;
          recoverCalllogUrl_ = other.recoverCalllogUrl_;
          
        }
        if (other.hasSyncSmsUrl()) {
          bitField0_ |= 0x00000010;
          syncSmsUrl_ = other.syncSmsUrl_;
          
        }
        if (other.hasDeviceSignUrl()) {
          bitField0_ |= 0x00000020;
          deviceSignUrl_ = other.deviceSignUrl_;
          
        }
        if (other.hasDownloadAllUrl()) {
          bitField0_ |= 0x00000040;
          downloadAllUrl_ = other.downloadAllUrl_;
          
        }
        if (other.hasAuthUrl()) {
          bitField0_ |= 0x00000080;
          authUrl_ = other.authUrl_;
          
        }
        if (other.hasClientReportUrl()) {
          bitField0_ |= 0x00000100;
          clientReportUrl_ = other.clientReportUrl_;
          
        }
        if (other.hasGetUserCloudSummaryUrl()) {
          bitField0_ |= 0x00000200;
          getUserCloudSummaryUrl_ = other.getUserCloudSummaryUrl_;
          
        }
        if (other.hasQueryClientVersionUrl()) {
          bitField0_ |= 0x00000400;
          queryClientVersionUrl_ = other.queryClientVersionUrl_;
          
        }
        if (other.hasQueryMobileNoUrl()) {
          bitField0_ |= 0x00000800;
          queryMobileNoUrl_ = other.queryMobileNoUrl_;
          
        }
        if (other.hasGetSplashUrl()) {
          bitField0_ |= 0x00001000;
          getSplashUrl_ = other.getSplashUrl_;
          
        }
        if (other.hasGetSysMsgUrl()) {
          bitField0_ |= 0x00002000;
          getSysMsgUrl_ = other.getSysMsgUrl_;
          
        }
        if (other.hasQueryPublicInfoUrl()) {
          bitField0_ |= 0x00004000;
          queryPublicInfoUrl_ = other.queryPublicInfoUrl_;
          
        }
        if (other.hasQueryCommentsUrl()) {
          bitField0_ |= 0x00008000;
          queryCommentsUrl_ = other.queryCommentsUrl_;
          
        }
        if (other.hasNewDeviceSignUrl()) {
          bitField0_ |= 0x00010000;
          newDeviceSignUrl_ = other.newDeviceSignUrl_;
          
        }
        if (other.hasTpnoolUrl()) {
          bitField0_ |= 0x00020000;
          tpnoolUrl_ = other.tpnoolUrl_;
          
        }
        if (other.hasGetContactAdUrl()) {
          bitField0_ |= 0x00040000;
          getContactAdUrl_ = other.getContactAdUrl_;
          
        }
        if (other.hasReadAmountUrl()) {
          bitField0_ |= 0x00080000;
          readAmountUrl_ = other.readAmountUrl_;
          
        }
        if (other.hasGetHcodeUrl()) {
          bitField0_ |= 0x00100000;
          getHcodeUrl_ = other.getHcodeUrl_;
          
        }
        if (other.hasGetPublicTelephoneUrl()) {
          bitField0_ |= 0x00200000;
          getPublicTelephoneUrl_ = other.getPublicTelephoneUrl_;
          
        }
        if (other.hasUploadAllEncryptedUrl()) {
          bitField0_ |= 0x00400000;
          uploadAllEncryptedUrl_ = other.uploadAllEncryptedUrl_;
          
        }
        if (other.hasDownloadAllEncryptedUrl()) {
          bitField0_ |= 0x00800000;
          downloadAllEncryptedUrl_ = other.downloadAllEncryptedUrl_;
          
        }
        if (other.hasDownloadContactEncryptedUrl()) {
          bitField0_ |= 0x01000000;
          downloadContactEncryptedUrl_ = other.downloadContactEncryptedUrl_;
          
        }
        if (other.hasSyncUploadContactEncryptedUrl()) {
          bitField0_ |= 0x02000000;
          syncUploadContactEncryptedUrl_ = other.syncUploadContactEncryptedUrl_;
          
        }
        if (other.hasSlowSyncEncryptedUrl()) {
          bitField0_ |= 0x04000000;
          slowSyncEncryptedUrl_ = other.slowSyncEncryptedUrl_;
          
        }
        if (other.hasSyncSmsEncryptedUrl()) {
          bitField0_ |= 0x08000000;
          syncSmsEncryptedUrl_ = other.syncSmsEncryptedUrl_;
          
        }
        if (other.hasUploadSmsEncryptedUrl()) {
          bitField0_ |= 0x10000000;
          uploadSmsEncryptedUrl_ = other.uploadSmsEncryptedUrl_;
          
        }
        if (other.hasDownloadSmsEncryptedUrl()) {
          bitField0_ |= 0x20000000;
          downloadSmsEncryptedUrl_ = other.downloadSmsEncryptedUrl_;
          
        }
        if (other.hasBackupCalllogEncryptedUrl()) {
          bitField0_ |= 0x40000000;
          backupCalllogEncryptedUrl_ = other.backupCalllogEncryptedUrl_;
          
        }
        if (other.hasRecoverCalllogEncryptedUrl()) {
          bitField0_ |= 0x80000000;
          recoverCalllogEncryptedUrl_ = other.recoverCalllogEncryptedUrl_;
          
        }
        if (other.hasGetWebSysMsgUrl()) {
          bitField1_ |= 0x00000001;
          getWebSysMsgUrl_ = other.getWebSysMsgUrl_;
          
        }
        if (other.hasErrorLogUrl()) {
          bitField1_ |= 0x00000002;
          errorLogUrl_ = other.errorLogUrl_;
          
        }
        if (other.hasConatctShareUrl()) {
          bitField1_ |= 0x00000004;
          conatctShareUrl_ = other.conatctShareUrl_;
          
        }
        if (other.hasIsopenMycardUrl()) {
          bitField1_ |= 0x00000008;
          isopenMycardUrl_ = other.isopenMycardUrl_;
          
        }
        if (other.hasAddGetMemberinfoUrlUrl()) {
          bitField1_ |= 0x00000010;
          addGetMemberinfoUrlUrl_ = other.addGetMemberinfoUrlUrl_;
          
        }
        if (other.hasCalloffAdUrl()) {
          bitField1_ |= 0x00000020;
          calloffAdUrl_ = other.calloffAdUrl_;
          
        }
        if (other.hasAddupdateMycardUrl()) {
          bitField1_ |= 0x00000040;
          addupdateMycardUrl_ = other.addupdateMycardUrl_;
          
        }
        if (other.hasUploadPortraitUrl()) {
          bitField1_ |= 0x00000080;
          uploadPortraitUrl_ = other.uploadPortraitUrl_;
          
        }
        if (other.hasConatctShareListUrl()) {
          bitField1_ |= 0x00000100;
          conatctShareListUrl_ = other.conatctShareListUrl_;
          
        }
        if (other.hasDelConatctShareListUrl()) {
          bitField1_ |= 0x00000200;
          delConatctShareListUrl_ = other.delConatctShareListUrl_;
          
        }
        if (other.hasGetShareUrl()) {
          bitField1_ |= 0x00000400;
          getShareUrl_ = other.getShareUrl_;
          
        }
        if (other.hasGetContactMycardUrl()) {
          bitField1_ |= 0x00000800;
          getContactMycardUrl_ = other.getContactMycardUrl_;
          
        }
        if (other.hasGetMemberInfoUrl()) {
          bitField1_ |= 0x00001000;
          getMemberInfoUrl_ = other.getMemberInfoUrl_;
          
        }
        if (other.hasDownloadPortraitUrl()) {
          bitField1_ |= 0x00002000;
          downloadPortraitUrl_ = other.downloadPortraitUrl_;
          
        }
        if (other.hasGetMemberModuleUrl()) {
          bitField1_ |= 0x00004000;
          getMemberModuleUrl_ = other.getMemberModuleUrl_;
          
        }
        if (other.hasSubscribeUrl()) {
          bitField1_ |= 0x00008000;
          subscribeUrl_ = other.subscribeUrl_;
          
        }
        if (other.hasSimCardAuthUrl()) {
          bitField1_ |= 0x00010000;
          simCardAuthUrl_ = other.simCardAuthUrl_;
          
        }
        if (other.hasGetCtpassStatusUrl()) {
          bitField1_ |= 0x00020000;
          getCtpassStatusUrl_ = other.getCtpassStatusUrl_;
          
        }
        if (other.hasGetCtpassIsSupportUrl()) {
          bitField1_ |= 0x00040000;
          getCtpassIsSupportUrl_ = other.getCtpassIsSupportUrl_;
          
        }
        if (other.hasMemberLevelChangeUrl()) {
          bitField1_ |= 0x00080000;
          memberLevelChangeUrl_ = other.memberLevelChangeUrl_;
          
        }
        if (other.hasContactShareUserUrl()) {
          bitField1_ |= 0x00100000;
          contactShareUserUrl_ = other.contactShareUserUrl_;
          
        }
        if (other.hasContactShareUserCountUrl()) {
          bitField1_ |= 0x00200000;
          contactShareUserCountUrl_ = other.contactShareUserCountUrl_;
          
        }
        if (other.hasGetContactShareUserUrl()) {
          bitField1_ |= 0x00400000;
          getContactShareUserUrl_ = other.getContactShareUserUrl_;
          
        }
        if (other.hasDelContactShareUserUrl()) {
          bitField1_ |= 0x00800000;
          delContactShareUserUrl_ = other.delContactShareUserUrl_;
          
        }
        if (other.hasChatUserRegisterUrl()) {
          bitField1_ |= 0x01000000;
          chatUserRegisterUrl_ = other.chatUserRegisterUrl_;
          
        }
        if (other.hasChatUserSubscribeUrl()) {
          bitField1_ |= 0x02000000;
          chatUserSubscribeUrl_ = other.chatUserSubscribeUrl_;
          
        }
        if (other.hasChatUserIsRegisterUrl()) {
          bitField1_ |= 0x04000000;
          chatUserIsRegisterUrl_ = other.chatUserIsRegisterUrl_;
          
        }
        if (other.hasChatUserIsValidUrl()) {
          bitField1_ |= 0x08000000;
          chatUserIsValidUrl_ = other.chatUserIsValidUrl_;
          
        }
        if (other.hasGetCtpassCardOtaComUrl()) {
          bitField1_ |= 0x10000000;
          getCtpassCardOtaComUrl_ = other.getCtpassCardOtaComUrl_;
          
        }
        if (other.hasGetCuMycardCountUrl()) {
          bitField1_ |= 0x20000000;
          getCuMycardCountUrl_ = other.getCuMycardCountUrl_;
          
        }
        if (other.hasDelContactMycardUrl()) {
          bitField1_ |= 0x40000000;
          delContactMycardUrl_ = other.delContactMycardUrl_;
          
        }
        if (other.hasGetAuthSmsVcodeLoginUrl()) {
          bitField1_ |= 0x80000000;
          getAuthSmsVcodeLoginUrl_ = other.getAuthSmsVcodeLoginUrl_;
          
        }
        if (other.hasGetAuthSmsVcodeUrl()) {
          bitField2_ |= 0x00000001;
          getAuthSmsVcodeUrl_ = other.getAuthSmsVcodeUrl_;
          
        }
        if (other.hasAuthByOmaUrl()) {
          bitField2_ |= 0x00000002;
          authByOmaUrl_ = other.authByOmaUrl_;
          
        }
        if (other.hasGetMobileByImsiUrl()) {
          bitField2_ |= 0x00000004;
          getMobileByImsiUrl_ = other.getMobileByImsiUrl_;
          
        }
        if (other.hasGetAuthNoPasswordUrl()) {
          bitField2_ |= 0x00000008;
          getAuthNoPasswordUrl_ = other.getAuthNoPasswordUrl_;
          
        }
        if (other.hasGetClientMoudleUrl()) {
          bitField2_ |= 0x00000010;
          getClientMoudleUrl_ = other.getClientMoudleUrl_;
          
        }
        if (other.hasGetCtpassCardRoundRobinUrl()) {
          bitField2_ |= 0x00000020;
          getCtpassCardRoundRobinUrl_ = other.getCtpassCardRoundRobinUrl_;
          
        }
        if (other.hasGetBackupListUrl()) {
          bitField2_ |= 0x00000040;
          getBackupListUrl_ = other.getBackupListUrl_;
          
        }
        if (other.hasGetBackupInfoUrl()) {
          bitField2_ |= 0x00000080;
          getBackupInfoUrl_ = other.getBackupInfoUrl_;
          
        }
        if (other.hasGetBackupRecoveryUrl()) {
          bitField2_ |= 0x00000100;
          getBackupRecoveryUrl_ = other.getBackupRecoveryUrl_;
          
        }
        if (other.hasGetBackupDelUrl()) {
          bitField2_ |= 0x00000200;
          getBackupDelUrl_ = other.getBackupDelUrl_;
          
        }
        if (other.hasGetClientTrashUrl()) {
          bitField2_ |= 0x00000400;
          getClientTrashUrl_ = other.getClientTrashUrl_;
          
        }
        if (other.hasGetMemberStatusEnabledUrl()) {
          bitField2_ |= 0x00000800;
          getMemberStatusEnabledUrl_ = other.getMemberStatusEnabledUrl_;
          
        }
        if (other.hasGetComplaintUrl()) {
          bitField2_ |= 0x00001000;
          getComplaintUrl_ = other.getComplaintUrl_;
          
        }
        if (other.hasGetComplaintQueryUrl()) {
          bitField2_ |= 0x00002000;
          getComplaintQueryUrl_ = other.getComplaintQueryUrl_;
          
        }
        if (other.hasLogoutUserUrl()) {
          bitField2_ |= 0x00004000;
          logoutUserUrl_ = other.logoutUserUrl_;
          
        }
        if (other.hasXdGettokenUrl()) {
          bitField2_ |= 0x00008000;
          xdGettokenUrl_ = other.xdGettokenUrl_;
          
        }
        if (other.hasEventLogUrl()) {
          bitField2_ |= 0x00010000;
          eventLogUrl_ = other.eventLogUrl_;
          
        }
        if (other.hasAuthByOtaOmaNewUrl()) {
          bitField2_ |= 0x00020000;
          authByOtaOmaNewUrl_ = other.authByOtaOmaNewUrl_;
          
        }
        if (other.hasAuthByOta2Url()) {
          bitField2_ |= 0x00040000;
          authByOta2Url_ = other.authByOta2Url_;
          
        }
        if (other.hasAuthResultByOta2Url()) {
          bitField2_ |= 0x00080000;
          authResultByOta2Url_ = other.authResultByOta2Url_;
          
        }
        if (other.hasAuthByQrcode2Url()) {
          bitField2_ |= 0x00100000;
          authByQrcode2Url_ = other.authByQrcode2Url_;
          
        }
        if (other.hasSlowSyncAutoEncryptedUrl()) {
          bitField2_ |= 0x00200000;
          slowSyncAutoEncryptedUrl_ = other.slowSyncAutoEncryptedUrl_;
          
        }
        if (other.hasSyncUploadContactAutoEncryptedUrl()) {
          bitField2_ |= 0x00400000;
          syncUploadContactAutoEncryptedUrl_ = other.syncUploadContactAutoEncryptedUrl_;
          
        }
        if (other.hasUploadAllUrl()) {
          bitField2_ |= 0x00800000;
          uploadAllUrl_ = other.uploadAllUrl_;
          
        }
        if (other.hasGetContactListVersionUrl()) {
          bitField2_ |= 0x01000000;
          getContactListVersionUrl_ = other.getContactListVersionUrl_;
          
        }
        if (other.hasSyncUploadContactUrl()) {
          bitField2_ |= 0x02000000;
          syncUploadContactUrl_ = other.syncUploadContactUrl_;
          
        }
        if (other.hasDownloadContactUrl()) {
          bitField2_ |= 0x04000000;
          downloadContactUrl_ = other.downloadContactUrl_;
          
        }
        if (other.hasGetContactListUrl()) {
          bitField2_ |= 0x08000000;
          getContactListUrl_ = other.getContactListUrl_;
          
        }
        if (other.hasTpnoolVersion()) {
          setTpnoolVersion(other.getTpnoolVersion());
        }
        if (other.hasSlowSyncUrl()) {
          bitField2_ |= 0x20000000;
          slowSyncUrl_ = other.slowSyncUrl_;
          
        }
        if (other.hasSyncPortraitUrl()) {
          bitField2_ |= 0x40000000;
          syncPortraitUrl_ = other.syncPortraitUrl_;
          
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.GetConfigProto.GetConfigResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetConfigProto.GetConfigResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      private int bitField1_;
      private int bitField2_;

      // optional string upload_sms_url = 1;
      private java.lang.Object uploadSmsUrl_ = "";
      public boolean hasUploadSmsUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getUploadSmsUrl() {
        java.lang.Object ref = uploadSmsUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          uploadSmsUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUploadSmsUrlBytes() {
        java.lang.Object ref = uploadSmsUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          uploadSmsUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUploadSmsUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        uploadSmsUrl_ = value;
        
        return this;
      }
      public Builder clearUploadSmsUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        uploadSmsUrl_ = getDefaultInstance().getUploadSmsUrl();
        
        return this;
      }
      public Builder setUploadSmsUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        uploadSmsUrl_ = value;
        
        return this;
      }

      // optional string download_sms_url = 2;
      private java.lang.Object downloadSmsUrl_ = "";
      public boolean hasDownloadSmsUrl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getDownloadSmsUrl() {
        java.lang.Object ref = downloadSmsUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          downloadSmsUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDownloadSmsUrlBytes() {
        java.lang.Object ref = downloadSmsUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          downloadSmsUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDownloadSmsUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        downloadSmsUrl_ = value;
        
        return this;
      }
      public Builder clearDownloadSmsUrl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        downloadSmsUrl_ = getDefaultInstance().getDownloadSmsUrl();
        
        return this;
      }
      public Builder setDownloadSmsUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        downloadSmsUrl_ = value;
        
        return this;
      }

      // optional string backup_calllog_url = 3;
      private java.lang.Object backupCalllogUrl_ = "";
      public boolean hasBackupCalllogUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getBackupCalllogUrl() {
        java.lang.Object ref = backupCalllogUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          backupCalllogUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBackupCalllogUrlBytes() {
        java.lang.Object ref = backupCalllogUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          backupCalllogUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBackupCalllogUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        backupCalllogUrl_ = value;
        
        return this;
      }
      public Builder clearBackupCalllogUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        backupCalllogUrl_ = getDefaultInstance().getBackupCalllogUrl();
        
        return this;
      }
      public Builder setBackupCalllogUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        backupCalllogUrl_ = value;
        
        return this;
      }

      // optional string recover_calllog_url = 4;
      private java.lang.Object recoverCalllogUrl_ = "";
      public boolean hasRecoverCalllogUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getRecoverCalllogUrl() {
        java.lang.Object ref = recoverCalllogUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          recoverCalllogUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRecoverCalllogUrlBytes() {
        java.lang.Object ref = recoverCalllogUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          recoverCalllogUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRecoverCalllogUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        recoverCalllogUrl_ = value;
        
        return this;
      }
      public Builder clearRecoverCalllogUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        recoverCalllogUrl_ = getDefaultInstance().getRecoverCalllogUrl();
        
        return this;
      }
      public Builder setRecoverCalllogUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        recoverCalllogUrl_ = value;
        
        return this;
      }

      // optional string sync_sms_url = 5;
      private java.lang.Object syncSmsUrl_ = "";
      public boolean hasSyncSmsUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getSyncSmsUrl() {
        java.lang.Object ref = syncSmsUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          syncSmsUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSyncSmsUrlBytes() {
        java.lang.Object ref = syncSmsUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          syncSmsUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSyncSmsUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        syncSmsUrl_ = value;
        
        return this;
      }
      public Builder clearSyncSmsUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        syncSmsUrl_ = getDefaultInstance().getSyncSmsUrl();
        
        return this;
      }
      public Builder setSyncSmsUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        syncSmsUrl_ = value;
        
        return this;
      }

      // optional string device_sign_url = 6;
      private java.lang.Object deviceSignUrl_ = "";
      public boolean hasDeviceSignUrl() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getDeviceSignUrl() {
        java.lang.Object ref = deviceSignUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          deviceSignUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDeviceSignUrlBytes() {
        java.lang.Object ref = deviceSignUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          deviceSignUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDeviceSignUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        deviceSignUrl_ = value;
        
        return this;
      }
      public Builder clearDeviceSignUrl() {
        bitField0_ = (bitField0_ & ~0x00000020);
        deviceSignUrl_ = getDefaultInstance().getDeviceSignUrl();
        
        return this;
      }
      public Builder setDeviceSignUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        deviceSignUrl_ = value;
        
        return this;
      }

      // optional string download_all_url = 7;
      private java.lang.Object downloadAllUrl_ = "";
      public boolean hasDownloadAllUrl() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getDownloadAllUrl() {
        java.lang.Object ref = downloadAllUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          downloadAllUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDownloadAllUrlBytes() {
        java.lang.Object ref = downloadAllUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          downloadAllUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDownloadAllUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        downloadAllUrl_ = value;
        
        return this;
      }
      public Builder clearDownloadAllUrl() {
        bitField0_ = (bitField0_ & ~0x00000040);
        downloadAllUrl_ = getDefaultInstance().getDownloadAllUrl();
        
        return this;
      }
      public Builder setDownloadAllUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        downloadAllUrl_ = value;
        
        return this;
      }

      // optional string auth_url = 8;
      private java.lang.Object authUrl_ = "";
      public boolean hasAuthUrl() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getAuthUrl() {
        java.lang.Object ref = authUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          authUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAuthUrlBytes() {
        java.lang.Object ref = authUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          authUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAuthUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        authUrl_ = value;
        
        return this;
      }
      public Builder clearAuthUrl() {
        bitField0_ = (bitField0_ & ~0x00000080);
        authUrl_ = getDefaultInstance().getAuthUrl();
        
        return this;
      }
      public Builder setAuthUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        authUrl_ = value;
        
        return this;
      }

      // optional string client_report_url = 9;
      private java.lang.Object clientReportUrl_ = "";
      public boolean hasClientReportUrl() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getClientReportUrl() {
        java.lang.Object ref = clientReportUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          clientReportUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getClientReportUrlBytes() {
        java.lang.Object ref = clientReportUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          clientReportUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setClientReportUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        clientReportUrl_ = value;
        
        return this;
      }
      public Builder clearClientReportUrl() {
        bitField0_ = (bitField0_ & ~0x00000100);
        clientReportUrl_ = getDefaultInstance().getClientReportUrl();
        
        return this;
      }
      public Builder setClientReportUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        clientReportUrl_ = value;
        
        return this;
      }

      // optional string get_user_cloud_summary_url = 10;
      private java.lang.Object getUserCloudSummaryUrl_ = "";
      public boolean hasGetUserCloudSummaryUrl() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getGetUserCloudSummaryUrl() {
        java.lang.Object ref = getUserCloudSummaryUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getUserCloudSummaryUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetUserCloudSummaryUrlBytes() {
        java.lang.Object ref = getUserCloudSummaryUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getUserCloudSummaryUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetUserCloudSummaryUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        getUserCloudSummaryUrl_ = value;
        
        return this;
      }
      public Builder clearGetUserCloudSummaryUrl() {
        bitField0_ = (bitField0_ & ~0x00000200);
        getUserCloudSummaryUrl_ = getDefaultInstance().getGetUserCloudSummaryUrl();
        
        return this;
      }
      public Builder setGetUserCloudSummaryUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        getUserCloudSummaryUrl_ = value;
        
        return this;
      }

      // optional string query_client_version_url = 11;
      private java.lang.Object queryClientVersionUrl_ = "";
      public boolean hasQueryClientVersionUrl() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getQueryClientVersionUrl() {
        java.lang.Object ref = queryClientVersionUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          queryClientVersionUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getQueryClientVersionUrlBytes() {
        java.lang.Object ref = queryClientVersionUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          queryClientVersionUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setQueryClientVersionUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        queryClientVersionUrl_ = value;
        
        return this;
      }
      public Builder clearQueryClientVersionUrl() {
        bitField0_ = (bitField0_ & ~0x00000400);
        queryClientVersionUrl_ = getDefaultInstance().getQueryClientVersionUrl();
        
        return this;
      }
      public Builder setQueryClientVersionUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        queryClientVersionUrl_ = value;
        
        return this;
      }

      // optional string query_mobile_no_url = 12;
      private java.lang.Object queryMobileNoUrl_ = "";
      public boolean hasQueryMobileNoUrl() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getQueryMobileNoUrl() {
        java.lang.Object ref = queryMobileNoUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          queryMobileNoUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getQueryMobileNoUrlBytes() {
        java.lang.Object ref = queryMobileNoUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          queryMobileNoUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setQueryMobileNoUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000800;
        queryMobileNoUrl_ = value;
        
        return this;
      }
      public Builder clearQueryMobileNoUrl() {
        bitField0_ = (bitField0_ & ~0x00000800);
        queryMobileNoUrl_ = getDefaultInstance().getQueryMobileNoUrl();
        
        return this;
      }
      public Builder setQueryMobileNoUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000800;
        queryMobileNoUrl_ = value;
        
        return this;
      }

      // optional string get_splash_url = 13;
      private java.lang.Object getSplashUrl_ = "";
      public boolean hasGetSplashUrl() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public java.lang.String getGetSplashUrl() {
        java.lang.Object ref = getSplashUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getSplashUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetSplashUrlBytes() {
        java.lang.Object ref = getSplashUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getSplashUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetSplashUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        getSplashUrl_ = value;
        
        return this;
      }
      public Builder clearGetSplashUrl() {
        bitField0_ = (bitField0_ & ~0x00001000);
        getSplashUrl_ = getDefaultInstance().getGetSplashUrl();
        
        return this;
      }
      public Builder setGetSplashUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        getSplashUrl_ = value;
        
        return this;
      }

      // optional string get_sys_msg_url = 14;
      private java.lang.Object getSysMsgUrl_ = "";
      public boolean hasGetSysMsgUrl() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public java.lang.String getGetSysMsgUrl() {
        java.lang.Object ref = getSysMsgUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getSysMsgUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetSysMsgUrlBytes() {
        java.lang.Object ref = getSysMsgUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getSysMsgUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetSysMsgUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        getSysMsgUrl_ = value;
        
        return this;
      }
      public Builder clearGetSysMsgUrl() {
        bitField0_ = (bitField0_ & ~0x00002000);
        getSysMsgUrl_ = getDefaultInstance().getGetSysMsgUrl();
        
        return this;
      }
      public Builder setGetSysMsgUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        getSysMsgUrl_ = value;
        
        return this;
      }

      // optional string query_public_info_url = 15;
      private java.lang.Object queryPublicInfoUrl_ = "";
      public boolean hasQueryPublicInfoUrl() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public java.lang.String getQueryPublicInfoUrl() {
        java.lang.Object ref = queryPublicInfoUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          queryPublicInfoUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getQueryPublicInfoUrlBytes() {
        java.lang.Object ref = queryPublicInfoUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          queryPublicInfoUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setQueryPublicInfoUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00004000;
        queryPublicInfoUrl_ = value;
        
        return this;
      }
      public Builder clearQueryPublicInfoUrl() {
        bitField0_ = (bitField0_ & ~0x00004000);
        queryPublicInfoUrl_ = getDefaultInstance().getQueryPublicInfoUrl();
        
        return this;
      }
      public Builder setQueryPublicInfoUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00004000;
        queryPublicInfoUrl_ = value;
        
        return this;
      }

      // optional string query_comments_url = 16;
      private java.lang.Object queryCommentsUrl_ = "";
      public boolean hasQueryCommentsUrl() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public java.lang.String getQueryCommentsUrl() {
        java.lang.Object ref = queryCommentsUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          queryCommentsUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getQueryCommentsUrlBytes() {
        java.lang.Object ref = queryCommentsUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          queryCommentsUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setQueryCommentsUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00008000;
        queryCommentsUrl_ = value;
        
        return this;
      }
      public Builder clearQueryCommentsUrl() {
        bitField0_ = (bitField0_ & ~0x00008000);
        queryCommentsUrl_ = getDefaultInstance().getQueryCommentsUrl();
        
        return this;
      }
      public Builder setQueryCommentsUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00008000;
        queryCommentsUrl_ = value;
        
        return this;
      }

      // optional string new_device_sign_url = 17;
      private java.lang.Object newDeviceSignUrl_ = "";
      public boolean hasNewDeviceSignUrl() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public java.lang.String getNewDeviceSignUrl() {
        java.lang.Object ref = newDeviceSignUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          newDeviceSignUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getNewDeviceSignUrlBytes() {
        java.lang.Object ref = newDeviceSignUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          newDeviceSignUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setNewDeviceSignUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00010000;
        newDeviceSignUrl_ = value;
        
        return this;
      }
      public Builder clearNewDeviceSignUrl() {
        bitField0_ = (bitField0_ & ~0x00010000);
        newDeviceSignUrl_ = getDefaultInstance().getNewDeviceSignUrl();
        
        return this;
      }
      public Builder setNewDeviceSignUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00010000;
        newDeviceSignUrl_ = value;
        
        return this;
      }

      // optional string tpnool_url = 18;
      private java.lang.Object tpnoolUrl_ = "";
      public boolean hasTpnoolUrl() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public java.lang.String getTpnoolUrl() {
        java.lang.Object ref = tpnoolUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          tpnoolUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTpnoolUrlBytes() {
        java.lang.Object ref = tpnoolUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          tpnoolUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTpnoolUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00020000;
        tpnoolUrl_ = value;
        
        return this;
      }
      public Builder clearTpnoolUrl() {
        bitField0_ = (bitField0_ & ~0x00020000);
        tpnoolUrl_ = getDefaultInstance().getTpnoolUrl();
        
        return this;
      }
      public Builder setTpnoolUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00020000;
        tpnoolUrl_ = value;
        
        return this;
      }

      // optional string get_contact_ad_url = 19;
      private java.lang.Object getContactAdUrl_ = "";
      public boolean hasGetContactAdUrl() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      public java.lang.String getGetContactAdUrl() {
        java.lang.Object ref = getContactAdUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getContactAdUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetContactAdUrlBytes() {
        java.lang.Object ref = getContactAdUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getContactAdUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetContactAdUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00040000;
        getContactAdUrl_ = value;
        
        return this;
      }
      public Builder clearGetContactAdUrl() {
        bitField0_ = (bitField0_ & ~0x00040000);
        getContactAdUrl_ = getDefaultInstance().getGetContactAdUrl();
        
        return this;
      }
      public Builder setGetContactAdUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00040000;
        getContactAdUrl_ = value;
        
        return this;
      }

      // optional string read_amount_url = 20;
      private java.lang.Object readAmountUrl_ = "";
      public boolean hasReadAmountUrl() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public java.lang.String getReadAmountUrl() {
        java.lang.Object ref = readAmountUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          readAmountUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getReadAmountUrlBytes() {
        java.lang.Object ref = readAmountUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          readAmountUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setReadAmountUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00080000;
        readAmountUrl_ = value;
        
        return this;
      }
      public Builder clearReadAmountUrl() {
        bitField0_ = (bitField0_ & ~0x00080000);
        readAmountUrl_ = getDefaultInstance().getReadAmountUrl();
        
        return this;
      }
      public Builder setReadAmountUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00080000;
        readAmountUrl_ = value;
        
        return this;
      }

      // optional string get_hcode_url = 21;
      private java.lang.Object getHcodeUrl_ = "";
      public boolean hasGetHcodeUrl() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public java.lang.String getGetHcodeUrl() {
        java.lang.Object ref = getHcodeUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getHcodeUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetHcodeUrlBytes() {
        java.lang.Object ref = getHcodeUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getHcodeUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetHcodeUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00100000;
        getHcodeUrl_ = value;
        
        return this;
      }
      public Builder clearGetHcodeUrl() {
        bitField0_ = (bitField0_ & ~0x00100000);
        getHcodeUrl_ = getDefaultInstance().getGetHcodeUrl();
        
        return this;
      }
      public Builder setGetHcodeUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00100000;
        getHcodeUrl_ = value;
        
        return this;
      }

      // optional string get_public_telephone_url = 22;
      private java.lang.Object getPublicTelephoneUrl_ = "";
      public boolean hasGetPublicTelephoneUrl() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public java.lang.String getGetPublicTelephoneUrl() {
        java.lang.Object ref = getPublicTelephoneUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getPublicTelephoneUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetPublicTelephoneUrlBytes() {
        java.lang.Object ref = getPublicTelephoneUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getPublicTelephoneUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetPublicTelephoneUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00200000;
        getPublicTelephoneUrl_ = value;
        
        return this;
      }
      public Builder clearGetPublicTelephoneUrl() {
        bitField0_ = (bitField0_ & ~0x00200000);
        getPublicTelephoneUrl_ = getDefaultInstance().getGetPublicTelephoneUrl();
        
        return this;
      }
      public Builder setGetPublicTelephoneUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00200000;
        getPublicTelephoneUrl_ = value;
        
        return this;
      }

      // optional string upload_all_encrypted_url = 23;
      private java.lang.Object uploadAllEncryptedUrl_ = "";
      public boolean hasUploadAllEncryptedUrl() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      public java.lang.String getUploadAllEncryptedUrl() {
        java.lang.Object ref = uploadAllEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          uploadAllEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUploadAllEncryptedUrlBytes() {
        java.lang.Object ref = uploadAllEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          uploadAllEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUploadAllEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00400000;
        uploadAllEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearUploadAllEncryptedUrl() {
        bitField0_ = (bitField0_ & ~0x00400000);
        uploadAllEncryptedUrl_ = getDefaultInstance().getUploadAllEncryptedUrl();
        
        return this;
      }
      public Builder setUploadAllEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00400000;
        uploadAllEncryptedUrl_ = value;
        
        return this;
      }

      // optional string download_all_encrypted_url = 24;
      private java.lang.Object downloadAllEncryptedUrl_ = "";
      public boolean hasDownloadAllEncryptedUrl() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }
      public java.lang.String getDownloadAllEncryptedUrl() {
        java.lang.Object ref = downloadAllEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          downloadAllEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDownloadAllEncryptedUrlBytes() {
        java.lang.Object ref = downloadAllEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          downloadAllEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDownloadAllEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00800000;
        downloadAllEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearDownloadAllEncryptedUrl() {
        bitField0_ = (bitField0_ & ~0x00800000);
        downloadAllEncryptedUrl_ = getDefaultInstance().getDownloadAllEncryptedUrl();
        
        return this;
      }
      public Builder setDownloadAllEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00800000;
        downloadAllEncryptedUrl_ = value;
        
        return this;
      }

      // optional string download_contact_encrypted_url = 25;
      private java.lang.Object downloadContactEncryptedUrl_ = "";
      public boolean hasDownloadContactEncryptedUrl() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
      }
      public java.lang.String getDownloadContactEncryptedUrl() {
        java.lang.Object ref = downloadContactEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          downloadContactEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDownloadContactEncryptedUrlBytes() {
        java.lang.Object ref = downloadContactEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          downloadContactEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDownloadContactEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x01000000;
        downloadContactEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearDownloadContactEncryptedUrl() {
        bitField0_ = (bitField0_ & ~0x01000000);
        downloadContactEncryptedUrl_ = getDefaultInstance().getDownloadContactEncryptedUrl();
        
        return this;
      }
      public Builder setDownloadContactEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x01000000;
        downloadContactEncryptedUrl_ = value;
        
        return this;
      }

      // optional string sync_upload_contact_encrypted_url = 26;
      private java.lang.Object syncUploadContactEncryptedUrl_ = "";
      public boolean hasSyncUploadContactEncryptedUrl() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
      }
      public java.lang.String getSyncUploadContactEncryptedUrl() {
        java.lang.Object ref = syncUploadContactEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          syncUploadContactEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSyncUploadContactEncryptedUrlBytes() {
        java.lang.Object ref = syncUploadContactEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          syncUploadContactEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSyncUploadContactEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x02000000;
        syncUploadContactEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearSyncUploadContactEncryptedUrl() {
        bitField0_ = (bitField0_ & ~0x02000000);
        syncUploadContactEncryptedUrl_ = getDefaultInstance().getSyncUploadContactEncryptedUrl();
        
        return this;
      }
      public Builder setSyncUploadContactEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x02000000;
        syncUploadContactEncryptedUrl_ = value;
        
        return this;
      }

      // optional string slow_sync_encrypted_url = 27;
      private java.lang.Object slowSyncEncryptedUrl_ = "";
      public boolean hasSlowSyncEncryptedUrl() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
      }
      public java.lang.String getSlowSyncEncryptedUrl() {
        java.lang.Object ref = slowSyncEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          slowSyncEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSlowSyncEncryptedUrlBytes() {
        java.lang.Object ref = slowSyncEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          slowSyncEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSlowSyncEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x04000000;
        slowSyncEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearSlowSyncEncryptedUrl() {
        bitField0_ = (bitField0_ & ~0x04000000);
        slowSyncEncryptedUrl_ = getDefaultInstance().getSlowSyncEncryptedUrl();
        
        return this;
      }
      public Builder setSlowSyncEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x04000000;
        slowSyncEncryptedUrl_ = value;
        
        return this;
      }

      // optional string sync_sms_encrypted_url = 28;
      private java.lang.Object syncSmsEncryptedUrl_ = "";
      public boolean hasSyncSmsEncryptedUrl() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
      }
      public java.lang.String getSyncSmsEncryptedUrl() {
        java.lang.Object ref = syncSmsEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          syncSmsEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSyncSmsEncryptedUrlBytes() {
        java.lang.Object ref = syncSmsEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          syncSmsEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSyncSmsEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x08000000;
        syncSmsEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearSyncSmsEncryptedUrl() {
        bitField0_ = (bitField0_ & ~0x08000000);
        syncSmsEncryptedUrl_ = getDefaultInstance().getSyncSmsEncryptedUrl();
        
        return this;
      }
      public Builder setSyncSmsEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x08000000;
        syncSmsEncryptedUrl_ = value;
        
        return this;
      }

      // optional string upload_sms_encrypted_url = 29;
      private java.lang.Object uploadSmsEncryptedUrl_ = "";
      public boolean hasUploadSmsEncryptedUrl() {
        return ((bitField0_ & 0x10000000) == 0x10000000);
      }
      public java.lang.String getUploadSmsEncryptedUrl() {
        java.lang.Object ref = uploadSmsEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          uploadSmsEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUploadSmsEncryptedUrlBytes() {
        java.lang.Object ref = uploadSmsEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          uploadSmsEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUploadSmsEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000000;
        uploadSmsEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearUploadSmsEncryptedUrl() {
        bitField0_ = (bitField0_ & ~0x10000000);
        uploadSmsEncryptedUrl_ = getDefaultInstance().getUploadSmsEncryptedUrl();
        
        return this;
      }
      public Builder setUploadSmsEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000000;
        uploadSmsEncryptedUrl_ = value;
        
        return this;
      }

      // optional string download_sms_encrypted_url = 30;
      private java.lang.Object downloadSmsEncryptedUrl_ = "";
      public boolean hasDownloadSmsEncryptedUrl() {
        return ((bitField0_ & 0x20000000) == 0x20000000);
      }
      public java.lang.String getDownloadSmsEncryptedUrl() {
        java.lang.Object ref = downloadSmsEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          downloadSmsEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDownloadSmsEncryptedUrlBytes() {
        java.lang.Object ref = downloadSmsEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          downloadSmsEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDownloadSmsEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20000000;
        downloadSmsEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearDownloadSmsEncryptedUrl() {
        bitField0_ = (bitField0_ & ~0x20000000);
        downloadSmsEncryptedUrl_ = getDefaultInstance().getDownloadSmsEncryptedUrl();
        
        return this;
      }
      public Builder setDownloadSmsEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20000000;
        downloadSmsEncryptedUrl_ = value;
        
        return this;
      }

      // optional string backup_calllog_encrypted_url = 31;
      private java.lang.Object backupCalllogEncryptedUrl_ = "";
      public boolean hasBackupCalllogEncryptedUrl() {
        return ((bitField0_ & 0x40000000) == 0x40000000);
      }
      public java.lang.String getBackupCalllogEncryptedUrl() {
        java.lang.Object ref = backupCalllogEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          backupCalllogEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBackupCalllogEncryptedUrlBytes() {
        java.lang.Object ref = backupCalllogEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          backupCalllogEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBackupCalllogEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40000000;
        backupCalllogEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearBackupCalllogEncryptedUrl() {
        bitField0_ = (bitField0_ & ~0x40000000);
        backupCalllogEncryptedUrl_ = getDefaultInstance().getBackupCalllogEncryptedUrl();
        
        return this;
      }
      public Builder setBackupCalllogEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40000000;
        backupCalllogEncryptedUrl_ = value;
        
        return this;
      }

      // optional string recover_calllog_encrypted_url = 32;
      private java.lang.Object recoverCalllogEncryptedUrl_ = "";
      public boolean hasRecoverCalllogEncryptedUrl() {
        return ((bitField0_ & 0x80000000) == 0x80000000);
      }
      public java.lang.String getRecoverCalllogEncryptedUrl() {
        java.lang.Object ref = recoverCalllogEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          recoverCalllogEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRecoverCalllogEncryptedUrlBytes() {
        java.lang.Object ref = recoverCalllogEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          recoverCalllogEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRecoverCalllogEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80000000;
        recoverCalllogEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearRecoverCalllogEncryptedUrl() {
        bitField0_ = (bitField0_ & ~0x80000000);
        recoverCalllogEncryptedUrl_ = getDefaultInstance().getRecoverCalllogEncryptedUrl();
        
        return this;
      }
      public Builder setRecoverCalllogEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80000000;
        recoverCalllogEncryptedUrl_ = value;
        
        return this;
      }

      // optional string get_web_sys_msg_url = 33;
      private java.lang.Object getWebSysMsgUrl_ = "";
      public boolean hasGetWebSysMsgUrl() {
        return ((bitField1_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getGetWebSysMsgUrl() {
        java.lang.Object ref = getWebSysMsgUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getWebSysMsgUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetWebSysMsgUrlBytes() {
        java.lang.Object ref = getWebSysMsgUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getWebSysMsgUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetWebSysMsgUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000001;
        getWebSysMsgUrl_ = value;
        
        return this;
      }
      public Builder clearGetWebSysMsgUrl() {
        bitField1_ = (bitField1_ & ~0x00000001);
        getWebSysMsgUrl_ = getDefaultInstance().getGetWebSysMsgUrl();
        
        return this;
      }
      public Builder setGetWebSysMsgUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000001;
        getWebSysMsgUrl_ = value;
        
        return this;
      }

      // optional string error_log_url = 34;
      private java.lang.Object errorLogUrl_ = "";
      public boolean hasErrorLogUrl() {
        return ((bitField1_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getErrorLogUrl() {
        java.lang.Object ref = errorLogUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          errorLogUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getErrorLogUrlBytes() {
        java.lang.Object ref = errorLogUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          errorLogUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setErrorLogUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000002;
        errorLogUrl_ = value;
        
        return this;
      }
      public Builder clearErrorLogUrl() {
        bitField1_ = (bitField1_ & ~0x00000002);
        errorLogUrl_ = getDefaultInstance().getErrorLogUrl();
        
        return this;
      }
      public Builder setErrorLogUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000002;
        errorLogUrl_ = value;
        
        return this;
      }

      // optional string conatct_share_url = 35;
      private java.lang.Object conatctShareUrl_ = "";
      public boolean hasConatctShareUrl() {
        return ((bitField1_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getConatctShareUrl() {
        java.lang.Object ref = conatctShareUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          conatctShareUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getConatctShareUrlBytes() {
        java.lang.Object ref = conatctShareUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          conatctShareUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setConatctShareUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000004;
        conatctShareUrl_ = value;
        
        return this;
      }
      public Builder clearConatctShareUrl() {
        bitField1_ = (bitField1_ & ~0x00000004);
        conatctShareUrl_ = getDefaultInstance().getConatctShareUrl();
        
        return this;
      }
      public Builder setConatctShareUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000004;
        conatctShareUrl_ = value;
        
        return this;
      }

      // optional string isopen_mycard_url = 36;
      private java.lang.Object isopenMycardUrl_ = "";
      public boolean hasIsopenMycardUrl() {
        return ((bitField1_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getIsopenMycardUrl() {
        java.lang.Object ref = isopenMycardUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          isopenMycardUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getIsopenMycardUrlBytes() {
        java.lang.Object ref = isopenMycardUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          isopenMycardUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setIsopenMycardUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000008;
        isopenMycardUrl_ = value;
        
        return this;
      }
      public Builder clearIsopenMycardUrl() {
        bitField1_ = (bitField1_ & ~0x00000008);
        isopenMycardUrl_ = getDefaultInstance().getIsopenMycardUrl();
        
        return this;
      }
      public Builder setIsopenMycardUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000008;
        isopenMycardUrl_ = value;
        
        return this;
      }

      // optional string add_get_memberinfo_url_url = 37;
      private java.lang.Object addGetMemberinfoUrlUrl_ = "";
      public boolean hasAddGetMemberinfoUrlUrl() {
        return ((bitField1_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getAddGetMemberinfoUrlUrl() {
        java.lang.Object ref = addGetMemberinfoUrlUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          addGetMemberinfoUrlUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAddGetMemberinfoUrlUrlBytes() {
        java.lang.Object ref = addGetMemberinfoUrlUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          addGetMemberinfoUrlUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAddGetMemberinfoUrlUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000010;
        addGetMemberinfoUrlUrl_ = value;
        
        return this;
      }
      public Builder clearAddGetMemberinfoUrlUrl() {
        bitField1_ = (bitField1_ & ~0x00000010);
        addGetMemberinfoUrlUrl_ = getDefaultInstance().getAddGetMemberinfoUrlUrl();
        
        return this;
      }
      public Builder setAddGetMemberinfoUrlUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000010;
        addGetMemberinfoUrlUrl_ = value;
        
        return this;
      }

      // optional string calloff_ad_url = 38;
      private java.lang.Object calloffAdUrl_ = "";
      public boolean hasCalloffAdUrl() {
        return ((bitField1_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getCalloffAdUrl() {
        java.lang.Object ref = calloffAdUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          calloffAdUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCalloffAdUrlBytes() {
        java.lang.Object ref = calloffAdUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          calloffAdUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCalloffAdUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000020;
        calloffAdUrl_ = value;
        
        return this;
      }
      public Builder clearCalloffAdUrl() {
        bitField1_ = (bitField1_ & ~0x00000020);
        calloffAdUrl_ = getDefaultInstance().getCalloffAdUrl();
        
        return this;
      }
      public Builder setCalloffAdUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000020;
        calloffAdUrl_ = value;
        
        return this;
      }

      // optional string addupdate_mycard_url = 39;
      private java.lang.Object addupdateMycardUrl_ = "";
      public boolean hasAddupdateMycardUrl() {
        return ((bitField1_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getAddupdateMycardUrl() {
        java.lang.Object ref = addupdateMycardUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          addupdateMycardUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAddupdateMycardUrlBytes() {
        java.lang.Object ref = addupdateMycardUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          addupdateMycardUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAddupdateMycardUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000040;
        addupdateMycardUrl_ = value;
        
        return this;
      }
      public Builder clearAddupdateMycardUrl() {
        bitField1_ = (bitField1_ & ~0x00000040);
        addupdateMycardUrl_ = getDefaultInstance().getAddupdateMycardUrl();
        
        return this;
      }
      public Builder setAddupdateMycardUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000040;
        addupdateMycardUrl_ = value;
        
        return this;
      }

      // optional string upload_portrait_url = 40;
      private java.lang.Object uploadPortraitUrl_ = "";
      public boolean hasUploadPortraitUrl() {
        return ((bitField1_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getUploadPortraitUrl() {
        java.lang.Object ref = uploadPortraitUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          uploadPortraitUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUploadPortraitUrlBytes() {
        java.lang.Object ref = uploadPortraitUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          uploadPortraitUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUploadPortraitUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000080;
        uploadPortraitUrl_ = value;
        
        return this;
      }
      public Builder clearUploadPortraitUrl() {
        bitField1_ = (bitField1_ & ~0x00000080);
        uploadPortraitUrl_ = getDefaultInstance().getUploadPortraitUrl();
        
        return this;
      }
      public Builder setUploadPortraitUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000080;
        uploadPortraitUrl_ = value;
        
        return this;
      }

      // optional string conatct_share_list_url = 41;
      private java.lang.Object conatctShareListUrl_ = "";
      public boolean hasConatctShareListUrl() {
        return ((bitField1_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getConatctShareListUrl() {
        java.lang.Object ref = conatctShareListUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          conatctShareListUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getConatctShareListUrlBytes() {
        java.lang.Object ref = conatctShareListUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          conatctShareListUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setConatctShareListUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000100;
        conatctShareListUrl_ = value;
        
        return this;
      }
      public Builder clearConatctShareListUrl() {
        bitField1_ = (bitField1_ & ~0x00000100);
        conatctShareListUrl_ = getDefaultInstance().getConatctShareListUrl();
        
        return this;
      }
      public Builder setConatctShareListUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000100;
        conatctShareListUrl_ = value;
        
        return this;
      }

      // optional string del_conatct_share_list_url = 42;
      private java.lang.Object delConatctShareListUrl_ = "";
      public boolean hasDelConatctShareListUrl() {
        return ((bitField1_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getDelConatctShareListUrl() {
        java.lang.Object ref = delConatctShareListUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          delConatctShareListUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDelConatctShareListUrlBytes() {
        java.lang.Object ref = delConatctShareListUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          delConatctShareListUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDelConatctShareListUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000200;
        delConatctShareListUrl_ = value;
        
        return this;
      }
      public Builder clearDelConatctShareListUrl() {
        bitField1_ = (bitField1_ & ~0x00000200);
        delConatctShareListUrl_ = getDefaultInstance().getDelConatctShareListUrl();
        
        return this;
      }
      public Builder setDelConatctShareListUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000200;
        delConatctShareListUrl_ = value;
        
        return this;
      }

      // optional string get_share_url = 43;
      private java.lang.Object getShareUrl_ = "";
      public boolean hasGetShareUrl() {
        return ((bitField1_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getGetShareUrl() {
        java.lang.Object ref = getShareUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getShareUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetShareUrlBytes() {
        java.lang.Object ref = getShareUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getShareUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetShareUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000400;
        getShareUrl_ = value;
        
        return this;
      }
      public Builder clearGetShareUrl() {
        bitField1_ = (bitField1_ & ~0x00000400);
        getShareUrl_ = getDefaultInstance().getGetShareUrl();
        
        return this;
      }
      public Builder setGetShareUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000400;
        getShareUrl_ = value;
        
        return this;
      }

      // optional string get_contact_mycard_url = 44;
      private java.lang.Object getContactMycardUrl_ = "";
      public boolean hasGetContactMycardUrl() {
        return ((bitField1_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getGetContactMycardUrl() {
        java.lang.Object ref = getContactMycardUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getContactMycardUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetContactMycardUrlBytes() {
        java.lang.Object ref = getContactMycardUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getContactMycardUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetContactMycardUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000800;
        getContactMycardUrl_ = value;
        
        return this;
      }
      public Builder clearGetContactMycardUrl() {
        bitField1_ = (bitField1_ & ~0x00000800);
        getContactMycardUrl_ = getDefaultInstance().getGetContactMycardUrl();
        
        return this;
      }
      public Builder setGetContactMycardUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000800;
        getContactMycardUrl_ = value;
        
        return this;
      }

      // optional string get_member_info_url = 45;
      private java.lang.Object getMemberInfoUrl_ = "";
      public boolean hasGetMemberInfoUrl() {
        return ((bitField1_ & 0x00001000) == 0x00001000);
      }
      public java.lang.String getGetMemberInfoUrl() {
        java.lang.Object ref = getMemberInfoUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getMemberInfoUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetMemberInfoUrlBytes() {
        java.lang.Object ref = getMemberInfoUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getMemberInfoUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetMemberInfoUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00001000;
        getMemberInfoUrl_ = value;
        
        return this;
      }
      public Builder clearGetMemberInfoUrl() {
        bitField1_ = (bitField1_ & ~0x00001000);
        getMemberInfoUrl_ = getDefaultInstance().getGetMemberInfoUrl();
        
        return this;
      }
      public Builder setGetMemberInfoUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00001000;
        getMemberInfoUrl_ = value;
        
        return this;
      }

      // optional string download_portrait_url = 46;
      private java.lang.Object downloadPortraitUrl_ = "";
      public boolean hasDownloadPortraitUrl() {
        return ((bitField1_ & 0x00002000) == 0x00002000);
      }
      public java.lang.String getDownloadPortraitUrl() {
        java.lang.Object ref = downloadPortraitUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          downloadPortraitUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDownloadPortraitUrlBytes() {
        java.lang.Object ref = downloadPortraitUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          downloadPortraitUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDownloadPortraitUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00002000;
        downloadPortraitUrl_ = value;
        
        return this;
      }
      public Builder clearDownloadPortraitUrl() {
        bitField1_ = (bitField1_ & ~0x00002000);
        downloadPortraitUrl_ = getDefaultInstance().getDownloadPortraitUrl();
        
        return this;
      }
      public Builder setDownloadPortraitUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00002000;
        downloadPortraitUrl_ = value;
        
        return this;
      }

      // optional string get_member_module_url = 47;
      private java.lang.Object getMemberModuleUrl_ = "";
      public boolean hasGetMemberModuleUrl() {
        return ((bitField1_ & 0x00004000) == 0x00004000);
      }
      public java.lang.String getGetMemberModuleUrl() {
        java.lang.Object ref = getMemberModuleUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getMemberModuleUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetMemberModuleUrlBytes() {
        java.lang.Object ref = getMemberModuleUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getMemberModuleUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetMemberModuleUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00004000;
        getMemberModuleUrl_ = value;
        
        return this;
      }
      public Builder clearGetMemberModuleUrl() {
        bitField1_ = (bitField1_ & ~0x00004000);
        getMemberModuleUrl_ = getDefaultInstance().getGetMemberModuleUrl();
        
        return this;
      }
      public Builder setGetMemberModuleUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00004000;
        getMemberModuleUrl_ = value;
        
        return this;
      }

      // optional string subscribe_url = 48;
      private java.lang.Object subscribeUrl_ = "";
      public boolean hasSubscribeUrl() {
        return ((bitField1_ & 0x00008000) == 0x00008000);
      }
      public java.lang.String getSubscribeUrl() {
        java.lang.Object ref = subscribeUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          subscribeUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSubscribeUrlBytes() {
        java.lang.Object ref = subscribeUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          subscribeUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSubscribeUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00008000;
        subscribeUrl_ = value;
        
        return this;
      }
      public Builder clearSubscribeUrl() {
        bitField1_ = (bitField1_ & ~0x00008000);
        subscribeUrl_ = getDefaultInstance().getSubscribeUrl();
        
        return this;
      }
      public Builder setSubscribeUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00008000;
        subscribeUrl_ = value;
        
        return this;
      }

      // optional string sim_card_auth_url = 49;
      private java.lang.Object simCardAuthUrl_ = "";
      public boolean hasSimCardAuthUrl() {
        return ((bitField1_ & 0x00010000) == 0x00010000);
      }
      public java.lang.String getSimCardAuthUrl() {
        java.lang.Object ref = simCardAuthUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          simCardAuthUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSimCardAuthUrlBytes() {
        java.lang.Object ref = simCardAuthUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          simCardAuthUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSimCardAuthUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00010000;
        simCardAuthUrl_ = value;
        
        return this;
      }
      public Builder clearSimCardAuthUrl() {
        bitField1_ = (bitField1_ & ~0x00010000);
        simCardAuthUrl_ = getDefaultInstance().getSimCardAuthUrl();
        
        return this;
      }
      public Builder setSimCardAuthUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00010000;
        simCardAuthUrl_ = value;
        
        return this;
      }

      // optional string get_ctpass_status_url = 50;
      private java.lang.Object getCtpassStatusUrl_ = "";
      public boolean hasGetCtpassStatusUrl() {
        return ((bitField1_ & 0x00020000) == 0x00020000);
      }
      public java.lang.String getGetCtpassStatusUrl() {
        java.lang.Object ref = getCtpassStatusUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getCtpassStatusUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetCtpassStatusUrlBytes() {
        java.lang.Object ref = getCtpassStatusUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getCtpassStatusUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetCtpassStatusUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00020000;
        getCtpassStatusUrl_ = value;
        
        return this;
      }
      public Builder clearGetCtpassStatusUrl() {
        bitField1_ = (bitField1_ & ~0x00020000);
        getCtpassStatusUrl_ = getDefaultInstance().getGetCtpassStatusUrl();
        
        return this;
      }
      public Builder setGetCtpassStatusUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00020000;
        getCtpassStatusUrl_ = value;
        
        return this;
      }

      // optional string get_ctpass_is_support_url = 51;
      private java.lang.Object getCtpassIsSupportUrl_ = "";
      public boolean hasGetCtpassIsSupportUrl() {
        return ((bitField1_ & 0x00040000) == 0x00040000);
      }
      public java.lang.String getGetCtpassIsSupportUrl() {
        java.lang.Object ref = getCtpassIsSupportUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getCtpassIsSupportUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetCtpassIsSupportUrlBytes() {
        java.lang.Object ref = getCtpassIsSupportUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getCtpassIsSupportUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetCtpassIsSupportUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00040000;
        getCtpassIsSupportUrl_ = value;
        
        return this;
      }
      public Builder clearGetCtpassIsSupportUrl() {
        bitField1_ = (bitField1_ & ~0x00040000);
        getCtpassIsSupportUrl_ = getDefaultInstance().getGetCtpassIsSupportUrl();
        
        return this;
      }
      public Builder setGetCtpassIsSupportUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00040000;
        getCtpassIsSupportUrl_ = value;
        
        return this;
      }

      // optional string member_level_change_url = 52;
      private java.lang.Object memberLevelChangeUrl_ = "";
      public boolean hasMemberLevelChangeUrl() {
        return ((bitField1_ & 0x00080000) == 0x00080000);
      }
      public java.lang.String getMemberLevelChangeUrl() {
        java.lang.Object ref = memberLevelChangeUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          memberLevelChangeUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMemberLevelChangeUrlBytes() {
        java.lang.Object ref = memberLevelChangeUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          memberLevelChangeUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMemberLevelChangeUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00080000;
        memberLevelChangeUrl_ = value;
        
        return this;
      }
      public Builder clearMemberLevelChangeUrl() {
        bitField1_ = (bitField1_ & ~0x00080000);
        memberLevelChangeUrl_ = getDefaultInstance().getMemberLevelChangeUrl();
        
        return this;
      }
      public Builder setMemberLevelChangeUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00080000;
        memberLevelChangeUrl_ = value;
        
        return this;
      }

      // optional string contact_share_user_url = 53;
      private java.lang.Object contactShareUserUrl_ = "";
      public boolean hasContactShareUserUrl() {
        return ((bitField1_ & 0x00100000) == 0x00100000);
      }
      public java.lang.String getContactShareUserUrl() {
        java.lang.Object ref = contactShareUserUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          contactShareUserUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContactShareUserUrlBytes() {
        java.lang.Object ref = contactShareUserUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          contactShareUserUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContactShareUserUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00100000;
        contactShareUserUrl_ = value;
        
        return this;
      }
      public Builder clearContactShareUserUrl() {
        bitField1_ = (bitField1_ & ~0x00100000);
        contactShareUserUrl_ = getDefaultInstance().getContactShareUserUrl();
        
        return this;
      }
      public Builder setContactShareUserUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00100000;
        contactShareUserUrl_ = value;
        
        return this;
      }

      // optional string contact_share_user_count_url = 54;
      private java.lang.Object contactShareUserCountUrl_ = "";
      public boolean hasContactShareUserCountUrl() {
        return ((bitField1_ & 0x00200000) == 0x00200000);
      }
      public java.lang.String getContactShareUserCountUrl() {
        java.lang.Object ref = contactShareUserCountUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          contactShareUserCountUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContactShareUserCountUrlBytes() {
        java.lang.Object ref = contactShareUserCountUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          contactShareUserCountUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContactShareUserCountUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00200000;
        contactShareUserCountUrl_ = value;
        
        return this;
      }
      public Builder clearContactShareUserCountUrl() {
        bitField1_ = (bitField1_ & ~0x00200000);
        contactShareUserCountUrl_ = getDefaultInstance().getContactShareUserCountUrl();
        
        return this;
      }
      public Builder setContactShareUserCountUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00200000;
        contactShareUserCountUrl_ = value;
        
        return this;
      }

      // optional string get_contact_share_user_url = 55;
      private java.lang.Object getContactShareUserUrl_ = "";
      public boolean hasGetContactShareUserUrl() {
        return ((bitField1_ & 0x00400000) == 0x00400000);
      }
      public java.lang.String getGetContactShareUserUrl() {
        java.lang.Object ref = getContactShareUserUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getContactShareUserUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetContactShareUserUrlBytes() {
        java.lang.Object ref = getContactShareUserUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getContactShareUserUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetContactShareUserUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00400000;
        getContactShareUserUrl_ = value;
        
        return this;
      }
      public Builder clearGetContactShareUserUrl() {
        bitField1_ = (bitField1_ & ~0x00400000);
        getContactShareUserUrl_ = getDefaultInstance().getGetContactShareUserUrl();
        
        return this;
      }
      public Builder setGetContactShareUserUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00400000;
        getContactShareUserUrl_ = value;
        
        return this;
      }

      // optional string del_contact_share_user_url = 56;
      private java.lang.Object delContactShareUserUrl_ = "";
      public boolean hasDelContactShareUserUrl() {
        return ((bitField1_ & 0x00800000) == 0x00800000);
      }
      public java.lang.String getDelContactShareUserUrl() {
        java.lang.Object ref = delContactShareUserUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          delContactShareUserUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDelContactShareUserUrlBytes() {
        java.lang.Object ref = delContactShareUserUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          delContactShareUserUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDelContactShareUserUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00800000;
        delContactShareUserUrl_ = value;
        
        return this;
      }
      public Builder clearDelContactShareUserUrl() {
        bitField1_ = (bitField1_ & ~0x00800000);
        delContactShareUserUrl_ = getDefaultInstance().getDelContactShareUserUrl();
        
        return this;
      }
      public Builder setDelContactShareUserUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00800000;
        delContactShareUserUrl_ = value;
        
        return this;
      }

      // optional string chat_user_register_url = 57;
      private java.lang.Object chatUserRegisterUrl_ = "";
      public boolean hasChatUserRegisterUrl() {
        return ((bitField1_ & 0x01000000) == 0x01000000);
      }
      public java.lang.String getChatUserRegisterUrl() {
        java.lang.Object ref = chatUserRegisterUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          chatUserRegisterUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getChatUserRegisterUrlBytes() {
        java.lang.Object ref = chatUserRegisterUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          chatUserRegisterUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setChatUserRegisterUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x01000000;
        chatUserRegisterUrl_ = value;
        
        return this;
      }
      public Builder clearChatUserRegisterUrl() {
        bitField1_ = (bitField1_ & ~0x01000000);
        chatUserRegisterUrl_ = getDefaultInstance().getChatUserRegisterUrl();
        
        return this;
      }
      public Builder setChatUserRegisterUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x01000000;
        chatUserRegisterUrl_ = value;
        
        return this;
      }

      // optional string chat_user_subscribe_url = 58;
      private java.lang.Object chatUserSubscribeUrl_ = "";
      public boolean hasChatUserSubscribeUrl() {
        return ((bitField1_ & 0x02000000) == 0x02000000);
      }
      public java.lang.String getChatUserSubscribeUrl() {
        java.lang.Object ref = chatUserSubscribeUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          chatUserSubscribeUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getChatUserSubscribeUrlBytes() {
        java.lang.Object ref = chatUserSubscribeUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          chatUserSubscribeUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setChatUserSubscribeUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x02000000;
        chatUserSubscribeUrl_ = value;
        
        return this;
      }
      public Builder clearChatUserSubscribeUrl() {
        bitField1_ = (bitField1_ & ~0x02000000);
        chatUserSubscribeUrl_ = getDefaultInstance().getChatUserSubscribeUrl();
        
        return this;
      }
      public Builder setChatUserSubscribeUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x02000000;
        chatUserSubscribeUrl_ = value;
        
        return this;
      }

      // optional string chat_user_is_register_url = 59;
      private java.lang.Object chatUserIsRegisterUrl_ = "";
      public boolean hasChatUserIsRegisterUrl() {
        return ((bitField1_ & 0x04000000) == 0x04000000);
      }
      public java.lang.String getChatUserIsRegisterUrl() {
        java.lang.Object ref = chatUserIsRegisterUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          chatUserIsRegisterUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getChatUserIsRegisterUrlBytes() {
        java.lang.Object ref = chatUserIsRegisterUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          chatUserIsRegisterUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setChatUserIsRegisterUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x04000000;
        chatUserIsRegisterUrl_ = value;
        
        return this;
      }
      public Builder clearChatUserIsRegisterUrl() {
        bitField1_ = (bitField1_ & ~0x04000000);
        chatUserIsRegisterUrl_ = getDefaultInstance().getChatUserIsRegisterUrl();
        
        return this;
      }
      public Builder setChatUserIsRegisterUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x04000000;
        chatUserIsRegisterUrl_ = value;
        
        return this;
      }

      // optional string chat_user_is_valid_url = 60;
      private java.lang.Object chatUserIsValidUrl_ = "";
      public boolean hasChatUserIsValidUrl() {
        return ((bitField1_ & 0x08000000) == 0x08000000);
      }
      public java.lang.String getChatUserIsValidUrl() {
        java.lang.Object ref = chatUserIsValidUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          chatUserIsValidUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getChatUserIsValidUrlBytes() {
        java.lang.Object ref = chatUserIsValidUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          chatUserIsValidUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setChatUserIsValidUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x08000000;
        chatUserIsValidUrl_ = value;
        
        return this;
      }
      public Builder clearChatUserIsValidUrl() {
        bitField1_ = (bitField1_ & ~0x08000000);
        chatUserIsValidUrl_ = getDefaultInstance().getChatUserIsValidUrl();
        
        return this;
      }
      public Builder setChatUserIsValidUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x08000000;
        chatUserIsValidUrl_ = value;
        
        return this;
      }

      // optional string get_ctpass_card_ota_com_url = 61;
      private java.lang.Object getCtpassCardOtaComUrl_ = "";
      public boolean hasGetCtpassCardOtaComUrl() {
        return ((bitField1_ & 0x10000000) == 0x10000000);
      }
      public java.lang.String getGetCtpassCardOtaComUrl() {
        java.lang.Object ref = getCtpassCardOtaComUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getCtpassCardOtaComUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetCtpassCardOtaComUrlBytes() {
        java.lang.Object ref = getCtpassCardOtaComUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getCtpassCardOtaComUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetCtpassCardOtaComUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x10000000;
        getCtpassCardOtaComUrl_ = value;
        
        return this;
      }
      public Builder clearGetCtpassCardOtaComUrl() {
        bitField1_ = (bitField1_ & ~0x10000000);
        getCtpassCardOtaComUrl_ = getDefaultInstance().getGetCtpassCardOtaComUrl();
        
        return this;
      }
      public Builder setGetCtpassCardOtaComUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x10000000;
        getCtpassCardOtaComUrl_ = value;
        
        return this;
      }

      // optional string get_cu_mycard_count_url = 62;
      private java.lang.Object getCuMycardCountUrl_ = "";
      public boolean hasGetCuMycardCountUrl() {
        return ((bitField1_ & 0x20000000) == 0x20000000);
      }
      public java.lang.String getGetCuMycardCountUrl() {
        java.lang.Object ref = getCuMycardCountUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getCuMycardCountUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetCuMycardCountUrlBytes() {
        java.lang.Object ref = getCuMycardCountUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getCuMycardCountUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetCuMycardCountUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x20000000;
        getCuMycardCountUrl_ = value;
        
        return this;
      }
      public Builder clearGetCuMycardCountUrl() {
        bitField1_ = (bitField1_ & ~0x20000000);
        getCuMycardCountUrl_ = getDefaultInstance().getGetCuMycardCountUrl();
        
        return this;
      }
      public Builder setGetCuMycardCountUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x20000000;
        getCuMycardCountUrl_ = value;
        
        return this;
      }

      // optional string del_contact_mycard_url = 63;
      private java.lang.Object delContactMycardUrl_ = "";
      public boolean hasDelContactMycardUrl() {
        return ((bitField1_ & 0x40000000) == 0x40000000);
      }
      public java.lang.String getDelContactMycardUrl() {
        java.lang.Object ref = delContactMycardUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          delContactMycardUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDelContactMycardUrlBytes() {
        java.lang.Object ref = delContactMycardUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          delContactMycardUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDelContactMycardUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x40000000;
        delContactMycardUrl_ = value;
        
        return this;
      }
      public Builder clearDelContactMycardUrl() {
        bitField1_ = (bitField1_ & ~0x40000000);
        delContactMycardUrl_ = getDefaultInstance().getDelContactMycardUrl();
        
        return this;
      }
      public Builder setDelContactMycardUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x40000000;
        delContactMycardUrl_ = value;
        
        return this;
      }

      // optional string get_auth_sms_vcode_login_url = 64;
      private java.lang.Object getAuthSmsVcodeLoginUrl_ = "";
      public boolean hasGetAuthSmsVcodeLoginUrl() {
        return ((bitField1_ & 0x80000000) == 0x80000000);
      }
      public java.lang.String getGetAuthSmsVcodeLoginUrl() {
        java.lang.Object ref = getAuthSmsVcodeLoginUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getAuthSmsVcodeLoginUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetAuthSmsVcodeLoginUrlBytes() {
        java.lang.Object ref = getAuthSmsVcodeLoginUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getAuthSmsVcodeLoginUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetAuthSmsVcodeLoginUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x80000000;
        getAuthSmsVcodeLoginUrl_ = value;
        
        return this;
      }
      public Builder clearGetAuthSmsVcodeLoginUrl() {
        bitField1_ = (bitField1_ & ~0x80000000);
        getAuthSmsVcodeLoginUrl_ = getDefaultInstance().getGetAuthSmsVcodeLoginUrl();
        
        return this;
      }
      public Builder setGetAuthSmsVcodeLoginUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x80000000;
        getAuthSmsVcodeLoginUrl_ = value;
        
        return this;
      }

      // optional string get_auth_sms_vcode_url = 65;
      private java.lang.Object getAuthSmsVcodeUrl_ = "";
      public boolean hasGetAuthSmsVcodeUrl() {
        return ((bitField2_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getGetAuthSmsVcodeUrl() {
        java.lang.Object ref = getAuthSmsVcodeUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getAuthSmsVcodeUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetAuthSmsVcodeUrlBytes() {
        java.lang.Object ref = getAuthSmsVcodeUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getAuthSmsVcodeUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetAuthSmsVcodeUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000001;
        getAuthSmsVcodeUrl_ = value;
        
        return this;
      }
      public Builder clearGetAuthSmsVcodeUrl() {
        bitField2_ = (bitField2_ & ~0x00000001);
        getAuthSmsVcodeUrl_ = getDefaultInstance().getGetAuthSmsVcodeUrl();
        
        return this;
      }
      public Builder setGetAuthSmsVcodeUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000001;
        getAuthSmsVcodeUrl_ = value;
        
        return this;
      }

      // optional string auth_by_oma_url = 66;
      private java.lang.Object authByOmaUrl_ = "";
      public boolean hasAuthByOmaUrl() {
        return ((bitField2_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getAuthByOmaUrl() {
        java.lang.Object ref = authByOmaUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          authByOmaUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAuthByOmaUrlBytes() {
        java.lang.Object ref = authByOmaUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          authByOmaUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAuthByOmaUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000002;
        authByOmaUrl_ = value;
        
        return this;
      }
      public Builder clearAuthByOmaUrl() {
        bitField2_ = (bitField2_ & ~0x00000002);
        authByOmaUrl_ = getDefaultInstance().getAuthByOmaUrl();
        
        return this;
      }
      public Builder setAuthByOmaUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000002;
        authByOmaUrl_ = value;
        
        return this;
      }

      // optional string get_mobile_by_imsi_url = 67;
      private java.lang.Object getMobileByImsiUrl_ = "";
      public boolean hasGetMobileByImsiUrl() {
        return ((bitField2_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getGetMobileByImsiUrl() {
        java.lang.Object ref = getMobileByImsiUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getMobileByImsiUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetMobileByImsiUrlBytes() {
        java.lang.Object ref = getMobileByImsiUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getMobileByImsiUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetMobileByImsiUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000004;
        getMobileByImsiUrl_ = value;
        
        return this;
      }
      public Builder clearGetMobileByImsiUrl() {
        bitField2_ = (bitField2_ & ~0x00000004);
        getMobileByImsiUrl_ = getDefaultInstance().getGetMobileByImsiUrl();
        
        return this;
      }
      public Builder setGetMobileByImsiUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000004;
        getMobileByImsiUrl_ = value;
        
        return this;
      }

      // optional string get_auth_no_password_url = 68;
      private java.lang.Object getAuthNoPasswordUrl_ = "";
      public boolean hasGetAuthNoPasswordUrl() {
        return ((bitField2_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getGetAuthNoPasswordUrl() {
        java.lang.Object ref = getAuthNoPasswordUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getAuthNoPasswordUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetAuthNoPasswordUrlBytes() {
        java.lang.Object ref = getAuthNoPasswordUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getAuthNoPasswordUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetAuthNoPasswordUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000008;
        getAuthNoPasswordUrl_ = value;
        
        return this;
      }
      public Builder clearGetAuthNoPasswordUrl() {
        bitField2_ = (bitField2_ & ~0x00000008);
        getAuthNoPasswordUrl_ = getDefaultInstance().getGetAuthNoPasswordUrl();
        
        return this;
      }
      public Builder setGetAuthNoPasswordUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000008;
        getAuthNoPasswordUrl_ = value;
        
        return this;
      }

      // optional string get_client_moudle_url = 69;
      private java.lang.Object getClientMoudleUrl_ = "";
      public boolean hasGetClientMoudleUrl() {
        return ((bitField2_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getGetClientMoudleUrl() {
        java.lang.Object ref = getClientMoudleUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getClientMoudleUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetClientMoudleUrlBytes() {
        java.lang.Object ref = getClientMoudleUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getClientMoudleUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetClientMoudleUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000010;
        getClientMoudleUrl_ = value;
        
        return this;
      }
      public Builder clearGetClientMoudleUrl() {
        bitField2_ = (bitField2_ & ~0x00000010);
        getClientMoudleUrl_ = getDefaultInstance().getGetClientMoudleUrl();
        
        return this;
      }
      public Builder setGetClientMoudleUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000010;
        getClientMoudleUrl_ = value;
        
        return this;
      }

      // optional string get_ctpass_card_round_robin_url = 70;
      private java.lang.Object getCtpassCardRoundRobinUrl_ = "";
      public boolean hasGetCtpassCardRoundRobinUrl() {
        return ((bitField2_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getGetCtpassCardRoundRobinUrl() {
        java.lang.Object ref = getCtpassCardRoundRobinUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getCtpassCardRoundRobinUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetCtpassCardRoundRobinUrlBytes() {
        java.lang.Object ref = getCtpassCardRoundRobinUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getCtpassCardRoundRobinUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetCtpassCardRoundRobinUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000020;
        getCtpassCardRoundRobinUrl_ = value;
        
        return this;
      }
      public Builder clearGetCtpassCardRoundRobinUrl() {
        bitField2_ = (bitField2_ & ~0x00000020);
        getCtpassCardRoundRobinUrl_ = getDefaultInstance().getGetCtpassCardRoundRobinUrl();
        
        return this;
      }
      public Builder setGetCtpassCardRoundRobinUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000020;
        getCtpassCardRoundRobinUrl_ = value;
        
        return this;
      }

      // optional string get_backup_list_url = 71;
      private java.lang.Object getBackupListUrl_ = "";
      public boolean hasGetBackupListUrl() {
        return ((bitField2_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getGetBackupListUrl() {
        java.lang.Object ref = getBackupListUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getBackupListUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetBackupListUrlBytes() {
        java.lang.Object ref = getBackupListUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getBackupListUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetBackupListUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000040;
        getBackupListUrl_ = value;
        
        return this;
      }
      public Builder clearGetBackupListUrl() {
        bitField2_ = (bitField2_ & ~0x00000040);
        getBackupListUrl_ = getDefaultInstance().getGetBackupListUrl();
        
        return this;
      }
      public Builder setGetBackupListUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000040;
        getBackupListUrl_ = value;
        
        return this;
      }

      // optional string get_backup_info_url = 72;
      private java.lang.Object getBackupInfoUrl_ = "";
      public boolean hasGetBackupInfoUrl() {
        return ((bitField2_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getGetBackupInfoUrl() {
        java.lang.Object ref = getBackupInfoUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getBackupInfoUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetBackupInfoUrlBytes() {
        java.lang.Object ref = getBackupInfoUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getBackupInfoUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetBackupInfoUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000080;
        getBackupInfoUrl_ = value;
        
        return this;
      }
      public Builder clearGetBackupInfoUrl() {
        bitField2_ = (bitField2_ & ~0x00000080);
        getBackupInfoUrl_ = getDefaultInstance().getGetBackupInfoUrl();
        
        return this;
      }
      public Builder setGetBackupInfoUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000080;
        getBackupInfoUrl_ = value;
        
        return this;
      }

      // optional string get_backup_recovery_url = 73;
      private java.lang.Object getBackupRecoveryUrl_ = "";
      public boolean hasGetBackupRecoveryUrl() {
        return ((bitField2_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getGetBackupRecoveryUrl() {
        java.lang.Object ref = getBackupRecoveryUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getBackupRecoveryUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetBackupRecoveryUrlBytes() {
        java.lang.Object ref = getBackupRecoveryUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getBackupRecoveryUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetBackupRecoveryUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000100;
        getBackupRecoveryUrl_ = value;
        
        return this;
      }
      public Builder clearGetBackupRecoveryUrl() {
        bitField2_ = (bitField2_ & ~0x00000100);
        getBackupRecoveryUrl_ = getDefaultInstance().getGetBackupRecoveryUrl();
        
        return this;
      }
      public Builder setGetBackupRecoveryUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000100;
        getBackupRecoveryUrl_ = value;
        
        return this;
      }

      // optional string get_backup_del_url = 74;
      private java.lang.Object getBackupDelUrl_ = "";
      public boolean hasGetBackupDelUrl() {
        return ((bitField2_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getGetBackupDelUrl() {
        java.lang.Object ref = getBackupDelUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getBackupDelUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetBackupDelUrlBytes() {
        java.lang.Object ref = getBackupDelUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getBackupDelUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetBackupDelUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000200;
        getBackupDelUrl_ = value;
        
        return this;
      }
      public Builder clearGetBackupDelUrl() {
        bitField2_ = (bitField2_ & ~0x00000200);
        getBackupDelUrl_ = getDefaultInstance().getGetBackupDelUrl();
        
        return this;
      }
      public Builder setGetBackupDelUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000200;
        getBackupDelUrl_ = value;
        
        return this;
      }

      // optional string get_client_trash_url = 75;
      private java.lang.Object getClientTrashUrl_ = "";
      public boolean hasGetClientTrashUrl() {
        return ((bitField2_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getGetClientTrashUrl() {
        java.lang.Object ref = getClientTrashUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getClientTrashUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetClientTrashUrlBytes() {
        java.lang.Object ref = getClientTrashUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getClientTrashUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetClientTrashUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000400;
        getClientTrashUrl_ = value;
        
        return this;
      }
      public Builder clearGetClientTrashUrl() {
        bitField2_ = (bitField2_ & ~0x00000400);
        getClientTrashUrl_ = getDefaultInstance().getGetClientTrashUrl();
        
        return this;
      }
      public Builder setGetClientTrashUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000400;
        getClientTrashUrl_ = value;
        
        return this;
      }

      // optional string get_member_status_enabled_url = 76;
      private java.lang.Object getMemberStatusEnabledUrl_ = "";
      public boolean hasGetMemberStatusEnabledUrl() {
        return ((bitField2_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getGetMemberStatusEnabledUrl() {
        java.lang.Object ref = getMemberStatusEnabledUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getMemberStatusEnabledUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetMemberStatusEnabledUrlBytes() {
        java.lang.Object ref = getMemberStatusEnabledUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getMemberStatusEnabledUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetMemberStatusEnabledUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000800;
        getMemberStatusEnabledUrl_ = value;
        
        return this;
      }
      public Builder clearGetMemberStatusEnabledUrl() {
        bitField2_ = (bitField2_ & ~0x00000800);
        getMemberStatusEnabledUrl_ = getDefaultInstance().getGetMemberStatusEnabledUrl();
        
        return this;
      }
      public Builder setGetMemberStatusEnabledUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00000800;
        getMemberStatusEnabledUrl_ = value;
        
        return this;
      }

      // optional string get_complaint_url = 77;
      private java.lang.Object getComplaintUrl_ = "";
      public boolean hasGetComplaintUrl() {
        return ((bitField2_ & 0x00001000) == 0x00001000);
      }
      public java.lang.String getGetComplaintUrl() {
        java.lang.Object ref = getComplaintUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getComplaintUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetComplaintUrlBytes() {
        java.lang.Object ref = getComplaintUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getComplaintUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetComplaintUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00001000;
        getComplaintUrl_ = value;
        
        return this;
      }
      public Builder clearGetComplaintUrl() {
        bitField2_ = (bitField2_ & ~0x00001000);
        getComplaintUrl_ = getDefaultInstance().getGetComplaintUrl();
        
        return this;
      }
      public Builder setGetComplaintUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00001000;
        getComplaintUrl_ = value;
        
        return this;
      }

      // optional string get_complaint_query_url = 78;
      private java.lang.Object getComplaintQueryUrl_ = "";
      public boolean hasGetComplaintQueryUrl() {
        return ((bitField2_ & 0x00002000) == 0x00002000);
      }
      public java.lang.String getGetComplaintQueryUrl() {
        java.lang.Object ref = getComplaintQueryUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getComplaintQueryUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetComplaintQueryUrlBytes() {
        java.lang.Object ref = getComplaintQueryUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getComplaintQueryUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetComplaintQueryUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00002000;
        getComplaintQueryUrl_ = value;
        
        return this;
      }
      public Builder clearGetComplaintQueryUrl() {
        bitField2_ = (bitField2_ & ~0x00002000);
        getComplaintQueryUrl_ = getDefaultInstance().getGetComplaintQueryUrl();
        
        return this;
      }
      public Builder setGetComplaintQueryUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00002000;
        getComplaintQueryUrl_ = value;
        
        return this;
      }

      // optional string logout_user_url = 79;
      private java.lang.Object logoutUserUrl_ = "";
      public boolean hasLogoutUserUrl() {
        return ((bitField2_ & 0x00004000) == 0x00004000);
      }
      public java.lang.String getLogoutUserUrl() {
        java.lang.Object ref = logoutUserUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          logoutUserUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLogoutUserUrlBytes() {
        java.lang.Object ref = logoutUserUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          logoutUserUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLogoutUserUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00004000;
        logoutUserUrl_ = value;
        
        return this;
      }
      public Builder clearLogoutUserUrl() {
        bitField2_ = (bitField2_ & ~0x00004000);
        logoutUserUrl_ = getDefaultInstance().getLogoutUserUrl();
        
        return this;
      }
      public Builder setLogoutUserUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00004000;
        logoutUserUrl_ = value;
        
        return this;
      }

      // optional string xd_gettoken_url = 80;
      private java.lang.Object xdGettokenUrl_ = "";
      public boolean hasXdGettokenUrl() {
        return ((bitField2_ & 0x00008000) == 0x00008000);
      }
      public java.lang.String getXdGettokenUrl() {
        java.lang.Object ref = xdGettokenUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          xdGettokenUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getXdGettokenUrlBytes() {
        java.lang.Object ref = xdGettokenUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          xdGettokenUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setXdGettokenUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00008000;
        xdGettokenUrl_ = value;
        
        return this;
      }
      public Builder clearXdGettokenUrl() {
        bitField2_ = (bitField2_ & ~0x00008000);
        xdGettokenUrl_ = getDefaultInstance().getXdGettokenUrl();
        
        return this;
      }
      public Builder setXdGettokenUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00008000;
        xdGettokenUrl_ = value;
        
        return this;
      }

      // optional string event_log_url = 81;
      private java.lang.Object eventLogUrl_ = "";
      public boolean hasEventLogUrl() {
        return ((bitField2_ & 0x00010000) == 0x00010000);
      }
      public java.lang.String getEventLogUrl() {
        java.lang.Object ref = eventLogUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          eventLogUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEventLogUrlBytes() {
        java.lang.Object ref = eventLogUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          eventLogUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEventLogUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00010000;
        eventLogUrl_ = value;
        
        return this;
      }
      public Builder clearEventLogUrl() {
        bitField2_ = (bitField2_ & ~0x00010000);
        eventLogUrl_ = getDefaultInstance().getEventLogUrl();
        
        return this;
      }
      public Builder setEventLogUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00010000;
        eventLogUrl_ = value;
        
        return this;
      }

      // optional string auth_by_ota_oma_new_url = 82;
      private java.lang.Object authByOtaOmaNewUrl_ = "";
      public boolean hasAuthByOtaOmaNewUrl() {
        return ((bitField2_ & 0x00020000) == 0x00020000);
      }
      public java.lang.String getAuthByOtaOmaNewUrl() {
        java.lang.Object ref = authByOtaOmaNewUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          authByOtaOmaNewUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAuthByOtaOmaNewUrlBytes() {
        java.lang.Object ref = authByOtaOmaNewUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          authByOtaOmaNewUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAuthByOtaOmaNewUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00020000;
        authByOtaOmaNewUrl_ = value;
        
        return this;
      }
      public Builder clearAuthByOtaOmaNewUrl() {
        bitField2_ = (bitField2_ & ~0x00020000);
        authByOtaOmaNewUrl_ = getDefaultInstance().getAuthByOtaOmaNewUrl();
        
        return this;
      }
      public Builder setAuthByOtaOmaNewUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00020000;
        authByOtaOmaNewUrl_ = value;
        
        return this;
      }

      // optional string auth_by_ota2_url = 83;
      private java.lang.Object authByOta2Url_ = "";
      public boolean hasAuthByOta2Url() {
        return ((bitField2_ & 0x00040000) == 0x00040000);
      }
      public java.lang.String getAuthByOta2Url() {
        java.lang.Object ref = authByOta2Url_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          authByOta2Url_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAuthByOta2UrlBytes() {
        java.lang.Object ref = authByOta2Url_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          authByOta2Url_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAuthByOta2Url(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00040000;
        authByOta2Url_ = value;
        
        return this;
      }
      public Builder clearAuthByOta2Url() {
        bitField2_ = (bitField2_ & ~0x00040000);
        authByOta2Url_ = getDefaultInstance().getAuthByOta2Url();
        
        return this;
      }
      public Builder setAuthByOta2UrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00040000;
        authByOta2Url_ = value;
        
        return this;
      }

      // optional string auth_result_by_ota2_url = 84;
      private java.lang.Object authResultByOta2Url_ = "";
      public boolean hasAuthResultByOta2Url() {
        return ((bitField2_ & 0x00080000) == 0x00080000);
      }
      public java.lang.String getAuthResultByOta2Url() {
        java.lang.Object ref = authResultByOta2Url_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          authResultByOta2Url_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAuthResultByOta2UrlBytes() {
        java.lang.Object ref = authResultByOta2Url_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          authResultByOta2Url_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAuthResultByOta2Url(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00080000;
        authResultByOta2Url_ = value;
        
        return this;
      }
      public Builder clearAuthResultByOta2Url() {
        bitField2_ = (bitField2_ & ~0x00080000);
        authResultByOta2Url_ = getDefaultInstance().getAuthResultByOta2Url();
        
        return this;
      }
      public Builder setAuthResultByOta2UrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00080000;
        authResultByOta2Url_ = value;
        
        return this;
      }

      // optional string auth_by_qrcode2_url = 85;
      private java.lang.Object authByQrcode2Url_ = "";
      public boolean hasAuthByQrcode2Url() {
        return ((bitField2_ & 0x00100000) == 0x00100000);
      }
      public java.lang.String getAuthByQrcode2Url() {
        java.lang.Object ref = authByQrcode2Url_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          authByQrcode2Url_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAuthByQrcode2UrlBytes() {
        java.lang.Object ref = authByQrcode2Url_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          authByQrcode2Url_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAuthByQrcode2Url(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00100000;
        authByQrcode2Url_ = value;
        
        return this;
      }
      public Builder clearAuthByQrcode2Url() {
        bitField2_ = (bitField2_ & ~0x00100000);
        authByQrcode2Url_ = getDefaultInstance().getAuthByQrcode2Url();
        
        return this;
      }
      public Builder setAuthByQrcode2UrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00100000;
        authByQrcode2Url_ = value;
        
        return this;
      }

      // optional string slow_sync_auto_encrypted_url = 86;
      private java.lang.Object slowSyncAutoEncryptedUrl_ = "";
      public boolean hasSlowSyncAutoEncryptedUrl() {
        return ((bitField2_ & 0x00200000) == 0x00200000);
      }
      public java.lang.String getSlowSyncAutoEncryptedUrl() {
        java.lang.Object ref = slowSyncAutoEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          slowSyncAutoEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSlowSyncAutoEncryptedUrlBytes() {
        java.lang.Object ref = slowSyncAutoEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          slowSyncAutoEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSlowSyncAutoEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00200000;
        slowSyncAutoEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearSlowSyncAutoEncryptedUrl() {
        bitField2_ = (bitField2_ & ~0x00200000);
        slowSyncAutoEncryptedUrl_ = getDefaultInstance().getSlowSyncAutoEncryptedUrl();
        
        return this;
      }
      public Builder setSlowSyncAutoEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00200000;
        slowSyncAutoEncryptedUrl_ = value;
        
        return this;
      }

      // optional string sync_upload_contact_auto_encrypted_url = 87;
      private java.lang.Object syncUploadContactAutoEncryptedUrl_ = "";
      public boolean hasSyncUploadContactAutoEncryptedUrl() {
        return ((bitField2_ & 0x00400000) == 0x00400000);
      }
      public java.lang.String getSyncUploadContactAutoEncryptedUrl() {
        java.lang.Object ref = syncUploadContactAutoEncryptedUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          syncUploadContactAutoEncryptedUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSyncUploadContactAutoEncryptedUrlBytes() {
        java.lang.Object ref = syncUploadContactAutoEncryptedUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          syncUploadContactAutoEncryptedUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSyncUploadContactAutoEncryptedUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00400000;
        syncUploadContactAutoEncryptedUrl_ = value;
        
        return this;
      }
      public Builder clearSyncUploadContactAutoEncryptedUrl() {
        bitField2_ = (bitField2_ & ~0x00400000);
        syncUploadContactAutoEncryptedUrl_ = getDefaultInstance().getSyncUploadContactAutoEncryptedUrl();
        
        return this;
      }
      public Builder setSyncUploadContactAutoEncryptedUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00400000;
        syncUploadContactAutoEncryptedUrl_ = value;
        
        return this;
      }

      // optional string upload_all_url = 88;
      private java.lang.Object uploadAllUrl_ = "";
      public boolean hasUploadAllUrl() {
        return ((bitField2_ & 0x00800000) == 0x00800000);
      }
      public java.lang.String getUploadAllUrl() {
        java.lang.Object ref = uploadAllUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          uploadAllUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUploadAllUrlBytes() {
        java.lang.Object ref = uploadAllUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          uploadAllUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUploadAllUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00800000;
        uploadAllUrl_ = value;
        
        return this;
      }
      public Builder clearUploadAllUrl() {
        bitField2_ = (bitField2_ & ~0x00800000);
        uploadAllUrl_ = getDefaultInstance().getUploadAllUrl();
        
        return this;
      }
      public Builder setUploadAllUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x00800000;
        uploadAllUrl_ = value;
        
        return this;
      }

      // optional string get_contact_list_version_url = 89;
      private java.lang.Object getContactListVersionUrl_ = "";
      public boolean hasGetContactListVersionUrl() {
        return ((bitField2_ & 0x01000000) == 0x01000000);
      }
      public java.lang.String getGetContactListVersionUrl() {
        java.lang.Object ref = getContactListVersionUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getContactListVersionUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetContactListVersionUrlBytes() {
        java.lang.Object ref = getContactListVersionUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getContactListVersionUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetContactListVersionUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x01000000;
        getContactListVersionUrl_ = value;
        
        return this;
      }
      public Builder clearGetContactListVersionUrl() {
        bitField2_ = (bitField2_ & ~0x01000000);
        getContactListVersionUrl_ = getDefaultInstance().getGetContactListVersionUrl();
        
        return this;
      }
      public Builder setGetContactListVersionUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x01000000;
        getContactListVersionUrl_ = value;
        
        return this;
      }

      // optional string sync_upload_contact_url = 90;
      private java.lang.Object syncUploadContactUrl_ = "";
      public boolean hasSyncUploadContactUrl() {
        return ((bitField2_ & 0x02000000) == 0x02000000);
      }
      public java.lang.String getSyncUploadContactUrl() {
        java.lang.Object ref = syncUploadContactUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          syncUploadContactUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSyncUploadContactUrlBytes() {
        java.lang.Object ref = syncUploadContactUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          syncUploadContactUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSyncUploadContactUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x02000000;
        syncUploadContactUrl_ = value;
        
        return this;
      }
      public Builder clearSyncUploadContactUrl() {
        bitField2_ = (bitField2_ & ~0x02000000);
        syncUploadContactUrl_ = getDefaultInstance().getSyncUploadContactUrl();
        
        return this;
      }
      public Builder setSyncUploadContactUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x02000000;
        syncUploadContactUrl_ = value;
        
        return this;
      }

      // optional string download_contact_url = 91;
      private java.lang.Object downloadContactUrl_ = "";
      public boolean hasDownloadContactUrl() {
        return ((bitField2_ & 0x04000000) == 0x04000000);
      }
      public java.lang.String getDownloadContactUrl() {
        java.lang.Object ref = downloadContactUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          downloadContactUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDownloadContactUrlBytes() {
        java.lang.Object ref = downloadContactUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          downloadContactUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDownloadContactUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x04000000;
        downloadContactUrl_ = value;
        
        return this;
      }
      public Builder clearDownloadContactUrl() {
        bitField2_ = (bitField2_ & ~0x04000000);
        downloadContactUrl_ = getDefaultInstance().getDownloadContactUrl();
        
        return this;
      }
      public Builder setDownloadContactUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x04000000;
        downloadContactUrl_ = value;
        
        return this;
      }

      // optional string get_contact_list_url = 92;
      private java.lang.Object getContactListUrl_ = "";
      public boolean hasGetContactListUrl() {
        return ((bitField2_ & 0x08000000) == 0x08000000);
      }
      public java.lang.String getGetContactListUrl() {
        java.lang.Object ref = getContactListUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          getContactListUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGetContactListUrlBytes() {
        java.lang.Object ref = getContactListUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          getContactListUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGetContactListUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x08000000;
        getContactListUrl_ = value;
        
        return this;
      }
      public Builder clearGetContactListUrl() {
        bitField2_ = (bitField2_ & ~0x08000000);
        getContactListUrl_ = getDefaultInstance().getGetContactListUrl();
        
        return this;
      }
      public Builder setGetContactListUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x08000000;
        getContactListUrl_ = value;
        
        return this;
      }

      // optional int32 tpnool_version = 93;
      private int tpnoolVersion_ = 0;
      public boolean hasTpnoolVersion() {
        return ((bitField2_ & 0x10000000) == 0x10000000);
      }
      public int getTpnoolVersion() {
        return tpnoolVersion_;
      }
      public Builder setTpnoolVersion(int value) {
        bitField2_ |= 0x10000000;
        tpnoolVersion_ = value;
        
        return this;
      }
      public Builder clearTpnoolVersion() {
        bitField2_ = (bitField2_ & ~0x10000000);
        tpnoolVersion_ = 0;
        
        return this;
      }

      // optional string slow_sync_url = 94;
      private java.lang.Object slowSyncUrl_ = "";
      public boolean hasSlowSyncUrl() {
        return ((bitField2_ & 0x20000000) == 0x20000000);
      }
      public java.lang.String getSlowSyncUrl() {
        java.lang.Object ref = slowSyncUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          slowSyncUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSlowSyncUrlBytes() {
        java.lang.Object ref = slowSyncUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          slowSyncUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSlowSyncUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x20000000;
        slowSyncUrl_ = value;
        
        return this;
      }
      public Builder clearSlowSyncUrl() {
        bitField2_ = (bitField2_ & ~0x20000000);
        slowSyncUrl_ = getDefaultInstance().getSlowSyncUrl();
        
        return this;
      }
      public Builder setSlowSyncUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x20000000;
        slowSyncUrl_ = value;
        
        return this;
      }

      // optional string sync_portrait_url = 95;
      private java.lang.Object syncPortraitUrl_ = "";
      public boolean hasSyncPortraitUrl() {
        return ((bitField2_ & 0x40000000) == 0x40000000);
      }
      public java.lang.String getSyncPortraitUrl() {
        java.lang.Object ref = syncPortraitUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          syncPortraitUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSyncPortraitUrlBytes() {
        java.lang.Object ref = syncPortraitUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          syncPortraitUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSyncPortraitUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x40000000;
        syncPortraitUrl_ = value;
        
        return this;
      }
      public Builder clearSyncPortraitUrl() {
        bitField2_ = (bitField2_ & ~0x40000000);
        syncPortraitUrl_ = getDefaultInstance().getSyncPortraitUrl();
        
        return this;
      }
      public Builder setSyncPortraitUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField2_ |= 0x40000000;
        syncPortraitUrl_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetConfigResponse)
    }

    static {
      defaultInstance = new GetConfigResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetConfigResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
