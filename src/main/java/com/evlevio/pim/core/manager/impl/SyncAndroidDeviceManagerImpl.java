/*
 * Implements the client calls to a remote service: each method looks up its endpoint through
 * getGetConfig, wraps a protobuf request in a command object (or, for the JSON endpoints, an
 * Apache HttpPost), and returns a SyncResponse or bean filled from the answer. Login state lives
 * in the authSession field. accountAuth, useAuthSmsCodeLogin, getAuthSession and
 * downLoadAllNameCardForCTPASS replace it, and most calls read it to attach a Token and UserID
 * cookie before executing. An expired token surfaces as TokenExpireException: catchTokenExpire
 * either signs the SMS-code user out or logs in again with the stored account, and the caller then
 * repeats itself. Splash and contact-ad results are merged with the copies cached by the media
 * file manager, and account data is kept in the preference manager's syncAccount entry.
 */
package com.evlevio.pim.core.manager.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.text.format.Time;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.api.AuthCommand;
import com.evlevio.pim.core.api.AuthSmsCodeCommand;
import com.evlevio.pim.core.api.CommandAdapter;
import com.evlevio.pim.core.api.GetCtPassCardOtaComCommand;
import com.evlevio.pim.core.api.GetCtpassIsSupport;
import com.evlevio.pim.core.api.ContactClientTrashCommand;
import com.evlevio.pim.core.api.DelNameCardCommand;
import com.evlevio.pim.core.api.DelReceiveSharedCommand;
import com.evlevio.pim.core.api.DeleteBackInTimeInfoCommand;
import com.evlevio.pim.core.api.DownloadPortraitCommand;
import com.evlevio.pim.core.api.GetAuthNoPasswordCommand;
import com.evlevio.pim.core.api.GetBackInTimeInfoCommand;
import com.evlevio.pim.core.api.GetBackInTimeListCommand;
import com.evlevio.pim.core.api.GetBackInTimeRecoveryCommand;
import com.evlevio.pim.core.api.GetConfigCommand;
import com.evlevio.pim.core.api.GetContactAdCommand;
import com.evlevio.pim.core.api.GetContactMyCardInfoCommand;
import com.evlevio.pim.core.api.GetContactShareCommand;
import com.evlevio.pim.core.api.GetCuMycardShareCommand;
import com.evlevio.pim.core.api.GetDelContactShareCommand;
import com.evlevio.pim.core.api.GetHCodeCommand;
import com.evlevio.pim.core.api.GetMDNByImsiCommand;
import com.evlevio.pim.core.api.GetMemberInfoCommand;
import com.evlevio.pim.core.api.GetMyCardShareCommand;
import com.evlevio.pim.core.api.GetMyContactShareCommand;
import com.evlevio.pim.core.api.GetMycardUploadBehaviorCommand;
import com.evlevio.pim.core.api.GetPersonCenterItemStatusCommand;
import com.evlevio.pim.core.api.GetPimPlatformCallEndADCommand;
import com.evlevio.pim.core.api.GetPublicTelephoneCommand;
import com.evlevio.pim.core.api.GetReceiveShreadCountCommand;
import com.evlevio.pim.core.api.GetReceiveShreadListCommand;
import com.evlevio.pim.core.api.GetShareCommand;
import com.evlevio.pim.core.api.GetSplashCommand;
import com.evlevio.pim.core.api.GetSysMsgCommand;
import com.evlevio.pim.core.api.GetUnlimitedRecoveryMemberCommand;
import com.evlevio.pim.core.api.GetXdTokenCommand;
import com.evlevio.pim.core.api.IsOpenMyCardShareCommand;
import com.evlevio.pim.core.api.LogOutCommand;
import com.evlevio.pim.core.api.QueryClientVersionCommand;
import com.evlevio.pim.core.api.QueryClientVersionCommandsMy;
import com.evlevio.pim.core.api.QueryCommentInfoCommand;
import com.evlevio.pim.core.api.QueryCrankContentCommand;
import com.evlevio.pim.core.api.QueryPublicInfoCommand;
import com.evlevio.pim.core.api.QueryServiceNameCardCountCommand;
import com.evlevio.pim.core.api.ReadAmountCommand;
import com.evlevio.pim.core.api.SendCrankContentCommand;
import com.evlevio.pim.core.api.SharedSendToHaobuUserCommand;
import com.evlevio.pim.core.api.UseSmsCodeLoginCommand;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.GetconfigUrlManager;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.model.CommentInfoResponse;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.core.sync.listener.SyncLauncherListener;
import com.evlevio.pim.core.transformer.ContactToProtoTransformer;
import com.evlevio.pim.foundation.common.model.ContactADResponseList;
import com.evlevio.pim.foundation.common.model.SplashResponseList;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.exception.SyncException;
import com.evlevio.pim.foundation.lang.exception.TokenExpireException;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsg;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.model.NetMessageRec;
import com.evlevio.pim.foundation.lang.model.message.NetMessageListBean;
import com.evlevio.pim.foundation.lang.model.message.NetMessageResponseMsg;
import com.evlevio.pim.foundation.lang.model.message.NetMessageSendResponseBean;
import com.evlevio.pim.foundation.lang.model.message.NetMessageUsersBean;
import com.evlevio.pim.foundation.lang.model.message.NetMessageValidBean;
import com.evlevio.pim.foundation.lang.model.message.WebMessageIsvalidBean;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.model.plugin.PublicInfoRequest;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.net.HttpTemplateFactory;
import com.evlevio.pim.foundation.lang.net.impl.DefaultHttpClientFactory;
import com.evlevio.pim.foundation.lang.net.impl.DefaultHttpTemplateFactory;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StreamUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.plugins.sync.PimHttpClient;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;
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
import dalvavex.proto.message.GetConfigProto;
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
import dalvavex.proto.message.GetCtpassIsSupportProto;
import dalvavex.proto.message.GetCtpassCardOtaCom;
import dalvavex.proto.message.IsopenMycardShareProto;
import dalvavex.proto.message.LogoutProto;
import dalvavex.proto.message.OrderMemberProto;
import dalvavex.proto.message.QueryClientVersionProto;
import dalvavex.proto.message.QueryCommentsProto;
import dalvavex.proto.message.QueryPublicInfoProto;
import dalvavex.proto.message.ReadAmountProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * 客户端同步管理器
 */
public class SyncAndroidDeviceManagerImpl extends BaseManager implements SyncAndroidDeviceManager {
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    private static final String TAG = SyncAndroidDeviceManagerImpl.class.getSimpleName();

    private static final String REPORT_FILE_PREFIX_NAME = "report_";

    /**
     * Written by getinfos from the stored account just before that method builds its command, and
     * read back by the command's prepare. It therefore holds the pUserId of the most recent
     * getinfos call, not of the current session.
     */
    private String PUserid;

    /**
     * Current login session, or null when none has been loaded. accountAuth and
     * useAuthSmsCodeLogin replace it after a successful login, getAuthSession rebuilds it from
     * stored preferences, and downLoadAllNameCardForCTPASS overwrites it from the same stored
     * slots. Most calls check it before attaching its authentication as the cookie. Several calls
     * read it directly, so those need a session to exist already.
     */
    private PlatformConfig authSession;

    /**
     * Read by getLifeMessageResponse as the member level it sends. getVIPHotEvent takes the level
     * as a parameter instead, so the two calls can send different values for the same user.
     */
    private int memberLevel;

    private String user;

    private Time appStartDate;

    /**
     * Managers are fetched from the factory once, when the instance is created. Every call below
     * goes through these same instances for cache files, account lookup, preferences and address
     * book reads.
     */
    private MediaFileManager mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();

    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

    private Log logger = Log.build(SyncAndroidDeviceManagerImpl.class);
    private static final SimpleDateFormat FULL_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");

    /**
     * Injected through the Dependency annotation rather than built here. Many command constructors
     * take it. The login, version, SMS-code, complaint, token and logout commands, among others,
     * are built without it.
     */
    @Dependency
    private PluginManager.SyncManager syncManager;

    /**
     * One factory serves every command in this class. Each call asks it for a fresh template,
     * using the no-argument form everywhere except getContactAdResponse, which passes 3000 and
     * 3000.
     */
    private HttpTemplateFactory httpTemplateFactory = new DefaultHttpTemplateFactory();

    /**
     * Asks the version endpoint about the client, sending currentVersion, number, deviceType and
     * signType. The returned wrapper holds whatever body the adapter's onComplete set by the time
     * execute returned. After a failed request it stays empty, because the error callback discards
     * its bytes. No cookie is attached, and TokenExpireException is not caught here, so it reaches
     * the caller.
     */
    @Override
    public SyncResponse<QueryClientVersionProto.QueryClientVersionResponse> queryClientVersion(final String
                                                                                                           currentVersion, final int signType, final String number, final String deviceType) {
        final SyncResponse<QueryClientVersionProto.QueryClientVersionResponse> response = new
                SyncResponse<QueryClientVersionProto.QueryClientVersionResponse>();

        // getGetConfig gives a new PlatformConfig whose environment holds the whole endpoint
        // table. This method only needs the query-version URL from it.
        PlatformConfig platformConfig = getGetConfig();
        Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment()
                .getQueryClientVersionUrl());
        logger.debug(".getEnvironment().getQueryClientVersionUrl()======" + platformConfig.getEnvironment()
                .getQueryClientVersionUrl());
        QueryClientVersionCommand command = new QueryClientVersionCommand(httpTemplateFactory.getHttpTemplate(),
                packet);
        command.setAdapter(new CommandAdapter<QueryClientVersionProto.QueryClientVersionRequest, QueryClientVersionProto
                .QueryClientVersionResponse>() {
            @Override
            public QueryClientVersionProto.QueryClientVersionRequest prepare() {
                QueryClientVersionProto.QueryClientVersionRequest.Builder builder = QueryClientVersionProto
                        .QueryClientVersionRequest.newBuilder();
                builder.setCurrentVersion(currentVersion);
                builder.setMobileNum(number);
                builder.setDeviceType(deviceType);
                builder.setSignType(signType);

                return builder.build();
            }

            @Override
            public void onComplete(QueryClientVersionProto.QueryClientVersionResponse body) {
                response.setBody(body);
            }

            @Override
            public void onComplete(byte[] errorData) {

            }
        });
        // Every command call in this class passes null to execute. The request body comes from the
        // adapter's prepare, not from this argument.
        command.execute(null);

        return response;
    }

    /**
     * Returns the endpoint table wrapped in a new PlatformConfig on every call. When
     * getconfigUrlManager already holds a saved environment, that environment is used as is.
     * Otherwise the table is fetched with a GET from a fixed address, copied field by field into
     * the new object's environment and saved, so later calls take the first branch. The local
     * named authSession only shadows the field of that name; the session field is not touched
     * here.
     */
    private PlatformConfig getGetConfig() {
        final PlatformConfig authSession = new PlatformConfig();
        GetconfigUrlManager getconfigUrlManager = CoreManagerFactory.getInstance().getconfigUrlManager();

        PlatformConfig.Environment environment = getconfigUrlManager.findEnvironment();


        // A saved environment skips the network fetch entirely. The returned wrapper then carries
        // no authentication data of its own.
        if (environment != null) {
            authSession.setEnvironment(environment);
        } else {
            // platformConfig is the same object as the local authSession, given a second final
            // name so the adapter below can capture it.
            final PlatformConfig platformConfig = authSession;
            Packet packet = new Packet(Packet.MethodType.GET, "http://config.example/UabSyncService/uabconfig.uab");
            GetConfigCommand command = new GetConfigCommand(httpTemplateFactory.getHttpTemplate(),
                    packet);
            // prepare returns null because this config GET sends no request body.
            command.setAdapter(new CommandAdapter<Object, GetConfigProto.GetConfigResponse>() {
                @Override
                public Object prepare() {
                    return null;
                }

                @Override
                public void onComplete(GetConfigProto.GetConfigResponse body) {
                    // Each line copies one URL from the response into the environment. An endpoint
                    // missing from this list is not refreshed by the fetch, and a method that
                    // reads it would get whatever the environment already held.
                    platformConfig.getEnvironment().setAuthUrl(body.getAuthUrl());
                    platformConfig.getEnvironment().setClientReportUrl(body.getClientReportUrl());
                    platformConfig.getEnvironment().setGetUserCloudSummaryUrl(body.getGetUserCloudSummaryUrl());
                    platformConfig.getEnvironment().setQueryClientVersionUrl(body.getQueryClientVersionUrl());
                    platformConfig.getEnvironment().setQueryMobileNoUrl(body.getQueryMobileNoUrl());
                    platformConfig.getEnvironment().setGetSplashUrl(body.getGetSplashUrl());
                    platformConfig.getEnvironment().setGetSysMsgUrl(body.getGetSysMsgUrl());
                    platformConfig.getEnvironment().setQueryPublicInfoUrl(body.getQueryPublicInfoUrl());
                    platformConfig.getEnvironment().setQueryCommentInfoUrl(body.getQueryCommentsUrl());
                    platformConfig.getEnvironment().setNewDeviceSignUrl(body.getNewDeviceSignUrl());
                    platformConfig.getEnvironment().setTpnoolUrl(body.getTpnoolUrl());
                    platformConfig.getEnvironment().setGetContactAdUrl(body.getGetContactAdUrl());
                    platformConfig.getEnvironment().setGetReadAmountUrl(body.getReadAmountUrl());
                    platformConfig.getEnvironment().setGetHCodeUrl(body.getGetHcodeUrl());
                    platformConfig.getEnvironment().setGetPublicTelephoneUrl(body.getGetPublicTelephoneUrl());
                    platformConfig.getEnvironment().setUploadAllEncryptedUrl(body.getUploadAllEncryptedUrl());
                    platformConfig.getEnvironment().setDownloadAllEncryptedUrl(body.getDownloadAllEncryptedUrl());
                    platformConfig.getEnvironment().setDownloadContactEncryptedUrl(body.getDownloadContactEncryptedUrl());
                    platformConfig.getEnvironment().setSyncUploadContactEncryptedUrl(body.getSyncUploadContactEncryptedUrl());
                    platformConfig.getEnvironment().setSlowSyncEncryptedUrl(body.getSlowSyncEncryptedUrl());
                    platformConfig.getEnvironment().setSyncSmsEncryptedUrl(body.getSyncSmsEncryptedUrl());
                    platformConfig.getEnvironment().setUploadSmsEncryptedUrl(body.getUploadSmsEncryptedUrl());
                    platformConfig.getEnvironment().setDownloadSmsEncryptedUrl(body.getDownloadSmsEncryptedUrl());
                    platformConfig.getEnvironment().setBackupCalllogEncryptedUrl(body.getBackupCalllogEncryptedUrl());
                    platformConfig.getEnvironment().setRecoverCalllogEncryptedUrl(body.getRecoverCalllogEncryptedUrl());

                    // Response getters do not always match setter names one to one: getErrorLogUrl
                    // feeds the bug report URL, getIsopenMycardUrl the my-card share URL,
                    // getAddupdateMycardUrl the card share URL. When adding an endpoint, match
                    // pairs by this list rather than by name.
                    platformConfig.getEnvironment().setGetWebSysUrl(body.getGetWebSysMsgUrl());
                    platformConfig.getEnvironment().setBugReportUrl(body.getErrorLogUrl());
                    platformConfig.getEnvironment().setContactShareUrl(body.getConatctShareUrl());
                    platformConfig.getEnvironment().setMyCardShareUrl(body.getIsopenMycardUrl());
                    platformConfig.getEnvironment().setUnlimitedRecoveryMemberUrl(body.getAddGetMemberinfoUrlUrl());
                    platformConfig.getEnvironment().setPimPlatformADUrl(body.getCalloffAdUrl());
                    platformConfig.getEnvironment().setCuMycardShareUrl(body.getAddupdateMycardUrl());
                    platformConfig.getEnvironment().setUploadPortraitUrl(body.getUploadPortraitUrl());
                    platformConfig.getEnvironment().setGetMyContactSharedUrl(body.getConatctShareListUrl());
                    platformConfig.getEnvironment().setGetDelMyContactShareUrl(body.getDelConatctShareListUrl());
                    platformConfig.getEnvironment().setSharedUrl(body.getGetShareUrl());
                    platformConfig.getEnvironment().setContactMyCardInfoUrl(body.getGetContactMycardUrl());
                    platformConfig.getEnvironment().setGetMemberInfoUrl(body.getGetMemberInfoUrl());
                    platformConfig.getEnvironment().setDownloadPortraitUrl(body.getDownloadPortraitUrl());
                    platformConfig.getEnvironment().setGetMemberModuleUrl(body.getGetMemberModuleUrl());
                    platformConfig.getEnvironment().setGetMemberLevelChangeUrl(body.getMemberLevelChangeUrl());
                    platformConfig.getEnvironment().setGetSubscribeUrl(body.getSubscribeUrl());
                    platformConfig.getEnvironment().setGetSimCardStatus(body.getSimCardAuthUrl());
                    platformConfig.getEnvironment().setGetMyCtpassStatus(body.getGetCtpassStatusUrl());
                    platformConfig.getEnvironment().setGetMyCtpassIsSupport(body.getGetCtpassIsSupportUrl());
                    platformConfig.getEnvironment().setSharedSendToHaobuUserUrl(body.getContactShareUserUrl());
                    platformConfig.getEnvironment().setGetContactSharedCountUrl(body.getContactShareUserCountUrl());
                    platformConfig.getEnvironment().setGetContactSharedUrl(body.getGetContactShareUserUrl());
                    platformConfig.getEnvironment().setDelReceiveSharedUrl(body.getDelContactShareUserUrl());
                    platformConfig.getEnvironment().setChatUserRegUrl(body.getChatUserRegisterUrl());
                    platformConfig.getEnvironment().setChatUserSubscribeUrl(body.getChatUserSubscribeUrl());
                    platformConfig.getEnvironment().setChatUserHasRegUrl(body.getChatUserIsRegisterUrl());
                    platformConfig.getEnvironment().setChatUserIsValidUrl(body.getChatUserIsValidUrl());
                    platformConfig.getEnvironment().setCtpassCardOtaComResponseUrl(body.getGetCtpassCardOtaComUrl());
                    platformConfig.getEnvironment().setQueryServiceNameCardCount(body.getGetCuMycardCountUrl());
                    platformConfig.getEnvironment().setDelNameCardUrl(body.getDelContactMycardUrl());
                    // This entry is a fixed string rather than a response field.
                    // sendEncodeMessage, getEncodeMessageList, deleteEncodeMessageByID and
                    // setEncryptionMessageRead append a ?method= query to it.
                    platformConfig.getEnvironment().setEncryptionMessageUrl("http://share.example/pim_share_test/esms.uab");
                    platformConfig.getEnvironment().setUseAuthSmsCodeLoginUrl(body.getGetAuthSmsVcodeLoginUrl());
                    platformConfig.getEnvironment().setGetAuthSmsCodeUrl(body.getGetAuthSmsVcodeUrl());
                    platformConfig.getEnvironment().setAuthByOmaUrl(body.getAuthByOmaUrl());
                    platformConfig.getEnvironment().setGetMDNByImsiUrl(body.getGetMobileByImsiUrl());
                    platformConfig.getEnvironment().setGetAuthNoPasswordUrl(body.getGetAuthNoPasswordUrl());
                    platformConfig.getEnvironment().setGetClientModuleUrl(body.getGetClientMoudleUrl());

                    // Both net-message URLs are fixed strings too. sendNetMessage,
                    // getNetMessageUsage, getNetMessageList and delNetMessage append ?method= to
                    // the second one, while getWebMessageIsvalid posts to the first as is.
                    platformConfig.getEnvironment().setGetNsmsIsvalidUrl("http://share.example/pim_share_test/nsms/isValid.uab");
                    platformConfig.getEnvironment().setGetNsmsUrl("http://share.example/pim_share_test/nsms.uab");

                    platformConfig.getEnvironment().setGetCtpassCardRoundRobinUrl(body.getGetCtpassCardRoundRobinUrl());
                    platformConfig.getEnvironment().setGetBackInTimeListUrl(body.getGetBackupListUrl());
                    platformConfig.getEnvironment().setGetBackInTimeInfoUrl(body.getGetBackupInfoUrl());
                    platformConfig.getEnvironment().setGetBackInTimeRecoveryUrl(body.getGetBackupRecoveryUrl());
                    platformConfig.getEnvironment().setGetContactBackupDeleteUrl(body.getGetBackupDelUrl());

                    platformConfig.getEnvironment().setContactClientTrashUrl(body.getGetClientTrashUrl());

                    platformConfig.getEnvironment().setMemberStatusEnableUrl(body.getGetMemberStatusEnabledUrl());

                    platformConfig.getEnvironment().setComplaintUrl(body.getGetComplaintUrl());
                    platformConfig.getEnvironment().setComplainQueryUrl(body.getGetComplaintQueryUrl());

                    platformConfig.getEnvironment().setLogoutUserUrl(body.getLogoutUserUrl());
                    platformConfig.getEnvironment().setGetxdtokenUrl(body.getXdGettokenUrl());
                    // Saving the filled environment is what lets the next getGetConfig call skip
                    // the fetch. It runs only in the success callback, so after a failed fetch
                    // nothing is saved and the next call fetches again.
                    getconfigUrlManager.saveEnvironment(platformConfig.getEnvironment());

                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            command.execute(null);
        }


        return authSession;

    }

    /**
     * Logs in with account, password and verify sign using the CTPASSPORT auth method. Returns 200
     * on success or the command's result code otherwise. On success the new session replaces the
     * authSession field and is persisted as the syncAccount entry, which getAuthSession reads back
     * when the field is null. tel and tel_vadifyCode are not sent to the server; they only become
     * the key and value of the stored entry.
     */
    @Override
    public int accountAuth(final String tel, final String tel_vadifyCode, final String account, final String
            passWord, final String sign) {
        PlatformConfig platformConfig = getGetConfig();
        Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getAuthUrl());
        final AuthCommand command = new AuthCommand(httpTemplateFactory.getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<AuthProto.AuthRequest, AuthProto.AuthResponse>() {
            @Override
            public AuthProto.AuthRequest prepare() {
                return AuthProto.AuthRequest.newBuilder().setMethod(AuthProto.AuthMethod.CTPASSPORT)
                        .setAccount(account).setVerifySign(sign).setPassword(passWord).build();
            }

            @Override
            public void onComplete(AuthProto.AuthResponse body) {

                // A new PlatformConfig is built rather than updating the old one, so any reference
                // taken earlier to the previous session keeps the previous token.
                authSession = new PlatformConfig();
                authSession.getAuthentication().setToken(body.getToken());

                // Despite its setter name, this value is the expiry instant: current time plus the
                // token lifetime in seconds times 1000. With tokenExpires 7200, the stored instant
                // lies 7,200,000 ms (two hours) after now.
                Long newDateValue = System.currentTimeMillis() + body.getTokenExpires() * 1000;
                authSession.getAuthentication().setLastAuthTime(new Date(newDateValue));
                authSession.getAuthentication().setUserId(String.valueOf(body.getSyncUserId()));
                authSession.getAuthentication().setNumber(body.getMobileNum());
                authSession.getAuthentication().setSyncUserId(body.getSyncUserId());
                authSession.getAuthentication().setpUserId(body.getPUserId());

            }

            @Override
            public void onComplete(byte[] errorData) {

            }
        });
        // A failure is printed and rethrown unchanged, so callers see the same exception the
        // command raised and nothing is persisted.
        try {
            command.execute(null);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        // isResponseOk gates persistence. The reads of authSession that follow rely on onComplete
        // having set the field during a successful execute.
        if (command.isResponseOk()) {
            String token = authSession.getAuthentication().getToken();
            Long lastAuthTime = authSession.getAuthentication().getLastAuthTime().getTime();
            Long useId = authSession.getAuthentication().getSyncUserId();
            String pUserId = authSession.getAuthentication().getpUserId();
            String number = authSession.getAuthentication().getNumber();
            // The argument order fixes the slots getAuthSession later reads: key is tel, value the
            // verify code, tag the token, tag2 the expiry millis, tag3 the sync user id, tag4
            // pUserId and tag5 the number.
            KeyValuePare syncAccount = new KeyValuePare(tel, tel_vadifyCode, token, lastAuthTime, useId, pUserId, number);
            preferenceKeyManager.getAccountSettings().syncAccount().set(syncAccount);
            // Storing a password account switches the noPasswd21CnLogin preference off.
            preferenceKeyManager.getAccountSettings().noPasswd21CnLogin().set(false);
            // 200 is returned as a literal here, not read from the command, so callers compare
            // against 200 to detect success.
            return 200;
        } else {
            return command.getResultCode();
        }

    }

    @Override
    public String getMobileNumByIMSI() {

        // Offline the method returns null at once, before any endpoint lookup.
        if (!Connection.getInstance(context).isConnected()) {

            return null;
        }

        PlatformConfig platformConfig = getGetConfig();
        final String[] number = {null};
        Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getQueryMobileNoUrl());

        return number[0];
    }

    /**
     * Sends jobSeverId and requestType with the user id and IMSI to the read-amount endpoint. The
     * command gets no cookie, so the user id travels only in the request body. On an expired token
     * it runs catchTokenExpire and calls itself again when codeLogin is off. In the other case it
     * falls through to null, which the normal path never returns.
     */
    @Override
    public SyncResponse<ReadAmountProto.ReadAmountResponse> getReadAmountResponse(final int jobSeverId, final int
            requestType) {


        final SyncResponse<ReadAmountProto.ReadAmountResponse> response = new SyncResponse<ReadAmountProto
                .ReadAmountResponse>();
        try {

            PlatformConfig platformConfig = getGetConfig();

            final String userId = getUerid();
            // A blank or missing user id becomes 0, so the request still goes out without a
            // session. For example, getUerid returning "" gives 0L, while "12345" gives 12345L. A
            // non-numeric id throws NumberFormatException, which is not caught here.
            long longUserId = userId == null || !StringUtils.isNotBlank(userId) ? 0L : Long.parseLong(userId);

            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetReadAmountUrl());
            ReadAmountCommand command = new ReadAmountCommand(httpTemplateFactory.getHttpTemplate(), packet);

            command.setAdapter(new CommandAdapter<ReadAmountProto.ReadAmountRequest, ReadAmountProto
                    .ReadAmountResponse>() {
                @Override
                public ReadAmountProto.ReadAmountRequest prepare() {
                    ReadAmountProto.ReadAmountRequest.Builder builder = ReadAmountProto.ReadAmountRequest.newBuilder();
                    builder.setJobServeId(jobSeverId)
                            .setUserId(longUserId)
                            .setImsi(getImsi())
                            .setRequestType(requestType);
                    return builder.build();
                }

                @Override
                public void onComplete(ReadAmountProto.ReadAmountResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            // catchTokenExpire either logs in again (password account) or signs the SMS-code user
            // out. Its sign-out branch writes false to codeLogin before this check reads it, so
            // the check passes after either branch and the call is repeated. If the re-login
            // fails, catchTokenExpire throws a RuntimeException, which leaves this method instead
            // of recursing.
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getReadAmountResponse(jobSeverId, requestType);
            }

        }
        return null;
    }

    /**
     * token 过期处理：验证码登录时注销用户，否则重新登录
     */
    public void catchTokenExpire() {

        // The codeLogin flag picks the branch. An SMS-code account is stored with an empty
        // password, so there is nothing to log in again with and the local session is torn down
        // instead.
        if (preferenceKeyManager.getAccountSettings().codeLogin().get()) {
            // Clearing syncAccount drops the stored token and ids. Setting codeLogin to false also
            // makes the callers' retry check pass after this branch.
            preferenceKeyManager.getAccountSettings().syncAccount().set(null);
            preferenceKeyManager.getAccountSettings().codeLogin().set(false);
            CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
            // -1 replaces the stored server-side counts for contacts, call logs and SMS. The
            // unlimited-recovery opening time is cleared to an empty string right after.
            preferenceKeyManager.getContactSettings().serverContactLength().set(-1);
            preferenceKeyManager.getContactSettings().serverCalllogCount().set(-1);
            preferenceKeyManager.getContactSettings().serverSmsCount().set(-1);
            preferenceKeyManager.getContactBackupSetting().unlimitedRecoveryOpentedTime().set("");
            FileUtils.delCreateReceiveSharedData();
            // The static authenticationIsSucceed flag is cleared before the toast asks the user to
            // log in again. The authSession field itself is not changed in this method.
            PimApplication.authenticationIsSucceed = false;
            ToastTool.getToast(PimApplication.getContext()).showMessage("登陆已失效，请重新登陆");
        } else {
            try {
                // Re-login reuses the stored key and password through accountManager.sendGet. A
                // status other than 200, or any exception such as a null account, is wrapped in a
                // RuntimeException, so the caller's retry never runs and the failure propagates.
                KeyValuePare keyValuePare = accountManager.hasAccount();
                if (accountManager.sendGet(keyValuePare.key, keyValuePare.value) != 200) {
                    throw new IllegalStateException("re-login failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Merges the server's splash list into the cached one. With cached job ids [3, 5] and a
     * response of [0, 5, 7], the id-0 entry is dropped, cached 5 is replaced, and the result is
     * [3, new 5, 7]. With nothing cached, the server list is taken whole, id-0 entries included.
     * The remaining fields come only from the new response.
     */
    private SplashResponseList createSplashList(SyncResponse<GetSplashProto.GetSplashResponse> response) {
        SplashResponseList splashResponseList = new SplashResponseList();
        GetSplashProto.GetSplashResponse body = response.getBody();

        // Starts as the cached list when a cache file exists. Later steps remove from and append
        // to it in place.
        List<GetSplashProto.NewSplash> splashList = new ArrayList<>();
        if (mediaFileManager.findSplashList() != null) {
            splashList = mediaFileManager.findSplashList().getNewSplashList();
        }
        // A copy is needed because the list a protobuf message returns is unmodifiable, and the
        // iterator below removes from it.
        List<GetSplashProto.NewSplash> infoList = new ArrayList<>(body.getNewSplashsList());
        // Filtering and matching happen only when something is cached. An empty cache
        // short-circuits to the server list as it arrived.
        if (splashList.size() > 0) {
            for (Iterator<GetSplashProto.NewSplash> it = infoList.iterator(); it.hasNext(); ) {
                // Entries with job server id 0 are removed from the new list before matching.
                if (it.next().getJobServerId() == 0) {
                    it.remove();
                }
            }

            // Nested loop: every cached entry whose job server id equals a new entry's id is
            // removed, so the new version replaces it. Cached entries with ids the server did not
            // return stay, and all new entries are appended after them.
            for (GetSplashProto.NewSplash info : infoList) {
                for (Iterator<GetSplashProto.NewSplash> it = splashList.iterator(); it.hasNext(); ) {
                    GetSplashProto.NewSplash oldsplash = it.next();
                    if (oldsplash.getJobServerId() == info.getJobServerId()) {
                        logger.debug("oldsplash type:%s", oldsplash.getClass().getName());
                        it.remove();
                    }
                }
            }
            splashList.addAll(infoList);
        } else {
            splashList = infoList;
        }


        // Only the splash list is merged. Start and end dates, colour, display time, frequency,
        // title, log info and timestamp overwrite the cached values with the response's.
        splashResponseList.setNewSplashList(splashList);
        splashResponseList.setStartDate(body.getStartDate());
        splashResponseList.setEndDate(body.getEndDate());
        splashResponseList.setBackgroundColor(body.getBackgroundColor());
        splashResponseList.setDisplayTime(body.getDisplayTime());
        splashResponseList.setFrequency(body.getFrequency());
        splashResponseList.setTitle(body.getTitle());
        splashResponseList.setLogInfo(body.getLoginfo());
        splashResponseList.setTimeStamp(body.getTimestamp());

        return splashResponseList;
    }

    /**
     * Requests splash screens, sending the job id and timestamp of each cached splash, or a single
     * 0/0 item when splashResponseList is null, together with device data and the caller's screen
     * height. On an expired token under code login it returns the empty wrapper instead of null,
     * unlike most methods here.
     */
    @Override
    public SyncResponse<GetSplashProto.GetSplashResponse> getSplashResponse(final SplashResponseList
                                                                                    splashResponseList, final String number, final int wHeight) {

        final SyncResponse<GetSplashProto.GetSplashResponse> response = new SyncResponse<GetSplashProto
                .GetSplashResponse>();
        logger.debug("getSplashResponse=================================");
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetSplashUrl());
            // This command takes syncManager, unlike the version and login commands above.
            GetSplashCommand command = new GetSplashCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetSplashProto.GetSplashRequest, GetSplashProto.GetSplashResponse>() {
                @Override
                public GetSplashProto.GetSplashRequest prepare() {
                    GetSplashProto.GetSplashRequest.Builder builder = GetSplashProto.GetSplashRequest.newBuilder();

                    logger.debug("getsplase: w:" + DeviceUtils.getWindowWidth(context) + " " + "h: " + wHeight);
                    GetSplashProto.JobItem.Builder jobItem = GetSplashProto.JobItem.newBuilder();
                    if (splashResponseList != null) {

                        // The jobItem builder is reused across iterations. addJobItems with a
                        // builder builds a message from it at that moment, so each added item
                        // keeps the id and timestamp set just before it.
                        for (int i = 0; i < splashResponseList.getNewSplashList().size(); i++) {
                            jobItem.setJobServerId(splashResponseList.getNewSplashList().get(i).getJobServerId())
                                    .setTimestamp(splashResponseList.getNewSplashList().get(i).getTimestamp());
                            builder.addJobItems(jobItem);
                            logger.debug("getsplash jobItem JobServerId:" + jobItem.getJobServerId());

                        }
                    } else {
                        // With no cached list, a single item with id 0 and timestamp 0 is sent.
                        jobItem.setJobServerId(0)
                                .setTimestamp(0L);
                        builder.addJobItems(jobItem);
                    }


                    // Width comes from the device but height is the wHeight argument. needResize
                    // is false and requestFlag is 1 on every request.
                    builder.setMobileNum(number)
                            .setImsi(getImsi())
                            .setMobileManufacturer(Device.getCurrent().getManufacturer())
                            .setMobileType(Device.getCurrent().getModel())
                            .setScreenWidth(DeviceUtils.getWindowWidth(context))
                            .setScreenHeight(wHeight)
                            .setPlatform(BaseTypeProto.Platform.ANDROID)
                            .setNeedResize(false)
                            .setRequestFlag(1);

                    logger.debug("=======================");


                    return builder.build();
                }

                @Override
                public void onComplete(GetSplashProto.GetSplashResponse body) {
                    logger.debug("getSplashResponse==============" + body);
                    if (body != null)
                        logger.debug("getSplashResponse.getFrequency()==============" + body.getFrequency());
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            command.execute(null);
            return response;
        } catch (TokenExpireException e) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getSplashResponse(splashResponseList, number, wHeight);
            }

        }
        // Reached only when the expired-token check declines to retry. The wrapper is still
        // returned, so callers get an object whose body is null rather than a null wrapper.
        return response;
    }

    /**
     * Fetches the contact ad for contactNum, sending the local number, IMSI, device model, screen
     * size and platform. jobServerId and timestamp are 0 and requestFlag is 1 on every request. No
     * cookie is attached.
     */
    @Override
    public SyncResponse<GetContactAdProto.GetContactAdResponse> getContactAdResponse(final String contactNum, final
    String localNumber, final ContactADResponseList contactADResponseList) {

        final SyncResponse<GetContactAdProto.GetContactAdResponse> response = new SyncResponse<GetContactAdProto
                .GetContactAdResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetContactAdUrl());
            // This is the only call that asks the factory for a template with arguments, passing
            // 3000 and 3000.
            GetContactAdCommand command = new GetContactAdCommand(httpTemplateFactory.getHttpTemplate(3000, 3000), packet);
            command.setAdapter(new CommandAdapter<GetContactAdProto.GetContactAdRequest, GetContactAdProto
                    .GetContactAdResponse>() {
                @Override
                public GetContactAdProto.GetContactAdRequest prepare() {
                    GetContactAdProto.GetContactAdRequest.Builder builder = GetContactAdProto.GetContactAdRequest
                            .newBuilder();
                    builder.setMobileNum(localNumber)
                            .setImsi(getImsi())
                            .setMobileManufacturer(Device.getCurrent().getManufacturer())
                            .setMobileType(Device.getCurrent().getModel())
                            .setScreenWidth(DeviceUtils.getWindowWidth(context))
                            .setScreenHeight(DeviceUtils.getWindowHeight(context))
                            .setContactNum(contactNum)
                            .setRequestFlag(1)
                            .setJobServerId(0)
                            .setTimestamp(0L)
                            .setPlatform(BaseTypeProto.Platform.ANDROID);
                    return builder.build();
                }

                @Override
                public void onComplete(GetContactAdProto.GetContactAdResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            command.execute(null);
            return response;
        } catch (TokenExpireException e) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getContactAdResponse(contactNum, localNumber, contactADResponseList);
            }

        }
        return null;
    }


    /**
     * Returns the splash list to show. The cached list is refreshed from the server when online
     * and merged by createSplashList, and the merge result is cached only when it is non-empty.
     */
    @Override
    public SplashResponseList getSplashItemList() {
        logger.debug("getsplashITem=================================");
        SplashResponseList splashResponseList = mediaFileManager.findSplashList();

        String number = "";
        KeyValuePare syncAccount = accountManager.hasAccount();
        if (syncAccount != null) {
            // The account key serves as the phone number. Without an account an empty string is
            // sent.
            number = syncAccount.key;
        }
        SyncResponse<GetSplashProto.GetSplashResponse> splashResponseSyncResponse = null;
        // A stored height of 0 or less counts as unset, so the device height is used instead. The
        // int cast truncates the stored value.
        int windowHeight = (int) preferenceKeyManager.getMessageSettings().windowHeight().get();
        if (windowHeight <= 0) {
            windowHeight = DeviceUtils.getWindowHeight(context);
        }

        // Offline, and on any exception from the request, the cached list is the result. Failures
        // are printed and not passed on.
        try {

            if (Connection.getInstance(context).isConnected()) {
                splashResponseSyncResponse = getSplashResponse(splashResponseList, number, windowHeight);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A wrapper with no body, as after a failed request or a declined retry, also keeps the
        // cached list.
        if (splashResponseSyncResponse != null && splashResponseSyncResponse.getBody() != null) {
            splashResponseList = createSplashList(splashResponseSyncResponse);

            // 列表不为空时存储到缓存文件
            if (splashResponseList.getNewSplashList().size() > 0) {
                // Deleting before saving replaces the cache file. An empty merge result is
                // returned to the caller but not stored, so the old cache remains on disk.
                mediaFileManager.deleteSplash();
                mediaFileManager.saveSplashList(splashResponseList);
            }

        }
        // May be null when there is no cache file and no fresh list arrives.
        return splashResponseList;
    }

    /**
     * Returns the contact-ad list for contactNum, refreshed from the server when online. The merge
     * is done by createContactADList and cached when non-empty, in the same way as
     * getSplashItemList.
     */
    @Override
    public ContactADResponseList getContactAdResponseList(String contactNum) {
        ContactADResponseList contactADResponseList = mediaFileManager.findContactADList();
        KeyValuePare syncAccount = accountManager.hasAccount();
        String number = "";
        if (syncAccount != null) {
            number = syncAccount.key;
        }
        SyncResponse<GetContactAdProto.GetContactAdResponse> contactAdResponseSyncResponse = null;
        try {

            if (Connection.getInstance(context).isConnected()) {
                contactAdResponseSyncResponse = getContactAdResponse(contactNum, number, contactADResponseList);
                // A null wrapper or body makes this debug line throw. The catch below prints that
                // and the cached list is returned.
                logger.debug(contactAdResponseSyncResponse.getBody().toString());
            } else {
                contactAdResponseSyncResponse = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (contactAdResponseSyncResponse != null && contactAdResponseSyncResponse.getBody() != null) {

            // The merge reads the cache file again rather than reusing contactADResponseList from
            // the start of this method.
            contactADResponseList = createContactADList(contactAdResponseSyncResponse);
            // 列表不为空时存储到缓存文件
            if (contactADResponseList.getNewContactAD().size() > 0) {
                mediaFileManager.deleteContactAD();
                mediaFileManager.saveContactAD(contactADResponseList);
            }

        }

        return contactADResponseList;
    }

    /**
     * Same merge as createSplashList but without the id-0 filter: cached ads whose job server id
     * matches a new one are removed, and the new ones are appended. When nothing is cached, the
     * protobuf list from the response is adopted directly, so that result list is unmodifiable.
     */
    private ContactADResponseList createContactADList(SyncResponse<GetContactAdProto.GetContactAdResponse>
                                                              contactAdResponseSyncResponse) {

        ContactADResponseList contactADResponseList = new ContactADResponseList();
        GetContactAdProto.GetContactAdResponse body = contactAdResponseSyncResponse.getBody();
        List<GetContactAdProto.NewContactAd> splashList = new ArrayList<>();
        if (mediaFileManager.findContactADList() != null) {
            splashList = mediaFileManager.findContactADList().getNewContactAD();
        }
        List<GetContactAdProto.NewContactAd> infoList = body.getNewContactAdList();
        if (splashList.size() > 0) {
            for (GetContactAdProto.NewContactAd info : infoList) {
                for (Iterator<GetContactAdProto.NewContactAd> it = splashList.iterator(); it.hasNext(); ) {
                    GetContactAdProto.NewContactAd oldsplash = it.next();
                    if (oldsplash.getJobServerId() == info.getJobServerId()) {
                        it.remove();
                    }
                }
            }
            splashList.addAll(infoList);
        } else {
            splashList = infoList;
        }

        // Besides the merged list, job server id, dates, frequency, title and timestamp are copied
        // from the new response.
        contactADResponseList.setJobServerId(body.getJobServerId());
        logger.debug(contactADResponseList.toString());
        contactADResponseList.setNewContactAD(splashList);
        contactADResponseList.setStartDate(body.getStartDate());
        contactADResponseList.setEndDate(body.getEndDate());
        contactADResponseList.setFrequency(body.getFrequency());
        contactADResponseList.setTitle(body.getTitle());
        contactADResponseList.setTimeStamp(body.getTimestamp());


        return contactADResponseList;
    }


    /**
     * Sends number, versionNum and the onlyQueryVerion flag to the H-code endpoint without a
     * cookie. The wrapper's body is set on success. Null comes back only when an expired token is
     * not retried.
     */
    @Override
    public SyncResponse<GetHcodeProto.GetHCodeResponse> getHCodeResponse(final String number, final int versionNum,
                                                                         final boolean onlyQueryVerion) {

        final SyncResponse<GetHcodeProto.GetHCodeResponse> response = new SyncResponse<GetHcodeProto.GetHCodeResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetHCodeUrl());
            GetHCodeCommand command = new GetHCodeCommand(httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetHcodeProto.GetHCodeRequest, GetHcodeProto.GetHCodeResponse>() {
                @Override
                public GetHcodeProto.GetHCodeRequest prepare() {
                    GetHcodeProto.GetHCodeRequest.Builder builder = GetHcodeProto.GetHCodeRequest.newBuilder();
                    builder
                            .setOnlyQueryVersion(onlyQueryVerion)
                            .setMobileNum(number)
                            .setVersionNum(versionNum);

                    return builder.build();
                }

                @Override
                public void onComplete(GetHcodeProto.GetHCodeResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getHCodeResponse(number, versionNum, onlyQueryVerion);
            }

        }
        return null;
    }

    /**
     * Same request shape as getHCodeResponse, aimed at the public telephone endpoint: number,
     * versionNum and the onlyQueryVerion flag, no cookie, and the usual renew-and-retry on an
     * expired token.
     */
    @Override
    public SyncResponse<GetPublicTelephoneProto.GetPublicTelephoneResponse> getPublicTelephoneResponse(final String
                                                                                                               number, final int versionNum, final boolean onlyQueryVerion) {
        final SyncResponse<GetPublicTelephoneProto.GetPublicTelephoneResponse> response = new SyncResponse<GetPublicTelephoneProto
                .GetPublicTelephoneResponse>();

        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetPublicTelephoneUrl());
            GetPublicTelephoneCommand command = new GetPublicTelephoneCommand(httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetPublicTelephoneProto.GetPublicTelephoneRequest,
                    GetPublicTelephoneProto.GetPublicTelephoneResponse>() {
                @Override
                public GetPublicTelephoneProto.GetPublicTelephoneRequest prepare() {
                    GetPublicTelephoneProto.GetPublicTelephoneRequest.Builder builder = GetPublicTelephoneProto
                            .GetPublicTelephoneRequest.newBuilder();

                    builder
                            .setOnlyQueryVersion(onlyQueryVerion)
                            .setMobileNum(number)
                            .setVersionNum(versionNum);

                    return builder.build();
                }

                @Override
                public void onComplete(GetPublicTelephoneProto.GetPublicTelephoneResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getPublicTelephoneResponse(number, versionNum, onlyQueryVerion);
            }

        }
        return null;
    }

    /**
     * Queries public info, paging by start and rows from publicInfoRequest and filtering by type,
     * city, keyword and the category and company id lists, plus IMSI and device data. Protobuf
     * addAll throws NullPointerException for a null list or a null element, so both lists must be
     * non-null and free of nulls.
     */
    @Override
    public SyncResponse<QueryPublicInfoProto.QueryPublicInfoResponse> queryPublicInfoResponse(final
                                                                                              PublicInfoRequest publicInfoRequest, final List<Integer> categoryIds, final List<String>
                                                                                                      companyIds) {
        final SyncResponse<QueryPublicInfoProto.QueryPublicInfoResponse> response = new SyncResponse<QueryPublicInfoProto
                .QueryPublicInfoResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getQueryPublicInfoUrl());
            QueryPublicInfoCommand command = new QueryPublicInfoCommand(httpTemplateFactory.getHttpTemplate(), packet);

            command.setAdapter(new CommandAdapter<QueryPublicInfoProto.QueryPublicInfoRequest, QueryPublicInfoProto
                    .QueryPublicInfoResponse>() {
                @Override
                public QueryPublicInfoProto.QueryPublicInfoRequest prepare() {
                    QueryPublicInfoProto.QueryPublicInfoRequest.Builder builder = QueryPublicInfoProto
                            .QueryPublicInfoRequest.newBuilder();

                    builder
                            .setType(publicInfoRequest.getType())
                            .setCityId(publicInfoRequest.getCityId())
                            .addAllCategoryIds(categoryIds)
                            .setKeyword(publicInfoRequest.getKeyword())
                            .setStart(publicInfoRequest.getStart())
                            .setRows(publicInfoRequest.getRows())
                            .addAllCompanyIds(companyIds)
                            .setMobileNum(publicInfoRequest.getNumber())
                            .setImsi(getImsi())
                            .setMobileManufacturer(Device.getCurrent().getManufacturer())
                            .setMobileType(Device.getCurrent().getModel());

                    return builder.build();
                }

                @Override
                public void onComplete(QueryPublicInfoProto.QueryPublicInfoResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return queryPublicInfoResponse(publicInfoRequest, categoryIds, companyIds);
            }

        }
        return null;

    }

    /**
     * Queries comments for a company id, sending IP address, the five mark values, paging and
     * optional content. The command carries syncManager and a cookie when a session field exists.
     */
    @Override
    public SyncResponse<QueryCommentsProto.CommentInfoResponse> queryCommentInfoResponse(final CommentInfoResponse
                                                                                                 commentInfoRequest) {
        final SyncResponse<QueryCommentsProto.CommentInfoResponse> response = new SyncResponse<QueryCommentsProto
                .CommentInfoResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getQueryCommentInfoUrl());
            QueryCommentInfoCommand command = new QueryCommentInfoCommand(syncManager, httpTemplateFactory
                    .getHttpTemplate(), packet);

            command.setAdapter(new CommandAdapter<QueryCommentsProto.CommentInfoRequest, QueryCommentsProto
                    .CommentInfoResponse>() {
                @Override
                public QueryCommentsProto.CommentInfoRequest prepare() {
                    QueryCommentsProto.CommentInfoRequest.Builder builder = QueryCommentsProto.CommentInfoRequest
                            .newBuilder();

                    builder
                            .setCompanyID(commentInfoRequest.getId())
                            .setIPAddress(commentInfoRequest.getIpAddress())
                            .setMark1(commentInfoRequest.getMark1())
                            .setMark2(commentInfoRequest.getMark2())
                            .setMark3(commentInfoRequest.getMark3())
                            .setMark4(commentInfoRequest.getMark4())
                            .setMark5(commentInfoRequest.getMark5())
                            .setStart(commentInfoRequest.getStart())
                            .setRows(commentInfoRequest.getRows());
                    // Protobuf setters throw on null, so content is added only when non-empty. An
                    // empty or null content leaves the field unset.
                    if (StringUtils.isNotEmpty(commentInfoRequest.getContent())) {
                        builder.setContent(commentInfoRequest.getContent());
                    }
                    return builder.build();
                }

                @Override
                public void onComplete(QueryCommentsProto.CommentInfoResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            // The cookie is attached only when the field already holds a session, and the request
            // runs either way. getAuthSession is not called here, so a stored session that has not
            // been loaded yet is not used.
            if (authSession != null) {
                command.setCookie(authSession.getAuthentication());
            }
            command.execute(null);
            return response;

        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return queryCommentInfoResponse(commentInfoRequest);
            }

        }
        return null;

    }

    /**
     * Creates a share of the given contacts under title with the given expiresin value. Contacts
     * are read from the address book inside prepare and transformed to protobuf. The command runs
     * only when a session with authentication exists; otherwise the returned wrapper has no body.
     */
    @Override
    public SyncResponse<ContactShareProto.ContactShareResponse> getContactShareResponse(final List<Long> contacts,
                                                                                        final boolean isRowId, final String title,
                                                                                        final int expiresin) {
        final SyncResponse<ContactShareProto.ContactShareResponse> response = new SyncResponse<ContactShareProto
                .ContactShareResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getContactShareUrl());
            packet.getHeader();
            GetContactShareCommand command = new GetContactShareCommand(syncManager, httpTemplateFactory
                    .getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<ContactShareProto.ContactShareRequest, ContactShareProto
                    .ContactShareResponse>() {
                @Override
                public ContactShareProto.ContactShareRequest prepare() {
                    logger.debug(Thread.currentThread().getId() + "=========SyncResponse==prepare===================");

                    ContactShareProto.ContactShareRequest.Builder builder = ContactShareProto
                            .ContactShareRequest.newBuilder();
                    List<ContactProto.Contact> contactList = new ArrayList<ContactProto.Contact>();
                    ContactToProtoTransformer transformer = new ContactToProtoTransformer();
                    // isRowId selects the lookup: true reads each id as a raw contact id (second
                    // argument false), false as a contact id. A wrong flag would resolve the
                    // numbers against the other id space.
                    if (isRowId) {
                        for (Long rawId : contacts) {
                            Contact c = addressBookManager.getContactByRawId(rawId, false);
                            contactList.add(transformer.transform(c));
                        }

                    } else {
                        for (Long contactId : contacts) {
                            Contact c = addressBookManager.getContactByContactId(contactId);
                            contactList.add(transformer.transform(c));
                        }
                    }
                    builder.addAllContact(contactList);
                    // The share carries a display name from getUsername: the default name card's
                    // name, else the account key, else an empty string.
                    builder.setUsername(getUsername());
                    builder.setExpiresin(expiresin);
                    builder.setSharetitle(title);


                    return builder.build();
                }

                @Override
                public void onComplete(ContactShareProto.ContactShareResponse body) {
                    logger.debug(Thread.currentThread().getId() + "=========onComplete=====================");
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            // Called for its effect on the authSession field, loading or renewing it. Its return
            // value is ignored and the field is checked directly.
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }


            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getContactShareResponse(contacts, isRowId, title, expiresin);
            }
        }
        return null;

    }

    /**
     * Uploads contact as the business card with opType. The contact is transformed before the
     * command is set up, so a transform failure occurs before any network call and is not caught
     * here.
     */
    @Override
    public SyncResponse<CuMycardShareProto.CuMycardShareResponse> getCuMycardShareResponse(final Contact contact,
                                                                                           final String opType) {

        final SyncResponse<CuMycardShareProto.CuMycardShareResponse> response = new SyncResponse<CuMycardShareProto
                .CuMycardShareResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getCuMycardShareUrl());
            GetCuMycardShareCommand command = new GetCuMycardShareCommand(syncManager, httpTemplateFactory
                    .getHttpTemplate(), packet);
            ContactToProtoTransformer transformer = new ContactToProtoTransformer();
            final ContactProto.Contact transform = transformer.transform(contact);

            command.setAdapter(new CommandAdapter<CuMycardShareProto.CuMycardShareRequest, CuMycardShareProto
                    .CuMycardShareResponse>() {
                @Override
                public CuMycardShareProto.CuMycardShareRequest prepare() {
                    CuMycardShareProto.CuMycardShareRequest.Builder builder = CuMycardShareProto
                            .CuMycardShareRequest.newBuilder();
                    builder.setBusinessCard(transform);
                    builder.setOptype(opType);
                    return builder.build();
                }

                @Override
                public void onComplete(CuMycardShareProto.CuMycardShareResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getCuMycardShareResponse(contact, opType);
            }

        }
        return null;

    }

    /**
     * Uploads bitmap as the business-card portrait, typed JPG, with an empty portrait list.
     * ByteString.copyFrom copies the array when prepare runs, so changes to bitmap after that do
     * not reach the request.
     */
    @Override
    public SyncResponse<UploadPortraitProto.UploadPortraitResponse> getMyCardUploadBehaviorResponse(final byte[] bitmap) {

        final SyncResponse<UploadPortraitProto.UploadPortraitResponse> response = new SyncResponse<UploadPortraitProto
                .UploadPortraitResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getUploadPortraitUrl());
            GetMycardUploadBehaviorCommand command = new GetMycardUploadBehaviorCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);

            command.setAdapter(new CommandAdapter<UploadPortraitProto.UploadPortraitRequest, UploadPortraitProto
                    .UploadPortraitResponse>() {
                @Override
                public UploadPortraitProto.UploadPortraitRequest prepare() {
                    UploadPortraitProto.UploadPortraitRequest.Builder builder = UploadPortraitProto
                            .UploadPortraitRequest.newBuilder();
                    BaseTypeProto.PortraitData.Builder builder1 = BaseTypeProto.PortraitData.newBuilder();
                    builder.setBusinessCardPortrait(builder1
                            .setImageData(ByteString.copyFrom(bitmap))
                            .setImageType(BaseTypeProto.ImageType.JPG).build());
                    List<UploadPortraitProto.UploadPortraitData> list = new ArrayList<UploadPortraitProto.UploadPortraitData>();
                    builder.addAllPortrait(list);

                    return builder.build();
                }

                @Override
                public void onComplete(UploadPortraitProto.UploadPortraitResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }

            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getMyCardUploadBehaviorResponse(bitmap);
            }

        }
        return null;

    }

    /**
     * Lists the user's contact shares for the given ids. The user id comes from getUerid, so it is
     * an empty string when no session exists.
     */
    @Override
    public SyncResponse<GetMyContactShareProto.ContactMyShareResponse> getMyContactShareListResponse(final
                                                                                                                ArrayList<Long> ids) {

        final SyncResponse<GetMyContactShareProto.ContactMyShareResponse> response = new SyncResponse<GetMyContactShareProto
                .ContactMyShareResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetMyContactSharedUrl());
            GetMyContactShareCommand command = new GetMyContactShareCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);

            command.setAdapter(new CommandAdapter<GetMyContactShareProto.ContactMyShareRequest, GetMyContactShareProto
                    .ContactMyShareResponse>() {
                @Override
                public GetMyContactShareProto.ContactMyShareRequest prepare() {
                    GetMyContactShareProto.ContactMyShareRequest.Builder builder = GetMyContactShareProto
                            .ContactMyShareRequest.newBuilder();
                    builder.setUserid(getUerid());
                    builder.addAllId(ids);

                    return builder.build();
                }

                @Override
                public void onComplete(GetMyContactShareProto.ContactMyShareResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });

            // The inner catch rethrows TokenExpireException so the outer handler can renew and
            // retry. Every other failure is printed and the bodiless wrapper returned.
            try {
                getAuthSession();
                if (authSession != null && authSession.getAuthentication() != null) {
                    command.setCookie(authSession.getAuthentication());
                    command.execute(null);
                }
            } catch (TokenExpireException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getMyContactShareListResponse(ids);
            }

        }
        return null;

    }

    /**
     * Deletes the user's contact shares for ids. ids may be any Iterable of Longs; addAllId walks
     * it when the request is built, and a retry after token renewal walks it again.
     */
    @Override
    public SyncResponse<DelMyContactShareProto.ContactMyShareResponse>
    getDelMyContactShareListResponse(final Iterable<? extends Long> ids) {

        final SyncResponse<DelMyContactShareProto.ContactMyShareResponse> response = new SyncResponse<DelMyContactShareProto.ContactMyShareResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST,
                    platformConfig.getEnvironment().getGetDelMyContactShareUrl());
            GetDelContactShareCommand command = new GetDelContactShareCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<DelMyContactShareProto.ContactMyShareRequest, DelMyContactShareProto
                    .ContactMyShareResponse>() {
                @Override
                public DelMyContactShareProto.ContactMyShareRequest prepare() {
                    DelMyContactShareProto.ContactMyShareRequest.Builder builder = DelMyContactShareProto
                            .ContactMyShareRequest.newBuilder();

                    builder.addAllId(ids);


                    return builder.build();
                }

                @Override
                public void onComplete(DelMyContactShareProto.ContactMyShareResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }

            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getDelMyContactShareListResponse(ids);
            }

        }
        return null;

    }

    /**
     * 根据分享链获取联系人
     *
     * @param shareurl
     * @param extractcode
     * @return
     */
    @Override
    public SyncResponse<GetShareProto.ShareResponse> getShareResponse(final String shareurl, final String extractcode) {

        // Posts the share URL and extract code to fetch the shared contacts. The request runs only
        // with a loaded session; without one the wrapper comes back empty.
        final SyncResponse<GetShareProto.ShareResponse> response = new SyncResponse<GetShareProto.ShareResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getSharedUrl());
            GetShareCommand command = new GetShareCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetShareProto.ShareRequest, GetShareProto.ShareResponse>() {
                @Override
                public GetShareProto.ShareRequest prepare() {
                    GetShareProto.ShareRequest.Builder builder = GetShareProto.ShareRequest.newBuilder();
                    builder.setExtractcode(extractcode);
                    builder.setShareurl(shareurl);
                    return builder.build();
                }

                @Override
                public void onComplete(GetShareProto.ShareResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }

            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getShareResponse(shareurl, extractcode);
            }
        }
        return null;

    }

    /**
     * Reads the user's own card. Unlike most methods here, the session is checked before the
     * endpoint is looked up. The user id is parsed as an int for addUserId, so "42" works, while a
     * non-numeric or oversized id such as "2147483648" throws. The final catch prints that and
     * returns the bodiless wrapper. On an expired token under code login, null is returned
     * explicitly.
     */
    @Override
    public SyncResponse<ContactMycardProto.ContactMyCardResponse>
    getMyCardInfoResponse() {
        final SyncResponse<ContactMycardProto.ContactMyCardResponse> response = new SyncResponse<ContactMycardProto.ContactMyCardResponse>();
        try {

            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                PlatformConfig platformConfig = getGetConfig();
                Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getContactMyCardInfoUrl());

                GetContactMyCardInfoCommand command = new GetContactMyCardInfoCommand(syncManager, httpTemplateFactory
                        .getHttpTemplate(), packet);
                command.setAdapter(new CommandAdapter<ContactMycardProto.ContactMyCardRequest, ContactMycardProto
                        .ContactMyCardResponse>() {
                    @Override
                    public ContactMycardProto.ContactMyCardRequest prepare() {
                        ContactMycardProto.ContactMyCardRequest.Builder builder = ContactMycardProto
                                .ContactMyCardRequest.newBuilder();

                        builder.addUserId(Integer.parseInt(authSession.getAuthentication().getUserId()));

                        return builder.build();
                    }

                    @Override
                    public void onComplete(ContactMycardProto.ContactMyCardResponse body) {
                        response.setBody(body);
                    }

                    @Override
                    public void onComplete(byte[] errorData) {

                    }
                });
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getMyCardInfoResponse();
            }
            return null;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Reads member info for the session's user id. Declares throws Exception. SyncException is
     * caught only to be rethrown, so it reaches the caller unchanged. An expired token is first
     * written to the stack-trace log under a fixed label, then renewed in the usual way.
     */
    @Override
    public SyncResponse<GetMemberInfoProto.MemberInfoResponse> getMemberInfoResponse() throws Exception {
        final SyncResponse<GetMemberInfoProto.MemberInfoResponse> response = new SyncResponse<GetMemberInfoProto
                .MemberInfoResponse>();

        try {

            PlatformConfig platformConfig = getGetConfig();

            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetMemberInfoUrl());
            GetMemberInfoCommand command = new GetMemberInfoCommand(syncManager, httpTemplateFactory
                    .getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetMemberInfoProto.MemberInfoRequest, GetMemberInfoProto
                    .MemberInfoResponse>() {
                @Override
                public GetMemberInfoProto.MemberInfoRequest prepare() {
                    GetMemberInfoProto.MemberInfoRequest.Builder builder = GetMemberInfoProto
                            .MemberInfoRequest.newBuilder();

                    // prepare reads authSession when the command calls it, so the field must hold
                    // a session by then. The check before execute below provides that.
                    builder.setUserId(authSession.getAuthentication().getUserId());

                    return builder.build();
                }

                @Override
                public void onComplete(GetMemberInfoProto.MemberInfoResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            try {
                if (authSession != null && authSession.getAuthentication() != null) {
                    command.setCookie(authSession.getAuthentication());
                    command.execute(null);
                }
                return response;
            } catch (SyncException e) {
                throw e;
            }

        } catch (TokenExpireException tokenExpireException) {
            FileUtils.printStackTrace(tokenExpireException, "会员中心接口调用");
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getMemberInfoResponse();
            }

        }
        return null;
    }

    /**
     * Downloads the business-card portrait; despite the name, nothing is stored here. The sid set
     * is empty and only the business-card portrait is requested, and the response is handed back
     * as received.
     */
    @Override
    public SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> saveNameCardPortrait() {

        final SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> response = new SyncResponse<DownloadPortraitProto
                .DownloadPortraitResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getDownloadPortraitUrl());

            HashMap<String, String> map = new HashMap<>();

            DownloadPortraitCommand command = new DownloadPortraitCommand(syncManager, httpTemplateFactory.getHttpTemplate(),
                    packet);
            command.setAdapter(new CommandAdapter<DownloadPortraitProto.DownloadPortraitRequest, DownloadPortraitProto
                    .DownloadPortraitResponse>() {
                @Override
                public DownloadPortraitProto.DownloadPortraitRequest prepare() {
                    DownloadPortraitProto.DownloadPortraitRequest.Builder builder = DownloadPortraitProto
                            .DownloadPortraitRequest.newBuilder();


                    builder.addAllSid(new HashSet<Integer>());
                    builder.setIsRequestBusinessCardPortrait(true);


                    return builder.build();
                }

                @Override
                public void onComplete(DownloadPortraitProto.DownloadPortraitResponse body) {
                    // Reading the bytes only feeds the printed length. For a response without a
                    // portrait, protobuf returns default instances, so the array is empty rather
                    // than null.
                    byte[] bytes = body.getBusinessCardPortrait().getPortraitData().getImageData().toByteArray();
                    System.out.println("######bytes.length====saveNameCardPortrait=123======" + bytes.length);
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {

                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return saveNameCardPortrait();
            }

        }
        return null;
    }


    /**
     * Asks the member-module endpoint for its configuration through PimHttpClient. The answer goes
     * to handler, and the returned wrapper never receives a body. Any failure other than an
     * expired token gives null.
     */
    @Override
    public SyncResponse<String> getVIPconfigList(final Closure<PimHttpClient.Result> handler) {
        try {
            final SyncResponse<String> response = new SyncResponse<String>();
            PimHttpClient client = new PimHttpClient();

            // getGetConfig is called twice, once for params and once for the packet. Until an
            // environment has been saved, each call may fetch the table separately.
            PimHttpClient.Params params = new PimHttpClient.Params(PimHttpClient.MethodType.POST, getGetConfig()
                    .getEnvironment().getGetMemberModuleUrl());
            // The Packet serves only as a header map here. Its Cookie entry is copied into params,
            // and its URL is never requested.
            Packet packet = new Packet(Packet.MethodType.POST, getGetConfig().getEnvironment().getGetMemberModuleUrl());
            // The field is read directly without getAuthSession. A null session throws
            // NullPointerException, which the generic catch turns into a null return.
            packet.getHeader().put("Cookie", setCookie(authSession.getAuthentication(), null));
            params.setHeader(packet.getHeader());
            params.setPostFormat(PimHttpClient.PostParamFormat.Normal);
            client.execute(params, handler);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getVIPconfigList(handler);
            }

        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Asks the member level-change endpoint through PimHttpClient and delivers the answer to
     * handler. Here getAuthSession loads the session before the cookie is built. The packet's URL
     * is the member-module one, but only its header is used.
     */
    @Override
    public SyncResponse<String> getVIPLevelChange(final Closure<PimHttpClient.Result> handler) {

        final SyncResponse<String> response = new SyncResponse<String>();
        try {
            PimHttpClient client = new PimHttpClient();
            PimHttpClient.Params params = new PimHttpClient.Params(PimHttpClient.MethodType.POST, getGetConfig()
                    .getEnvironment().getGetMemberLevelChangeUrl());

            Packet packet = new Packet(Packet.MethodType.POST, getGetConfig().getEnvironment().getGetMemberModuleUrl());
            packet.getHeader().put("Cookie", setCookie(getAuthSession().getAuthentication(), null));
            params.setHeader(packet.getHeader());

            params.setPostFormat(PimHttpClient.PostParamFormat.Normal);
            client.execute(params, handler);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getVIPLevelChange(handler);
            }

        }

        return null;
    }

    /**
     * Places a membership order on the subscribe endpoint. type picks a paid or free order. The
     * ids are read from the stored syncAccount entry when prepare runs, and the command executes
     * only with a session.
     */
    @Override
    public SyncResponse<OrderMemberProto.MemberOrderResponse> getMmberOrderResponse(final String pricesetmeal, final
    String pay_code, final String orderNo, final GetMemberInfoProto.MemberType type) {
        final SyncResponse<OrderMemberProto.MemberOrderResponse> response = new SyncResponse<OrderMemberProto.MemberOrderResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetSubscribeUrl());

            QueryClientVersionCommandsMy my = new QueryClientVersionCommandsMy(httpTemplateFactory.getHttpTemplate(), packet);

            my.setAdapter(new CommandAdapter<OrderMemberProto.MemberOrderRequest, OrderMemberProto.MemberOrderResponse>() {
                @Override
                public OrderMemberProto.MemberOrderRequest prepare() {
                    // Slot tag3 holds the sync user id, tag4 the pUserId and tag5 the phone
                    // number. A blank user id becomes "0"; "1001" parses to 1001, while an id
                    // above Integer.MAX_VALUE throws NumberFormatException.
                    String userid = preferenceKeyManager.getAccountSettings().syncAccount().get().tag3.toString();
                    userid = userid == null || !StringUtils.isNotBlank(userid) ? "0" : userid;
                    int userIdValue = Integer.parseInt(userid);
                    String PUserid = preferenceKeyManager.getAccountSettings().syncAccount().get().tag4.toString();
                    String phone = preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();

                    OrderMemberProto.MemberOrderRequest.Builder builder = OrderMemberProto.MemberOrderRequest.newBuilder();

                    // BUY attaches a PayOrder with order number, pay code, price and phone. FREE
                    // sends only the ids and type. Any other type leaves the type field unset.
                    if (type == GetMemberInfoProto.MemberType.BUY) {
                        OrderMemberProto.PayOrder.Builder buidler1 = OrderMemberProto.PayOrder.newBuilder();
                        // The build() at the end of this chain is discarded. setPayOrder below
                        // builds from the same builder, so the order still carries these fields.
                        buidler1.setOrderNo(orderNo)
                                .setPayCode(pay_code)
                                .setPrice(pricesetmeal)
                                .setPhone(phone)
                                .build();

                        builder.setPayOrder(buidler1)
                                .setPuserid(PUserid)
                                .setType(GetMemberInfoProto.MemberType.BUY)
                                .setUserid(userIdValue);
                    } else if (type == GetMemberInfoProto.MemberType.FREE) {
                        builder.setPuserid(PUserid)
                                .setType(GetMemberInfoProto.MemberType.FREE)
                                .setUserid(userIdValue);

                    }

                    return builder.build();
                }

                @Override
                public void onComplete(OrderMemberProto.MemberOrderResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });

            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                my.setCookie(authSession.getAuthentication());
                my.execute(null);
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getMmberOrderResponse(pricesetmeal, pay_code, orderNo, type);
            }

        }
        return null;

    }

    /**
     * Formats the cookie header from the session's token and user id, followed by any extra
     * key=value pairs in the map's iteration order. Token "abc" and user "42" give
     * "Token=abc;UserID=42". Adding extHeaders {a: 1} gives "Token=abc;UserID=42;a=1". A null
     * token or id appears as the text "null".
     */
    private String setCookie(PlatformConfig.Authentication authSession, Map<String, String> extHeaders) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("Token=%s;UserID=%s;", authSession.getToken(), authSession.getUserId()));
        if (extHeaders != null) {
            for (String key : extHeaders.keySet()) {
                sb.append(String.format("%s=%s;", key, extHeaders.get(key)));
            }
        }
        String st = sb.toString();
        // Drops the trailing semicolon: "Token=abc;UserID=42;" (20 characters) keeps its first 19.
        return StringUtils.left(st, st.length() - 1);
    }

    /**
     * 是否开启分享我的名片
     *
     * @param userId
     * @return
     */
    @Override
    public SyncResponse<FIsopenMycardShareProto.IsOpenMycardShareResponse>
    getIsOpenMyCardShareResponse(final String userId) {
        // Posts userId to the my-card share endpoint. The two-argument overload further down posts
        // to the same URL with a different proto that also carries a card sid.
        final SyncResponse<FIsopenMycardShareProto.IsOpenMycardShareResponse> response = new
                SyncResponse<FIsopenMycardShareProto.IsOpenMycardShareResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getMyCardShareUrl());
            GetMyCardShareCommand command = new GetMyCardShareCommand(syncManager, httpTemplateFactory.getHttpTemplate(),
                    packet);

            command.setAdapter(new CommandAdapter<FIsopenMycardShareProto.IsOpenMycardShareRequest,
                    FIsopenMycardShareProto.IsOpenMycardShareResponse>() {
                @Override
                public FIsopenMycardShareProto.IsOpenMycardShareRequest prepare() {
                    FIsopenMycardShareProto.IsOpenMycardShareRequest.Builder builder = FIsopenMycardShareProto
                            .IsOpenMycardShareRequest.newBuilder();
                    builder.setUserid(userId);
                    return builder.build();
                }

                @Override
                public void onComplete(FIsopenMycardShareProto.IsOpenMycardShareResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);

            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getIsOpenMyCardShareResponse(userId);
            }

        }
        return null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public String getImei() {
        return "";
    }

    @SuppressLint("MissingPermission")
    @Override
    public String getImsi() {
        return "460000000000000";
    }

    @Override
    public void getUserServerCloudSummary(AuthProto.AuthMethod method, String account, String password, String
            sign, final SyncLauncherListener listener) {
    }

    /**
     * Sends the user id from getUerid and reqType to the unlimited-recovery member endpoint. The
     * command runs with no cookie and no session check, so without a session the user id is an
     * empty string.
     */
    @Override
    public SyncResponse<AddGetMemberinfoProto.AddGetMemberInfoResponse> createOrCheckUnlimitedMember(final String
                                                                                                             reqType) {
        final SyncResponse<AddGetMemberinfoProto.AddGetMemberInfoResponse> response = new SyncResponse<AddGetMemberinfoProto.AddGetMemberInfoResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment()
                    .getUnlimitedRecoveryMemberUrl());
            GetUnlimitedRecoveryMemberCommand command = new GetUnlimitedRecoveryMemberCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<AddGetMemberinfoProto.AddGetMemberInfoRequest, AddGetMemberinfoProto
                    .AddGetMemberInfoResponse>() {

                @Override
                public AddGetMemberinfoProto.AddGetMemberInfoRequest prepare() {
                    AddGetMemberinfoProto.AddGetMemberInfoRequest.Builder builder = AddGetMemberinfoProto
                            .AddGetMemberInfoRequest.newBuilder();

                    builder
                            .setUserid(getUerid())
                            .setReqtype(reqType);

                    return builder.build();
                }

                @Override
                public void onComplete(AddGetMemberinfoProto.AddGetMemberInfoResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });

            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return createOrCheckUnlimitedMember(reqType);
            }

        }
        return null;

    }

    /**
     * Requests the end-of-call ad, sending one JobItem per map entry, keyed by job server id with
     * its timestamp. A null map sends no items, and the map's iteration order decides item order.
     * For example {12: 1000L} yields one item with id 12 and timestamp 1000.
     */
    @Override
    public SyncResponse<GetOnHookAdProto.GetOnHookAdResponse> getPimPlatFormEndCallAD(final Map<Integer, Long>
                                                                                                     jobIdAndTime, final String phoneNum) {
        final SyncResponse<GetOnHookAdProto.GetOnHookAdResponse> response = new SyncResponse<GetOnHookAdProto.GetOnHookAdResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getPimPlatformADUrl());
            GetPimPlatformCallEndADCommand command = new GetPimPlatformCallEndADCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetOnHookAdProto.GetOnHookAdRequest, GetOnHookAdProto
                    .GetOnHookAdResponse>() {
                @Override
                public GetOnHookAdProto.GetOnHookAdRequest prepare() {
                    GetOnHookAdProto.GetOnHookAdRequest.Builder build = GetOnHookAdProto.GetOnHookAdRequest
                            .newBuilder();
                    List<GetOnHookAdProto.JobItem> list = new ArrayList<GetOnHookAdProto.JobItem>();

                    if (jobIdAndTime != null) {
                        for (Integer key : jobIdAndTime.keySet()) {

                            GetOnHookAdProto.JobItem.Builder builder = GetOnHookAdProto.JobItem
                                    .newBuilder();
                            builder.setJobServerId(key)
                                    .setTimestamp(jobIdAndTime.get(key));
                            list.add(builder.build());
                        }
                    }


                    build.setMobileNum(phoneNum)
                            .setImsi(getImsi())
                            .setMobileManufacturer(Device.getCurrent().getManufacturer())
                            .setMobileType(Device.getCurrent().getModel())
                            .setPlatform(BaseTypeProto.Platform.ANDROID)
                            .addAllJobItems(list);

                    return build.build();
                }

                @Override
                public void onComplete(GetOnHookAdProto.GetOnHookAdResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });

            command.execute(null);

            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getPimPlatFormEndCallAD(jobIdAndTime, phoneNum);
            }

        }
        return null;

    }

    /**
     * Picks the name used for shares: the default name card's display name when non-empty, else
     * the stored account key, else an empty string. getContact() on the default card is assumed
     * non-null.
     */
    public String getUsername() {
        NameCard nameCardDefault = NameCardWallet.newInstance().getNameCardDefault();
        if (nameCardDefault != null) {
            String displayName = nameCardDefault.getContact().getDisplayName();
            if (!TextUtils.isEmpty(displayName)) {
                android.util.Log.e("name", displayName);
                return displayName;
            }
        }
        KeyValuePare keyValuePare = preferenceKeyManager.getAccountSettings().syncAccount().get();
        if (keyValuePare != null) {
            android.util.Log.e("keyValuePare", keyValuePare.key);
            return keyValuePare.key;
        } else {
            return "";
        }
    }

    /**
     * Places a paid order like the BUY branch of getMmberOrderResponse, but without a session
     * check or cookie. The user id is resolved before the command is built, so a missing account
     * (NullPointerException) or a non-numeric id surfaces from this method before any request.
     * PUserid is passed through the field.
     */
    @Override
    public SyncResponse<OrderMemberProto.MemberOrderResponse> getinfos(final String orderNo, final String pay_code,
                                                                       final String price, final String phone) {
        final SyncResponse<OrderMemberProto.MemberOrderResponse> response = new SyncResponse<OrderMemberProto.MemberOrderResponse>();
        try {
            PUserid = preferenceKeyManager.getAccountSettings().syncAccount().get().tag4.toString();
            String userid = preferenceKeyManager.getAccountSettings().syncAccount().get().tag3.toString();
            userid = userid == null || !StringUtils.isNotBlank(userid) ? "0" : userid;
            final int userIdValue = Integer.parseInt(userid);

            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetSubscribeUrl());

            QueryClientVersionCommandsMy my = new QueryClientVersionCommandsMy(httpTemplateFactory.getHttpTemplate(), packet);

            my.setAdapter(new CommandAdapter<OrderMemberProto.MemberOrderRequest, OrderMemberProto.MemberOrderResponse>() {
                @Override
                public OrderMemberProto.MemberOrderRequest prepare() {
                    OrderMemberProto.MemberOrderRequest.Builder builder = OrderMemberProto.MemberOrderRequest
                            .newBuilder();
                    OrderMemberProto.PayOrder.Builder buidler1 = OrderMemberProto.PayOrder.newBuilder();

                    buidler1.setOrderNo(orderNo)
                            .setPayCode(pay_code)
                            .setPrice(price)
                            .setPhone(phone)
                            .build();

                    builder.setPayOrder(buidler1)
                            .setPuserid(PUserid)
                            .setType(GetMemberInfoProto.MemberType.BUY)
                            .setUserid(userIdValue);

                    return builder.build();
                }

                @Override
                public void onComplete(OrderMemberProto.MemberOrderResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });

            my.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getinfos(orderNo, pay_code, price, phone);
            }

        }
        return null;
    }

    /**
     * Returns a one-entry map holding the Cookie header. If no session can be loaded, the field
     * stays null and the setCookie call throws, so callers need a stored account.
     */
    @Override
    public Map<String, String> getCookie() {
        if (authSession == null) {
            getAuthSession();
        }
        Map<String, String> kv = new HashMap<>();
        kv.put("Cookie", setCookie(authSession.getAuthentication(), null));
        return kv;
    }

    /**
     * Requests system messages for the given phone number and member level, one RequestSysMsg per
     * entry of jobIdAndTime. Unlike getPimPlatFormEndCallAD, the map must be non-null here. The
     * cookie is attached only when a session field already exists.
     */
    @Override
    public SyncResponse<GetSysMsgProto.GetSysMsgResponse> getVIPHotEvent(final String phoneNum, final int memberLevel,
                                                                         final Map<Integer, Long> jobIdAndTime) {
        final SyncResponse<GetSysMsgProto.GetSysMsgResponse> response = new SyncResponse<GetSysMsgProto
                .GetSysMsgResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetSysMsgUrl());

            GetSysMsgCommand command = new GetSysMsgCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetSysMsgProto.GetSysMsgRequest, GetSysMsgProto.GetSysMsgResponse>() {
                @Override
                public GetSysMsgProto.GetSysMsgRequest prepare() {
                    GetSysMsgProto.GetSysMsgRequest.Builder build = GetSysMsgProto.GetSysMsgRequest.newBuilder();
                    List<GetSysMsgProto.RequestSysMsg> list = new ArrayList<GetSysMsgProto.RequestSysMsg>();
                    for (Integer key : jobIdAndTime.keySet()) {
                        GetSysMsgProto.RequestSysMsg.Builder builder = GetSysMsgProto.RequestSysMsg.newBuilder();
                        builder
                                .setJobServerId(key)
                                .setTimestamp(jobIdAndTime.get(key));
                        list.add(builder.build());
                    }
                    build
                            .setMobileNum(phoneNum)
                            .setImsi(getImsi())
                            .setMobileManufacturer(Device.getCurrent().getManufacturer())
                            .setMobileType(Device.getCurrent().getModel())
                            .addAllMessages(list)
                            .setPlatform(BaseTypeProto.Platform.ANDROID)
                            .setMember(memberLevel);
                    return build.build();
                }

                @Override
                public void onComplete(GetSysMsgProto.GetSysMsgResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            if (authSession != null) {
                command.setCookie(authSession.getAuthentication());
            }
            command.execute(null);

            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getVIPHotEvent(phoneNum, memberLevel, jobIdAndTime);
            }

        }
        return null;
    }

    /**
     * 分享名片给好不用户
     *
     * @param shareUrl
     * @param mobileNum
     * @return
     */
    @Override
    public SyncResponse<ContactShareUserProto.ContactShareUserResponse> sharedSendToHaobuUser(
            final String shareUrl, final List<String> mobileNum) {
        // Sends shareUrl with the list of mobile numbers. Without a loaded session nothing is sent
        // and the wrapper stays empty.
        final SyncResponse<ContactShareUserProto.ContactShareUserResponse> response = new
                SyncResponse<ContactShareUserProto.ContactShareUserResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment()
                    .getSharedSendToHaobuUserUrl());
            SharedSendToHaobuUserCommand command = new SharedSendToHaobuUserCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);

            command.setAdapter(new CommandAdapter<ContactShareUserProto.ContactShareUserRequest,
                    ContactShareUserProto.ContactShareUserResponse>() {

                @Override
                public ContactShareUserProto.ContactShareUserRequest prepare() {
                    ContactShareUserProto.ContactShareUserRequest.Builder builder = ContactShareUserProto
                            .ContactShareUserRequest.newBuilder();
                    builder.setShareurl(shareUrl);
                    builder.addAllMobileNum(mobileNum);
                    return builder.build();
                }

                @Override
                public void onComplete(ContactShareUserProto.ContactShareUserResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {

                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return sharedSendToHaobuUser(shareUrl, mobileNum);
            }

        }
        return null;
    }

    /**
     * 获取好不用户分享列表
     *
     * @param ids
     * @return
     */
    @Override
    public SyncResponse<GetContactShareProto.contactShareUserResponse> getReceiveContactSharedList(final List<Long>
                                                                                                           ids) {
        // Lists shares received by the user for the given ids, sending the login number and the
        // session's pUserId.
        final SyncResponse<GetContactShareProto.contactShareUserResponse> response = new SyncResponse<GetContactShareProto.contactShareUserResponse>();
        try {


            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetContactSharedUrl());
            GetReceiveShreadListCommand command = new GetReceiveShreadListCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetContactShareProto.contactShareUserRequest, GetContactShareProto
                    .contactShareUserResponse>() {
                @Override
                public GetContactShareProto.contactShareUserRequest prepare() {
                    GetContactShareProto.contactShareUserRequest.Builder build = GetContactShareProto
                            .contactShareUserRequest.newBuilder();
                    build.addAllId(ids);

                    String mobileNum = accountManager.getLoginNumber();
                    build.setMobileNum(mobileNum);
                    // prepare calls getAuthSession again, which is already loaded by the time
                    // execute runs, and reads pUserId from it.
                    String pUserId = getAuthSession().getAuthentication().getpUserId();
                    build.setPuserid(pUserId);
                    return build.build();
                }

                @Override
                public void onComplete(GetContactShareProto.contactShareUserResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });

            // This inner catch takes every exception from the session lookup and the request, an
            // expired token included, so those failures are printed and the bodiless wrapper
            // returned. Only failures earlier in the method reach the outer renewal.
            try {
                getAuthSession();
                if (authSession != null && authSession.getAuthentication() != null) {
                    command.setCookie(authSession.getAuthentication());
                    command.execute(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getReceiveContactSharedList(ids);
            }

        }
        return null;
    }

    /**
     * 获取好不用户分享数量
     *
     * @param ids
     * @return
     */
    @Override
    public SyncResponse<GetContactShareCountProto.ContactShareUserCountResponse> getReceiveContactSharedCount
    (final List<Long> ids) {

        // Counts shares received for ids, sending the login number; runs only with a session.
        final SyncResponse<GetContactShareCountProto.ContactShareUserCountResponse> response = new
                SyncResponse<GetContactShareCountProto.ContactShareUserCountResponse>();
        try {


            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment()
                    .getGetContactSharedCountUrl());
            GetReceiveShreadCountCommand command = new GetReceiveShreadCountCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetContactShareCountProto.ContactShareUserCountRequest,
                    GetContactShareCountProto.ContactShareUserCountResponse>() {

                @Override
                public GetContactShareCountProto.ContactShareUserCountRequest prepare() {
                    GetContactShareCountProto.ContactShareUserCountRequest.Builder build = GetContactShareCountProto
                            .ContactShareUserCountRequest.newBuilder();
                    build.addAllId(ids);
                    String mobileNum = accountManager.getLoginNumber();

                    build.setMobileNum(mobileNum);

                    return build.build();
                }

                @Override
                public void onComplete(GetContactShareCountProto.ContactShareUserCountResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getReceiveContactSharedCount(ids);
            }

        }
        return null;
    }

    @Override
    public SyncResponse<DelContactShareProto.DelContactShareUserResponse> getDeleteReceiveShared
    (final Long id) {
        // Deletes one received share by id; runs only with a session, otherwise the wrapper comes
        // back empty.
        final SyncResponse<DelContactShareProto.DelContactShareUserResponse> response = new SyncResponse<DelContactShareProto.DelContactShareUserResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment()
                    .getDelReceiveSharedUrl());
            DelReceiveSharedCommand command = new DelReceiveSharedCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<DelContactShareProto.DelContactShareUserRequest,
                    DelContactShareProto.DelContactShareUserResponse>() {

                @Override
                public DelContactShareProto.DelContactShareUserRequest prepare() {
                    DelContactShareProto.DelContactShareUserRequest.Builder build = DelContactShareProto
                            .DelContactShareUserRequest.newBuilder();
                    build.setId(id);
                    return build.build();
                }

                @Override
                public void onComplete(DelContactShareProto.DelContactShareUserResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getDeleteReceiveShared(id);
            }

        }
        return null;

    }

    /**
     * Returns the URL only; no request is made, though the lookup may fetch the endpoint table
     * first.
     */
    @Override
    public String getChatUserSubscribeUrl() {
        return getGetConfig().getEnvironment().getChatUserSubscribeUrl();
    }

    @Override
    public String getChatUserIsValidUrl() {
        return getGetConfig().getEnvironment().getChatUserIsValidUrl();
    }

    /**
     * Rebuilds authSession from the stored syncAccount, even when getAuthSession has just produced
     * one, and requests all of the user's cards (isMoreCard). tag2 is parsed as the expiry millis
     * and tag3 as the user id, for example "42" gives 42. A missing account or a malformed number
     * is caught by the final catch, which gives null.
     */
    @Override
    public SyncResponse<ContactMycardProto.ContactMyCardResponse> downLoadAllNameCardForCTPASS() {

        final SyncResponse<ContactMycardProto.ContactMyCardResponse> response = new SyncResponse<ContactMycardProto.ContactMyCardResponse>();
        try {

            getAuthSession();
            KeyValuePare account =  preferenceKeyManager.getAccountSettings().syncAccount().get();
            final String userId = String.valueOf(account.tag3);
            // The field is replaced, so every later call uses this rebuilt session as well.
            authSession = new PlatformConfig();
            PlatformConfig.Authentication authentication = authSession.getAuthentication();
            authentication.setToken(String.valueOf(account.tag));
            long datetime = Long.parseLong(String.valueOf(account.tag2));
            authentication.setLastAuthTime(new Date(datetime));
            authentication.setUserId(String.valueOf(userId));
            authentication.setNumber(account.key);
            authentication.setSyncUserId(Long.parseLong(userId));
            authentication.setpUserId(String.valueOf(account.tag4));

            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment()
                    .getContactMyCardInfoUrl());
            GetContactMyCardInfoCommand command = new GetContactMyCardInfoCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<ContactMycardProto.ContactMyCardRequest, ContactMycardProto
                    .ContactMyCardResponse>() {
                @Override
                public ContactMycardProto.ContactMyCardRequest prepare() {
                    ContactMycardProto.ContactMyCardRequest.Builder builder = ContactMycardProto
                            .ContactMyCardRequest.newBuilder();

                    builder.addUserId(Integer.parseInt(userId));
                    builder.setIsMoreCard(true);
                    return builder.build();
                }

                @Override
                public void onComplete(ContactMycardProto.ContactMyCardResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            // The cookie comes from the local authentication, which belongs to the new field
            // value.
            command.setCookie(authentication);
            command.execute(null);
            return response;

        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return downLoadAllNameCardForCTPASS();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requests all of the user's cards like downLoadAllNameCardForCTPASS, but uses the session
     * getAuthSession provides instead of rebuilding it. The user id is parsed as an int, and a
     * failure there is printed and gives null.
     */
    @Override
    public SyncResponse<ContactMycardProto.ContactMyCardResponse> downLoadAllNameCard() {

        final SyncResponse<ContactMycardProto.ContactMyCardResponse> response = new SyncResponse<ContactMycardProto.ContactMyCardResponse>();
        try {

            getAuthSession();
            if (authSession != null) {

                PlatformConfig platformConfig = getGetConfig();
                Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment()
                        .getContactMyCardInfoUrl());

                GetContactMyCardInfoCommand command = new GetContactMyCardInfoCommand(syncManager,
                        httpTemplateFactory.getHttpTemplate(), packet);
                command.setAdapter(new CommandAdapter<ContactMycardProto.ContactMyCardRequest, ContactMycardProto
                        .ContactMyCardResponse>() {
                    @Override
                    public ContactMycardProto.ContactMyCardRequest prepare() {
                        ContactMycardProto.ContactMyCardRequest.Builder builder = ContactMycardProto
                                .ContactMyCardRequest.newBuilder();

                        builder.addUserId(Integer.parseInt(authSession.getAuthentication().getUserId()));
                        builder.setIsMoreCard(true);
                        return builder.build();
                    }

                    @Override
                    public void onComplete(ContactMycardProto.ContactMyCardResponse body) {
                        response.setBody(body);
                    }

                    @Override
                    public void onComplete(byte[] errorData) {

                    }
                });
                if (authSession != null && authSession.getAuthentication() != null) {
                    command.setCookie(authSession.getAuthentication());

                    command.execute(null);
                }
            }

            return response;

        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return downLoadAllNameCard();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like saveNameCardPortrait, but also asks for the additional business portraits. Unexpected
     * failures are swallowed without printing and give null.
     */
    @Override
    public SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> downLoadAllNameCardPortrait() {
        final SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> response = new SyncResponse<DownloadPortraitProto.DownloadPortraitResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment()
                    .getDownloadPortraitUrl());

            HashMap<String, String> map = new HashMap<>();

            DownloadPortraitCommand command = new DownloadPortraitCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<DownloadPortraitProto.DownloadPortraitRequest, DownloadPortraitProto
                    .DownloadPortraitResponse>() {
                @Override
                public DownloadPortraitProto.DownloadPortraitRequest prepare() {
                    DownloadPortraitProto.DownloadPortraitRequest.Builder builder = DownloadPortraitProto
                            .DownloadPortraitRequest.newBuilder();


                    builder.addAllSid(new HashSet<Integer>());
                    builder.setIsRequestBusinessCardPortrait(true);
                    builder.setIsRequestMoreBussinessPortrait(true);


                    return builder.build();
                }

                @Override
                public void onComplete(DownloadPortraitProto.DownloadPortraitResponse body) {
                    byte[] bytes = body.getBusinessCardPortrait().getPortraitData().getImageData().toByteArray();
                    System.out.println("######bytes.length====saveNameCardPortrait=123======" + bytes.length);
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {

                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return downLoadAllNameCardPortrait();
            }

        } catch (Exception e) {

        }
        return null;


    }

    /**
     * The request has no fields, so the session cookie is the only per-user data sent. Failures
     * other than an expired token give null without any output.
     */
    @Override
    public SyncResponse<CuMycardCountProto.CuMycardCountResponse> queryServiceNameCardCount() {
        final SyncResponse<CuMycardCountProto.CuMycardCountResponse> response = new
                SyncResponse<CuMycardCountProto.CuMycardCountResponse>();
        try {

            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment()
                    .getQueryServiceNameCardCount());

            QueryServiceNameCardCountCommand command = new QueryServiceNameCardCountCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);

            command.setAdapter(new CommandAdapter<CuMycardCountProto.CuMycardCountRequest,
                    CuMycardCountProto.CuMycardCountResponse>() {
                @Override
                public CuMycardCountProto.CuMycardCountRequest prepare() {
                    return CuMycardCountProto.CuMycardCountRequest.newBuilder().build();
                }

                @Override
                public void onComplete(CuMycardCountProto.CuMycardCountResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }

            return response;

        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return queryServiceNameCardCount();
            }

        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Same upload as getCuMycardShareResponse, except the transformer is constructed with sId.
     */
    @Override
    public SyncResponse<CuMycardShareProto.CuMycardShareResponse> uploadNameCardBySid(final Contact contact, final
    String optType, final long sId) {
        final SyncResponse<CuMycardShareProto.CuMycardShareResponse> response = new SyncResponse<CuMycardShareProto
                .CuMycardShareResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getCuMycardShareUrl());
            GetCuMycardShareCommand command = new GetCuMycardShareCommand(syncManager, httpTemplateFactory
                    .getHttpTemplate(), packet);

            ContactToProtoTransformer transformer = new ContactToProtoTransformer(sId);

            final ContactProto.Contact transform = transformer.transform(contact);

            command.setAdapter(new CommandAdapter<CuMycardShareProto.CuMycardShareRequest, CuMycardShareProto
                    .CuMycardShareResponse>() {

                @Override
                public CuMycardShareProto.CuMycardShareRequest prepare() {
                    CuMycardShareProto.CuMycardShareRequest.Builder builder = CuMycardShareProto
                            .CuMycardShareRequest.newBuilder();

                    builder
                            .setBusinessCard(transform)
                            .setOptype(optType);


                    return builder.build();
                }

                @Override
                public void onComplete(CuMycardShareProto.CuMycardShareResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });

            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }


            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return uploadNameCardBySid(contact, optType, sId);
            }

        }
        return null;
    }

    /**
     * Uploads bitmap as JPG portrait data with timestamp created and portrait sid id, wrapped as a
     * one-element businessCardPortraits list. getMyCardUploadBehaviorResponse instead sets the
     * single businessCardPortrait field.
     */
    @Override
    public SyncResponse<UploadPortraitProto.UploadPortraitResponse> uploadNameCardBehaviorByIdResponse(final byte[]
                                                                                                               bitmap, final int id, final long created) {
        final SyncResponse<UploadPortraitProto.UploadPortraitResponse> response = new SyncResponse<UploadPortraitProto.UploadPortraitResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getUploadPortraitUrl());
            GetMycardUploadBehaviorCommand command = new GetMycardUploadBehaviorCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);

            command.setAdapter(new CommandAdapter<UploadPortraitProto.UploadPortraitRequest, UploadPortraitProto
                    .UploadPortraitResponse>() {
                @Override
                public UploadPortraitProto.UploadPortraitRequest prepare() {
                    UploadPortraitProto.UploadPortraitRequest.Builder builder = UploadPortraitProto
                            .UploadPortraitRequest.newBuilder();
                    BaseTypeProto.PortraitData.Builder builder1 = BaseTypeProto.PortraitData.newBuilder();
                    builder1
                            .setImageData(ByteString.copyFrom(bitmap))
                            .setImageType(BaseTypeProto.ImageType.JPG);

                    UploadPortraitProto.UploadPortraitData.Builder builderdata = UploadPortraitProto
                            .UploadPortraitData.newBuilder();

                    builderdata.setPortraitData(builder1)
                            .setTimestamp(created)
                            .setPortraitSid(id);

                    List<UploadPortraitProto.UploadPortraitData> list = new ArrayList<UploadPortraitProto.UploadPortraitData>();
                    list.add(builderdata.build());

                    builder.addAllBusinessCardPortraits(list);

                    return builder.build();
                }

                @Override
                public void onComplete(UploadPortraitProto.UploadPortraitResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }

            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return uploadNameCardBehaviorByIdResponse(bitmap, id, created);
            }

        }
        return null;

    }

    /**
     * Like the one-argument overload but with a different proto, adding the card sid to the
     * request; runs only with a session.
     */
    @Override
    public SyncResponse<IsopenMycardShareProto.IsOpenMycardShareResponse> getIsOpenMyCardShareResponse(final String
                                                                                                                 userId, final int cardId) {
        final SyncResponse<IsopenMycardShareProto.IsOpenMycardShareResponse> response = new
                SyncResponse<IsopenMycardShareProto.IsOpenMycardShareResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getMyCardShareUrl());
            IsOpenMyCardShareCommand command = new IsOpenMyCardShareCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);

            command.setAdapter(new CommandAdapter<IsopenMycardShareProto.IsOpenMycardShareRequest,
                    IsopenMycardShareProto.IsOpenMycardShareResponse>() {
                @Override
                public IsopenMycardShareProto.IsOpenMycardShareRequest prepare() {
                    IsopenMycardShareProto.IsOpenMycardShareRequest.Builder builder = IsopenMycardShareProto
                            .IsOpenMycardShareRequest.newBuilder();

                    builder.setUserid(userId);
                    builder.setCardSid(cardId);
                    return builder.build();
                }

                @Override
                public void onComplete(IsopenMycardShareProto.IsOpenMycardShareResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {
                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getIsOpenMyCardShareResponse(userId, cardId);
            }

        }
        return null;
    }

    /**
     * Returns the session's user id, or an empty string when there is no session, no
     * authentication or a blank id. It calls getAuthSession first, so it may trigger a re-login.
     */
    private String getUerid() {

        getAuthSession();
        if (authSession == null || authSession.getAuthentication() == null || !StringUtils.isNotBlank(authSession.getAuthentication().getUserId())) {
            return "";
        }

        return authSession.getAuthentication().getUserId();
    }

    /**
     * Saves an encrypted message through the JSON endpoint and returns the parsed reply. Statuses
     * other than 200 and 401 give a message bean with code "-1". A 401 renews the token and
     * repeats the call unless code login is active. Other exceptions become RuntimeException.
     */
    @Override
    public EncodeMessageResponseMsg sendEncodeMessage(Activity activity, String smsBody, String sendMobile,
                                                      String recMobile, String localId, TokenOverdueCallBack tokenOverdueCallBack) {
        try {
            HttpPost httpPost = new HttpPost(getGetConfig().getEnvironment().getEncryptionMessageUrl() + "?method=save");

            // With no session: a stored account with an empty password cannot log in again, so
            // tokenOverdueCallBack is told and null returned. Otherwise a re-login is attempted,
            // and its failure is only printed.
            if (authSession == null) {
                KeyValuePare keyValuePare = accountManager.hasAccount();
                if (keyValuePare != null) {
                    if (TextUtils.isEmpty(keyValuePare.value)) {
                        tokenOverdueCallBack.callBack();
                        return null;
                    }
                    try {
                        accountManager.sendGet(keyValuePare.key, keyValuePare.value);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }


            Map<String, String> kv = new HashMap<>();
            // The session is dereferenced without a check here. If none resulted above, the
            // NullPointerException becomes a RuntimeException in the final catch.
            kv.put("Cookie", setCookie(authSession.getAuthentication(), null));
            Iterator<String> iterator = kv.keySet().iterator();
            String item = null;
            while (iterator.hasNext()) {
                item = iterator.next();
                String value = kv.get(item);
                if (value != null) {
                    httpPost.addHeader(item, value);
                }
            }
            DefaultHttpClient httpClient = new DefaultHttpClientFactory().create();

            // HttpConnectionParams values are in milliseconds: 30 s to connect and 120 s of socket
            // inactivity.
            httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
            httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 120000);

            //request body
            Map<String, String> requestMap = new HashMap<>();

            // The JSON body carries sender user id and pUserId from the session, both mobiles, the
            // text and localId. Gson writes null map values only when configured to, so a null
            // argument drops its key.
            requestMap.put("senduserid", authSession.getAuthentication().getUserId());
            requestMap.put("sendpuserid", authSession.getAuthentication().getpUserId());
            requestMap.put("sendmobile", sendMobile);
            requestMap.put("recmobile", recMobile);
            requestMap.put("smsbody", smsBody);
            requestMap.put("localid", localId);


            Gson gson = new Gson();


            String json = gson.toJson(requestMap);

            StringEntity stringEntity = new StringEntity(json, "UTF-8");
            httpPost.setEntity(stringEntity);


            HttpResponse httpResponse = httpClient.execute(httpPost);

            // A 401 is raised as TokenExpireException so the shared renewal in the catch below
            // handles it.
            if (httpResponse.getStatusLine().getStatusCode() == 401) {
                throw new TokenExpireException(401);
            }
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                String response = StreamUtils.streamToString(httpResponse.getEntity().getContent());
                return gson.fromJson(response, EncodeMessageResponseMsg
                        .class);
            } else if (httpResponse.getStatusLine().getStatusCode() == 401) {
                catchTokenExpire();
                if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                    return sendEncodeMessage(activity, smsBody, sendMobile, recMobile, localId, tokenOverdueCallBack);
                } else {
                    return new EncodeMessageResponseMsg("登陆失效，请重新登陆", "-1");
                }
            }
            // Any status other than 200 or 401 returns a bean with code "-1" rather than throwing.
            return new EncodeMessageResponseMsg("请求网络失败", "-1");
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return sendEncodeMessage(activity, smsBody, sendMobile, recMobile, localId, tokenOverdueCallBack);
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;
    }

    /**
     * Lists encrypted messages for mobile and smsIds using the getCookie header. Any non-401 reply
     * body is handed to Gson as is.
     */
    @Override
    public EncodeMessageResponseMsgList getEncodeMessageList(String mobile, String smsIds) {
        try {

            HttpPost httpPost = new HttpPost(getGetConfig().getEnvironment().getEncryptionMessageUrl()
                    + "?method=list");

            //添加header
            Map<String, String> kv = getCookie();
            // Copies each non-null header value onto the post; getCookie yields only the Cookie
            // entry.
            Iterator<String> iterator = kv.keySet().iterator();
            String item = null;
            while (iterator.hasNext()) {
                item = iterator.next();
                String value = kv.get(item);
                if (value != null) {
                    httpPost.addHeader(item, value);
                }
            }

            DefaultHttpClient httpClient = new DefaultHttpClientFactory().create();

            httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
            httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 120000);

            //request body
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("mobile", mobile);
            requestMap.put("smsids", smsIds);

            Gson gson = new Gson();

            String json = gson.toJson(requestMap);

            StringEntity stringEntity = new StringEntity(json, "UTF-8");
            httpPost.setEntity(stringEntity);

            HttpResponse httpResponse = httpClient.execute(httpPost);

            if (httpResponse.getStatusLine().getStatusCode() == 401) {
                throw new TokenExpireException(401);
            }

            String response = StreamUtils.streamToString(httpResponse.getEntity().getContent());

            return gson.fromJson(response,
                    EncodeMessageResponseMsgList.class);
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getEncodeMessageList(mobile, smsIds);
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;
    }

    /**
     * Deletes one encrypted message by smsId with the send flag. 401 renews and retries, 200
     * parses the reply, and any other status gives a "-1" bean.
     */
    @Override
    public EncodeMessageResponseMsg deleteEncodeMessageByID(String smsId, String send) {
        try {
            HttpPost httpPost = new HttpPost(getGetConfig().getEnvironment().getEncryptionMessageUrl() + "?method=del");

            //添加header
            Map<String, String> kv = getCookie();
            Iterator<String> iterator = kv.keySet().iterator();
            String item = null;
            while (iterator.hasNext()) {
                item = iterator.next();
                String value = kv.get(item);
                if (value != null) {
                    httpPost.addHeader(item, value);
                }
            }

            DefaultHttpClient httpClient = new DefaultHttpClientFactory().create();

            httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
            httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 120000);

            //request body
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("smsid", smsId);
            requestMap.put("send", send);

            Gson gson = new Gson();

            String json = gson.toJson(requestMap);

            StringEntity stringEntity = new StringEntity(json, "UTF-8");
            httpPost.setEntity(stringEntity);

            HttpResponse httpResponse = httpClient.execute(httpPost);

            if (httpResponse.getStatusLine().getStatusCode() == 401) {
                throw new TokenExpireException(401);
            }
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                String response = StreamUtils.streamToString(httpResponse.getEntity().getContent());

                return gson.fromJson
                        (response, EncodeMessageResponseMsg.class);
            }
            return new EncodeMessageResponseMsg("请求网络失败", "-1");
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return deleteEncodeMessageByID(smsId, send);
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;
    }

    /**
     * Deletes the card with cardId; runs only with a session.
     */
    @Override
    public SyncResponse<DelContactMycardProto.DelMyCardResponse> delMyCard(final int cardId) {
        final SyncResponse<DelContactMycardProto.DelMyCardResponse> response = new SyncResponse<DelContactMycardProto.DelMyCardResponse>();
        try {

            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getDelNameCardUrl());

            DelNameCardCommand command = new DelNameCardCommand(syncManager, httpTemplateFactory
                    .getHttpTemplate(), packet);


            command.setAdapter(new CommandAdapter<DelContactMycardProto.DelMyCardRequest, DelContactMycardProto
                    .DelMyCardResponse>() {
                @Override
                public DelContactMycardProto.DelMyCardRequest prepare() {
                    DelContactMycardProto.DelMyCardRequest.Builder builder = DelContactMycardProto.DelMyCardRequest.newBuilder();
                    builder.setCardId(cardId);

                    return builder.build();
                }

                @Override
                public void onComplete(DelContactMycardProto.DelMyCardResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });


            getAuthSession();
            if (authSession != null && authSession.getAuthentication() != null) {

                command.setCookie(authSession.getAuthentication());
                command.execute(null);
            }


            return response;

        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return delMyCard(cardId);
            }

        }
        return null;
    }

    /**
     * Marks the encrypted messages between sendMobile and recMobile as read. Same status handling
     * as deleteEncodeMessageByID.
     */
    @Override
    public EncodeMessageResponseMsg setEncryptionMessageRead(String sendMobile, String recMobile) {
        try {
            HttpPost httpPost = new HttpPost(getGetConfig().getEnvironment().getEncryptionMessageUrl() + "?method=updread");

            //添加header
            Map<String, String> kv = getCookie();
            Iterator<String> iterator = kv.keySet().iterator();
            String item = null;
            while (iterator.hasNext()) {
                item = iterator.next();
                String value = kv.get(item);
                if (value != null) {
                    httpPost.addHeader(item, value);
                }
            }

            DefaultHttpClient httpClient = new DefaultHttpClientFactory().create();

            httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
            httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 120000);

            Gson gson = new Gson();

            Map<String, String> map = new HashMap<>();
            map.put("sendmobile", sendMobile);
            map.put("recmobile", recMobile);

            String json = gson.toJson(map);

            StringEntity stringEntity = new StringEntity(json, "UTF-8");
            httpPost.setEntity(stringEntity);

            HttpResponse httpResponse = httpClient.execute(httpPost);

            if (httpResponse.getStatusLine().getStatusCode() == 401) {
                throw new TokenExpireException(401);
            }
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                String response = StreamUtils.streamToString(httpResponse.getEntity().getContent());

                return gson.fromJson
                        (response, EncodeMessageResponseMsg.class);
            }
            return new EncodeMessageResponseMsg("请求网络失败", "-1");
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return setEncryptionMessageRead(sendMobile, recMobile);
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;
    }

    /**
     * Requests an SMS verification code for mobileNum, sent as given. No cookie is attached.
     */
    @Override
    public SyncResponse<GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse> getAuthSmsCode(final String mobileNum) {

        final SyncResponse<GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse> response = new SyncResponse<GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse>();
        try {

            // The timestamp is 120 s ahead of now: at a clock value of 1,000,000 ms it would be
            // 1,120,000.
            Long timeStamp = System.currentTimeMillis() + 120 * 1000;
            // Converting through a string gives the same value; the final copy is what prepare
            // captures.
            final Long timestamp = Long.valueOf(Long.toString(timeStamp));

            String url = getGetConfig().getEnvironment().getGetAuthSmsCodeUrl();
            Packet packet = new Packet(Packet.MethodType.POST, url);

            AuthSmsCodeCommand command = new AuthSmsCodeCommand(httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest, GetAuthSmsVcodeProto
                    .GetAuthSMSVCodeResponse>() {
                @Override
                public GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest prepare() {

                    GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest.Builder builder = GetAuthSmsVcodeProto
                            .GetAuthSMSVCodeRequest.newBuilder();
                    builder.setEncryMobile(mobileNum);
                    builder.setTimestamp(timestamp);
                    return builder.build();
                }

                @Override
                public void onComplete(GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getAuthSmsCode(mobileNum);
            }

        }
        return null;
    }

    /**
     * 登录成功（code 为 0）时保存帐号，否则只返回应答
     *
     * @param mobileNum 手机号
     * @param authCode  验证码
     * @return
     */
    @Override
    public SyncResponse<GetAuthSmsLoginProto.AuthSMSLoginResponse> useAuthSmsCodeLogin(final String mobileNum, final
    String authCode) {

        // Runs the login, and on success builds the session and stores the account.
        final SyncResponse<GetAuthSmsLoginProto.AuthSMSLoginResponse> response = new SyncResponse<GetAuthSmsLoginProto.AuthSMSLoginResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            String url = platformConfig.getEnvironment().getUseAuthSmsCodeLoginUrl();
            Packet packet = new Packet(Packet.MethodType.POST, url);
            UseSmsCodeLoginCommand command = new UseSmsCodeLoginCommand(httpTemplateFactory.getHttpTemplate(), packet);

            command.setAdapter(new CommandAdapter<GetAuthSmsLoginProto.AuthSMSLoginRequest, GetAuthSmsLoginProto
                    .AuthSMSLoginResponse>() {
                @Override
                public GetAuthSmsLoginProto.AuthSMSLoginRequest prepare() {
                    GetAuthSmsLoginProto.AuthSMSLoginRequest.Builder builder = GetAuthSmsLoginProto
                            .AuthSMSLoginRequest.newBuilder();
                    builder.setEncryMobile(mobileNum);
                    builder.setEncryVcode(authCode);

                    return builder.build();
                }

                @Override
                public void onComplete(GetAuthSmsLoginProto.AuthSMSLoginResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            command.execute(null);

            // The order of && matters: isResponseOk is checked first, so getBody is read only
            // after a successful call.
            if (command.isResponseOk() && response.getBody().getCode() == 0) {
                authSession = new PlatformConfig();
                authSession.getAuthentication().setToken(response.getBody().getToken());
                // tokenExpires is stored as is here, with no current time added as accountAuth
                // does.
                Long newDateValue = (long) response.getBody().getTokenExpires();
                authSession.getAuthentication().setLastAuthTime(new Date(newDateValue));
                authSession.getAuthentication().setUserId(String.valueOf(response.getBody().getSyncUserId()));
                authSession.getAuthentication().setNumber(response.getBody().getMobileNum());
                authSession.getAuthentication().setSyncUserId(response.getBody().getSyncUserId());
                authSession.getAuthentication().setpUserId(response.getBody().getPUserId());


                // The password slot is an empty string. getAuthSession uses that blank value to
                // rebuild the session from these slots without a network call, and
                // sendEncodeMessage uses it to report an overdue token. codeLogin is not set by
                // this method.
                preferenceKeyManager.getAccountSettings().syncAccount().set(new KeyValuePare(response.getBody()
                        .getMobileNum(), "", response.getBody().getToken(), newDateValue, (response.getBody().getSyncUserId()), response.getBody().getPUserId(), response.getBody().getMobileNum()));
            }

            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return useAuthSmsCodeLogin(mobileNum, authCode);
            }

        }
        return null;
    }


    /**
     * Looks up the mobile number for imsi, sent as given, without a cookie. Exceptions other than
     * an expired token are printed and give null.
     */
    @Override
    public SyncResponse<GetMobileByImsiProto.GetMobileByIMSIResponse> getMDNByImsi(final String imsi) {

        final SyncResponse<GetMobileByImsiProto.GetMobileByIMSIResponse> response = new SyncResponse<GetMobileByImsiProto.GetMobileByIMSIResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            String url = platformConfig.getEnvironment().getGetMDNByImsiUrl();
            Packet packet = new Packet(Packet.MethodType.POST, url);
            GetMDNByImsiCommand command = new GetMDNByImsiCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);

            command.setAdapter(new CommandAdapter<GetMobileByImsiProto.GetMobileByIMSIRequest, GetMobileByImsiProto
                    .GetMobileByIMSIResponse>() {
                @Override
                public GetMobileByImsiProto.GetMobileByIMSIRequest prepare() {
                    GetMobileByImsiProto.GetMobileByIMSIRequest.Builder builder = GetMobileByImsiProto
                            .GetMobileByIMSIRequest.newBuilder();
                    builder.setEncryImsi(imsi);
                    return builder.build();
                }

                @Override
                public void onComplete(GetMobileByImsiProto.GetMobileByIMSIResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getMDNByImsi(imsi);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same request as getVIPHotEvent, except the member level comes from the memberLevel field
     * instead of a parameter. jobIdAndTime must be non-null.
     */
    @Override
    public SyncResponse<GetSysMsgProto.GetSysMsgResponse> getLifeMessageResponse(final String phoneNum, final Map
            <Integer, Long> jobIdAndTime) {
        final SyncResponse<GetSysMsgProto.GetSysMsgResponse> response = new SyncResponse<GetSysMsgProto.GetSysMsgResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetSysMsgUrl());

            GetSysMsgCommand command = new GetSysMsgCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetSysMsgProto.GetSysMsgRequest, GetSysMsgProto.GetSysMsgResponse>
                    () {
                @Override
                public GetSysMsgProto.GetSysMsgRequest prepare() {
                    GetSysMsgProto.GetSysMsgRequest.Builder build = GetSysMsgProto.GetSysMsgRequest.newBuilder();
                    List<GetSysMsgProto.RequestSysMsg> list = new ArrayList<GetSysMsgProto.RequestSysMsg>();
                    for (Integer key : jobIdAndTime.keySet()) {
                        GetSysMsgProto.RequestSysMsg.Builder builder = GetSysMsgProto.RequestSysMsg.newBuilder();
                        builder
                                .setJobServerId(key)
                                .setTimestamp(jobIdAndTime.get(key));
                        list.add(builder.build());
                    }
                    build
                            .setMobileNum(phoneNum)
                            .setImsi(getImsi())
                            .setMobileManufacturer(Device.getCurrent().getManufacturer())
                            .setMobileType(Device.getCurrent().getModel())
                            .addAllMessages(list)
                            .setPlatform(BaseTypeProto.Platform.ANDROID)
                            .setMember(memberLevel);

                    return build.build();
                }

                @Override
                public void onComplete(GetSysMsgProto.GetSysMsgResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            if (authSession != null) {
                command.setCookie(authSession.getAuthentication());
            }
            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getLifeMessageResponse(phoneNum, jobIdAndTime);
            }

        }
        return null;

    }

    /**
     * Exchanges accesstoken at the no-password auth endpoint. The cookie is attached only when a
     * session field exists.
     */
    @Override
    public SyncResponse<GetAuthNoPasswordProto.AuthNoPasswordResponse> getAuthNoPasswordResponse(final String
                                                                                                             accesstoken) {
        final SyncResponse<GetAuthNoPasswordProto.AuthNoPasswordResponse> response = new SyncResponse<GetAuthNoPasswordProto.AuthNoPasswordResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetAuthNoPasswordUrl());

            GetAuthNoPasswordCommand command = new GetAuthNoPasswordCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetAuthNoPasswordProto.AuthNoPasswordRequest, GetAuthNoPasswordProto
                    .AuthNoPasswordResponse>() {
                @Override
                public GetAuthNoPasswordProto.AuthNoPasswordRequest prepare() {
                    GetAuthNoPasswordProto.AuthNoPasswordRequest.Builder build = GetAuthNoPasswordProto
                            .AuthNoPasswordRequest.newBuilder();
                    build.setAccesstoken(accesstoken);
                    return build.build();
                }

                @Override
                public void onComplete(GetAuthNoPasswordProto.AuthNoPasswordResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            if (authSession != null) {
                command.setCookie(authSession.getAuthentication());
            }
            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getAuthNoPasswordResponse(accesstoken);
            }

        }
        return null;

    }

    /**
     * Reads the personal-centre module list, sending the platform value 1, with an optional
     * cookie.
     */
    @Override
    public SyncResponse<GetClientMoudleProto.GetClientMoudleResponse> getPersonCenterItemStatusResponse() {
        final SyncResponse<GetClientMoudleProto.GetClientMoudleResponse> response = new
                SyncResponse<GetClientMoudleProto.GetClientMoudleResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetClientModuleUrl());
            GetPersonCenterItemStatusCommand command = new GetPersonCenterItemStatusCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetClientMoudleProto.GetClientMoudleRequest, GetClientMoudleProto
                    .GetClientMoudleResponse>() {
                @Override
                public GetClientMoudleProto.GetClientMoudleRequest prepare() {
                    GetClientMoudleProto.GetClientMoudleRequest.Builder builder = GetClientMoudleProto
                            .GetClientMoudleRequest.newBuilder();
                    builder.setPlartForm(1);
                    return builder.build();
                }

                @Override
                public void onComplete(GetClientMoudleProto.GetClientMoudleResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            if (authSession != null) {
                command.setCookie(authSession.getAuthentication());
            }
            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getPersonCenterItemStatusResponse();
            }

        }
        return null;

    }

    /**
     * Lists server-side contact backups for the session's user id, parsed as an int in prepare.
     * Unlike the session-checked calls, this one re-logs in directly through sendGet when the
     * field is null, then attaches the cookie without a check.
     */
    @Override
    public SyncResponse<BackInTimeListProto.GetContactBackupListResponse> getServerBackInTimeList() {
        final SyncResponse<BackInTimeListProto.GetContactBackupListResponse> response = new SyncResponse<BackInTimeListProto.GetContactBackupListResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetBackInTimeListUrl());
            GetBackInTimeListCommand command = new GetBackInTimeListCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<BackInTimeListProto.GetContactBackupListRequest, BackInTimeListProto.GetContactBackupListResponse>() {
                @Override
                public BackInTimeListProto.GetContactBackupListRequest prepare() {
                    BackInTimeListProto.GetContactBackupListRequest.Builder build = BackInTimeListProto.GetContactBackupListRequest.newBuilder();
                    build.setUserId(Integer.parseInt(authSession.getAuthentication().getUserId()));
                    return build.build();
                }

                @Override
                public void onComplete(BackInTimeListProto.GetContactBackupListResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {
                }
            });

            // A sendGet failure is only printed. The cookie line after this needs a session, and a
            // null field there is not handled in this method.
            if (authSession == null) {
                KeyValuePare keyValuePare = accountManager.hasAccount();
                if (keyValuePare != null) {
                    try {
                        accountManager.sendGet(keyValuePare.key, keyValuePare.value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            command.setCookie(authSession.getAuthentication());

            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getServerBackInTimeList();
            }

        }


        return null;
    }

    /**
     * Reads one backup's details. The request ends up carrying the userId and bkId passed in. The
     * session id is parsed in prepare before userId is set, so a non-numeric session id still
     * throws there.
     */
    @Override
    public SyncResponse<BackInTimeInfoProto.GetContactBackupResponse> getServerBackInTimeInfo(final long userId, final long bkId) {
        final SyncResponse<BackInTimeInfoProto.GetContactBackupResponse> response = new SyncResponse<BackInTimeInfoProto.GetContactBackupResponse>();
        try {


            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetBackInTimeInfoUrl());
            GetBackInTimeInfoCommand command = new GetBackInTimeInfoCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<BackInTimeInfoProto.GetContactBackupRequest, BackInTimeInfoProto.GetContactBackupResponse>() {
                @Override
                public BackInTimeInfoProto.GetContactBackupRequest prepare() {
                    BackInTimeInfoProto.GetContactBackupRequest.Builder build = BackInTimeInfoProto.GetContactBackupRequest.newBuilder();
                    build.setUserId(Integer.parseInt(authSession.getAuthentication().getUserId()));
                    build.setUserId(userId);
                    build.setBackupId(bkId);
                    return build.build();
                }

                @Override
                public void onComplete(BackInTimeInfoProto.GetContactBackupResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });

            if (authSession == null) {
                KeyValuePare keyValuePare = accountManager.hasAccount();
                if (keyValuePare != null) {
                    try {
                        accountManager.sendGet(keyValuePare.key, keyValuePare.value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            command.setCookie(authSession.getAuthentication());

            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getServerBackInTimeInfo(userId, bkId);
            }

        }

        return null;
    }


    /**
     * Asks the server to restore backup backupId at version for userId, with the same re-login and
     * cookie handling as getServerBackInTimeList.
     */
    @Override
    public SyncResponse<BackInTimeRecoveryProto.BackupRecoveryResponse> getBackInTimeRecovery(final long userId, final long backupId, final int version) {
        final SyncResponse<BackInTimeRecoveryProto.BackupRecoveryResponse> response = new SyncResponse<BackInTimeRecoveryProto.BackupRecoveryResponse>();
        try {


            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetBackInTimeRecoveryUrl());
            GetBackInTimeRecoveryCommand command = new GetBackInTimeRecoveryCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<BackInTimeRecoveryProto.BackupRecoveryRequest, BackInTimeRecoveryProto.BackupRecoveryResponse>() {
                @Override
                public BackInTimeRecoveryProto.BackupRecoveryRequest prepare() {
                    BackInTimeRecoveryProto.BackupRecoveryRequest.Builder build = BackInTimeRecoveryProto.BackupRecoveryRequest.newBuilder();
                    build.setUserid(Integer.parseInt(authSession.getAuthentication().getUserId()));
                    build.setUserid(userId);
                    build.setBackupid(backupId);
                    build.setVersion(version);
                    return build.build();
                }

                @Override
                public void onComplete(BackInTimeRecoveryProto.BackupRecoveryResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });

            if (authSession == null) {
                KeyValuePare keyValuePare = accountManager.hasAccount();
                if (keyValuePare != null) {
                    try {
                        accountManager.sendGet(keyValuePare.key, keyValuePare.value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            command.setCookie(authSession.getAuthentication());

            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getBackInTimeRecovery(userId, backupId, version);
            }

        }
        return null;
    }

    /**
     * Deletes backup backupId for userId. Failures other than an expired token are printed and
     * give null.
     */
    @Override
    public SyncResponse<BackInTimeDeleteProto.GetContactBackupDeleteResponse> deleteContactBackInTime(final long
                                                                                                              userId, final long backupId) {
        final SyncResponse<BackInTimeDeleteProto.GetContactBackupDeleteResponse> response = new SyncResponse<BackInTimeDeleteProto.GetContactBackupDeleteResponse>();
        try {
            PlatformConfig platformConfig = getGetConfig();
            Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetContactBackupDeleteUrl());
            DeleteBackInTimeInfoCommand command = new DeleteBackInTimeInfoCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<BackInTimeDeleteProto.GetContactBackupDeleteRequest,
                    BackInTimeDeleteProto.GetContactBackupDeleteResponse>() {
                @Override
                public BackInTimeDeleteProto.GetContactBackupDeleteRequest prepare() {
                    BackInTimeDeleteProto.GetContactBackupDeleteRequest.Builder build = BackInTimeDeleteProto
                            .GetContactBackupDeleteRequest.newBuilder();
                    build.setUserId(userId);
                    build.setBackupId(backupId);
                    return build.build();
                }

                @Override
                public void onComplete(BackInTimeDeleteProto.GetContactBackupDeleteResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });

            if (authSession == null) {
                KeyValuePare keyValuePare = accountManager.hasAccount();
                if (keyValuePare != null) {
                    try {
                        accountManager.sendGet(keyValuePare.key, keyValuePare.value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            command.setCookie(authSession.getAuthentication());

            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return deleteContactBackInTime(userId, backupId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads the session on demand. If the field is set, it is returned untouched. A stored account
     * with a password is logged in again through sendGet. An account with a blank password is
     * rebuilt from the syncAccount slots. With no account the result is null.
     */
    @Override
    public PlatformConfig getAuthSession() {
        if (authSession == null) {
            KeyValuePare account = accountManager.hasAccount();
            // A non-blank password means a password login: sendGet is called, its failure is
            // printed, and the field is returned as it stands afterwards.
            if (account != null && account.key != null && StringUtils.isNotBlank(account.value)) {
                try {
                    accountManager.sendGet(account.key, account.value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (account != null && account.key != null) {
                authSession = new PlatformConfig();
                KeyValuePare syncAccount = preferenceKeyManager.getAccountSettings().syncAccount().get();
                String tel = syncAccount.key;
                String tel_vadifyCode = syncAccount.value;
                String token = syncAccount.tag.toString();
                // tag2 and tag3 are cast to Long, so a value stored under another type throws
                // ClassCastException from this method.
                Long lastAuthTime = (Long) syncAccount.tag2;
                Long syncUserId = (Long) syncAccount.tag3;
                String pUserId = syncAccount.tag4.toString();
                authSession.getAuthentication().setToken(token);
                Date date = new Date(lastAuthTime);
                authSession.getAuthentication().setLastAuthTime(date);
                authSession.getAuthentication().setUserId(String.valueOf(syncUserId));
                authSession.getAuthentication().setNumber(tel);
                authSession.getAuthentication().setSyncUserId(syncUserId);
                authSession.getAuthentication().setpUserId(pUserId);
            }
        }
        return authSession;
    }

    /**
     * Sends the transformed contacts with opType to the client trash endpoint. A null or empty
     * list sends only opType.
     */
    @Override
    public SyncResponse<ContactClientTrashProto.ContactClientTrashResponse> contactClentTransh(final List<Contact>
                                                                                                         contactList, final int opType
    ) {
        final SyncResponse<ContactClientTrashProto.ContactClientTrashResponse> response = new
                SyncResponse<ContactClientTrashProto.ContactClientTrashResponse>();
        try {

            final ContactToProtoTransformer transformer = new ContactToProtoTransformer();
            try {
                PlatformConfig platformConfig = getGetConfig();
                Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getContactClientTrashUrl());
                ContactClientTrashCommand command = new ContactClientTrashCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
                command.setAdapter(new CommandAdapter<ContactClientTrashProto.ContactClientTrashRequest, ContactClientTrashProto.ContactClientTrashResponse>() {
                    @Override
                    public ContactClientTrashProto.ContactClientTrashRequest prepare() {
                        ContactClientTrashProto.ContactClientTrashRequest.Builder build = ContactClientTrashProto.ContactClientTrashRequest.newBuilder();

                        if (contactList != null && contactList.size() > 0) {
                            List<ContactProto.Contact> newContact = new ArrayList<ContactProto.Contact>();
                            for (Contact oldContact : contactList) {
                                ContactProto.Contact contact = transformer.transform(oldContact);
                                newContact.add(contact);
                            }
                            build.addAllContact(newContact);
                        }
                        build.setOpType(opType);
                        return build.build();
                    }

                    @Override
                    public void onComplete(ContactClientTrashProto.ContactClientTrashResponse body) {
                        response.setBody(body);
                    }

                    @Override
                    public void onComplete(byte[] errorData) {

                    }
                });
                // The re-login runs first, then getAuthSession as a second attempt. The inner
                // catch swallows every exception, expired tokens included, so failures end printed
                // with the bodiless wrapper returned.
                if (authSession == null) {
                    KeyValuePare keyValuePare = accountManager.hasAccount();
                    if (keyValuePare != null) {
                        try {
                            accountManager.sendGet(keyValuePare.key, keyValuePare.value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                if (authSession == null) {

                    getAuthSession();

                }
                if (authSession != null && authSession.getAuthentication() != null) {
                    command.setCookie(authSession.getAuthentication());
                    command.execute(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return contactClentTransh(contactList, opType);
            }

        }
        return null;

    }

    /**
     * Posts an empty body with the session cookie. 200 parses the JSON, any other non-401 status
     * gives a bean with code "-2", and any other exception gives the same "-2" bean.
     */
    @Override
    public NetMessageValidBean getVipMemberOrderIsValid() {
        try {
            HttpPost httpPost = new HttpPost(getGetConfig().getEnvironment().getMemberStatusEnableUrl());
            DefaultHttpClient httpClient = new DefaultHttpClientFactory().create();

            httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
            httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 120000);

            // The field is read directly. A null session throws here, and the generic catch turns
            // that into the "-2" bean.
            httpPost.addHeader("Cookie", setCookie(authSession.getAuthentication(), null));

            Gson gson = new Gson();

            HttpResponse httpResponse = httpClient.execute(httpPost);

            if (httpResponse.getStatusLine().getStatusCode() == 401) {
                throw new TokenExpireException(401);
            }
            logger.error("##########response state code", httpResponse.getStatusLine().getStatusCode());
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                String jsonValue = StreamUtils.streamToString(httpResponse.getEntity().getContent());

                return gson.fromJson(jsonValue, NetMessageValidBean.class);

            } else {
                return new NetMessageValidBean("服务器繁忙,请稍后重试", "-2");
            }
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getVipMemberOrderIsValid();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return new NetMessageValidBean("服务器繁忙,请稍后重试", "-2");

        }
        return null;
    }

    /**
     * Files a complaint. prepare hands back the caller's request unchanged. The command runs even
     * without a session; only the cookie is skipped then.
     */
    @Override
    public SyncResponse<ComplaintProto.ComplaintResponse> sendCrankContent(final ComplaintProto.ComplaintRequest request) {
        final SyncResponse<ComplaintProto.ComplaintResponse> response = new SyncResponse<ComplaintProto.ComplaintResponse>();
        try {
            try {
                PlatformConfig platformConfig = getGetConfig();
                Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getComplaintUrl());
                SendCrankContentCommand command = new SendCrankContentCommand(httpTemplateFactory.getHttpTemplate(), packet);
                command.setAdapter(new CommandAdapter<ComplaintProto.ComplaintRequest, ComplaintProto.ComplaintResponse>() {
                    @Override
                    public ComplaintProto.ComplaintRequest prepare() {
                        return request;
                    }

                    @Override
                    public void onComplete(ComplaintProto.ComplaintResponse body) {

                        response.setBody(body);
                    }

                    @Override
                    public void onComplete(byte[] errorData) {
                    }
                });
                if (authSession == null) {
                    KeyValuePare keyValuePare = accountManager.hasAccount();
                    if (keyValuePare != null) {
                        try {
                            accountManager.sendGet(keyValuePare.key, keyValuePare.value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                if (authSession == null) {
                    getAuthSession();
                }

                if (authSession != null && authSession.getAuthentication() != null) {
                    command.setCookie(authSession.getAuthentication());


                }
                command.execute(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return sendCrankContent(request);
            }

        }
        return null;
    }

    /**
     * Queries complaints with the caller's request as is. Like sendCrankContent, it runs with or
     * without a cookie and swallows inner failures.
     */
    @Override
    public SyncResponse<ComplaintQueryProto.ComplaintQueryResponse> queryCrankContent(final ComplaintQueryProto.ComplaintQueryRequest request) {
        final SyncResponse<ComplaintQueryProto.ComplaintQueryResponse> response = new SyncResponse<ComplaintQueryProto.ComplaintQueryResponse>();
        try {
            try {
                PlatformConfig platformConfig = getGetConfig();
                Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getComplainQueryUrl());
                QueryCrankContentCommand command = new QueryCrankContentCommand(httpTemplateFactory.getHttpTemplate(), packet);
                command.setAdapter(new CommandAdapter<ComplaintQueryProto.ComplaintQueryRequest, ComplaintQueryProto.ComplaintQueryResponse>() {
                    @Override
                    public ComplaintQueryProto.ComplaintQueryRequest prepare() {
                        return request;
                    }

                    @Override
                    public void onComplete(ComplaintQueryProto.ComplaintQueryResponse body) {
                        response.setBody(body);
                    }

                    @Override
                    public void onComplete(byte[] errorData) {
                    }
                });

                if (authSession == null) {
                    KeyValuePare keyValuePare = accountManager.hasAccount();
                    if (keyValuePare != null) {
                        try {
                            accountManager.sendGet(keyValuePare.key, keyValuePare.value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                if (authSession == null) {
                    getAuthSession();
                }

                if (authSession != null && authSession.getAuthentication() != null) {
                    command.setCookie(authSession.getAuthentication());
                }
                command.execute(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return queryCrankContent(request);
            }

        }
        return null;
    }

    /**
     * Forwards the caller's token request unchanged, but only when a session exists; otherwise the
     * wrapper returns empty.
     */
    @Override
    public SyncResponse<GetXdTokenProto.GetXdTokenResponse> getXdToken(final GetXdTokenProto.GetXdTokenRequest
                                                                               request) {
        final SyncResponse<GetXdTokenProto.GetXdTokenResponse> response = new SyncResponse<GetXdTokenProto
                .GetXdTokenResponse>();
        try {
            try {
                PlatformConfig platformConfig = getGetConfig();
                Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getGetxdtokenUrl());
                GetXdTokenCommand command = new GetXdTokenCommand(httpTemplateFactory.getHttpTemplate(), packet);
                command.setAdapter(new CommandAdapter<GetXdTokenProto.GetXdTokenRequest, GetXdTokenProto
                        .GetXdTokenResponse>() {
                    @Override
                    public GetXdTokenProto.GetXdTokenRequest prepare() {
                        return request;
                    }

                    @Override
                    public void onComplete(GetXdTokenProto.GetXdTokenResponse body) {
                        response.setBody(body);
                    }

                    @Override
                    public void onComplete(byte[] errorData) {
                    }
                });
                if (authSession == null) {
                    KeyValuePare keyValuePare = accountManager.hasAccount();
                    if (keyValuePare != null) {
                        try {
                            accountManager.sendGet(keyValuePare.key, keyValuePare.value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                if (authSession == null) {
                    getAuthSession();
                }

                if (authSession != null && authSession.getAuthentication() != null) {
                    command.setCookie(authSession.getAuthentication());
                    command.execute(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return getXdToken(request);
            }

        }
        return null;
    }

    /**
     * Tells the server to log out, only when a session exists. authSession and the stored account
     * are left as they are here.
     */
    @Override
    public SyncResponse<LogoutProto.LogoutResponse> userLogout(final LogoutProto.LogoutRequest request) {
        final SyncResponse<LogoutProto.LogoutResponse> response = new SyncResponse<LogoutProto.LogoutResponse>();
        try {
            try {
                PlatformConfig platformConfig = getGetConfig();
                Packet packet = new Packet(Packet.MethodType.POST, platformConfig.getEnvironment().getLogoutUserUrl());
                LogOutCommand command = new LogOutCommand(httpTemplateFactory.getHttpTemplate(), packet);
                command.setAdapter(new CommandAdapter<LogoutProto.LogoutRequest, LogoutProto.LogoutResponse>() {
                    @Override
                    public LogoutProto.LogoutRequest prepare() {
                        return request;
                    }

                    @Override
                    public void onComplete(LogoutProto.LogoutResponse body) {
                        response.setBody(body);

                    }

                    @Override
                    public void onComplete(byte[] errorData) {

                    }
                });
                if (authSession == null) {
                    KeyValuePare keyValuePare = accountManager.hasAccount();
                    if (keyValuePare != null) {
                        try {
                            accountManager.sendGet(keyValuePare.key, keyValuePare.value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                if (authSession == null) {
                    getAuthSession();
                }

                if (authSession != null && authSession.getAuthentication() != null) {
                    command.setCookie(authSession.getAuthentication());
                    command.execute(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (!preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                return userLogout(request);
            }

        }
        return null;
    }

    /**
     * Gson serialises recList as a JSON array of NetMessageRec objects next to the three strings.
     * The map's Object values let the strings and the list share one body.
     */
    @Override
    public NetMessageSendResponseBean sendNetMessage(String memberLevel, String smsBody, String hasTitle,
                                                     List<NetMessageRec> recList) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("memberlevel", memberLevel);
        requestMap.put("smsbody", smsBody);
        requestMap.put("hastitle", hasTitle);
        requestMap.put("reclist", recList);
        return postJson(getGetConfig().getEnvironment().getGetNsmsUrl() + "?method=send", requestMap,
                NetMessageSendResponseBean.class, true);
    }

    /**
     * Asks for net-message usage at the given member level; null when the request fails.
     */
    @Override
    public NetMessageUsersBean getNetMessageUsage(String memberLevel) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("memberlevel", memberLevel);
        return postJson(getGetConfig().getEnvironment().getGetNsmsUrl() + "?method=usage", requestMap,
                NetMessageUsersBean.class, true);
    }

    /**
     * The empty map posts "{}" as the body.
     */
    @Override
    public NetMessageListBean getNetMessageList() {
        return postJson(getGetConfig().getEnvironment().getGetNsmsUrl() + "?method=list", new HashMap<String, Object>(),
                NetMessageListBean.class, true);
    }

    /**
     * messageIds go out as a JSON array under "ids".
     */
    @Override
    public NetMessageResponseMsg delNetMessage(List<String> messageIds) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", messageIds);
        return postJson(getGetConfig().getEnvironment().getGetNsmsUrl() + "?method=del", requestMap,
                NetMessageResponseMsg.class, true);
    }

    /**
     * Posts "{}" to the validity URL itself, with no method query.
     */
    @Override
    public WebMessageIsvalidBean getWebMessageIsvalid() {
        return postJson(getGetConfig().getEnvironment().getGetNsmsIsvalidUrl(), new HashMap<String, Object>(),
                WebMessageIsvalidBean.class, true);
    }

    /**
     * Reports resultDesc to the round-robin URL and parses the reply as a message bean.
     */
    @Override
    public EncodeMessageResponseMsg CTPassPollingResult(String resultDesc) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("resultdesc", resultDesc);
        return postJson(getGetConfig().getEnvironment().getGetCtpassCardRoundRobinUrl(), requestMap,
                EncodeMessageResponseMsg.class, true);
    }

    /**
     * Posts the JSON of the request with the login cookie and reads the JSON answer; null when the
     * request fails. An expired token is renewed once, as the other JSON calls do.
     */
    private <T> T postJson(String url, Object request, Class<T> responseType, boolean retryOnExpired) {
        try {
            HttpPost httpPost = new HttpPost(url);
            // getCookie may trigger a login first. If it throws, the generic catch below prints it
            // and null is returned.
            for (Map.Entry<String, String> header : getCookie().entrySet()) {
                if (header.getValue() != null) {
                    httpPost.addHeader(header.getKey(), header.getValue());
                }
            }
            DefaultHttpClient httpClient = new DefaultHttpClientFactory().create();
            httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
            httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 120000);
            Gson gson = new Gson();
            httpPost.setEntity(new StringEntity(gson.toJson(request), "UTF-8"));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            // A 401 becomes TokenExpireException and is caught just below, in this same method.
            if (httpResponse.getStatusLine().getStatusCode() == 401) {
                throw new TokenExpireException(401);
            }
            // Any status other than 200 or 401 falls through to null.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                return gson.fromJson(StreamUtils.streamToString(httpResponse.getEntity().getContent()), responseType);
            }
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
            if (retryOnExpired && !preferenceKeyManager.getAccountSettings().codeLogin().get()) {
                // The retry passes false, so a second 401 runs catchTokenExpire again but does not
                // recurse: at most two requests per call.
                return postJson(url, request, responseType, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getChatUserRegUrl() {
        return getGetConfig().getEnvironment().getChatUserRegUrl();
    }

    /**
     * Returns the URL only; no request is made.
     */
    @Override
    public String getIsChatUserRegisteredUrl() {
        return getGetConfig().getEnvironment().getChatUserHasRegUrl();
    }

    /**
     * Sends an empty support query with an optional cookie. An expired token runs catchTokenExpire
     * but is never retried, so that case gives null.
     */
    @Override
    public SyncResponse<GetCtpassIsSupportProto.CtpassIsSupportResponse> getCtpassIsSupport() {
        final SyncResponse<GetCtpassIsSupportProto.CtpassIsSupportResponse> response =
                new SyncResponse<GetCtpassIsSupportProto.CtpassIsSupportResponse>();
        try {
            Packet packet = new Packet(Packet.MethodType.POST, getGetConfig().getEnvironment().getGetMyCtpassIsSupport());
            GetCtpassIsSupport command = new GetCtpassIsSupport(httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetCtpassIsSupportProto.CtpassIsSupportRequest,
                    GetCtpassIsSupportProto.CtpassIsSupportResponse>() {
                @Override
                public GetCtpassIsSupportProto.CtpassIsSupportRequest prepare() {
                    return GetCtpassIsSupportProto.CtpassIsSupportRequest.newBuilder().build();
                }

                @Override
                public void onComplete(GetCtpassIsSupportProto.CtpassIsSupportResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            if (authSession != null) {
                command.setCookie(authSession.getAuthentication());
            }
            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
        }
        return null;
    }

    /**
     * Sends mobile with a request id and random value. The cookie is optional, and an expired
     * token is handled without a retry, giving null.
     */
    @Override
    public SyncResponse<GetCtpassCardOtaCom.GetCtpassCardOtaComResponse> getCtpassCardOtaComResponse(final String mobile) {
        final SyncResponse<GetCtpassCardOtaCom.GetCtpassCardOtaComResponse> response =
                new SyncResponse<GetCtpassCardOtaCom.GetCtpassCardOtaComResponse>();
        try {
            Packet packet = new Packet(Packet.MethodType.POST,
                    getGetConfig().getEnvironment().getCtpassCardOtaComResponseUrl());
            GetCtPassCardOtaComCommand command = new GetCtPassCardOtaComCommand(syncManager,
                    httpTemplateFactory.getHttpTemplate(), packet);
            command.setAdapter(new CommandAdapter<GetCtpassCardOtaCom.GetCtpassCardOtaComRequest,
                    GetCtpassCardOtaCom.GetCtpassCardOtaComResponse>() {
                // reqid is the current time in milliseconds, so two requests in the same
                // millisecond share it. nextInt(100000000) draws from 0 to 99,999,999 and prints
                // without leading zeros.
                @Override
                public GetCtpassCardOtaCom.GetCtpassCardOtaComRequest prepare() {
                    // reqid names this request; random is the challenge the card answers.
                    return GetCtpassCardOtaCom.GetCtpassCardOtaComRequest.newBuilder()
                            .setReqid(String.valueOf(System.currentTimeMillis()))
                            .setRandom(String.valueOf(new java.security.SecureRandom().nextInt(100000000)))
                            .setMobile(mobile)
                            .build();
                }

                @Override
                public void onComplete(GetCtpassCardOtaCom.GetCtpassCardOtaComResponse body) {
                    response.setBody(body);
                }

                @Override
                public void onComplete(byte[] errorData) {

                }
            });
            if (authSession != null) {
                command.setCookie(authSession.getAuthentication());
            }
            command.execute(null);
            return response;
        } catch (TokenExpireException tokenExpireException) {
            catchTokenExpire();
        }
        return null;
    }

}
