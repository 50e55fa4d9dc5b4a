/*
 * Reads NTAG chip version data through NfcA. getTagVersion sends a one-byte command, closes the
 * connection in finally, and passes the reply, possibly null, to parseTagVersion, which fills an
 * NTagVersion. Each method opens and closes its own connection and shares no state with the
 * others.
 */
package com.evlevio.pim.core.nfc;

import android.nfc.Tag;
import android.nfc.tech.NfcA;

import java.io.IOException;

/**
 * 
 * NTag特定技术，对初始化tag之前，读取CC个初始化工作等等进行操作。
 *
 */
public class NTagTech {

	//技术名称
	public static final String NTAG_21X             = "NTAG_21X";
	public static final String NTAG_203				= "NTAG_203";
	
	/**
	 * 读取CC
	 * 
	 * @param tag
	 */
	public static NTagVersion readCCData(Tag tag){
		NfcA nfcA = NfcA.get(tag);
		try {
			nfcA.connect();

			nfcA.transceive(new byte[]{});
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				nfcA.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	//--------------------------------------------CC读取-----------------------------------------------
	
	/**
	 * 获得标签版本
	 * 
	 * @param tag 已经检测到的标签实例
	 * @return NTagVersion 标签版本的数据描述实体。
	 */
	public static NTagVersion getTagVersion(Tag tag){
		NfcA nfcA = NfcA.get(tag);
		byte[] getVersionCommand = new byte[]{(byte)0x60};
		byte[] mifareVersionResponse = null;
		try {
			nfcA.connect();
			
			// An IOException is swallowed without logging, so the reply stays null and the caller
			// gets a default NTagVersion instead of an error.
			mifareVersionResponse = nfcA.transceive(getVersionCommand);
			
		} catch (IOException e) {
		} finally {
			try {
				nfcA.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return parseTagVersion(mifareVersionResponse);
	}
	
	/**
	 * 解析获得标签版本，目前只支持ntag21x系列
	 * @param mifareVersionResponse 读取到的标签版本的byte数组数据。
	 * @return NTagVersion 标签的版本描述实体
	 */
	private static NTagVersion parseTagVersion(byte[] mifareVersionResponse) {
		NTagVersion ntagVersion = new NTagVersion();
		// Only an exactly eight-byte reply is parsed, and bytes 0, 3 and 5 are skipped; each byte
		// is sign-extended into an int setter, so 0x80 becomes -128.
		if (mifareVersionResponse != null && mifareVersionResponse.length == 8) {
			ntagVersion.setVendorId(mifareVersionResponse[1]);
	    	ntagVersion.setProductType(mifareVersionResponse[2]);
	    	ntagVersion.setMajorProductVersion(mifareVersionResponse[4]);
	    	ntagVersion.setStorageSize(mifareVersionResponse[6]);
	    	ntagVersion.setProtocolType(mifareVersionResponse[7]);
	    	// Set only here, so a describe still at its initial value means the reply was missing
	    	// or not eight bytes long.
	    	ntagVersion.setVersionDescribe(NTAG_21X);
		}
		return ntagVersion;
	}
	
	//---------------------------------------格式化成ndef格式---------------------------------
	public static boolean writefirstNdefMessage(Tag tag){
		// Returns true once connect and one transceive finish without an IOException; the tag's
		// reply is not read.
		NfcA nfcA = NfcA.get(tag);
		byte[] NTAG_FORMAT_COMMAND = new byte[]{};
		try {
			nfcA.connect();
			nfcA.transceive(NTAG_FORMAT_COMMAND);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				nfcA.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
}
