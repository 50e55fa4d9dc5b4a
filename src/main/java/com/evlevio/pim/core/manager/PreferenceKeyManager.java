/*
 * Declares typed access to many application settings. PreferenceKeyManager hands out one group
 * object per area, such as account, sync, dialing, messages, interception and permissions, and
 * each group method returns a Key whose get and set read and write one value of the stated type.
 * Where those values are kept is left to implementations. Only the fast-dial NineKeyMap holds
 * working logic: a fixed list of nine entries with indexes 1 to 9 that callers look up, fill,
 * clear and match against one-digit dial-pad input.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.TimeTick;
import com.evlevio.pim.foundation.lang.model.plugin.City;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Each getter returns one group interface declared below. getNameCardSetting returns
 * NameCardSettings and getNfcSetting returns NfCSetting, so a getter's name does not always spell
 * its type.
 */
public interface PreferenceKeyManager {

    public AccountSettings getAccountSettings();

    public LoginSettings getLoginSettings();

    public SyncSetting getSyncSetting();

    public SameContactMergeSettings getSameContactMergeSettings();

    public DialSettings getDialSettings();

    public ContactSettings getContactSettings();

    public SysMsgSetting getSysMsgSetting();

    public InterceptSetting getInterceptSetting();

    public DeviceBootSettings getDeviceBootSettings();

    public LocationSettings getLocationSettings();

    public AuthWithNoPasswordSettings getAuthWithNoPasswordSettings();

    public LaunchSettings getLaunchSettings();

    public WebLifeUpdateSettings getWebLifeUpdateSettings();

    public MessageSettings getMessageSettings();

    public CallSettings getCallSettings();

    public SafeSetting getSafeSetting();

    public NameCardSettings getNameCardSetting();

    public PermissionSettings getPermissionSettings();

    public DialKeyboardGuidSetting getDialKeyboardGuidSetting();

    public MyCardSharedSetting getMyCardSharedSetting();

    public NfCSetting getNfcSetting();

    public XDSettings getXDSettings();

    public SplashSettings getSplashSettings();

    public ContactBackupSetting getContactBackupSetting();

    public ADSettings getADSettings();

    public CTPassSettings getCTPassSettings();

    /**
     * Typed handle on one setting: set stores a value of type T and get reads it back; nothing
     * here defines what get yields before the first set.
     */
    public interface Key<T> {

        public T get();

        public void set(T t);
    }

    public interface AccountSettings {

        Key<Integer> downLoadAllNameCardCode();

        Key<Long> smsCurrentTime();

        Key<Long> oneDayTime();

        Key<Integer> smsUseTimes();

        Key<Long> updateCityTime();

        Key<Long> updateCategoryTime();

        /**
         * Unlike most keys, these two hold whole model objects, City and KeyValuePare, so an
         * implementation has to be able to store and rebuild those types.
         */
        Key<City> chooseCity();

        Key<KeyValuePare> syncAccount();

        Key<Boolean> noPasswd21CnLogin();

        Key<Boolean> codeLogin();

        Key<Boolean> ctpassLogin();

        Key<String> lastLogInAccount();

        Key<Boolean> defualtEnableSurfingAccount();

        Key<Boolean> checkImportSIM();
    }

    public interface LoginSettings {
        Key<String> loginMode();
    }

    public interface LocationSettings {
        Key<String[]> geo();

        Key<String> city();

        Key<String> province();

    }

    public interface ContactSettings {

        /**
         * Holds one of the AutoSyncType constants declared just below rather than a string or
         * number.
         */
        Key<AutoSyncType> syncSetting();

        public static enum AutoSyncType {
            MANUAL, CONTACT_MODIFY_AUTO, REGULAR_AUTO, REGULAR_PER_WEEK, REGULAR_PER_MONTH
        }

        Key<Boolean> contact();

        Key<Boolean> contactPhoto();

        Key<Boolean> contactKeyboardSetting();

        Key<Boolean> contactTitleSetting();

        Key<Boolean> displayNoNumberContacts();

        Key<Boolean> displayContactBack();

        Key<Boolean> updateContactBack();

        Key<Integer> contactChangedCount();

        Key<Integer> displayTabsEwm();

        Key<Integer> displayTabOnBoot();

        Key<Boolean> displayTabSystemEwm();

        Key<Boolean> copyCommTelDataBases();

        Key<Boolean> syncContactPhoto();

        Key<Long> lastReceiveContactSharedTime();

        Key<Boolean> displayAttribution();

        Key<Boolean> onlyUpdateInWIFI();

        Key<Long> lastExecuteTimeByContactUpdate();

        Key<Long> lastExecuteTimeByContactSchedule();

        Key<Long> frenquenceByContactSchedule();

        Key<Boolean> lifeOpenSetting();

        Key<Boolean> lifeJobSetting();

        Key<Boolean> lifeHomemakingSetting();

        Key<Boolean> lifeAppOpenSetting();

        Key<Boolean> lifeHouseSetting();

        Key<Integer> clientCalllogCount();

        Key<Integer> serverCalllogCount();

        Key<Integer> clientSmsCount();

        Key<Integer> serverSmsCount();

        Key<Boolean> displayGroupList();

        Key<Integer> mergeCalllogCount();

        /**
         * lastTime is an Integer, unlike the Long time keys elsewhere in these groups.
         */
        Key<Integer> lastTime();

        Key<Integer> contactLength();

        Key<Integer> serverContactLength();

        Key<Boolean> syncAlert();

        /**
         * uploadAlert and downloadAlert are the only accessors in this group that take an
         * argument; what the flag selects is up to the implementation and is not declared here.
         */
        Key<Boolean> uploadAlert(boolean flag);

        Key<Boolean> downloadAlert(boolean flag);

        Key<String> downloadHcodeSetting();

        Key<Integer> serverSyncCount();

        //最后搜索内容
        Key<String> searchHistoryString();

        //最后搜索历史记录
        Key<List<String>> searchListLogString();

        // 是否开启常驻通知
        Key<Boolean> stayOnStatusBar();

        // select syncAccount
        Key<Device.Account[]> selectedAccountNames();

        // 是否显示个人名片共享切换
        Key<Boolean> myCardSharedSetting();

        Key<Integer> contactFontSize();
    }

    public interface SysMsgSetting {
        Key<Integer> frequencySysMsg();

        Key<Integer> frequencySplash();

        // 系统下拉消息提示
        Key<Boolean> newSysMsgInform();

        Key<Boolean> wifiInform();

        //当前系统消息提示时间(上次提示时间)
        Key<Long> SysMsgPromptTime();

        // 系统消息配置文件检测时间
        Key<Long> sysMsgLastExecuteTime();

        // 咨询消息配置文件检测时间
        Key<Long> webMsgLastExecuteTime();

        // 系统广告配置文件检测时间
        Key<Long> splashLastExecuteTime();

        Key<Integer> frequencyJar();

        Key<Integer> frequencyWeb();

        // laodjar检测时间
        Key<Long> laodjarLastExecuteTime();

        //  更新离线加包时间
        Key<Long> getPimPlatformLastExecuteTime();

        //系统消息配置文件地址
        Key<String> urlSetting();

        //正常启动pim更新离线包标志
        Key<Boolean> normalStartFlag();

        Key<Integer> frequencyLoadJar();

        // 网络短信协议提示
        Key<Boolean> isShowNetSmsProtocol();

        Key<Integer> vipLevel();

        Key<Long> autoSendCallEndAdLastExecuteTime();

        //联系人系统广告检测时间
        Key<Long> contactADLastExecuteTime();

        Key<Boolean> encryptionMessageShowRead();

        Key<Boolean> encryptionMessageNotify();

        /**
         * These two keys use enums nested in SyncSetting, so renaming or moving
         * SyncEncryptionMessageScheme or SyncEncryptionMessageSaveTimeType also affects this
         * interface.
         */
        Key<SyncSetting.SyncEncryptionMessageScheme> encryptionMessageScheme();

        Key<SyncSetting.SyncEncryptionMessageSaveTimeType> encryptionMessageSaveTime();

        //联系人系统广告频率
        Key<Integer> frequencyContactAD();

        Key<Integer> refuseCount();

        Key<String> refuseTime();

        //开启备份提示
        Key<Boolean> backupHint();

        Key<Long> sysLocalWebMsgLastExecuteTime();
    }

    public interface SyncSetting {
        /**
         * Despite its name this key holds a Boolean, not a time.
         */
        Key<Boolean> firstEnterTime();

        /**
         * The get-prefixed methods in this group still return Key handles, not values; call get()
         * on the result to read the stored value.
         */
        Key<Long> getSyncCallLastTime();

        Key<Long> checkServerCountTime();

        Key<Long> getSyncMsgLastTime();

        Key<Long> getSyncContactLastTime();

        Key<Long> getSyncContactTime();

        Key<Integer> getPublicTelephone();

        Key<Integer> getupdateContactNum();

        Key<SyncRemindType> syncRemindType();

        /**
         * 客户端地址薄和服务端地址薄是否完成同步的标志, false为完成同步动作
         */
        Key<Boolean> syncContactIsRunning();

        Key<Boolean> syncTitleSetting();

        Key<Boolean> uploadAlertSync();

        Key<Boolean> downloadAlertSync();

        Key<Boolean> uploadCallSync();

        Key<Boolean> downloadCallSync();

        Key<Boolean> uploadSmsSync();

        Key<Boolean> downloadSmsSync();

        Key<Boolean> downContactSync();

        Key<Boolean> uploadContactSync();

        Key<Boolean> syncTypeFromHand();

        Key<Boolean> slowSyncState();

        Key<Boolean> slowSyncSuccess();

        Key<Integer> getHCodeVersion();

        Key<String> syncFastQRCodeValue();

        Key<String> syncNameCardVersion();

        Key<String> syncNameCardPortraitVersion();


        //自动上传状态
        Key<Boolean> ghostFlag();

        //最后上传时间
        Key<String> ghostUploadLastTime();

        //最后一次上传的机型名称
        Key<String> ghostLastModel();

        public static enum SyncEncryptionMessageSaveTimeType {
            READ_DELETE, TYPE_DAY, TYPE_WEEK, TYPE_FOREVER
        }

        public static enum SyncEncryptionMessageScheme {
            TYPE_3DES, TYPE_AES128, TYPE_AES256
        }

        public static enum SyncRemindType {
            UNKNOW, REMIND_NOT, REMIND_DAY, REMIND_THREE, REMIND_WEEK, REMIND_MONTH
        }
    }

    public interface SameContactMergeSettings {
        Key<Boolean> mergeSuccess();
    }

    public interface DialSettings {
        Key<Boolean> dialSound();

        Key<Boolean> dialShark();

        Key<Boolean> dialConfirm();

        Key<Boolean> dialPhoneNumberRecog();

        Key<String> editDialPhone();

        Key<String> ipPrefix();

        Key<Boolean> dialLocationAddress();

        Key<Boolean> dialCallEndWindow(); //挂断后显示号码归属地悬浮窗

        Key<Boolean> remindFirstdialLocation();

        Key<Boolean> dialSuccessSharkTitle();

        Key<Boolean> dialFailureSharkTitle();

        Key<Integer> proCurrentIndex();

        /**
         * The key stores a whole NineKeyMap, so every fast-dial slot is read and written together
         * as one object.
         */
        Key<NineKeyMap> fastDialKey();

        // 快速拨号键 1-9 的配置，1 默认为语音信箱
        class NineKeyMap {
            /**
             * NineKeyMap is nested in an interface, so it is implicitly public and static, and new
             * DialSettings.NineKeyMap() needs no outer instance. Arrays.asList gives a fixed-size
             * list of nine entries with indexes 1 to 9 in order. Replacing an element works, but
             * add or remove throw UnsupportedOperationException, so there are always nine slots.
             * Only entry 1 starts with a title, and no entry starts with a number.
             */
            List<NineKey> nineKeyMaps = Arrays.asList(new NineKey[]{new NineKey(1, "\u8bed\u97f3\u4fe1\u7bb1"),
                    new NineKey(2), new NineKey(3), new NineKey(4), new NineKey(5), new NineKey(6), new NineKey(7),
                    new NineKey(8), new NineKey(9)});

            /**
             * Returns the live list, not a copy, so changing a NineKey taken from it changes this
             * map.
             */
            public List<NineKey> getNineKeyMaps() {
                return nineKeyMaps;
            }

            /**
             * Returns the first entry with this index, or null when none matches.
             */
            public NineKey findByIndex(int index) {
                // Linear scan that compares each entry's public index field; the default list
                // needs at most nine comparisons.
                for (NineKey key : nineKeyMaps) {
                    if (key.index == index) {
                        return key;
                    }
                }
                return null;
            }

            /**
             * Empties the entry's number, title, contactId and rawContactId but keeps its index, so
             * put on that index can set it again.
             */
            public void clear(int index) {
                // Same linear match as findByIndex, done inline; an index with no entry, such as
                // 0, leaves the map unchanged.
                for (NineKey key : nineKeyMaps) {
                    if (key.index == index) {
                        // number becomes an empty string rather than null, so a caller that tests
                        // matchNumber's result for null sees a cleared slot as non-null, while a
                        // slot that was never set still gives null.
                        key.number = "";
                        // The title is dropped for every index, including index 1, which loses the
                        // title it was created with.
                        key.title = null;
                        key.contactId = 0;
                        key.rawContactId = 0;
                        // Stops after the first matching entry, so only one slot is cleared even
                        // if two entries shared an index.
                        break;
                    }
                }
            }

            /**
             * Silently ignores an index with no matching entry, such as 0 or 10.
             */
            public void put(int index, String title, String number, long contactId, long rawContactId) {
                // Reuses findByIndex, so put and clear agree on which entry an index refers to.
                NineKey key = findByIndex(index);
                if (key != null) {
                    // All four fields are overwritten exactly as given, including a null title or
                    // number; the entry's index never changes.
                    key.title = title;
                    key.number = number;
                    key.contactId = contactId;
                    key.rawContactId = rawContactId;
                }
            }

            // 输入为单个数字 1-9 时返回对应快速拨号键的号码
            public String matchNumber(String input) {
                // Input that StringUtils.isBlank reports as blank yields null before any digit
                // check.
                if (StringUtils.isBlank(input)) {
                    return null;
                }
                // Requires exactly one character that StringUtils.indexOf locates in the digit
                // string before any parsing; "12" fails the length check and returns null.
                if (StringUtils.indexOf("123456789", input) > -1 && input.length() == 1) {
                    // Integer.parseInt turns the single digit into a slot index, so "5" becomes 5;
                    // a slot that put never filled returns null because its number was never set.
                    NineKey key = findByIndex(Integer.parseInt(input));
                    return key == null ? null : key.number;
                }
                return null;
            }

            /**
             * Serializable and mutable through public fields, so slots change either through
             * NineKeyMap's methods or by writing directly to the entries returned by
             * getNineKeyMaps.
             */
            public static class NineKey implements Serializable {
                public long contactId;
                public String number;
                public long rawContactId;
                public int index;
                public String title;

                /**
                 * All fields keep their defaults: index 0, both ids 0, and a null number and
                 * title.
                 */
                public NineKey() {
                }

                /**
                 * number and title stay null until put sets them.
                 */
                public NineKey(int index) {
                    this.index = index;
                }

                public NineKey(int index, String title) {
                    this.index = index;
                    this.title = title;
                }
            }
        }

    }

    public interface DeviceBootSettings {

        Key<Long> pimFirstVersion();

        Key<Boolean> checkStartupFirst();

        Key<Boolean> checkFirstImportSimCard();

        Key<Boolean> checkFirstUpgrade();

        Key<Boolean> checkNeverUpgrade();

        Key<Boolean> checkNeverDisplayAccount();

        Key<String> deviceVersion();

        Key<Boolean> systemPermissionPrompt();

        Key<Boolean> schemaReported();

        Key<Boolean> checkFirstVersionPop();

        Key<Boolean> flowMessage();

        Key<Boolean> flowLocationMessage();
    }

    public interface InterceptSetting {
        Key<String> mustRecordPhone();

        Key<Boolean> openIntercept();

        Key<Boolean> hasGrantedCrankReport();

        Key<Boolean> isChecks();

        Key<Integer> interceptStyle();

        Key<Boolean> isSoundCheck();

        Key<Boolean> notifyIntercept();

        Key<Boolean> hasGrantedDHB();

        Key<Boolean> hasReadCallLogMarkTutorial();

        Key<Boolean> hasReadCrankInterceptTutorial();

        Key<Integer> interceptVoice();

        Key<Boolean> isChecks2();

        Key<Boolean> isSoundCheck2();

        Key<Boolean> isChecks3();

        Key<Boolean> isSoundCheck3();

        Key<Boolean> isChecks4();

        Key<Boolean> isSoundCheck4();

        Key<Boolean> isChecks5();
    }

    public interface WebLifeUpdateSettings {
        Key<Integer> webLifeUpdateVersion();
    }

    public interface MessageSettings {
        Key<Boolean> newMessageNotification();

        Key<String> newMessageSoundUri();

        Key<Boolean> shakeNewMessage();

        Key<Boolean> newMessageSound();

        Key<Boolean> isEnableMessageSound();

        Key<Boolean> avoidMessageNotification();

        Key<Boolean> isLifeNotification();

        Key<Boolean> newMessagePop();

        Key<Integer> windowHeight();

        Key<Boolean> mainMessageAlert();

        Key<Long[]> favoriteMessages();

        Key<Boolean> contextClick();

        /**
         * 启用系统通知栏
         */
        Key<Boolean> enableUseSystem();

        Key<String[]> fastReplyMessages();

        Key<String[]> messageTemplates();

        Key<String> signature();

        Key<Boolean> authenticationIsFailure();
    }

    // about login
    public interface AuthWithNoPasswordSettings {
        Key<String> accessTocken();

        Key<String> refreshToken();

        Key<String> openId();

        /**
         * atExpiresIn and rfExpiresIn are Long values whose unit this interface leaves open.
         */
        Key<Long> atExpiresIn();

        Key<Long> rfExpiresIn();

        Key<Long> authTimeStamp();
    }

    // about permission
    public interface PermissionSettings {
        Key<Boolean> hasShowContactPermissons();

        Key<Boolean> hasShowPhoneStatePermissons();

        Key<Boolean> hasShowGetAccoutPermissons();

        Key<Boolean> hasShowStorePermissons();

        Key<Boolean> hasShowCameraPermissions();

        Key<Boolean> hasShowRequestOrderPermissons();

        Key<Boolean> hasShowRequestInstallPermissons();

        Key<Boolean> settingDefaultSmsApp();

        Key<Boolean> settingDefaultDialApp();

        Key<Boolean> settingDefaultContactApp();

        Key<Boolean> hasShowCallLogPermissons();

        Key<Boolean> hasShowCallPhonePermissons();

        Key<Boolean> hasShowWifiPermissons();
    }

    // for dialkeyboard tutorial
    public interface DialKeyboardGuidSetting {
        Key<Boolean> useDigitKeyboardTutorial();

        Key<Boolean> useFullKeyboardTutorial();
    }

    // 分享名片是否启用短链接
    public interface MyCardSharedSetting {
        Key<Boolean> myCardSharedURL();
    }


    public interface NfCSetting {
        Key<Boolean> nfcDeviceNotify();
    }

    public interface NameCardSettings {
        // 判断是否读过名片夹教程
        Key<Boolean> hasReadTutorial();

        //记录首次进入名片夹
        Key<Boolean> isFirstJoinNameCardWallet();

        //记录是否首次进入名片夹并上传名片后的状态，不能单独使用，要结合isFirstJoinNameCardWallet一起使用
        Key<Boolean> isUploadNameCard();

        /**
         * 记录上传名片到服务器的时间
         */
        Key<Long> setUploadNameCardTime();

        // 记录上传名片到服务器的方式是自动还是手动
        Key<Integer> UploadNameCardPosition();

        Key<Boolean> useNfcShareCallingCard();

        Key<Boolean> useCrankAndReporting();

        Key<Boolean> isNewNamecard();

        Key<Boolean> useNfcShareMyCallingCard();
    }

    public interface XDSettings {

        Key<String> token();
    }

    /**
     * 挂机广告
     */
    public interface ADSettings {
        Key<String> userAgentInfo();

        Key<Integer> dailyRequestTimes();

        Key<String> lastRequestTime();

        Key<String> advertiserID();
    }

    public interface CTPassSettings {
        Key<Boolean> isSupport();

        Key<Boolean> isCapInstalled();
    }

    public interface LaunchSettings {
        Key<Boolean> agreed();
    }

    public interface SplashSettings {
        Key<Boolean> isCanEnter();
    }

    public interface CallSettings {

        Key<Integer> missedCalls();

        /**
         * Holds a list of TimeTick values; the interface does not say whether get returns the
         * stored list or a copy.
         */
        Key<List<TimeTick>> timeTick();
    }


    /**
     * 安全设置
     */
    public interface SafeSetting {
        Key<Boolean> uimVerify();
    }

    public interface ContactBackupSetting {
        // 是否首次进入通讯录备份页面
        Key<Boolean> isFirstEnterContactBackup();

        // 通讯录自动备份频率
        Key<Integer> contactBackupFrequency();

        Key<Boolean> openAutoBackupContact();

        // 通讯录ID手柄变更自动更新上传
        Key<Boolean> autoUploadByUpdate();

        // 通讯录ID手柄重启自动更新上传
        Key<Boolean> autoUploadByLaunch();

        // 通讯录ID手柄定期自动更新上传
        Key<Boolean> autoUploadBySchedule();

        /**
         * 最近一次成功备份的时间
         */
        Key<Long> syncLastTime();

        // 提示通讯录正在备份
        Key<Boolean> hintAutoUploading();

        // 移动网络下是否备份头像
        Key<Boolean> BackupHandProtraitMobileNet();

        Key<Boolean> openUnlimitedRecoveryMemberShip();

        /**
         * 无限恢复会员开通时间
         */
        Key<String> unlimitedRecoveryOpentedTime();
    }

}
