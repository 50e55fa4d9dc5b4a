/*
 * Declares the device-side calls to the sync server, covering ads, back-in-time backups,
 * membership, contact sharing, SMS login, system messages, name cards, encrypted and network
 * messages, and CTPASS checks. Most methods return a SyncResponse, usually parameterized by a
 * response message nested in a dalvavex.proto.message class, so callers unwrap one generic
 * envelope. The others return beans, strings or an int. Device values such as the IMSI, IMEI,
 * cookie map and auth session are read through the same interface. getUserServerCloudSummary is
 * the only method with no return value, and it reports through a SyncLauncherListener.
 */
package com.evlevio.pim.core.manager;

import android.app.Activity;

import com.evlevio.pim.core.model.CommentInfoResponse;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.core.sync.listener.SyncLauncherListener;
import com.evlevio.pim.foundation.common.model.ContactADResponseList;
import com.evlevio.pim.foundation.common.model.SplashResponseList;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.NetMessageRec;
import com.evlevio.pim.foundation.lang.model.message.NetMessageListBean;
import com.evlevio.pim.foundation.lang.model.message.NetMessageResponseMsg;
import com.evlevio.pim.foundation.lang.model.message.NetMessageSendResponseBean;
import com.evlevio.pim.foundation.lang.model.message.NetMessageUsersBean;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsg;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.model.message.NetMessageValidBean;
import com.evlevio.pim.foundation.lang.model.message.WebMessageIsvalidBean;
import com.evlevio.pim.foundation.lang.model.plugin.PublicInfoRequest;
import com.evlevio.pim.plugins.sync.PimHttpClient;

import dalvavex.proto.message.AddGetMemberinfoProto;
import dalvavex.proto.message.AuthProto;
import dalvavex.proto.message.BackInTimeDeleteProto;
import dalvavex.proto.message.BackInTimeInfoProto;
import dalvavex.proto.message.BackInTimeListProto;
import dalvavex.proto.message.BackInTimeRecoveryProto;
import dalvavex.proto.message.ComplaintProto;
import dalvavex.proto.message.ComplaintQueryProto;
import dalvavex.proto.message.ContactClientTrashProto;
import dalvavex.proto.message.ContactMycardProto;
import dalvavex.proto.message.ContactShareProto;
import dalvavex.proto.message.ContactShareUserProto;
import dalvavex.proto.message.CuMycardCountProto;
import dalvavex.proto.message.CuMycardShareProto;
import dalvavex.proto.message.DelContactMycardProto;
import dalvavex.proto.message.DelContactShareProto;
import dalvavex.proto.message.DelMyContactShareProto;
import dalvavex.proto.message.DownloadPortraitProto;
import dalvavex.proto.message.FIsopenMycardShareProto;
import dalvavex.proto.message.GetAuthNoPasswordProto;
import dalvavex.proto.message.GetAuthSmsLoginProto;
import dalvavex.proto.message.GetAuthSmsVcodeProto;
import dalvavex.proto.message.GetClientMoudleProto;
import dalvavex.proto.message.GetCtpassCardOtaCom;
import dalvavex.proto.message.GetCtpassIsSupportProto;
import dalvavex.proto.message.GetContactAdProto;
import dalvavex.proto.message.GetContactShareCountProto;
import dalvavex.proto.message.GetContactShareProto;
import dalvavex.proto.message.GetHcodeProto;
import dalvavex.proto.message.GetMemberInfoProto;
import dalvavex.proto.message.GetMobileByImsiProto;
import dalvavex.proto.message.GetMyContactShareProto;
import dalvavex.proto.message.GetOnHookAdProto;
import dalvavex.proto.message.GetPublicTelephoneProto;
import dalvavex.proto.message.GetShareProto;
import dalvavex.proto.message.GetSplashProto;
import dalvavex.proto.message.GetSysMsgProto;
import dalvavex.proto.message.GetXdTokenProto;
import dalvavex.proto.message.IsopenMycardShareProto;
import dalvavex.proto.message.LogoutProto;
import dalvavex.proto.message.OrderMemberProto;
import dalvavex.proto.message.QueryClientVersionProto;
import dalvavex.proto.message.QueryCommentsProto;
import dalvavex.proto.message.QueryPublicInfoProto;
import dalvavex.proto.message.ReadAmountProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface SyncAndroidDeviceManager {
    /**
     * listCache has the same ContactADResponseList type that getContactAdResponseList returns for
     * a server address, so a caller can pass that cached result back in here.
     */
    SyncResponse<GetContactAdProto.GetContactAdResponse> getContactAdResponse(String serverAddress, String userKey, ContactADResponseList listCache);

    ContactADResponseList getContactAdResponseList(String serverAddress);

    /**
     * Identifies the backup by the same long backupID and overTime pair that
     * deleteContactBackInTime takes, plus an int size; getServerBackInTimeInfo pairs the id with a
     * start time instead.
     */
    SyncResponse<BackInTimeRecoveryProto.BackupRecoveryResponse> getBackInTimeRecovery(long backupID, long overTime, int size);

    /**
     * Returns the same MemberOrderResponse as getinfos, which takes trade item, cult id, fee and
     * URL strings instead of a product id and credentials; the member type comes from
     * GetMemberInfoProto.
     */
    SyncResponse<OrderMemberProto.MemberOrderResponse> getMmberOrderResponse(String productId, String userKey, String password, GetMemberInfoProto.MemberType memberType);

    SyncResponse<ContactMycardProto.ContactMyCardResponse> getMyCardInfoResponse();

    SyncResponse<GetContactShareCountProto.ContactShareUserCountResponse> getReceiveContactSharedCount(List<Long> list);

    SyncResponse<GetContactShareProto.contactShareUserResponse> getReceiveContactSharedList(List<Long> list);

    /**
     * closeAble is a boolean while isAtom is an int, so the two flag-like arguments are passed
     * differently.
     */
    SyncResponse<ContactShareProto.ContactShareResponse> getContactShareResponse(List<Long> list, boolean closeAble, String key, int isAtom);

    SyncResponse<GetAuthSmsLoginProto.AuthSMSLoginResponse> useAuthSmsCodeLogin(String phone, String sms);

    /**
     * Requires a concrete ArrayList, unlike the other id-list methods that accept List or
     * Iterable, so a caller holding another List type must copy it first.
     */
    SyncResponse<GetMyContactShareProto.ContactMyShareResponse> getMyContactShareListResponse(ArrayList<Long> list);

    SyncResponse<ContactShareUserProto.ContactShareUserResponse> sharedSendToHaobuUser(String string, List<String> list);

    /**
     * Accepts any Iterable of Long, so a Set or a List fits; its ContactMyShareResponse is nested
     * in DelMyContactShareProto and is a different type from the one getMyContactShareListResponse
     * returns.
     */
    SyncResponse<DelMyContactShareProto.ContactMyShareResponse> getDelMyContactShareListResponse(Iterable<? extends Long> list);

    SyncResponse<DelContactShareProto.DelContactShareUserResponse> getDeleteReceiveShared(Long shareId);

    /**
     * The map has the Map<Integer, Long> shape that SysMsgManager.findJobIdAndTimes returns;
     * getVIPHotEvent adds an int VIP type and returns the same GetSysMsgResponse.
     */
    SyncResponse<GetSysMsgProto.GetSysMsgResponse> getLifeMessageResponse(String key, Map<Integer, Long> map);

    SyncResponse<GetSysMsgProto.GetSysMsgResponse> getVIPHotEvent(String accessKey, int vipType, Map<Integer, Long> map);

    SyncResponse<GetOnHookAdProto.GetOnHookAdResponse> getPimPlatFormEndCallAD(Map<Integer, Long> count, String accessKey);

    /**
     * Takes no argument and returns a bare String, whereas getMDNByImsi takes the IMSI explicitly
     * and returns a wrapped GetMobileByIMSIResponse.
     */
    String getMobileNumByIMSI();

    SyncResponse<OrderMemberProto.MemberOrderResponse> getinfos(String tradeItem, String cultId, String fee, String url);

    SyncResponse<BackInTimeDeleteProto.GetContactBackupDeleteResponse> deleteContactBackInTime(long backupId, long overTime);

    SyncResponse<BackInTimeInfoProto.GetContactBackupResponse> getServerBackInTimeInfo(
            long backupID, long starttime);

    SyncResponse<BackInTimeListProto.GetContactBackupListResponse> getServerBackInTimeList();

    /**
     * Returns a bare int rather than a SyncResponse, and takes key, password, mobile, IMSI and
     * IMEI as five separate strings.
     */
    int accountAuth(String key, String password, String mobile, String imsi, String imei);

    /**
     * The parameter is the app model com.evlevio.pim.core.model.CommentInfoResponse, named by the
     * import, while the result wraps the QueryCommentsProto type of the same simple name.
     */
    SyncResponse<QueryCommentsProto.CommentInfoResponse> queryCommentInfoResponse(
            CommentInfoResponse commentInfoResponse);

    SyncResponse<GetPublicTelephoneProto.GetPublicTelephoneResponse> getPublicTelephoneResponse(String cultName, int count, boolean flag);

    SyncResponse<GetHcodeProto.GetHCodeResponse> getHCodeResponse(String number, int count, boolean flag);

    SyncResponse<ReadAmountProto.ReadAmountResponse> getReadAmountResponse(int type, int origId);

    /**
     * The only method here that declares checked exceptions; since Exception already covers
     * ConnectException, callers must catch Exception, and the ConnectException clause only marks
     * that case.
     */
    SyncResponse<GetMemberInfoProto.MemberInfoResponse> getMemberInfoResponse() throws ConnectException, Exception;

    /**
     * Takes a ready-built ComplaintRequest, so the caller fills the message itself;
     * queryCrankContent, userLogout and getXdToken likewise take built request messages.
     */
    SyncResponse<ComplaintProto.ComplaintResponse> sendCrankContent(ComplaintProto.ComplaintRequest complain);

    SyncResponse<ComplaintQueryProto.ComplaintQueryResponse> queryCrankContent(ComplaintQueryProto.ComplaintQueryRequest query);

    /**
     * Both portrait uploads take raw bytes and return UploadPortraitResponse;
     * uploadNameCardBehaviorByIdResponse adds an int view type and a long contact id.
     */
    SyncResponse<UploadPortraitProto.UploadPortraitResponse> getMyCardUploadBehaviorResponse(byte[] bytes);

    SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> saveNameCardPortrait();

    SyncResponse<UploadPortraitProto.UploadPortraitResponse> uploadNameCardBehaviorByIdResponse(byte[] bytes, int viewType, long contactId);

    SyncResponse<GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse> getAuthSmsCode(String phoneNum);

    SyncResponse<GetAuthNoPasswordProto.AuthNoPasswordResponse> getAuthNoPasswordResponse(String phoneNum);

    String getImsi();


    SyncResponse<QueryClientVersionProto.QueryClientVersionResponse> queryClientVersion(String packageName, int versionCode, String versionName, String channelNo);

    Map<String, String> getCookie();


    String getImei();

    PlatformConfig getAuthSession();

    /**
     * categroyIds are Integers and cityIds are Strings, the same element types
     * YellowPageManager.queryCompaniesInfo uses for its category and city lists.
     */
    SyncResponse<QueryPublicInfoProto.QueryPublicInfoResponse> queryPublicInfoResponse(
            PublicInfoRequest publicInfoRequest, List<Integer> categroyIds, List<String> cityIds);

    SyncResponse<GetShareProto.ShareResponse> getShareResponse(String key, String type);

    /**
     * 同步卡片
     */
    SyncResponse<ContactMycardProto.ContactMyCardResponse> downLoadAllNameCard();

    /**
     * 同步云端卡片 for CTPASS
     */
    SyncResponse<ContactMycardProto.ContactMyCardResponse> downLoadAllNameCardForCTPASS();

    /**
     * 同步卡片头像
     */
    SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> downLoadAllNameCardPortrait();


    /**
     * 闪屏广告
     */
    SyncResponse<GetSplashProto.GetSplashResponse> getSplashResponse(SplashResponseList listCache, String device,
                                                      int scrWidth);

    /**
     * 本地缓存广告
     */
    SplashResponseList getSplashItemList();

    /**
     * 获取本机号码
     * @param imsi
     */
    SyncResponse<GetMobileByImsiProto.GetMobileByIMSIResponse> getMDNByImsi(String imsi);

    /**
     * 获取VIP配置列表
     * @param downloader
     */
    SyncResponse<String> getVIPconfigList(Closure<PimHttpClient.Result> downloader);

    /**
     * 获取VIP等级变化
     * @param downloader
     */
    SyncResponse<String> getVIPLevelChange(Closure<PimHttpClient.Result> downloader);

    /**
     * 获取用户云端数据概要
     * @param callback
     */
    void getUserServerCloudSummary(AuthProto.AuthMethod method, String number, String imsi, String version, SyncLauncherListener callback);

    /**
     * token过期的回调函数
     */
    static interface TokenOverdueCallBack {
        /**
         * Takes and returns nothing, so it can only signal that the token expired;
         * sendEncodeMessage is the only method here that accepts one.
         */
        public void callBack();
    }

    /**
     * The only method here that needs an Activity; it returns the same EncodeMessageResponseMsg
     * type as the delete, mark-read and CTPASS polling calls.
     */
    EncodeMessageResponseMsg sendEncodeMessage(Activity activity, String lifeMessageID, String url, String message, String mobile, TokenOverdueCallBack callBack);

    EncodeMessageResponseMsg deleteEncodeMessageByID(String lifeMessageID, String key);

    EncodeMessageResponseMsg setEncryptionMessageRead(String lifeMessageID, String key);

    EncodeMessageResponseMsgList getEncodeMessageList(String key, String lastMsgID);

    SyncResponse<CuMycardCountProto.CuMycardCountResponse> queryServiceNameCardCount();

    SyncResponse<AddGetMemberinfoProto.AddGetMemberInfoResponse> createOrCheckUnlimitedMember(String mdn);

    SyncResponse<LogoutProto.LogoutResponse> userLogout(LogoutProto.LogoutRequest request);

    /**
     * Takes the share id as an int, while getDeleteReceiveShared takes a boxed Long.
     */
    SyncResponse<DelContactMycardProto.DelMyCardResponse> delMyCard(int contactShareId);

    NetMessageValidBean getVipMemberOrderIsValid();

    SyncResponse<GetXdTokenProto.GetXdTokenResponse> getXdToken(GetXdTokenProto.GetXdTokenRequest request);

    /**
     * Returns a String with no argument, the same shape as getChatUserSubscribeUrl,
     * getChatUserRegUrl and getIsChatUserRegisteredUrl.
     */
    String getChatUserIsValidUrl();

    String getChatUserSubscribeUrl();

    SyncResponse<ContactClientTrashProto.ContactClientTrashResponse> contactClentTransh(
            List<Contact> listItem, int trashFlg);

    SyncResponse<GetClientMoudleProto.GetClientMoudleResponse> getPersonCenterItemStatusResponse();

    /**
     * Returns the same CuMycardShareResponse as uploadNameCardBySid, which adds a long sid to the
     * contact and phone number.
     */
    SyncResponse<CuMycardShareProto.CuMycardShareResponse> getCuMycardShareResponse(Contact contact, String phoneNumber);

    SyncResponse<FIsopenMycardShareProto.IsOpenMycardShareResponse> getIsOpenMyCardShareResponse(String phoneNumber);

    /**
     * Overloads the single-String form above, which returns FIsopenMycardShareProto's
     * IsOpenMycardShareResponse; this String-plus-int form returns IsopenMycardShareProto's type
     * of the same simple name, so the argument list decides which response type comes back.
     */
    SyncResponse<IsopenMycardShareProto.IsOpenMycardShareResponse> getIsOpenMyCardShareResponse(String hashStringFromAllPhone, int isHead);

    SyncResponse<CuMycardShareProto.CuMycardShareResponse> uploadNameCardBySid(Contact myNameCard, String phoneNumber, long sid);

    /**
     * 网络短信（nsms）：发送、用量、历史列表、删除及是否可用
     */
    NetMessageSendResponseBean sendNetMessage(String memberLevel, String smsBody, String hasTitle, List<NetMessageRec> recList);

    NetMessageUsersBean getNetMessageUsage(String memberLevel);

    NetMessageListBean getNetMessageList();

    /**
     * Takes message ids as Strings and returns a NetMessageResponseMsg rather than a SyncResponse.
     */
    NetMessageResponseMsg delNetMessage(List<String> messageIds);

    WebMessageIsvalidBean getWebMessageIsvalid();

    String getChatUserRegUrl();

    String getIsChatUserRegisteredUrl();

    SyncResponse<GetCtpassIsSupportProto.CtpassIsSupportResponse> getCtpassIsSupport();

    /**
     * Takes the mobile number as a String and returns a SyncResponse, while CTPassPollingResult
     * returns an unwrapped EncodeMessageResponseMsg.
     */
    SyncResponse<GetCtpassCardOtaCom.GetCtpassCardOtaComResponse> getCtpassCardOtaComResponse(String mobile);

    /**
     * 轮询ctpass卡的鉴权结果，resultDesc 为 OTA 通用响应的结果描述
     */
    EncodeMessageResponseMsg CTPassPollingResult(String resultDesc);

}
