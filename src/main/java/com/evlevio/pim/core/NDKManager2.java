/*
 * Wraps native cipher routines from the pim-ndk2 library and chooses between 3DES, AES128 and
 * AES256 for SMS bodies. The scheme is read from the sync message setting on every call, so a
 * changed setting applies to the next call. getEncryptionType returns the label that decodeSMSBody
 * accepts, so both sides can pick the same scheme and constant key. An unrecognised scheme or
 * label falls back to 3DES.
 */
package com.evlevio.pim.core;

import com.evlevio.pim.core.manager.PreferenceKeyManager;

public class NDKManager2 {
	
	public static final String key256 = "AES256_KEY_PLACEHOLDER_32_CHARS_";
	public static final String key128 = "AES128_KEY_HERE_";
	public static final String key3DES = "DES3_KEY_PLACEHOLDER_33_CHARACTER";
	
	private PreferenceKeyManager preferenceKeyManager;
	
	static {
		// Runs once at class initialization; if the library cannot be loaded, initialization fails
		// with UnsatisfiedLinkError.
		System.loadLibrary("pim-ndk2");
	}

	public native String getJniString(String jString);
	public native String desEncipher(String src, String key);
	public native String desDecipher(String src, String key);
	public native String aesEncipher(String src, String key);
	public native String aesDecipher(String src, String key);
	public native String rsaEncipher(String src);
	public native String rsaDecipher(String src);
	public native String md5(String md5Encode);
	
	public NDKManager2(){
		preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	}
	
	/**
	 * Maps the stored scheme to a decodeSMSBody label, e.g. TYPE_AES128 gives "AES128".
	 */
	public String getEncryptionType(){
		String type = "3DES";
		PreferenceKeyManager.SyncSetting.SyncEncryptionMessageScheme scheme = preferenceKeyManager.getSysMsgSetting().encryptionMessageScheme().get();
		PreferenceKeyManager.SyncSetting.SyncEncryptionMessageScheme targetScheme = PreferenceKeyManager.SyncSetting.SyncEncryptionMessageScheme.TYPE_3DES;
		switch(scheme){
		case TYPE_3DES:
			type = "3DES";
			break;
		case TYPE_AES128:
			type = "AES128";
			break;
		case TYPE_AES256:
			type = "AES256";
			break;
		default:
			type = "3DES";
			break;
		}
		return type;
	}
	
	/**
	 * Encrypts with the routine and constant key for the stored scheme: TYPE_AES256 uses
	 * aesEncipher with key256, while TYPE_3DES and the default case use desEncipher with key3DES.
	 */
	public String encryptionSMSBody(String smsBody){
		String type = "3DES";
		String encryptionBody = "";
		PreferenceKeyManager.SyncSetting.SyncEncryptionMessageScheme scheme = preferenceKeyManager.getSysMsgSetting().encryptionMessageScheme().get();
		PreferenceKeyManager.SyncSetting.SyncEncryptionMessageScheme targetScheme = PreferenceKeyManager.SyncSetting.SyncEncryptionMessageScheme.TYPE_3DES;
		switch(scheme){
		case TYPE_3DES:
			encryptionBody = desEncipher(smsBody, key3DES);
			break;
		case TYPE_AES128:
			encryptionBody = aesEncipher(smsBody, key128);
			break;
		case TYPE_AES256:
			encryptionBody = aesEncipher(smsBody, key256);
			break;
		default:
			encryptionBody = desEncipher(smsBody, key3DES);
			break;
		}
		return encryptionBody;
	}
	
	/**
	 * Uses the given label, not the stored setting; labels compare case-sensitively, so "aes128"
	 * falls back to 3DES, and a null type throws NullPointerException.
	 */
	public String decodeSMSBody(String smsBody, String type){
		String decodeSMSBody = "";
		if(type.equals("3DES")){
			decodeSMSBody = desDecipher(smsBody, key3DES);
		}else if(type.equals("AES128")){
			decodeSMSBody = aesDecipher(smsBody, key128);
		}else if(type.equals("AES256")){
			decodeSMSBody = aesDecipher(smsBody, key256);
		}else{
			decodeSMSBody = desDecipher(smsBody, key3DES);
		}
		
		return decodeSMSBody;
	}

}
