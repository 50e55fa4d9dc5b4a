/*
 * Holds the values NTagTech.parseTagVersion copies from a tag's eight-byte version reply, each
 * byte widened to int when it is passed to its setter. The ints start at 0 and versionDescribe
 * starts as an empty string. parseTagVersion sets versionDescribe to NTAG_21X only when it accepts
 * a reply, which tells a parsed version from a default one. The setters check no ranges.
 */
package com.evlevio.pim.core.nfc;

/**
 * ntag系列专属标签，其存放标签的版本号码
 */
public class NTagVersion {
	private int vendorId;//生产商ID
    
    private int productType;//卡片类型
    
    private int majorProductVersion;//版本
    
    private int storageSize;//大小
    
    private int protocolType;//协议类型
    
    private String versionDescribe = "";//产品标识
    
    

	public String getVersionDescribe() {
		return versionDescribe;
	}

	public void setVersionDescribe(String versionDescribe) {
		this.versionDescribe = versionDescribe;
	}

	public int getVendorId() {
		return vendorId;
	}

	public void setVendorId(int vendorId) {
		this.vendorId = vendorId;
	}

	public int getProductType() {
		return productType;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public int getMajorProductVersion() {
		return majorProductVersion;
	}

	public void setMajorProductVersion(int majorProductVersion) {
		this.majorProductVersion = majorProductVersion;
	}

	public int getStorageSize() {
		return storageSize;
	}

	public void setStorageSize(int storageSize) {
		this.storageSize = storageSize;
	}

	public int getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(int protocolType) {
		this.protocolType = protocolType;
	}
    
    
}
