/*
 * Declares a store of per-number time values tied to contact and raw contact ids: insertion,
 * lookups returning a primitive long, deletion by number, and a check that takes old and new Phone
 * lists.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.contact.Phone;

import java.util.List;

public interface AddNewNumContactManager {

	void insertAddNumTime(Long contactId, Long rawId, String number, long time);

	long findTimeByNum(String number);

	long findTimeByContactId(Long contactId, String phone);

	void delItemByPhone(String number);

    void checkPhoneList(List<Phone> oldList, List<Phone> newList, Long contactId, Long rawId);

}
