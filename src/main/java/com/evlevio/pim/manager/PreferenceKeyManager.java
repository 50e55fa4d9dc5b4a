package com.evlevio.pim.manager;

import com.britero.foundation.adapter.Device;
import com.britero.foundation.share.model.KeyValuePare;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * PreferenceKeyManager provides two-level objects. Instance of PreferenceKeyManager represents
 * multiple groups of preference fields, each nested interface represents a group of independent
 * fields, each exposed as a {@link Key}.
 *
 */
public interface PreferenceKeyManager {

    AccountSettings getAccountSettings();
    
    DeviceBootSettings getDeviceBootSettings();
    
    DialSettings getDialSettings();

    ContactSettings getContactSettings();
    
    MessageSettings getMessageSettings();

    interface Key<T> {
        void set(T t);

        T get();
    }
    
    /**
     * Account preferences 
     *
     */
    public interface AccountSettings {
        Key<Boolean> checkImportSIM();
        
        Key<Device.Account> defaultAccount();
        
        Key<KeyValuePare> syncAccount();
        
        Key<Boolean> defualtEnableSurfingAccount();
    }
    
    /**
     * Device Information
     *
     */
    public interface DeviceBootSettings {
        Key<String> deviceVersion();
        
        Key<Boolean> checkNeverUpgrade();
        
        Key<Boolean> checkFirstUpgrade();
        
        Key<Boolean> checkFirstVersionPop();
        
        Key<Boolean> checkStartupFirst();
        
        Key<Boolean> schemaReported();
        
        Key<Boolean> checkFirstImportSimCard();
        
        Key<Boolean> checkNeverDisplayAccount();
    }

    /**
     * Dial preferences
     */
    public interface DialSettings {

        Key<Boolean> dialConfirm();

        Key<Boolean> dialShark();
        
        Key<Boolean> dialSound();

        Key<NineKeyMap> fastDialKey();

        Key<String> ipPrefix();
        
        Key<Boolean> dialSuccessSharkTitle();
        
        Key<Boolean> dialFailureSharkTitle();

        public class NineKeyMap {
            List<NineKey> nineKeyMaps = Arrays.asList(
                    new NineKey(1, "语音信箱"),
                    new NineKey(2),
                    new NineKey(3),
                    new NineKey(4),
                    new NineKey(5),
                    new NineKey(6), new NineKey(7),
                    new NineKey(8), new NineKey(9));

            public List<NineKey> getNineKeyMaps() {
                return nineKeyMaps;
            }

            public NineKeyMap() {
            }

            public NineKey findByIndex(int index) {
                for (NineKey key : this.nineKeyMaps) {
                    if (key.index == index) {
                        return key;
                    }
                }
                return null;
            }

            public void clear(int index) {
                for (NineKey key : this.nineKeyMaps) {
                    if (key.index == index) {
                        key.index = 0;
                        key.number = "";
                        break;
                    }
                }
            }

            public void put(int index, String title, String number, long contactId) {
                NineKey key = findByIndex(index);
                if (key != null) {
                    key.title = title;
                    key.number = number;
                    key.contactId = contactId;
                }
            }

            public String matchNumber(String chr) {
                String number = null;
                if (!StringUtils.isBlank(chr) && StringUtils.indexOf("123456789", chr) > -1){
                    if( chr.length() == 1){
                       NineKey key = this.findByIndex(Integer.parseInt(chr));
                       // A cleared key no longer carries its index
                       if (key != null) {
                           number = key.number;
                       }
                    }
                }
                return number;
            }

            public static class NineKey implements Serializable {
                public int index;
                public long contactId;
                public String title;
                public String number;

                public NineKey() {
                }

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

    /**
     * Message preferences
     * 
     *
     */
    public interface MessageSettings {

        Key<Boolean> enableUseSystem();
        
        Key<Boolean> enableSignature();
        
        Key<String> signature();

        Key<String> newMessageSoundUri();

        Key<Boolean> newMessageNotification();

        Key<Boolean> newMessageSound();
        
        Key<Boolean> newMessagePop();
        
        Key<Boolean> mainMessageAlert();

        Key<Boolean> isEnableMessageSound();

        Key<Boolean> shakeNewMessage();
        
        Key<Boolean> contextClick();
        
        Key<Boolean> avoidMessageNotification();
        
        Key<String[]> messageTemplates();
        
        Key<Long[]> favoriteMessages();

    }

    /**
     * Contact preferences
     * 
     *
     */
    public interface ContactSettings {
        Key<Integer> lastTime();
        
        Key<Integer> contactLength();
        
        Key<Integer> serverContactLength();
        
        Key<Integer> serverSmsCount();
        
        Key<Integer> clientSmsCount();
        
        Key<Integer> serverCalllogCount();
        
        Key<Integer> clientCalllogCount();
        
        Key<Integer> contactChangedCount();
        
        Key<Integer> serverSyncCount();
        
        Key<Integer> displayTabOnBoot();
        
        Key<Boolean> displayNoNumberContacts();
        
        Key<Boolean> stayOnStatusBar();
        
        Key<Device.Account> deviceAccount();
        
        Key<Device.Account[]> selectedAccountNames();
        
        Key<Boolean> displayGroupList();
        
        Key<Boolean> uploadAlert(boolean shouldThrow);
        
        Key<Boolean> downloadAlert(boolean shouldThrow);
        
        Key<Boolean> syncAlert();
        
        Key<Boolean> contactPhoto();

        Key<Integer> contactFontSize();
        
        Key<Boolean> syncContactPhoto();
        
        Key<AutoSyncType> syncSetting();
        
        public static enum AutoSyncType {
            MANUAL, CONTACT_MODIFY_AUTO, REGULAR_AUTO, REGULAR_PER_WEEK, REGULAR_PER_MONTH
        }
    }

}
