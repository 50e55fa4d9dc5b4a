/*
 * Declares number attribution lookup: parsing HCodeItem entries from zipped bytes, storing them,
 * and querying by phone number.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.common.model.sync.HCodeItem;

import java.util.List;

public interface HcodeManager {
	List<HCodeItem> analyseHCodes(byte[] zipData);

	String getAttributionOfNumber(String num);

	void insertAttributions(List<HCodeItem> codeList);

	HCodeItem queryAttributions(String phoneNum);

}
