/*
 * Exposes the app's stored settings as typed Key objects, grouped into contact, account, dial,
 * device-boot and message sections. Each section getter builds a fresh anonymous object, and each
 * accessor on it returns a Key that reads or writes one stored value. Most accessors delegate to
 * the getBooleanPreferenceKey, getIntegerPreferenceKey, getStringPreferenceKey and array helpers,
 * passing a string resource id and sometimes a default. Composite values (accounts, account lists,
 * sync account, fast-dial map) are packed into strings here by hand, through the shared
 * sharedPreferences and context fields. Explicit writes commit immediately.
 */
package com.evlevio.pim.manager.impl;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.adapter.Device.Account;
import com.britero.foundation.share.model.KeyValuePare;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PreferenceKeyManagerImpl extends PreferenceKeySupport implements PreferenceKeyManager {

	/**
	 * Sentinel written in place of a null account name or type when the selected-accounts list is
	 * packed into one string, because that format has no way to mark null; the reader turns it
	 * back into null.
	 */
	public static final String EMPTY_STRING = "COM.CHINATELECOM.PIM.STRING_EMPTY";
	
	@Override
	public ContactSettings getContactSettings() {
		// A new anonymous settings object is built on every call, and no key is read until one of
		// its accessors is used and get() is called.
		return new ContactSettings() {
			
			@Override
			public Key<Account> deviceAccount() {
				return new Key<Device.Account>() {

					@Override
					public Account get() {
						// Both parts are read with a null default, so get() always returns an
						// Account object, even when nothing was stored.
						String name = getStringPreferenceKey(context.getString(R.string.KEY_DEVICE_ACCOUNT_NAME), null).get();
						String type = getStringPreferenceKey(context.getString(R.string.KEY_DEVICE_ACCOUNT_TYPE), null).get();
						return new Account(name, type);
					}

					@Override
					public void set(Account account) {
						// A null argument becomes Account(null, null), so set(null) writes null
						// for both name and type instead of failing on the getters below.
						if(account == null) {
							account = new Account(null, null);
						}
						getStringPreferenceKey(R.string.KEY_DEVICE_ACCOUNT_NAME).set(account.getName());
						getStringPreferenceKey(R.string.KEY_DEVICE_ACCOUNT_TYPE).set(account.getType());
					}
				};
			}
			
			@Override
			public Key<Account[]> selectedAccountNames() {
				return new Key<Device.Account[]>() {

					@Override
					public Account[] get() {
						Account[] ac = null;
						// A missing stored value yields a null array rather than an empty one;
						// callers must tell "never set" apart from "set".
						String pair = getStringPreferenceKey(context.getString(R.string.KEY_SELECTED_NEW_ACCOUNTS), null).get();
						List<Account> pairs = null;
						if(pair != null) {
							pairs = new ArrayList<Account>();
							// stored as "name|type,name|type,..."
							String[] items = pair.split("\\,");
							for(String item : items) {
								String[] name = item.split("\\|");
								// Missing parts become "" rather than null. An item "a" gives
								// Account("a",""), and "|x" splits to ["","x"], giving
								// Account("","x").
								String value = name.length == 0 ? "" : name[0];
								String value2 = name.length == 0 || name.length == 1 ? "" : name[1];
								if(StringUtils.equals(value, EMPTY_STRING)) {
									value = null;
								}
								if(StringUtils.equals(value2, EMPTY_STRING)) {
									value2 = null;
								}
								pairs.add(new Account(value, value2));
							}
						}
						return pairs != null ? ArrayUtils.toArray(pairs, Account.class) : ac;
					}

					@Override
					public void set(Account[] accounts) {
						// A null or empty array writes nothing, so the previous selection stays
						// stored.
						if(accounts != null && accounts.length != 0) {
							StringBuilder sb = new StringBuilder();
							for(Account a : accounts) {
								sb.append(a.getName() == null ? EMPTY_STRING : a.getName()).append("|");
								sb.append(a.getType() == null ? EMPTY_STRING : a.getType()).append(",");
							}
							// Drops the trailing comma left by the loop: two accounts build
							// "a|x,b|y," and "a|x,b|y" is stored.
							getStringPreferenceKey(R.string.KEY_SELECTED_NEW_ACCOUNTS).set(sb.toString().substring(0, sb.length() - 1));
						}
					}
				};
			}
			
			
			@Override
			public Key<Boolean> displayNoNumberContacts() {
				// Keys without an explicit default take whatever default the helper applies; this
				// one falls back to false.
				return getBooleanPreferenceKey(R.string.KEY_DISPLAY_NONUMBER_CONTACTS, false);
			}

			@Override
			public Key<Boolean> displayGroupList() {
				return getBooleanPreferenceKey(R.string.KEY_DISPLAY_GROUP_LIST);
			}

			@Override
			public Key<Integer> contactChangedCount() {
				return getIntegerPreferenceKey(R.string.KEY_CONTACT_CHANGED_COUNT);
			}

			@Override
			public Key<Integer> serverContactLength() {
				return getIntegerPreferenceKey(R.string.KEY_SERVER_CONTACT_LENGTH);
			}

			@Override
			public Key<Integer> contactLength() {
				return getIntegerPreferenceKey(R.string.KEY_CONTACT_LENGTH);
			}

			@Override
			public Key<Integer> serverSyncCount() {
				return getIntegerPreferenceKey(R.string.KEY_SYNC_COUNT, 0);
			}

			@Override
			public Key<Integer> clientSmsCount() {
				return getIntegerPreferenceKey(R.string.KEY_CLIENT_SMS_LENGTH);
			}

			@Override
			public Key<Integer> serverSmsCount() {
				return getIntegerPreferenceKey(R.string.KEY_SERVER_SMS_LENGTH);
			}

			@Override
			public Key<Integer> clientCalllogCount() {
				return getIntegerPreferenceKey(R.string.KEY_CLIENT_CALLLOG_LENGTH);
			}

			@Override
			public Key<Integer> serverCalllogCount() {
				return getIntegerPreferenceKey(R.string.KEY_SERVER_CALLLOG_LENGTH);
			}

			@Override
			public Key<Boolean> syncAlert() {
				return getBooleanPreferenceKey(R.string.KEY_SYNC_SYNC_ALL, true);
			}

			@Override
			public Key<Integer> contactFontSize() {
				return getIntegerPreferenceKey(R.string.KEY_CONTACT_FONT_SIZE, R.string.contact_middle_size);
			}

			@Override
			public Key<Boolean> stayOnStatusBar() {
				return getBooleanPreferenceKey(R.string.KEY_STAY_STATUSBAR);
			}

			@Override
			public Key<Boolean> contactPhoto() {
				return getBooleanPreferenceKey(R.string.KEY_CONTACT_DISPLAY_PHOTO, true);
			}

			@Override
			public Key<Boolean> syncContactPhoto() {
				return getBooleanPreferenceKey(R.string.KEY_CONTACT_SYNC_PHOTO, false);
			}

			@Override
			public Key<Integer> displayTabOnBoot() {
				return getIntegerPreferenceKey(R.string.KEY_BOOT_DISPLAY_TAB, 2);
			}

			@Override
			public Key<Integer> lastTime() {
				return getIntegerPreferenceKey(R.string.KEY_BOOT_LAST_TAB);
			}

			@Override
			public Key<Boolean> downloadAlert(boolean isTotalSync) {
				// The flag picks between the full-sync and partial-sync keys; both default to true
				// until first written.
				return isTotalSync ? getBooleanPreferenceKey(R.string.KEY_SYNC_DOWNLOAD_ALL, true) : getBooleanPreferenceKey(R.string.KEY_SYNC_DOWNLOAD_PART, true);
			}

			@Override
			public Key<Boolean> uploadAlert(boolean isTotalSync) {
				return isTotalSync ? getBooleanPreferenceKey(R.string.KEY_SYNC_UPLOAD_ALL, true) : getBooleanPreferenceKey(R.string.KEY_SYNC_UPLOAD_PART, true);
			}

			@Override
			public Key<ContactSettings.AutoSyncType> syncSetting() {
				return new Key<ContactSettings.AutoSyncType>() {

					@Override
					public ContactSettings.AutoSyncType get() {
						// The enum is stored by its name(). When the value is absent the result is
						// MANUAL, and a stored name that matches no constant makes valueOf throw
						// IllegalArgumentException.
						String type = sharedPreferences.getString(context.getString(R.string.KEY_AUTO_SYNC_SETTINGS), null);
						return type == null ? AutoSyncType.MANUAL : AutoSyncType.valueOf(type);
					}

					@Override
					public void set(ContactSettings.AutoSyncType autoSyncType) {
						// Goes straight through sharedPreferences rather than a helper and commits
						// synchronously.
						sharedPreferences.edit().putString(context.getString(R.string.KEY_AUTO_SYNC_SETTINGS), autoSyncType.name()).commit();
					}
					
				};
			}
		};
	}

	@Override
	public AccountSettings getAccountSettings() {
		return new AccountSettings() {

			@Override
			public Key<KeyValuePare> syncAccount() {
				return new Key<KeyValuePare>() {

					@Override
					public KeyValuePare get() {
						String key = sharedPreferences.getString(context.getString(R.string.KEY_SYNC_ACCOUNT_KEY), null);
						String value = sharedPreferences.getString(context.getString(R.string.KEY_SYNC_ACCOUNT_VALUE), null);
						// A blank key makes the whole result null, even if a value is stored under
						// the second key.
						return StringUtils.isNotBlank(key) ? new KeyValuePare(key, value) : null;
					}

					@Override
					public void set(KeyValuePare account) {
						// Null clears both stored fields. Each field is written in its own edit
						// and commit, so the two writes are separate operations.
						if(account == null) {
							sharedPreferences.edit().putString(context.getString(R.string.KEY_SYNC_ACCOUNT_KEY), null).commit();
							sharedPreferences.edit().putString(context.getString(R.string.KEY_SYNC_ACCOUNT_VALUE), null).commit();
						} else {
							sharedPreferences.edit().putString(context.getString(R.string.KEY_SYNC_ACCOUNT_KEY), account.key).commit();
							sharedPreferences.edit().putString(context.getString(R.string.KEY_SYNC_ACCOUNT_VALUE), account.value).commit();
						}
					}
				};
			}

			@Override
			public Key<Boolean> checkImportSIM() {
				return getBooleanPreferenceKey(R.string.KEY_IMPORT_SIM);
			}
			
			/*天翎账号的 默认选中*/
			@Override
			public Key<Boolean> defualtEnableSurfingAccount() {
				// The flag is stored as text rather than as a boolean. Boolean.valueOf(String) is
				// true only for "true", ignoring case, so an absent value reads as false.
				// set(null) stores "null", which also reads back as false.
				return new Key<Boolean>(){

					@Override
					public Boolean get() {
						String stored = sharedPreferences.getString(context.getString(R.string.KEY_DEFAULT_ENABLE_SURFINGACCOUNT), null);
						return (stored != null) ? Boolean.valueOf(stored) : Boolean.valueOf(false);
					}

					@Override
					public void set(Boolean b) {
						sharedPreferences.edit().putString(context.getString(R.string.KEY_DEFAULT_ENABLE_SURFINGACCOUNT), String.valueOf(b)).commit();						
					}
				};
			}

			@Override
			public Key<Account> defaultAccount() {
				return new Key<Device.Account>() {

					@Override
					public Account get() {
						return null;
					}

					@Override
					public void set(Account account) {
					}
				};
			}
		};
	}

	@Override
	public DialSettings getDialSettings() {
		return new DialSettings() {

			@Override
			public Key<String> ipPrefix() {
				return getStringPreferenceKey(R.string.KEY_DIAL_IPPREFIX);
			}

			@Override
			public Key<NineKeyMap> fastDialKey() {
				return new Key<NineKeyMap>() {

					@Override
					public NineKeyMap get() {
						// Starts from an empty map, so get() never returns null. If the JSON fails
						// to parse, the error is printed and the entries added so far are kept.
						NineKeyMap nineKey = new NineKeyMap();
						String json = sharedPreferences.getString(context.getString(R.string.KEY_DIAL_FASTDIAL), null);
						if(json != null) {
							try {
								JSONArray a = new JSONArray(json);
								for(int i = 0; i < a.length(); i++) {
									// each entry is "index|title|number|contactId"
									String[] arr = StringUtils.split(a.optString(i), "|");
									// Blank fields were written as the text "null" by set(), so
									// that text is stripped here. For example "3|null|12345|0"
									// becomes index 3, title "", number "12345", contact id 0.
									nineKey.put(Integer.parseInt(arr[0]), arr[1].replace("null", ""), arr[2].replace("null", ""), Long.parseLong(arr[3]));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						return nineKey;
					}

					@Override
					public void set(NineKeyMap nineKey) {
						JSONArray a = new JSONArray();
						for(NineKeyMap.NineKey key : nineKey.getNineKeyMaps()) {
							// Only entries with a positive index and a non-blank number are kept;
							// the rest are silently left out of the stored array.
							if(key.index > 0 && StringUtils.isNotBlank(key.number)) {
								// trimToNull turns a blank title into null, which string
								// concatenation writes as "null". get() relies on that marker when
								// it decodes the entry.
								a.put(key.index + "|" + StringUtils.trimToNull(key.title) + "|" + StringUtils.trimToNull(key.number) + "|" + key.contactId);
							}
						}
						// The whole array replaces the previously stored value, so keys missing
						// from the map are erased.
						sharedPreferences.edit().putString(context.getString(R.string.KEY_DIAL_FASTDIAL), a.toString()).commit();
					}
				};
			}

			@Override
			public Key<Boolean> dialConfirm() {
				return getBooleanPreferenceKey(R.string.KEY_DIAL_CONFIRM, true);
			}

			@Override
			public Key<Boolean> dialSound() {
				return getBooleanPreferenceKey(R.string.KEY_DIAL_SOUND);
			}

			@Override
			public Key<Boolean> dialShark() {
				return getBooleanPreferenceKey(R.string.KEY_DIAL_SHARK);
			}

			@Override
			public Key<Boolean> dialSuccessSharkTitle() {
				return getBooleanPreferenceKey(R.string.KEY_DIAL_SUCCESS_SHARKTITLE);
			}

			@Override
			public Key<Boolean> dialFailureSharkTitle() {
				return getBooleanPreferenceKey(R.string.KEY_DIAL_FAILURE_SHARKTITLE);
			}
			
		};
	}
	
	@Override
	public DeviceBootSettings getDeviceBootSettings() {
		// Like the contact section, this builds a new object on each call, and its keys resolve
		// only when used.
		return new DeviceBootSettings() {

			@Override
			public Key<String> deviceVersion() {
				return getStringPreferenceKey(R.string.KEY_BOOT_DEVICE_VERSION);
			}

			@Override
			public Key<Boolean> checkNeverDisplayAccount() {
				return getBooleanPreferenceKey(R.string.KEY_BOOT_NEVER_ACCOUNT);
			}

			@Override
			public Key<Boolean> checkNeverUpgrade() {
				return getBooleanPreferenceKey(R.string.KEY_BOOT_NEVER_UPGRADE);
			}

			@Override
			public Key<Boolean> checkFirstUpgrade() {
				// The first-time flags (first upgrade, first startup, first SIM import, first
				// version pop-up) default to true, so they read as true until something writes
				// false.
				return getBooleanPreferenceKey(R.string.KEY_BOOT_FIRST_UPGRADE, true);
			}

			@Override
			public Key<Boolean> checkStartupFirst() {
				return getBooleanPreferenceKey(R.string.KEY_BOOT_FIRST_STARTUP, true);
			}
			
			@Override
			public Key<Boolean> checkFirstImportSimCard() {
				return getBooleanPreferenceKey(R.string.KEY_BOOT_IMPORT_SIMCARD, true);
			}

			@Override
			public Key<Boolean> checkFirstVersionPop() {
				return getBooleanPreferenceKey(R.string.KEY_BOOT_FIRST_VERSIONPOP, true);
			}

			@Override
			public Key<Boolean> schemaReported() {
				// Defaults to false, unlike the first-time flags above.
				return getBooleanPreferenceKey(R.string.KEY_BOOT_SCHEMA_REPORTED, false);
			}
		};
	}

	@Override
	public MessageSettings getMessageSettings() {
		return new MessageSettings() {
			
			@Override
			public Key<Boolean> isEnableMessageSound() {
				return getBooleanPreferenceKey(R.string.KEY_MESSAGE_PLAY_SOUND, true);
			}

			@Override
			public Key<Long[]> favoriteMessages() {
				// Favorites and templates are array-valued; their encoding is handled entirely by
				// the array helpers, not here.
				return getLongArrayPreferenceKey(R.string.KEY_MESSAGE_FAVORITE);
			}

			@Override
			public Key<String[]> messageTemplates() {
				return getStringArrayPreferenceKey(R.string.KEY_MESSAGE_TEMPLATE);
			}

			@Override
			public Key<Boolean> mainMessageAlert() {
				return getBooleanPreferenceKey(R.string.KEY_MESSAGE_MAIN_ALERT, true);
			}

			@Override
			public Key<Boolean> newMessagePop() {
				return getBooleanPreferenceKey(R.string.KEY_MESSAGE_NEW_POP);
			}

			@Override
			public Key<Boolean> contextClick() {
				return getBooleanPreferenceKey(R.string.KEY_MESSAGE_CONTEXT_CLICK);
			}

			@Override
			public Key<Boolean> newMessageNotification() {
				return getBooleanPreferenceKey(R.string.KEY_MESSAGE_NEW_NOTIFICATION, true);
			}

			@Override
			public Key<Boolean> avoidMessageNotification() {
				return getBooleanPreferenceKey(R.string.KEY_MESSAGE_AVOID_NOTIFICATION);
			}

			@Override
			public Key<Boolean> shakeNewMessage() {
				return getBooleanPreferenceKey(R.string.KEY_MESSAGE_NEW_SHAKE);
			}

			@Override
			public Key<Boolean> newMessageSound() {
				return getBooleanPreferenceKey(R.string.KEY_MESSAGE_NEW_SOUND);
			}

			@Override
			public Key<String> newMessageSoundUri() {
				return getStringPreferenceKey(R.string.KEY_MESSAGE_NEW_SOUND_URI);
			}

			@Override
			public Key<Boolean> enableUseSystem() {
				return getBooleanPreferenceKey(R.string.KEY_MESSAGE_ENABLE_USR_SYSTEM);
			}

			@Override
			public Key<Boolean> enableSignature() {
				// The enable flag and the signature text are separate keys, so turning signing off
				// leaves the stored signature unchanged.
				return getBooleanPreferenceKey(R.string.KEY_MESSAGE_ENABLE_SIGNATURE);
			}

			@Override
			public Key<String> signature() {
				return getStringPreferenceKey(R.string.KEY_MESSAGE_SIGNATURE);
			}

		};
	}
}
