/*
 * Declares the app's settings in two layers: an instance hands out five groups (account, device
 * boot, dial, contact, message), and each group exposes its settings as typed Key handles with get
 * and set. The dial group's speed-dial setting stores a whole NineKeyMap of slots 1 to 9, which is
 * edited in place through put and clear and read back through matchNumber. The static helpers skip
 * the Key layer and read or write single string-named entries in the private "pim2.xml"
 * preferences file. Each helper write ends with commit. The boot-version pair compares the running
 * package's version name with the one stored.
 */
package com.evlevio.pim.manager;

import android.content.Context;
import android.content.SharedPreferences;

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

    /**
     * A typed handle on one setting: set takes a value to store and get returns a value of the
     * same type.
     */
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

        /**
         * Holds nine speed-dial slots numbered 1 to 9. Each new map starts with a preset title on
         * slot 1 and no number on any slot.
         */
        public class NineKeyMap {
            /**
             * Arrays.asList gives a fixed-size list, so slots can be edited but not added or
             * removed. Callers change a slot by mutating its NineKey through put or clear.
             */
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

            /**
             * Scans the list in order and returns the first slot whose index matches. An index
             * outside 1 to 9, such as 0 or 10, gives null.
             */
            public NineKey findByIndex(int index) {
                for (NineKey key : this.nineKeyMaps) {
                    if (key.index == index) {
                        return key;
                    }
                }
                return null;
            }

            /**
             * Resets the slot in place. number becomes the empty string, not null, so after put(2,
             * ...) and then clear(2), matchNumber("2") returns "". A slot that was never set
             * returns null.
             */
            public void clear(int index) {
                for (NineKey key : this.nineKeyMaps) {
                    if (key.index == index) {
                        key.number = "";
                        key.title = null;
                        key.contactId = 0;
                        break;
                    }
                }
            }

            /**
             * An index with no slot is ignored silently, so put(10, ...) changes nothing.
             */
            public void put(int index, String title, String number, long contactId) {
                NineKey key = findByIndex(index);
                if (key != null) {
                    key.title = title;
                    key.number = number;
                    key.contactId = contactId;
                }
            }

            /**
             * Accepts only a single digit from 1 to 9. Blank input and "0" fail the first test. A
             * substring such as "45" passes indexOf but fails the length check, so it also gives
             * null. For "5", the value returned is slot 5's number.
             */
            public String matchNumber(String chr) {
                String number = null;
                if (!StringUtils.isBlank(chr) && StringUtils.indexOf("123456789", chr) > -1){
                    if( chr.length() == 1){
                       NineKey key = this.findByIndex(Integer.parseInt(chr));
                       // findByIndex returns null for an index with no entry
                       if (key != null) {
                           number = key.number;
                       }
                    }
                }
                return number;
            }

            /**
             * A slot with public, mutable fields. clear sets contactId back to 0 and title back to
             * null.
             */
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


    /*
     * The older screens read and write these settings statically, with model.Device accounts, in
     * the same "pim2.xml" file that ManagerFactory hands to the implementation.
     */

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("pim2.xml", Context.MODE_PRIVATE);
    }

    /** null when no default account was chosen. */
    static com.evlevio.pim.model.Device.Account getDefaultAccount(Context context) {
        // The name and type are read as two separate entries. null comes back only when both are
        // missing. If only one is stored, the Account is built with a null for the other.
        String name = preferences(context).getString("default_account_name", null);
        String type = preferences(context).getString("default_account_type", null);
        return name == null && type == null ? null : new com.evlevio.pim.model.Device.Account(name, type);
    }

    static void setDefaultAccount(Context context, com.evlevio.pim.model.Device.Account account) {
        // Passing null for account stores null strings, which SharedPreferences treats as removing
        // both keys. After that, getDefaultAccount returns null. commit writes on the calling
        // thread before it returns.
        preferences(context).edit().putString("default_account_name", account == null ? null : account.getName())
                .putString("default_account_type", account == null ? null : account.getType()).commit();
    }

    /** The account names whose contacts are shown; null shows all. */
    static String[] getDisplayAccountNames(Context context) {
        // The names are stored as one comma-joined string, so {"a","b"} becomes "a,b". A name that
        // itself contains a comma comes back split into two entries.
        String names = preferences(context).getString("display_account_names", null);
        return names == null ? null : StringUtils.split(names, ',');
    }

    static void setDisplayAccountNames(Context context, String[] names) {
        // A null array removes the key, and a missing key reads back as null, meaning show all.
        preferences(context).edit().putString("display_account_names", names == null ? null : StringUtils.join(names, ',')).commit();
    }

    static boolean checkVpnCall(Context context) {
        return preferences(context).getBoolean("vpn_call", false);
    }

    static void setVpnCall(Context context, boolean vpnCall) {
        preferences(context).edit().putBoolean("vpn_call", vpnCall).commit();
    }

    /** Whether the SIM contacts were imported once. */
    static boolean checkImportSIM(Context context) {
        return preferences(context).getBoolean("import_sim", false);
    }

    /**
     * This only ever writes true, so this helper cannot reset the flag.
     */
    static void setImportSIM(Context context) {
        preferences(context).edit().putBoolean("import_sim", true).commit();
    }

    static boolean checkSyncAfterClientStart(Context context) {
        return preferences(context).getBoolean("sync_after_client_start", false);
    }

    static boolean checkClientFirstChooseAccounts(Context context) {
        // Reads as true until something stores false.
        return preferences(context).getBoolean("client_first_choose_accounts", true);
    }

    /** True until the running version has been recorded by setClientFirstBootForVersion. */
    static boolean checkClientFirstBootForVersion(Context context) {
        // If the stored version is "1.0" and the running one is "1.1", this returns true until
        // setClientFirstBootForVersion stores "1.1". When both the stored and the running value
        // are null, StringUtils.equals treats them as equal, so the result is false.
        return !StringUtils.equals(versionName(context), preferences(context).getString("client_boot_version", null));
    }

    static void setClientFirstBootForVersion(Context context) {
        preferences(context).edit().putString("client_boot_version", versionName(context)).commit();
    }

    static String versionName(Context context) {
        try {
            // Any failure of the package lookup is turned into null, and that null then flows into
            // the comparison and the stored value.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    static boolean checkClientFirstImportSIM(Context context) {
        // Defaults to true, like the first-upgrade flag below. The never-check flag defaults to
        // false.
        return preferences(context).getBoolean("client_first_import_sim", true);
    }

    static void setClientFirstImportSIM(Context context, boolean first) {
        preferences(context).edit().putBoolean("client_first_import_sim", first).commit();
    }

    static boolean checkClientFirstUpgrade(Context context) {
        return preferences(context).getBoolean("client_first_upgrade", true);
    }

    static void setClientFirstUpgrade(Context context, boolean first) {
        preferences(context).edit().putBoolean("client_first_upgrade", first).commit();
    }

    static boolean checkClientNeverCheckUpgrade(Context context) {
        return preferences(context).getBoolean("client_never_check_upgrade", false);
    }

    static void setClientNeverCheckUpgrade(Context context, boolean never) {
        preferences(context).edit().putBoolean("client_never_check_upgrade", never).commit();
    }
}
