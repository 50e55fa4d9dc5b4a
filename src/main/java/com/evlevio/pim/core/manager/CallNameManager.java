/*
 * Declares lookup and update of CallNameItem records, singly by item or number, or in bulk from a
 * list of numbers into a String-keyed map.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.message.CallNameItem;

import java.util.List;
import java.util.Map;

public interface CallNameManager {
	CallNameItem findCallName(CallNameItem item);

	String findCallNameByNumber(String number);

	void updateCallName(CallNameItem item);

	Map<String, CallNameItem> findCallNamesByNumbers(List<String> numbers);
}
