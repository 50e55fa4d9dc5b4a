/*
 * Supplies Xiaomi-specific dual-SIM answers and builds this device's account and SMS accessors.
 * Sub ids pass through unchanged, indexes map to 0, and each name getter returns null.
 * XiaoMiMessageAccessor returns queries as projection arrays. The leading entries are columns; the
 * last entry closes the list with "1", adds its own from, where and order by clauses, and ends
 * with "--", so any SQL appended after the projection is read as a comment. Search also draws on
 * contacts and public-number names held in the shared CacheManager.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.AccountAccessor;
import com.evlevio.pim.core.adapter.MessageAccessor;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.message.MessageSort;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class XIAOMIFactory extends BaseDeviceFactory {
	/**
	 * Slots 1 and 2 become sub ids 1 and 2.
	 */
	public int ChooseSubId(int index) {
		return index;
	}

	public int GetIndexFromSubId(int subId) {
		return 0;
	}

	/**
	 * Like the getters below, this returns null; initGaoTongDoubleSim passes these names to
	 * getMethod, so the lookup throws and that method marks the info as not dual-SIM.
	 */
	public String GetFuncNameOfGetSubID() {
		return null;
	}

	public String GetFuncNameOfGetSerialNo() {
		return null;
	}

	public String GetFuncNameOfGetLine1Num() {
		return null;
	}

	public String GetFuncNameOfGetOperatorName() {
		return null;
	}

	public String GetSmsSubIdColumnName() {
		return null;
	}

	public String GetCallLogSubIdColumnName() {
		return null;
	}

	/**
	 * Registers one exclusive reader for the pair "sim", "sim", plus writers for account_name and
	 * account_type with null values.
	 */
	public static AccountAccessor createDefaultAccessor() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("sim", "sim")
				.withWriter("account_name", null).withWriter("account_type", null).build();
	}

	public static MessageAccessor createMessageAccessor() {
		return new XiaoMiMessageAccessor();
	}

	public static class XiaoMiMessageAccessor implements MessageAccessor {
		private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

		@Override
		public String[] QueryMessageThreadParams(MessageSort sort, boolean filterNumbers) {
			// Only ALL and UNREAD build a query; any other sort gets an empty array.
			if (sort == MessageSort.ALL) {
				String not;
				String join;
				// With filterNumbers set, the five LIKE tests are joined with "or", keeping
				// threads whose address matches any pattern; without it, each test becomes "not
				// like" joined by "and", keeping threads that match none. In '1____' each
				// underscore matches one character, so it takes five-character addresses that
				// start with 1.
				if (filterNumbers) {
					not = "";
					join = " or ";
				} else {
					not = "not";
					join = " and ";
				}
				// Type 3 rows feed has_draft and draft_msg and are left out of message_count.
				// Threads with an empty snippet or a zero date are dropped, and the rest come
				// newest first, with ties ordered by descending _id.
				return new String[] {
						"t._id as _id","t.snippet as snippet","t.date as date","t.recipient_ids as recipient_ids",
						"(select max(s.address) from sms s where s.thread_id=t._id) as address",
						"(select count(s._id) from sms s where s.read = 0 and s.thread_id = t._id) as sms_message_count_of_unread",
						"(select count(s._id) from sms s where s.type!=3 and s.thread_id = t._id and s.deleted = 0 ) as message_count",
						"(select count(s._id) from sms s where s.type = 3 and s.thread_id = t._id and s.deleted = 0 ) as has_draft",
						"(select max(s.body) from sms s where s.type = 3 and s.thread_id = t._id and s.deleted = 0 ) as draft_msg",
						"1 from threads t where((address "	+ not + " like '106%'" + join + "address " 
								+ not + " like '95%'" + join + "address " + not + " like '96%'" + join + "address "
								+ not + " like '1____'" + join + "address " + not + " like '10001%') "
								+ " and t.snippet<>'' " + " and t.date<>0 ) order by t.date desc , t._id desc --" };
			} 
			else if (sort == MessageSort.UNREAD) {
				// Filters on the sms_message_count_of_unread alias instead of addresses, so
				// filterNumbers is ignored here.
				return new String[] {
						"t._id as _id", "t.snippet as snippet", "t.date as date", "t.recipient_ids as recipient_ids",
						"(select max(s.address) from sms s where s.thread_id=t._id) as address",
						"(select count(s._id) from sms s where s.read = 0 and s.thread_id = t._id) as sms_message_count_of_unread",
						"(select count(s._id) from sms s where s.type!=3 and s.thread_id = t._id and s.deleted = 0 ) as message_count",
						"(select count(s._id) from sms s where s.type = 3 and s.thread_id = t._id and s.deleted = 0 ) as has_draft",
						"(select max(s.body) from sms s where s.type = 3 and s.thread_id = t._id and s.deleted = 0 ) as draft_msg",
						"1 from threads t where(" + "sms_message_count_of_unread > 0  and t.snippet<>''"
								+ "and t.date<>0) order by t.date desc , t._id desc --" };
			} 

			return new String[] {};
		}

		@Override
		public String[] QuerySearchMessageParams(String keywords, boolean filterNumbers) {
			StringBuilder sbPhoneNumberFilter = new StringBuilder();
			List<String> addressess = new ArrayList<String>();
			// Gathers the phone numbers of cached contacts whose display name contains the
			// keywords, then the SMS addresses found for the keywords as a public phone name;
			// duplicates are kept.
			if (cacheManager != null && cacheManager.getContacts() != null) {
				for (Contact c : CoreManagerFactory.getInstance().getCacheManager().getContacts()) {
					if (c.getName().getDisplayName().contains(keywords)) {
						for (Phone p : c.getPhones()) {
							addressess.add(p.getNumber());
						}
					}
				}
			}
			for (String string : cacheManager.QuerySmsAddressesByPublicPhoneName(keywords)) {
				addressess.add(string);
			}
			if (StringUtils.isNotEmpty(keywords)) {
				// Single quotes are doubled so the values stay inside their SQL string literals
				String safeKeywords = keywords.replace("'", "''");
				String addressessOrString = "";
				// Each collected number becomes an exact match. For example, keywords "O'Neil"
				// with number 123 give: address or body like '%O''Neil%', or address = '123'.
				for (String string : addressess) {
					addressessOrString += " or address =  '" + String.valueOf(string).replace("'", "''") + "'";
				}
				sbPhoneNumberFilter.append(" (address like '%" + safeKeywords + "%' escape '#' or body like '%" + safeKeywords
						+ "%' escape '#' " + addressessOrString + " ) ");
				if (filterNumbers) {
					sbPhoneNumberFilter
							.append(" and (s.address like '106%' or address like '95%' or address like '96%' or address like '1____' or address like '10001%')");
				}

				// Returns one row per message, excluding drafts and deleted rows, with thread_id
				// as _id. The recipient_ids subquery yields null when its thread has an empty
				// snippet or a zero date.
				return new String[] { "thread_id as _id", "address",
						"(select t.recipient_ids from threads t where t._id = thread_id and t.snippet<>'' and t.date<>0) as recipient_ids",
						"date", "read", "status", "type", "body as snippet", "locked",
						"1 from sms s where s.type!=3 and (" + sbPhoneNumberFilter.append(" and s.deleted = 0").toString()
								+ ") order by s.date desc, s.thread_id desc --" };
			} else {
				// Empty keywords fall back to a thread list whose address comes from
				// canonical_addresses, matched on recipient_ids; without filterNumbers, "1=1"
				// keeps every thread.
				return new String[] { "t._id as _id", "t.snippet as snippet", "t.date as date",
						"t.recipient_ids as recipient_ids",
						"(select ca.address from canonical_addresses ca where ca._id = t.recipient_ids) as address",
						"(select count(s._id) from sms s where s.read = 0 and s.thread_id = t._id) as sms_message_count_of_unread",
						"(select count(s._id) from sms s where s.type!=3 and s.thread_id = t._id and s.deleted = 0) as message_count",
						"(select count(s._id) from sms s where s.type = 3 and s.thread_id = t._id and s.deleted = 0) as has_draft",
						"(select max(s.body) from sms s where s.type = 3 and s.thread_id = t._id and s.deleted = 0) as draft_msg",
						"1 from threads t where("
								+ (filterNumbers
										? "(address " + " like '106%'" + " or address " + " like '95%'" + " or address "
												+ " like '96%'" + " or address " + " like '1____'" + " or address "
												+ " like '10001%'" + " )" : " 1=1 ")
								+ "and t.snippet<>''" + "and t.date<>0) order by t.date desc , t._id desc --" };
			}
		}
	}

}
