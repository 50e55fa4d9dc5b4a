/*
 * Maps the app's settings onto named entries in one SharedPreferences store, grouping them into
 * setting interfaces such as sync, account, dialing, messages, contacts and permissions. Each
 * group getter builds a new anonymous object whose methods return Key views on single preference
 * names. Most keys come from typed helpers inherited from PreferenceKeySupport, given a preference
 * name and often a default. Compound values (the sync account, call time ticks, speed-dial map,
 * account lists, enums) have hand-written Keys that encode them into several entries or one
 * delimited string. They read the injected sharedPreferences on every get and commit on every set,
 * so no value is cached.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.SharedPreferences;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.utils.PreferenceKeySupport;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.model.TimeTick;
import com.evlevio.pim.foundation.lang.model.plugin.City;
import com.evlevio.pim.foundation.lang.utils.ArrayUtils;
import com.evlevio.pim.foundation.lang.utils.EncryptUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds no state besides the injected preferences, so group objects and Keys built from one
 * instance all read and write the same store; a value set through one Key is seen by any other Key
 * with the same preference name.
 */
public class DefaultPreferenceKeyManager extends PreferenceKeySupport implements PreferenceKeyManager {

	/**
	 * Marker written in place of a null account name or type in selectedAccountNames, so that the
	 * delimited string can carry a null; get() turns it back into null.
	 */
	public static final String EMPTY_STRING = "COM.CHINATELECOM.PIM.STRING_EMPTY";
	/**
	 * Separator between an account's name and type inside one selectedAccountNames entry; the same
	 * character separates the fields of a speed-dial entry.
	 */
	public static final String SPLIT_TAG = "|";
	/**
	 * Separator between account entries in the selectedAccountNames string.
	 */
	public static final String SPLIT_TAG_COMMA = ",";
	
	/**
	 * Marked for injection; it must be assigned before any Key get or set runs, because every
	 * hand-written Key dereferences it directly.
	 */
	@Dependency
	protected SharedPreferences sharedPreferences;
	
	/**
	 * Returns a new group object on each call; its Keys only name preference entries, so holding
	 * or re-creating the group makes no difference to the stored values.
	 */
	@Override
	public SyncSetting getSyncSetting() {
		return new SyncSetting() {
			@Override
			public Key<SyncRemindType> syncRemindType() {
				// Stores the enum by its constant name, so renaming a SyncRemindType constant
				// makes values saved under the old name fail to load.
				return new Key<SyncRemindType>() {
					
					@Override
					public SyncRemindType get() {
						String tag = sharedPreferences.getString("sync_remind_type", null);
						// A missing entry maps to UNKNOW rather than null, so callers get an enum
						// value before any set has run.
						if(tag==null){
							return SyncRemindType.UNKNOW;
						}
						// Enum.valueOf throws IllegalArgumentException when the stored text
						// matches no constant; it is not caught here.
						return SyncRemindType.valueOf(tag);
					}
					
					@Override
					public void set(SyncRemindType syncRemindType) {
						// The value must be non-null, since name() is called on it; commit writes
						// synchronously before returning.
						sharedPreferences.edit().putString("sync_remind_type", syncRemindType.name()).commit();
					}
				};
			}

			@Override
			public Key<Boolean> ghostFlag() {
				return getBooleanPreferenceKey("ghost_flag", false);
			}
			
			@Override
			public Key<Boolean> firstEnterTime() {
				// Defaults to true so the first read on a fresh install reports a first entry
				// until something stores false.
				return getBooleanPreferenceKey("ghost_flagfirstentertime", true);
			}

			@Override
			public Key<Integer> getHCodeVersion() {
				return getIntegerPreferenceKey("key_hcode_version");
			}

			@Override
			public Key<Integer> getPublicTelephone() {
				return getIntegerPreferenceKey("key_public_telephone_version");
			}

			@Override
			public Key<String> ghostUploadLastTime() {
				return getStringPreferenceKey("ghost_upload_last_time");
			}

			@Override
			public Key<Boolean> syncTypeFromHand() {
				return getBooleanPreferenceKey("sync_type_hand", true);
			}

			@Override
			public Key<Integer> getupdateContactNum() {
				// Counter with a default of 0 when nothing has been stored yet.
				return getIntegerPreferenceKey("key_update_contact_sync_num", 0);
			}

			@Override
			public Key<Boolean> uploadContactSync() {
				return getBooleanPreferenceKey("ghost_upload_contacts", true);
			}

			@Override
			public Key<Boolean> uploadSmsSync() {
				return getBooleanPreferenceKey("ghost_upload_sms", true);
			}

			@Override
			public Key<Boolean> uploadCallSync() {
				return getBooleanPreferenceKey("ghost_upload_calls", true);
			}

			@Override
			public Key<Boolean> uploadAlertSync() {
				return getBooleanPreferenceKey("ghost_upload_alert", false);
			}

			@Override
			public Key<Long> getSyncContactLastTime() {
				// The sync timestamps in this group all default to 0, which callers can read as
				// never synced.
				return getLongPreferenceKey("key_sync_contact_last_time", 0);
			}

			@Override
			public Key<Long> getSyncContactTime() {
				return getLongPreferenceKey("key_sync_contact_time", 0);
			}

			@Override
			public Key<Long> getSyncMsgLastTime() {
				return getLongPreferenceKey("key_sync_msg_last_time", 0);
			}

			@Override
			public Key<Long> getSyncCallLastTime() {
				return getLongPreferenceKey("key_sync_call_last_time", 0);
			}
			
			@Override
			public Key<Long> checkServerCountTime() {
				// Defaults to -1 rather than 0, so a stored 0 can be told apart from a value never
				// written.
				return getLongPreferenceKey("check_server_count", -1L);
			}

			@Override
			public Key<Boolean> downContactSync() {
				return getBooleanPreferenceKey("ghost_download_contact", true);
			}

			@Override
			public Key<Boolean> downloadSmsSync() {
				return getBooleanPreferenceKey("ghost_download_sms", true);
			}

			@Override
			public Key<Boolean> downloadCallSync() {
				return getBooleanPreferenceKey("ghost_download_calls", true);
			}

			@Override
			public Key<Boolean> downloadAlertSync() {
				return getBooleanPreferenceKey("ghost_download_alert", false);
			}

			@Override
			public Key<Boolean> slowSyncState() {
				return getBooleanPreferenceKey("key_slow_sync_state", true);
			}

			@Override
			public Key<Boolean> slowSyncSuccess() {
				return getBooleanPreferenceKey("key_slow_sync_success", false);
			}

			
			@Override
			public Key<Boolean> syncTitleSetting() {
				// No default is passed here, so the result before the first set is whatever the
				// inherited helper falls back to.
				return getBooleanPreferenceKey("key_sync_titlesetting");
			}

			@Override
			public Key<Boolean> syncContactIsRunning() {
				// Preference names keep their exact case; this upper-case name is a different
				// entry from a lower-case one with the same letters.
				return getBooleanPreferenceKey("KEY_SYNC_CONTACT_IS_RUNNING",false);
			}
			
			@Override
			public Key<String> ghostLastModel() {
				return getStringPreferenceKey("ghost_last_model");
			}

			@Override
			public Key<String> syncNameCardVersion() {
				// The name-card version and portrait version are separate string entries and can
				// be updated independently.
				return getStringPreferenceKey("key_sync_namecard_version");
			}
			
			@Override
			public Key<String> syncNameCardPortraitVersion() {
				return getStringPreferenceKey("key_sync_namecard_portrait_version");
			}
			
			@Override
			public Key<String> syncFastQRCodeValue() {
				return getStringPreferenceKey("KEY_SYNC_FAST_QRCODE_VALUE");
			}
		};
	}

	@Override
	public NfCSetting getNfcSetting() {
		return new NfCSetting() {
			@Override
			public Key<Boolean> nfcDeviceNotify() {
				return getBooleanPreferenceKey("key_no_nfc_function_notify",false);
			}
		};
	}

	@Override
	public MyCardSharedSetting getMyCardSharedSetting() {
		return new MyCardSharedSetting() {
			@Override
			public Key<Boolean> myCardSharedURL() {
				return getBooleanPreferenceKey("key_first_into_qrcode",false);
			}
		};
	}

	@Override
	public AccountSettings getAccountSettings() {
		return new AccountSettings() {
			@Override
			public Key<KeyValuePare> syncAccount() {

				// Splits one account value over up to ten preference entries; get() reassembles it
				// and set() writes the parts, encrypted through the account manager.
				return new Key<KeyValuePare>() {
					@Override
					public KeyValuePare get() {
						// Every part is read up front with a neutral default (null for strings, 0
						// for longs) before it is known whether an account exists.
						String kvp_key = sharedPreferences.getString("key_sync_accountkey",null);
						String kvp_tocken = sharedPreferences.getString("KEY_SYNC_ACCOUNT_TOCKEN",null);
						Long expiredTime = sharedPreferences.getLong("KEY_SYNC_ACCOUNT_EXPIREDTIME",0);
						Long synUserId = sharedPreferences.getLong("KEY_SYNC_ACCOUNT_SYNUSERID",0);
						String synUserId_str = sharedPreferences.getString("KEY_SYNC_ACCOUNT_SYNUSERID_STR",null);
						String synUserId_str_enc = "";//加密后的引用字串
						String kvp_value = sharedPreferences.getString("key_sync_accountvalue",null);
						String puserId= sharedPreferences.getString("KEY_SYNC_ACCOUNT_PUSERID",null);
						String number = sharedPreferences.getString("KEY_SYNC_ACCOUNT_NUMBER", null);
						boolean ctpass = sharedPreferences.getBoolean("key_ctpass_login", false);
						// The account key entry decides whether an account is stored; when it is
						// blank, the other entries are ignored and get() returns null.
						if(StringUtils.isNotBlank(kvp_key)){
							// The flag is written by set() below, so it tells whether the stored
							// parts went through encryptKVpare; entries stored without it are
							// returned as read.
							boolean isEncrypt_userid = sharedPreferences.getBoolean("KEY_SYNC_ACCOUNT_ENCRYPT", false);
							// Constructor argument order matters: key, value, token, expiry,
							// numeric user id, puserId, number; the expiry and numeric id are the
							// longs read above, 0 when absent.
							KeyValuePare kvp = new KeyValuePare(kvp_key,kvp_value,kvp_tocken,expiredTime,synUserId,puserId,number);
							// On the encrypted path the string user id is passed through
							// EncryptUtils again, parsed as a long into tag3, and then the whole
							// pair is handed to the account manager to reverse encryptKVpare.
							if(isEncrypt_userid) {
								// An absent or empty string id skips encryption, leaving the local
								// string empty so tag3 is not touched.
								if(StringUtils.isNotEmpty(synUserId_str))
									synUserId_str_enc = EncryptUtils.encrypt(synUserId_str);
								if(StringUtils.isNotEmpty(synUserId_str_enc))
									kvp.tag3 = Long.parseLong(synUserId_str_enc); //tag3 为加密明文引用的密文字符串形式
								// The decrypted pair returned by the account manager replaces the
								// one built above and is what the caller receives.
								kvp = CoreManagerFactory.getInstance().getAccountManager().decyptKVpare(kvp);
							}
							return kvp;
						}
								
						// Reached only when no account key is stored, including right after
						// set(null).
						return null;
					}

					@Override
					public void set(KeyValuePare value) {
						// A null value clears the account: putString with null removes the entry
						// in SharedPreferences, and the longs are reset to 0, so a later get()
						// finds no key and returns null.
						if(value == null){
							// Each entry is written through its own editor and commit, so each
							// line is a separate synchronous write.
							sharedPreferences.edit().putString("key_sync_accountkey", null).commit();
							sharedPreferences.edit().putString("key_sync_accountvalue", null).commit();
							sharedPreferences.edit().putString("KEY_SYNC_ACCOUNT_TOCKEN", null).commit();
							sharedPreferences.edit().putString("KEY_SYNC_ACCOUNT_PUSERID", null).commit();
							sharedPreferences.edit().putLong("KEY_SYNC_ACCOUNT_EXPIREDTIME",0).commit();
							sharedPreferences.edit().putLong("KEY_SYNC_ACCOUNT_SYNUSERID",0).commit();
							sharedPreferences.edit().putString("KEY_SYNC_ACCOUNT_NUMBER", null).commit();
						}else{
							// The value is encrypted by the account manager before any write, and
							// only the encrypted fields are stored.
							KeyValuePare en_kvp = CoreManagerFactory.getInstance().getAccountManager().encryptKVpare(value);
							// Setting the flag first tells get() that the stored fields need
							// decryption.
							sharedPreferences.edit().putBoolean("KEY_SYNC_ACCOUNT_ENCRYPT", true).commit();
							sharedPreferences.edit().putString("key_sync_accountkey", en_kvp.key).commit();
							sharedPreferences.edit().putString("key_sync_accountvalue", en_kvp.value).commit();
							// The casts require tag to be a String and tag2 a Long; another type
							// throws ClassCastException, and a null tag2 throws
							// NullPointerException when unboxed for putLong.
							sharedPreferences.edit().putString("KEY_SYNC_ACCOUNT_TOCKEN", (String)en_kvp.tag).commit();
							sharedPreferences.edit().putLong("KEY_SYNC_ACCOUNT_EXPIREDTIME", (Long)en_kvp.tag2).commit();
							// tag3 is turned into its decimal text (or an empty string when null)
							// and encrypted once more before being stored in the string user-id
							// entry.
							String tag3_en = EncryptUtils.encrypt(en_kvp.tag3!=null?en_kvp.tag3.toString():"");
							sharedPreferences.edit().putString("KEY_SYNC_ACCOUNT_SYNUSERID_STR", tag3_en).commit();
							// tag4 and tag5 are stored as the puserId and number strings read back
							// by get().
							sharedPreferences.edit().putString("KEY_SYNC_ACCOUNT_PUSERID", (String)en_kvp.tag4).commit();
							sharedPreferences.edit().putString("KEY_SYNC_ACCOUNT_NUMBER", (String)en_kvp.tag5).commit();
						}
					}
				};
			}
			
			@Override
			public Key<String> lastLogInAccount() {
				// Defaults to an empty string, not null, so callers can compare without a null
				// check.
				return getStringPreferenceKey("KEY_LAST_LOGIN_ACCOUNT", "");
			}

			@Override
			public Key<Boolean> checkImportSIM() {
				return null;
			}
			
			@Override
			public Key<Boolean> defualtEnableSurfingAccount() {
				// Stores the boolean as text rather than a preference boolean, so it is read with
				// getString and parsed.
				return new Key<Boolean>() {
					@Override
					public Boolean get() {
						String tag = sharedPreferences.getString("key_default_enable_surfingaccount", null);
						// Boolean.valueOf(String) is true only for "true" in any letter case; any
						// other stored text reads as false.
						if(tag!=null){
							return Boolean.valueOf(tag);
						}
						// A missing entry reads as false.
						return false;
					}
					
					@Override
					public void set(Boolean value) {
						// String.valueOf on a null Boolean stores the text "null", which get()
						// then reads as false.
						sharedPreferences.edit().putString("key_default_enable_surfingaccount", String.valueOf(value)).commit();
					}
				};
			}
			
			@Override
			public Key<Boolean> noPasswd21CnLogin() {
				return getBooleanPreferenceKey("NO_PASSWORD_21_CN");
			}

			@Override
			public Key<Boolean> ctpassLogin() {
				return getBooleanPreferenceKey("key_ctpass_login", false);
			}

			@Override
			public Key<Boolean> codeLogin() {
				// Unlike the text-based key above, this one uses a real preference boolean; a null
				// passed to set() throws when unboxed for putBoolean.
				return new Key<Boolean>() {
					@Override
					public Boolean get() {
						return sharedPreferences.getBoolean("key_code_login",false);
					}
					
					@Override
					public void set(Boolean value) {
						sharedPreferences.edit().putBoolean("key_code_login", value).commit();
					}
				};
			}
	
			@Override
			public Key<City> chooseCity() {
				// Stores a city as an int id and a name in two entries; both must be present for
				// get() to build a City.
				return new Key<City>() {
					@Override
					public City get() {
						int cityId = sharedPreferences.getInt("key_sync_cityid",0);
						String cityName = sharedPreferences.getString("key_sync_cityname",null);
						
						// Id 0 counts as no city, so a City with id 0 is never returned even if a
						// name is stored; a stored id with an empty name also gives null.
						if(cityId!=0 && StringUtils.isNotEmpty(cityName)){
							return new City(cityId, cityName);
						}
								
						return null;
					}
					
					@Override
					public void set(City value) {
						// putString with null removes both entries whatever type they held, so
						// get() then sees id 0 and returns null.
						if(value == null){
							sharedPreferences.edit().putString("key_sync_cityid", null).commit();
							sharedPreferences.edit().putString("key_sync_cityname", null).commit();
						}else{
							// The id goes in as an int, matching the getInt used by get().
							sharedPreferences.edit().putInt("key_sync_cityid", value.getId()).commit();
							sharedPreferences.edit().putString("key_sync_cityname", value.getName()).commit();
						}
					}
				};
			}
			
			@Override
			public Key<Integer> downLoadAllNameCardCode() {
				// Defaults to -1 so an unset code differs from any stored code of 0 or more.
				return getIntegerPreferenceKey("key_download_All_namecard_code",-1);
			}

			@Override
			public Key<Long> smsCurrentTime() {
				// A plain long entry defaulting to 0; set(null) throws NullPointerException when
				// the Long is unboxed.
				return new Key<Long>() {
					@Override
					public Long get() {
						return sharedPreferences.getLong("sms_current_time", 0);
					}

					@Override
					public void set(Long value) {
						sharedPreferences.edit().putLong("sms_current_time",value).commit();
					}
				};
			}

			@Override
			public Key<Long> oneDayTime() {
				return	new Key<Long>() {

					@Override
					public Long get() {
						// The default is 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; the product
						// is computed as an int (it fits) and widened to long.
						return sharedPreferences.getLong("one_day_time",  24 * 60 * 60 * 1000);
					}

					@Override
					public void set(Long value) {
						sharedPreferences.edit().putLong("one_day_time",value).commit();
					}
				};
			}

			@Override
			public Key<Integer> smsUseTimes() {
				return	new Key<Integer>() {

					@Override
					public Integer get() {
						// The count is stored as text and parsed with Integer.valueOf, which
						// throws NumberFormatException on non-numeric text.
						String tag = sharedPreferences.getString("sms_use_times", null);
						if(tag!=null){
							return Integer.valueOf(tag);
						}
						// When nothing is stored the count reads as 11.
						return 11;
					}

					@Override
					public void set(Integer value) {
						// String.valueOf writes the decimal text of the count, for example 5
						// becomes "5".
						sharedPreferences.edit().putString("sms_use_times", String.valueOf(value)).commit();
					}
				};
			}

			@Override
			public Key<Long> updateCityTime() {
				return null;
			}

			@Override
			public Key<Long> updateCategoryTime() {
				return null;
			}


		};
	}

	@Override
	public SafeSetting getSafeSetting() {
		return new SafeSetting(){
			@Override
			public Key<Boolean> uimVerify() {
				// Defaults to false until the setting is stored.
				return getBooleanPreferenceKey("key_safe_uim",false);
			}
		};
	}
	
	@Override
	public WebLifeUpdateSettings getWebLifeUpdateSettings() {
		return new WebLifeUpdateSettings() {
			
			@Override
			public Key<Integer> webLifeUpdateVersion() {
				// A version number that starts at 0 before any update has been stored.
				return getIntegerPreferenceKey("key_web_life_update",0);
			}
		};
	}
	
	@Override
	public ContactBackupSetting getContactBackupSetting() {
		return new ContactBackupSetting() {
	
			@Override
			public Key<Boolean> openAutoBackupContact() {
				// The contact backup switches below each have their own default; here the
				// automatic backup starts off.
				return getBooleanPreferenceKey("key_auto_backup_content_open",false);
			}
	
			@Override
			public Key<Boolean> autoUploadByLaunch() {
				return getBooleanPreferenceKey("key_auto_wifi_sync_content_open",true);
			}
	
			@Override
			public Key<Boolean> autoUploadByUpdate() {
				return getBooleanPreferenceKey("key_backup_content_head_portrait",false);
			}
	
			@Override
			public Key<Integer> contactBackupFrequency() {
				// Frequency defaults to 1.
				return getIntegerPreferenceKey("key_contact_backup_frequency",1);
			}
	
			@Override
			public Key<Boolean> autoUploadBySchedule() {
				return getBooleanPreferenceKey("key_exch_phone_content",false);
			}
	
			@Override
			public Key<Long> syncLastTime() {
				// Last backup time defaults to 0, read as no backup yet.
				return getLongPreferenceKey("key_auto_backup_last_time", 0);
			}

			@Override
			public Key<Boolean> BackupHandProtraitMobileNet() {
				return getBooleanPreferenceKey("backup_hand_protrait_mobile_net",false);
			}

			@Override
			public Key<Boolean> isFirstEnterContactBackup() {
				return getBooleanPreferenceKey("key_is_first_enter_contact_backup", true);
			}

			@Override
			public Key<Boolean> openUnlimitedRecoveryMemberShip() {
				return getBooleanPreferenceKey("KEY_OPEN_UNLIMITED_RECOVERY_MEMBERSHIP", false);
			}

			@Override
			public Key<String> unlimitedRecoveryOpentedTime() {
				// Defaults to an empty string when no opening time has been stored.
				return getStringPreferenceKey("KEY_UNLIMITED_OPENED_TIME", "");
			}

			@Override
			public Key<Boolean> hintAutoUploading() {
				return getBooleanPreferenceKey("key_hint_auto_uploading", true);
			}
		};
	}

	@Override
	public InterceptSetting getInterceptSetting() {
		return new InterceptSetting(){
			@Override
			public Key<Boolean> openIntercept() {
				// The intercept switch defaults to off and its notify flag to on.
				return getBooleanPreferenceKey("key_intercept_open",false);
			}
			
			@Override
			public Key<Boolean> notifyIntercept() {
				return getBooleanPreferenceKey("key_intercept_notify",true);
			}
			
			@Override
			public Key<Integer> interceptVoice() {
				return getIntegerPreferenceKey("key_intercept_voice",0);
			}

			@Override
			public Key<Integer> interceptStyle() {
				return getIntegerPreferenceKey("key_intercept_style",0);
			}

			@Override
			public Key<String> mustRecordPhone() {
				// Defaults to an empty string, not null.
				return getStringPreferenceKey("key_intercept_contact_record","");
			}

			@Override
			public Key<Boolean> isChecks() {
				// Only the first flag of this numbered series has a default of true; the others
				// are passed no default and fall back to the helper's own.
				return getBooleanPreferenceKey("key_is_configflag", true);
			}
			@Override
			public Key<Boolean> isChecks2() {
				return getBooleanPreferenceKey("key_is_configflag2");
			}
			@Override
			public Key<Boolean> isChecks3() {
				return getBooleanPreferenceKey("key_is_configflag3");
			}
			@Override
			public Key<Boolean> isChecks4() {
				return getBooleanPreferenceKey("key_is_configflag4");
			}
			@Override
			public Key<Boolean> isChecks5() {
				return getBooleanPreferenceKey("key_is_configflag5");
			}

			@Override
			public Key<Boolean> isSoundCheck() {
				// Only the first sound flag defaults to true; the numbered ones default to false.
				return getBooleanPreferenceKey("key_is_configsound", true);
			}
			@Override
			public Key<Boolean> isSoundCheck2() {
				return getBooleanPreferenceKey("key_is_configsound2", false);
			}
			@Override
			public Key<Boolean> isSoundCheck3() {
				return getBooleanPreferenceKey("key_is_configsound3", false);
			}
			@Override
			public Key<Boolean> isSoundCheck4() {
				return getBooleanPreferenceKey("key_is_configsound4", false);
			}

			@Override
			public Key<Boolean> hasReadCrankInterceptTutorial() {
				return getBooleanPreferenceKey("hasReadCrankInterceptTutorial", false);
			}

			@Override
			public Key<Boolean> hasReadCallLogMarkTutorial() {
				return getBooleanPreferenceKey("KEY_HAS_READ_CALLLOG_TUTORIAL", false);
			}

			@Override
			public Key<Boolean> hasGrantedDHB() {
				return getBooleanPreferenceKey("KEY_HAS_GRANTED_DHB", false);
			}

			@Override
			public Key<Boolean> hasGrantedCrankReport() {
				return getBooleanPreferenceKey("KEY_HAS_GRANTED_CRANK_REPORT", false);
			}
		};
	}

	@Override
	public CallSettings getCallSettings() {
		return new CallSettings() {
			@Override
			public Key<List<TimeTick>> timeTick() {
				// Stores a list as a size entry plus one phone and one time entry per index, named
				// by appending the index, for example key_call_time_tick_phone0 and
				// key_call_time_tick_time0.
				return new Key<List<TimeTick>>() {
					@Override
					public List<TimeTick> get() {
						List<TimeTick> ticks = new ArrayList<TimeTick>();
						// The size entry bounds the loop, so a missing size gives an empty list
						// rather than null.
						int size = sharedPreferences.getInt("key_call_time_tick_size", 0);
						for (int i = 0; i < size; i++) {
							TimeTick tick = new TimeTick();
							// A missing indexed entry yields an empty phone and time 0 instead of
							// failing.
							tick.setPhone(sharedPreferences.getString("key_call_time_tick_phone"+i, ""));
							tick.setTime(sharedPreferences.getLong("key_call_time_tick_time"+i, 0));
							ticks.add(tick);
						}
						return ticks;
					}

					@Override
					public void set(List<TimeTick> value) {
						// All entries go through one editor and one commit, so the size and its
						// indexed entries are written together.
						SharedPreferences.Editor ed = sharedPreferences.edit();
						if(value==null){
							// Clearing removes only the size entry; indexed entries stay behind
							// but are unreachable because get() reads size 0.
							ed.remove("key_call_time_tick_size");
						}else{
							// When a shorter list replaces a longer one, higher-index entries from
							// before remain, but the new size stops get() from reading them.
							ed.putInt("key_call_time_tick_size", value.size());
							for (int i = 0; i < value.size(); i++) {
								ed.putString("key_call_time_tick_phone"+i, value.get(i).getPhone());
								ed.putLong("key_call_time_tick_time"+i, value.get(i).getTime());
							}
						}
						ed.commit();
					}
				};
			}

			@Override
			public Key<Integer> missedCalls() {
				// Missed-call count, defaulting to 0.
				return getIntegerPreferenceKey("key_missedcalllog", 0);
			}
		};
	}
	
	@Override
	public DialSettings getDialSettings() {
		return new DialSettings() {
			@Override
			public Key<String> editDialPhone() {
				return getStringPreferenceKey("key_dial_editphone");
			}

			@Override
			public Key<String> ipPrefix() {
				return getStringPreferenceKey("key_dial_ipprefix");
			}
			
			@Override
			public Key<NineKeyMap> fastDialKey() {
				// Stores the speed-dial map as a JSON array of strings, each
				// "index|title|number|contactId|rawContactId".
				return new Key<NineKeyMap>() {
					@Override
					public NineKeyMap get() {
						NineKeyMap keyMap = new NineKeyMap();
						String resultString = sharedPreferences.getString("key_dial_fast",null);
						// With nothing stored, an empty map is returned.
						if (resultString!=null) {
							JSONArray jsonArray;
							try {
								jsonArray = new JSONArray(resultString);
								for (int i = 0; i < jsonArray.length(); i++) {
									String tmpStr = jsonArray.optString(i);
									// Each element must have five fields; they are indexed
									// directly after the split on the pipe.
									String[] split = StringUtils.split(tmpStr, "|");
									// Title and number pass through replace because set() writes
									// blank values as the text "null"; for example
									// "2|null|555|7|9" becomes put(2, "", "555", 7, 9).
									keyMap.put(Integer.parseInt(split[0]), split[1].replace("null", ""), split[2].replace("null", ""), Long.parseLong(split[3]), Long.parseLong(split[4]));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						return keyMap;
					}

					@Override
					public void set(NineKeyMap value) {
						// The value must be non-null, since its entries are iterated directly; the
						// array is rebuilt from scratch so entries absent from the value are
						// dropped.
						JSONArray jsonArray = new JSONArray();
						for (NineKeyMap.NineKey nineKey : value.getNineKeyMaps()) {
							// Slots with an index of 0 or less, or with no number, are not stored,
							// so they come back missing from get().
							if (nineKey.index<=0 || StringUtils.isBlank(nineKey.number)) {
								continue;
							}
							// trimToNull turns a blank title or number into null, which string
							// concatenation writes as "null"; get() removes it again.
							jsonArray.put(nineKey.index+"|"+
									StringUtils.trimToNull(nineKey.title)+"|"+
									StringUtils.trimToNull(nineKey.number)+"|"+
									nineKey.contactId+"|"+
									nineKey.rawContactId);
						}
						// The whole map is saved as one string, replacing any earlier value.
						sharedPreferences.edit().putString("key_dial_fast", jsonArray.toString()).commit();
					}
				};
			}

			@Override
			public Key<Boolean> dialConfirm() {
				// Dial confirmation defaults to true.
				return getBooleanPreferenceKey("key_dial_confirm",true);
			}
			
			@Override
			public Key<Boolean> dialSound() {
				return getBooleanPreferenceKey("key_dial_sound");
			}
			
			@Override
			public Key<Boolean> dialShark() {
				return getBooleanPreferenceKey("key_dial_shark");
			}
			
			@Override
			public Key<Boolean> dialSuccessSharkTitle() {
				return getBooleanPreferenceKey("key_success_sharktitle");
			}
			
			@Override
			public Key<Boolean> dialFailureSharkTitle() {
				return getBooleanPreferenceKey("key_failure_sharktitle");
			}
			
			@Override
			public Key<Boolean> dialLocationAddress() {
				return getBooleanPreferenceKey("key_location_address");
			}
			
			@Override
			public Key<Boolean> dialPhoneNumberRecog() {
				return getBooleanPreferenceKey("key_phone_recog",false);
			}
			
			@Override
			public Key<Boolean> dialCallEndWindow() {
				return getBooleanPreferenceKey("key_dial_call_end_window",true);
			}
			
			@Override
			public Key<Boolean> remindFirstdialLocation() {
				return getBooleanPreferenceKey("key_remind_location",true);
			}
			
			@Override
			public Key<Integer> proCurrentIndex() {
				// Defaults to -1, meaning no tab index has been stored.
				return getIntegerPreferenceKey("key_pro_currenttabindex",-1);
			}
		};
	}
	
	
	@Override
	public NameCardSettings getNameCardSetting() {
		return new NameCardSettings() {
			@Override
			public Key<Boolean> hasReadTutorial() {
				return getBooleanPreferenceKey("key_has_read_tutorial",false);
			}
			
			@Override
			public Key<Boolean> useNfcShareCallingCard() {
				return getBooleanPreferenceKey("key_use_nfc_share_calling_card_tutorial",false);
			}
			
			@Override
			public Key<Boolean> useNfcShareMyCallingCard() {
				return getBooleanPreferenceKey("key_use_nfc_share_my_calling_card_tutorial",false);
			}
			
			@Override
			public Key<Boolean> isUploadNameCard() {
				return getBooleanPreferenceKey("key_is_upload_namecard",false);
			}
			
			@Override
			public Key<Boolean> isFirstJoinNameCardWallet() {
				return getBooleanPreferenceKey("key_is_first_join_namecard_wallet",false);
			}
			
			@Override
			public Key<Integer> UploadNameCardPosition() {
				// Defaults to -1 until a position is stored; the time key below also defaults to
				// -1.
				return getIntegerPreferenceKey("key_upload_namecard_position",-1);
			}
			
			@Override
			public Key<Long> setUploadNameCardTime() {
				return getLongPreferenceKey("key_upload_namecard_time",-1);
			}
			
			@Override
			public Key<Boolean> isNewNamecard() {
				return getBooleanPreferenceKey("isnewnamecard",false);
			}

			@Override
			public Key<Boolean> useCrankAndReporting() {
				return getBooleanPreferenceKey("key_use_call_log_dial_list_tutorial",false);
			}
		};
	}

	@Override
	public DialKeyboardGuidSetting getDialKeyboardGuidSetting() {
		return new DialKeyboardGuidSetting() {
			@Override
			public Key<Boolean> useDigitKeyboardTutorial() {
				return getBooleanPreferenceKey("key_use_gidit_keyboard_tutorial",false);
			}
			
			@Override
			public Key<Boolean> useFullKeyboardTutorial() {
				return getBooleanPreferenceKey("key_use_full_keyboard_tutorial",false);
			}
		};
	}
	
	
	@Override
	public DeviceBootSettings getDeviceBootSettings() {
		return new DeviceBootSettings() {
			@Override
			public Key<String> deviceVersion() {
				return getStringPreferenceKey("key_boot_deviceversion");
			}
			
			@Override
			public Key<Boolean> checkNeverDisplayAccount() {
				return getBooleanPreferenceKey("key_boot_neveraccount");
			}

			@Override
			public Key<Boolean> checkNeverUpgrade() {
				return getBooleanPreferenceKey("key_boot_neverupgrade");
			}

			@Override
			public Key<Boolean> checkFirstUpgrade() {
				// Several boot checks default to true so the first launch sees them as first-time
				// events until they are set to false.
				return getBooleanPreferenceKey("key_boot_firstupgrade",true);
			}

			@Override
			public Key<Long> pimFirstVersion() {
				// Defaults to 0 when no version number has been stored.
				return getLongPreferenceKey("key_boot_firstversionnumpop",0);
			}

			@Override
			public Key<Boolean> checkStartupFirst() {
				return getBooleanPreferenceKey("key_boot_firststartup",true);
			}

			@Override
			public Key<Boolean> checkFirstImportSimCard() {
				return getBooleanPreferenceKey("key_boot_importsim",true);
			}
			
			@Override
			public Key<Boolean> checkFirstVersionPop() {
				return getBooleanPreferenceKey("key_boot_firstversionpop",true);
			}

			@Override
			public Key<Boolean> schemaReported() {
				return getBooleanPreferenceKey("key_boot_schema_reported", false);
			}

			@Override
			public Key<Boolean> flowMessage() {
				return getBooleanPreferenceKey("key_boot_flowmessage", true);
			}

			@Override
			public Key<Boolean> systemPermissionPrompt() {
				return getBooleanPreferenceKey("key_boot_system_permission_prompt", false);
			}

			@Override
			public Key<Boolean> flowLocationMessage() {
				return getBooleanPreferenceKey("key_boot_flowlocationmessage", true);
			}
		};
	}

	@Override
	public SplashSettings getSplashSettings() {
		return new SplashSettings() {
			@Override
			public Key<Boolean> isCanEnter() {
				// Entry gate flag, false until something stores true.
				return getBooleanPreferenceKey("PIM_CAN_ENTER", false);
			}
		};
	}
	
	@Override
	public LaunchSettings getLaunchSettings() {
		return new LaunchSettings() {
			@Override
			public Key<Boolean> agreed() {
				// Policy agreement starts false on a fresh install.
				return getBooleanPreferenceKey("AGREE_POLICY", false);
			}
		};
	}
	
	@Override
	public MessageSettings getMessageSettings() {
		return new MessageSettings() {
			
			@Override
			public Key<Boolean> isEnableMessageSound() {
				return getBooleanPreferenceKey("key_message_playsound",true);
			}
			 
			@Override
			public Key<Long[]> favoriteMessages() {
				// Uses the inherited long-array helper; how the array is encoded in the single
				// entry is up to that helper.
				return getLongArrayPreferenceKey("key_message_favorite");
			}
			
			@Override
			public Key<String[]> messageTemplates() {
				// Templates are kept as a string array under one preference name through the
				// inherited helper.
				return getStringArrayPreferenceKey("key_message_template");
			}
			
			@Override
			public Key<Boolean> mainMessageAlert() {
				return getBooleanPreferenceKey("key_message_mainalert",false);
			}
			
			@Override
			public Key<Boolean> newMessagePop() {
				return getBooleanPreferenceKey("key_message_newpop");
			}
			
			@Override
			public Key<Boolean> contextClick() {
				return getBooleanPreferenceKey("key_message_contextclick");
			}
			
			@Override
			public Key<Boolean> newMessageNotification() {
				return getBooleanPreferenceKey("key_message_notification",true);
			}
			
			@Override
			public Key<Boolean> avoidMessageNotification() {
				return getBooleanPreferenceKey("key_message_avoidnotification");
			}
			
			@Override
			public Key<Boolean> shakeNewMessage() {
				return getBooleanPreferenceKey("key_message_shake",true);
			}
			
			@Override
			public Key<Boolean> newMessageSound() {
				// New-message sound defaults to false while the shake flag above defaults to true.
				return getBooleanPreferenceKey("key_message_newsound",false);
			}
			
			@Override
			public Key<String> newMessageSoundUri() {
				return getStringPreferenceKey("key_message_newsounduri");
			}
			
			@Override
			public Key<Boolean> enableUseSystem() {
				return getBooleanPreferenceKey("key_message_enableusesystem");
			}
			
			@Override
			public Key<String> signature() {
				return getStringPreferenceKey("key_message_signature");
			}
			
			@Override
			public Key<Integer> windowHeight() {
				return getIntegerPreferenceKey("key_window_height");
			}
			
			@Override
			public Key<String[]> fastReplyMessages() {
				return getStringArrayPreferenceKey("fast_reply_messages");
			}
			
			@Override
			public Key<Boolean> isLifeNotification() {
				return getBooleanPreferenceKey("key_message_life_notification");
			}

			@Override
			public Key<Boolean> authenticationIsFailure() {
				return getBooleanPreferenceKey("key_message_authentication_failure", false);
			}
		};
	}
	
	@Override
	public PermissionSettings getPermissionSettings() {
		return new PermissionSettings() {
			@Override
			public Key<Boolean> settingDefaultDialApp() {
				// Each default-app flag starts false until stored.
				return getBooleanPreferenceKey("key_permission_dial",false);
			}
			
			@Override
			public Key<Boolean> settingDefaultContactApp() {
				return getBooleanPreferenceKey("key_permission_contact",false);
			}
			
			@Override
			public Key<Boolean> settingDefaultSmsApp() {
				return getBooleanPreferenceKey("key_permission_sms",false);
			}

			@Override
			public Key<Boolean> hasShowContactPermissons() {
				// The permission flags below default to false and record whether each prompt has
				// been shown.
				return getBooleanPreferenceKey("KEY_HAS_SHOW_CONTACTS_PERMISSION", false);
			}

			@Override
			public Key<Boolean> hasShowStorePermissons() {
				return getBooleanPreferenceKey("KEY_HAS_SHOW_STORE_PERMISSION", false);
			}

			@Override
			public Key<Boolean> hasShowPhoneStatePermissons() {
				return getBooleanPreferenceKey("KEY_HAS_SHOW_PHONE_STATE_PERMISSION", false);
			}

			@Override
			public Key<Boolean> hasShowCallLogPermissons() {
				return getBooleanPreferenceKey("KEY_HAS_SHOW_CALLLOG_PERMISSION", false);
			}

			@Override
			public Key<Boolean> hasShowGetAccoutPermissons() {
				return getBooleanPreferenceKey("KEY_HAS_SHOW_GET_ACCOUNT_PERMISSION", false);
			}

			@Override
			public Key<Boolean> hasShowCallPhonePermissons() {
				return getBooleanPreferenceKey("KEY_HAS_SHOW_CALL_PHONE_PERMISSION", false);
			}

			@Override
			public Key<Boolean> hasShowWifiPermissons() {
				return getBooleanPreferenceKey("KEY_HAS_SHOW_ACCESS_WIFI_PERMISSION", false);
			}

			@Override
			public Key<Boolean> hasShowRequestInstallPermissons() {
				return getBooleanPreferenceKey("KEY_HAS_SHOW_REQUEST_INSTALL_PACKAGE_PERMISSION", false);
			}

			@Override
			public Key<Boolean> hasShowRequestOrderPermissons() {
				return getBooleanPreferenceKey("KEY_HAS_SHOW_REORDER_TASK_PERMISSION", false);
			}

			@Override
			public Key<Boolean> hasShowCameraPermissions() {
				return getBooleanPreferenceKey("KEY_HAS_SHOW_PERMISSION", false);
			}
		};
	}
	
	@Override
	public SysMsgSetting getSysMsgSetting() {
		return new SysMsgSetting() {
			@Override
			public Key<Boolean> isShowNetSmsProtocol() {
				// Several system message switches default to true.
				return getBooleanPreferenceKey("key_is_show_net_sms_protocol",true);
			}
			
			@Override
			public Key<Boolean> newSysMsgInform() {
				return getBooleanPreferenceKey("key_sys_msg_inform",true);
			}
			
			@Override
			public Key<Boolean> wifiInform() {
				return getBooleanPreferenceKey("key_wifi_setting",true);
			}
			
			
			@Override
			public Key<Boolean> backupHint() {
				return getBooleanPreferenceKey("key_backup_hint",true);
			}
			
			@Override
			public Key<Long> SysMsgPromptTime() {
				return getLongPreferenceKey("key_sys_msg_prompt_time",0);
			}
			
			@Override
			public Key<Integer> frequencySplash() {
				// The frequency keys in this group default to 24 when nothing is stored.
				return getIntegerPreferenceKey("key_frequency_splash",24);
			}

			@Override
			public Key<Long> getPimPlatformLastExecuteTime() {
				return getLongPreferenceKey("key_get_platform_endcall_last_execute_time",0);
			}
			
			@Override
			public Key<Integer> frequencySysMsg() {
				return getIntegerPreferenceKey("key_frequency_sys_msg",24);
			}
			
			@Override
			public Key<Integer> frequencyContactAD() {
				return getIntegerPreferenceKey("key_frequency_contactAD",24);
			}

			@Override
			public Key<Integer> frequencyWeb() {
				return getIntegerPreferenceKey("key_frequency_sys_web",24);
			}

			@Override
			public Key<Integer> frequencyLoadJar() {
				return getIntegerPreferenceKey("key_frequency_loadjar",24);
			}
			
			@Override
			public Key<Integer> frequencyJar() {
				return getIntegerPreferenceKey("key_frequency_jar",24);
			}
			
			@Override
			public Key<Boolean> normalStartFlag() {
				return getBooleanPreferenceKey("normal_start_flag",false);
			}
			
			@Override
			public Key<Integer> refuseCount() {
				// Refusal count starts at 0 and its time as an empty string.
				return getIntegerPreferenceKey("KEY_DOWNLOAD_JAR_REFUSE_COUNT",0);
			}
			
			@Override
			public Key<String> refuseTime() {
				return getStringPreferenceKey("KEY_DOWNLOAD_JAR_REFUSE_time","");
			}
			
			@Override
			public Key<String> urlSetting() {
				return getStringPreferenceKey("key_jar_url","");
			}

			@Override
			public Key<Long> splashLastExecuteTime() {
				// Last execution times in this group default to 0, meaning not run yet.
				return getLongPreferenceKey("key_splash_last_execute_time",0);
			}
			
			@Override
			public Key<Long> webMsgLastExecuteTime() {
				return getLongPreferenceKey("key_webmsg_last_execute_time",0);
			}
			
			@Override
			public Key<Long> sysMsgLastExecuteTime() {
				return getLongPreferenceKey("key_sysmsg_last_execute_time",0);
			}
			
			@Override
			public Key<Long> contactADLastExecuteTime() {
				return getLongPreferenceKey("key_contactAD_last_execute_time",0);
			}
			
			@Override
			public Key<Long> sysLocalWebMsgLastExecuteTime() {
				return getLongPreferenceKey("key_local_webmsg_last_execute_time",0);
			}
			@Override
			public Key<Long> laodjarLastExecuteTime() {
				return getLongPreferenceKey("key_loadjar_last_execute_time",0);
			}
			
			@Override
			public Key<Long> autoSendCallEndAdLastExecuteTime() {
				return getLongPreferenceKey("key_autosend_endcallad_last_execute_time",0);
			}

			@Override
			public Key<Integer> vipLevel() {
				// Level defaults to 0.
				return getIntegerPreferenceKey("vip_level", 0);
			}

			@Override
			public Key<Boolean> encryptionMessageNotify() {
				return getBooleanPreferenceKey("encryption_message_notify", false);
			}

			@Override
			public Key<Boolean> encryptionMessageShowRead() {
				return getBooleanPreferenceKey("encryption_message_show_read", false);
			}

			@Override
			public Key<SyncSetting.SyncEncryptionMessageSaveTimeType> encryptionMessageSaveTime() {
				// Like the sync remind type, the enum is stored by constant name and parsed with
				// valueOf, which throws on an unknown name.
				return new Key<SyncSetting.SyncEncryptionMessageSaveTimeType>() {

					@Override
					public SyncSetting.SyncEncryptionMessageSaveTimeType get() {
						String tag = sharedPreferences.getString("encryption_message_save_time", null);
						if (tag == null) {
							// A missing entry maps to TYPE_FOREVER.
							return SyncSetting.SyncEncryptionMessageSaveTimeType.TYPE_FOREVER;
						}
						return SyncSetting.SyncEncryptionMessageSaveTimeType.valueOf(tag);
					}

					@Override
					public void set(SyncSetting.SyncEncryptionMessageSaveTimeType value) {
						// The value must be non-null because name() is called on it.
						sharedPreferences.edit().putString("encryption_message_save_time", value.name()).commit();
					}
				};
			}

			@Override
			public Key<SyncSetting.SyncEncryptionMessageScheme> encryptionMessageScheme() {
				return new Key<SyncSetting.SyncEncryptionMessageScheme>() {
					@Override
					public SyncSetting.SyncEncryptionMessageScheme get() {
						String tag = sharedPreferences.getString("encryption_message_scheme", null);
						if (tag == null) {
							// A missing entry maps to TYPE_3DES.
							return SyncSetting.SyncEncryptionMessageScheme.TYPE_3DES;
						}
						return SyncSetting.SyncEncryptionMessageScheme.valueOf(tag);
					}

					@Override
					public void set(SyncSetting.SyncEncryptionMessageScheme value) {
						// Stored as the constant name; set(null) throws on name().
						sharedPreferences.edit().putString("encryption_message_scheme", value.name()).commit();
					}
				};
			}
		};
	}
	
	@Override
	public ContactSettings getContactSettings() {
		return new ContactSettings() {
			@Override
			public Key<Boolean> myCardSharedSetting() {
				return getBooleanPreferenceKey("key_first_mycard_shared",false);
			}
			
			@Override
			public Key<String> searchHistoryString() {
				// A plain string entry whose get() defaults to an empty string, never null.
				return new Key<String>() {
					@Override
					public String get() {
						return sharedPreferences.getString("contact_search_history", "");
					}
					
					@Override
					public void set(String value) {
						sharedPreferences.edit().putString("contact_search_history", value).commit();
					}
				};
			}
			@Override
			public Key<List<String>> searchListLogString() {
				// Stores the list as one JSON string through Gson.
				return new Key<List<String>>() {
					@Override
					public List<String> get() 
					{
						String searchStr = sharedPreferences.getString("key_search_log_str", "");
						List<String> vcardValues  = null;
						 // An absent or empty entry gives null, not an empty list; callers must
						 // handle null.
						 if (StringUtils.isNotEmpty (searchStr))
						 {
						 	 Gson gson = new Gson();
						 	 // The TypeToken keeps the List<String> type so Gson builds a list of
						 	 // strings rather than a raw list.
						 	 java.lang.reflect.Type type = new TypeToken<List<String>>(){}.getType();
						 	 vcardValues = gson.fromJson(searchStr, type);
						 }
						 return vcardValues;
					}
					
					@Override
					public void set(List<String> value) {

						Gson gson = new Gson();
						// A null list stores a null string, which removes the entry, so get() then
						// returns null; for example ["a","b"] is stored as the text ["a","b"].
						String jsonstr = value == null ? null :gson.toJson(value);
						sharedPreferences.edit().putString("key_search_log_str", jsonstr).commit();
					}
				};
			}
			
			@Override
			public Key<Device.Account[]> selectedAccountNames() {
				// Packs accounts into one string as name|type entries joined by commas, writing
				// EMPTY_STRING for a null name or type; for example accounts (null, "t1") and
				// ("n2", "t2") are stored as EMPTY_STRING|t1,n2|t2.
				return new Key<Device.Account[]>() {
					@Override
					public Device.Account[] get() {
						List<Device.Account> accountList = null;
						// The null default means an absent entry makes get() return null instead
						// of an empty array.
						String editPhoneText =  getStringPreferenceKey("selectedNewAccounts",null).get();
						if(editPhoneText!=null){
							accountList = new ArrayList<Device.Account>();
							// The comma and pipe are escaped because String.split takes a regular
							// expression, where an unescaped pipe is alternation.
							String[] accountdata = editPhoneText.split("\\,");
							for(String str:accountdata){
								String[] accounts = str.split("\\|");
								// String.split drops trailing empty strings, so "n2|" splits into
								// one element; the length checks then give an empty type instead
								// of an index error.
								String accountname = accounts.length == 0? "":accounts[0];
								String accounttype = accounts.length == 0||accounts.length == 1? "":accounts[1];
								// The marker is mapped back to null, so an account stored with a
								// null name or type round-trips as null.
								if(StringUtils.equals(accountname, EMPTY_STRING)){
									accountname = null;
								}
								if(StringUtils.equals(accounttype, EMPTY_STRING)){
									accounttype = null;
								}
								accountList.add(new Device.Account(accountname, accounttype));
							}
						}
						return accountList!=null?ArrayUtils.toArray(accountList, Device.Account.class):null;
					}
					
					@Override
					public void set(Device.Account[] value) {
						
						// A null or empty array returns without writing, so the previously stored
						// accounts stay in place rather than being cleared.
						if(value == null || value.length == 0)
							return ;
						
						StringBuilder sb = new StringBuilder();
						for (Device.Account account : value) {
							sb.append(account.getName() == null ? EMPTY_STRING : account.getName())
								.append("|")
								.append(account.getType() == null ? EMPTY_STRING : account.getType())
								.append(",");
						}
						// The substring drops the trailing comma added after the last entry; the
						// loop ran at least once, so the builder is never empty here.
						getStringPreferenceKey("selectedNewAccounts").set(sb.toString().substring(0, sb.length()-1));
					}
				};
			}

			@Override
			public Key<Boolean> copyCommTelDataBases() {
				return getBooleanPreferenceKey("key_comm_tel_databases",false);
			}
			
			@Override
			public Key<Boolean> displayAttribution() {
				return getBooleanPreferenceKey("display_attribution",true);
			}
			
			@Override 
			public Key<Boolean> displayNoNumberContacts() {
				return getBooleanPreferenceKey("display_nonumber_contacts",true);
			}
			
			@Override
			public Key<Boolean> displayContactBack() {
				return getBooleanPreferenceKey("display_contactsback",true);
			}
			
			@Override
			public Key<Boolean> updateContactBack() {
				// This key and the one below are each mapped to their own preference names with
				// the defaults shown.
				return getBooleanPreferenceKey("only_update_in_wifi",true);
			}
			
			@Override
			public Key<Boolean> onlyUpdateInWIFI() {
				return getBooleanPreferenceKey("update_contact_back",false);
			}
			@Override
			public Key<Boolean> contact() {
				return getBooleanPreferenceKey("FIRST_INTO_CONTACTLIST",true);
			}

			@Override
			public Key<Boolean> displayGroupList() {
				return getBooleanPreferenceKey("display_group_list");
			}
			
			@Override
			public Key<Integer> contactChangedCount() {
				return getIntegerPreferenceKey("key_contact_changedCount");
			}

			@Override
			public Key<Integer> serverContactLength() {
				return getIntegerPreferenceKey("key_server_contactlength");
			}

			@Override
			public Key<Integer> contactLength() {
				return getIntegerPreferenceKey("key_contactlength");
			}

			@Override
			public Key<Integer> serverSyncCount() {
				// Sync count defaults to 0; the other count keys here pass no default.
				return getIntegerPreferenceKey("key_sync_count",0);
			}

			@Override
			public Key<Integer> clientSmsCount() {
				return getIntegerPreferenceKey("key_client_smslength");
			}

			@Override
			public Key<Integer> serverSmsCount() {
				return getIntegerPreferenceKey("key_server_smslength");
			}
			
			@Override
			public Key<Integer> clientCalllogCount() {
				return getIntegerPreferenceKey("key_client_callloglength");
			}

			@Override
			public Key<Integer> serverCalllogCount() {
				return getIntegerPreferenceKey("key_server_callloglength");
			}

			@Override
			public Key<Integer> mergeCalllogCount() {
				return getIntegerPreferenceKey("key_merge_callloglength");
			}
			
			@Override
			public Key<Boolean> syncAlert() {
				return getBooleanPreferenceKey("key_sync_syncall",true);
			}

			@Override
			public Key<Boolean> downloadAlert(boolean isDownloadall) {
				// The flag picks between two separate preference entries, one for the full
				// download and one for the partial one, each defaulting to true.
				if (isDownloadall) {
					return getBooleanPreferenceKey("key_sync_downloadall",true);
				}else {
					return getBooleanPreferenceKey("key_sync_downloadpart",true);
				}
			}

			@Override
			public Key<Boolean> uploadAlert(boolean isUploadall) {
				// Same split as the download alert: full and partial upload each have their own
				// entry.
				if (isUploadall) {
					return getBooleanPreferenceKey("key_sync_uploadall",true);
				}else {
					return getBooleanPreferenceKey("key_sync_uploadpart",true);
				}
			}

			@Override
			public Key<Integer> contactFontSize() {
				// Font size setting defaults to 1.
				return getIntegerPreferenceKey("key_contact_fontsize",1);
			}
			
			@Override
			public Key<Boolean> stayOnStatusBar() {
				return getBooleanPreferenceKey("key_stayon_statusbar");
			}

			@Override
			public Key<Boolean> contactPhoto() {
				return getBooleanPreferenceKey("key_contact_displayphoto",true);
			}
			
			@Override
			public Key<Boolean> syncContactPhoto() {
				return getBooleanPreferenceKey("key_contact_syncphoto",false);
			}

			@Override
			public Key<Integer> displayTabOnBoot() {
				// Boot tab defaults to 2.
				return getIntegerPreferenceKey("key_boot_displaytab",2);
			}

			@Override
			public Key<Integer> displayTabsEwm() {
				return getIntegerPreferenceKey("key_boot_displaytabewm",0);
			}

			@Override
			public Key<Boolean> displayTabSystemEwm() {
				return getBooleanPreferenceKey("key_boot_displaytabsystemewm",false);
			}

			@Override
			public Key<Integer> lastTime() {
				return getIntegerPreferenceKey("key_boot_lasttab");
			}

			@Override
			public Key<AutoSyncType> syncSetting() {
				// Stored as the constant name and parsed with valueOf, which throws on an unknown
				// name.
				return new Key<AutoSyncType>() {
					@Override
					public AutoSyncType get() {
						String tag = sharedPreferences.getString("autosyncsettings", null);
						if(tag==null){
							// A missing entry means MANUAL.
							return AutoSyncType.MANUAL;
						}
						return AutoSyncType.valueOf(tag);
					}
					
					@Override
					public void set(AutoSyncType syncType) {
						// The value must be non-null because name() is called on it.
						sharedPreferences.edit().putString("autosyncsettings", syncType.name()).commit();
					}
				};
			}

			@Override
			public Key<Boolean> contactTitleSetting() {
				return getBooleanPreferenceKey("key_contact_titlesetting");
			}

			@Override
			public Key<Boolean> contactKeyboardSetting() {
				return getBooleanPreferenceKey("key_keyboard_setting");
			}

			@Override
			public Key<String> downloadHcodeSetting() {
				// Defaults to the text "nostarted" when no download state has been stored.
				return getStringPreferenceKey("key_hcode_has_download","nostarted");
			}
			
			@Override
			public Key<Long> lastExecuteTimeByContactSchedule() {
				return getLongPreferenceKey("key_last_execute_by_contact_schedule", 0);
			}
			
			@Override
			public Key<Long> lastReceiveContactSharedTime() {
				return getLongPreferenceKey("key_last_receive_contactshared_time", 0);
			}
			
			@Override
			public Key<Long> lastExecuteTimeByContactUpdate() {
				return getLongPreferenceKey("key_last_execute_by_contact_update", 0);
			}
			
			@Override
			public Key<Long> frenquenceByContactSchedule() {
				// Defaults to 1, unlike the neighbouring time keys, which default to 0.
				return getLongPreferenceKey("key_frequence_by_contact_schedule",1);
			}
			
			@Override
			public Key<Boolean> lifeOpenSetting() {
				return getBooleanPreferenceKey("key_life_open_setting");
			}
			
			@Override
			public Key<Boolean> lifeHouseSetting() {
				return getBooleanPreferenceKey("key_life_house_setting");
			}
			
			@Override
			public Key<Boolean> lifeJobSetting() {
				return getBooleanPreferenceKey("key_life_job_setting");
			}
			
			@Override
			public Key<Boolean> lifeHomemakingSetting() {
				return getBooleanPreferenceKey("key_life_homemaking_setting");
			}
			
			@Override
			public Key<Boolean> lifeAppOpenSetting() {
				return getBooleanPreferenceKey("key_life_app_open_setting");
			}

			
		};
	}
	
	@Override
	public LocationSettings getLocationSettings() {
		return new LocationSettings() {
			@Override
			public Key<String> city() {
				return getStringPreferenceKey("key_location_city");
			}
			@Override
			public Key<String[]> geo() {
				// Location coordinates are kept as a string array through the inherited array
				// helper.
				return getStringArrayPreferenceKey("key_location_geo");
			}
			@Override
			public Key<String> province() {
				return getStringPreferenceKey("key_location_province");
			}
			
		};
	}
	
	@Override
	public LoginSettings getLoginSettings() {
		return new LoginSettings() {
			@Override
			public Key<String> loginMode() {
				// Login mode defaults to an empty string.
				return getStringPreferenceKey("PIM_LOGIN_MODE", "");
			}
		};
	}
	
	@Override
	public AuthWithNoPasswordSettings getAuthWithNoPasswordSettings() {
		return new AuthWithNoPasswordSettings() {
			
			@Override
			public Key<String> refreshToken() {
				// Token strings here have no default; the expiry and timestamp longs default to 0.
				return getStringPreferenceKey("KEY_AUTH_NO_PASSWORD_REFRESH_TOCKEN");
			}
			
			@Override
			public Key<Long> rfExpiresIn() {
				return getLongPreferenceKey("KEY_AUTH_NO_PASSWORD_RF_TOCKEN", 0);
			}
			
			@Override
			public Key<String> openId() {
				return getStringPreferenceKey("KEY_AUTH_NO_PASSWORD_OPENID");
			}
			
			@Override
			public Key<Long> authTimeStamp() {
				return getLongPreferenceKey("KEY_AUTH_NO_PASSWORD_AUTH_TIMESTAMP", 0);
			}
			
			@Override
			public Key<String> accessTocken() {
				return getStringPreferenceKey("KEY_AUTH_NO_PASSWORD_ACCESSTOCKEN");
			}
			
			@Override
			public Key<Long> atExpiresIn() {
				return getLongPreferenceKey("KEY_AUTH_NO_PASSWORD_AT_EXPIRES", 0);
			}
		};
	}
	
	@Override
	public SameContactMergeSettings getSameContactMergeSettings() {
		return new SameContactMergeSettings() {
			
			@Override
			public Key<Boolean> mergeSuccess() {
				// No default is passed, so the value before the first set comes from the inherited
				// helper.
				return getBooleanPreferenceKey("KEY_MERGE_SUCCESS");
			}
		};
	}
	
	@Override
	public XDSettings getXDSettings() {
		return new XDSettings() {
			
			@Override
			public Key<String> token() {
				// A single token string with no default.
				return getStringPreferenceKey("XD_TOKEN");
			}
		};
	}
	

	@Override
	public ADSettings getADSettings() {
		return new ADSettings() {

			@Override
			public Key<String> userAgentInfo() {
				return getStringPreferenceKey("AD_USER_AGENT");
			}

			@Override
			public Key<Integer> dailyRequestTimes() {
				// Request count defaults to 0; the string entries have no default.
				return getIntegerPreferenceKey("AD_DAILY_REQUEST_TIMES", 0);
			}

			@Override
			public Key<String> lastRequestTime() {
				return getStringPreferenceKey("AD_LAST_REQUEST_TIME");
			}

			@Override
			public Key<String> advertiserID() {
				return getStringPreferenceKey("AD_ADVERTISER_ID");
			}
		};
	}

	@Override
	public CTPassSettings getCTPassSettings() {
		return new CTPassSettings() {

			@Override
			public Key<Boolean> isSupport() {
				// Both flags default to false until stored.
				return getBooleanPreferenceKey("CTPASS_IS_SUPPORT", false);
			}

			@Override
			public Key<Boolean> isCapInstalled() {
				return getBooleanPreferenceKey("CTPASS_CAP_INSTALLED", false);
			}
		};
	}

}
