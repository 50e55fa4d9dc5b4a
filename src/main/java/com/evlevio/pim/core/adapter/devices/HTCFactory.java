/*
 * Supplies contact-account accessors and an SMS query adapter for one vendor's phones. The message
 * adapter builds SQL projection arrays whose last element carries its own FROM, WHERE and ORDER BY
 * clauses and ends in "--". This lets the thread list, the unread list and keyword search each run
 * a custom query against the threads and sms tables. Search merges the numbers of contacts whose
 * display name contains the keyword with addresses the cache manager returns for public-number
 * names. The slot, sub-id and name lookups return 0 or null.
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

/**
 * HTC手机的厂家适配器
 */
public class HTCFactory extends BaseDeviceFactory {

    public static AccountAccessor createDefaultAccessor() {
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("SIM", "com.anddroid.contacts.sim")
                .withExclusiveReader("RUIM", "com.android.contacts.ruim")
                .withWriter("account_name", "pcsc")
                .withWriter("account_type", "com.htc.android.pcsc").build();
    }

    public static AccountAccessor createHTCD316d() {
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("UIM", "com.android.sim")
                .withWriter("account_name", "PHONE")
                .withWriter("account_type", "com.android.localphone").build();
    }

    /**
	 * 创建消息适配器
	 */
    public static MessageAccessor createMessageAccessor() {
        return new HTCMessageAccessor();
    }

    /**
	 * HTC的消息适配器
	 */
    public static class HTCMessageAccessor implements MessageAccessor {
        /**
         * Taken from CoreManagerFactory once, at construction. The search method uses this field
         * for public-name lookups but rereads the factory for the contact scan.
         */
        private CacheManager cacheManager = CoreManagerFactory.getInstance()
                .getCacheManager();

        public String[] QueryMessageThreadParams(MessageSort messageSort,
                boolean isForceLoad) {
            // The ALL list keeps threads whose address matches none of the listed prefixes and has
            // a non-empty snippet and a nonzero date. It also drops five-character addresses
            // starting with 1, since LIKE '_' matches exactly one character, so '12345' is
            // excluded. The last element begins with a constant column 1 and then supplies the
            // rest of the query. Its closing "--" makes any text appended after it on that line a
            // SQL comment. Per-thread counts use sms rows whose address equals the thread's
            // recipient_address, counting type 3 as draft and every other type as a message.
            if (messageSort == MessageSort.ALL) {
                return new String[] {
                        "t._id as _id",
                        "t.snippet as snippet",
                        "t.date as date",
                        "t.recipient_ids as recipient_ids",
                        "(select max(s.address) from sms s where s.address = t.recipient_address) as address",
                        "(select count(s._id) from sms s where s.read = 0 and s.address = t.recipient_address) as sms_message_count_of_unread",
                        "(select count(s._id) from sms s where s.type!=3 and s.address = t.recipient_address ) as message_count",
                        "(select count(s._id) from sms s where s.type = 3 and s.address = t.recipient_address ) as has_draft",
                        "(select max(s.body) from sms s where s.type = 3 and s.address = t.recipient_address order by date desc) as draft_msg",
                        "1 from threads t where(address not like '106%' and address not like '95%' and address not like '96%' "
                                + "and address not like '1____' and address not like '10001%'  and t.snippet<>''  and t.date<>0 ) order by t.date desc , t._id desc --" };
            }
            // The UNREAD list differs only in its filter: it keeps threads with an unread sms
            // count above zero and applies no prefix filter.
            if (messageSort == MessageSort.UNREAD) {
                return new String[] {
                        "t._id as _id",
                        "t.snippet as snippet",
                        "t.date as date",
                        "t.recipient_ids as recipient_ids",
                        "(select max(s.address) from sms s where s.address = t.recipient_address) as address",
                        "(select count(s._id) from sms s where s.read = 0 and s.address = t.recipient_address) as sms_message_count_of_unread",
                        "(select count(s._id) from sms s where s.type!=3 and s.address = t.recipient_address ) as message_count",
                        "(select count(s._id) from sms s where s.type = 3 and s.address = t.recipient_address) as has_draft",
                        "(select max(s.body) from sms s where s.type = 3 and s.address = t.recipient_address) as draft_msg",
                        "1 from threads t where(sms_message_count_of_unread > 0  and t.snippet<>''and t.date<>0) order by t.date desc , t._id desc --" };
            }
            // Any other sort value yields an empty projection.
            return new String[] {};

        }

        public String[] QuerySearchMessageParams(String keyword,
                boolean isPublicNumberEnable) {

            StringBuilder selection = new StringBuilder();

            List<String> addressKeywordList = new ArrayList<String>();

            // Contacts are scanned only when the cache manager and its contact list are non-null,
            // and each matching contact contributes all its phone numbers. An empty keyword
            // matches every contact, but the list is then unused because the else branch below
            // ignores it.
            if (CoreManagerFactory.getInstance().getCacheManager() != null
                    && CoreManagerFactory.getInstance().getCacheManager()
                            .getContacts() != null) {
                for (Contact contact : CoreManagerFactory.getInstance()
                        .getCacheManager().getContacts()) {
                    if (contact.getName().getDisplayName()
                            .contains(keyword)) {
                        for (Phone phone : contact.getPhones()) {
                            addressKeywordList.add(phone.getNumber());
                        }
                    }
                }
            }

            // These addresses are appended after the contact numbers. Duplicates are kept and only
            // repeat an OR term.
            for (String phoneNumber : cacheManager
                    .QuerySmsAddressesByPublicPhoneName(keyword)) {
                addressKeywordList.add(phoneNumber);
            }

            // An empty keyword takes the else branch, which lists threads with their address
            // looked up in canonical_addresses by recipient_ids. That list is limited to the
            // prefix addresses when public numbers are enabled and is otherwise unfiltered (1=1).
            if (StringUtils.isNotEmpty(keyword)) {

                String addressSQL = "";
                // Each collected number adds an OR equality term. String.valueOf turns a null
                // number into the text 'null'.
                for (String phoneNumber : addressKeywordList) {
                    // quotes in stored numbers are doubled so they stay inside the SQL literal
                    addressSQL += " or address =  '" + String.valueOf(phoneNumber).replace("'", "''") + "'";
                }
                // quotes in the keyword are doubled so it stays inside the SQL literal
                String likeKeyword = keyword.replace("'", "''");
                // '#' is declared as the LIKE escape, so a '#' in the keyword makes the following
                // % or _ literal; an unescaped % or _ in the keyword still acts as a wildcard. For
                // keyword Li and contact number 5551234, the selection becomes " (address like
                // '%Li%' escape '#' or body like '%Li%' escape '#'  or address =  '5551234' ) ".
                selection.append(" (address like '%" + likeKeyword
                        + "%' escape '#' or body like '%" + likeKeyword
                        + "%' escape '#' " + addressSQL + " ) ");

                // With public numbers enabled, matches are further limited to addresses with the
                // prefixes that the thread lists exclude.
                if (isPublicNumberEnable) {
                    selection
                            .append(" and (address like '106%' or address like '95%' or address like '96%' or address like '1____' or address like '10001%')");
                }

                // Rows come straight from sms, one per non-draft message, newest first, with
                // thread_id as _id. recipient_ids is null when the owning thread has an empty
                // snippet or a zero date.
                return new String[] {
                        "thread_id as _id",
                        "address",
                        "(select t.recipient_ids from threads t where t._id = thread_id and t.snippet<>'' and t.date<>0) as recipient_ids",
                        "date",
                        "read",
                        "status",
                        "type",
                        "body as snippet",
                        "locked",
                        "1 from sms s where type!=3 and (" + selection.toString() + ") order by s.date desc, s.thread_id desc --" };
            } else {
                // default
                return new String[] {
                        "t._id as _id",
                        "t.snippet as snippet",
                        "t.date as date",
                        "t.recipient_ids as recipient_ids",
                        "(select ca.address from canonical_addresses ca where ca._id = t.recipient_ids) as address",
                        "(select count(s._id) from sms s where s.read = 0 and s.address = t.recipient_address) as sms_message_count_of_unread",
                        "(select count(s._id) from sms s where s.type!=3 and s.address = t.recipient_address ) as message_count",
                        "(select count(s._id) from sms s where s.type = 3 and s.address = t.recipient_address ) as has_draft",
                        "(select max(s.body) from sms s where s.type = 3 and s.address = t.recipient_address ) as draft_msg",
                        "1 from threads t where("
                                + (isPublicNumberEnable ? "("
                                        + "address  like '106%' or address  like '95%' or address  like '96%' or address  like '1____' or address  like '10001%' )"
                                        : " 1=1 ")
                                + "and t.snippet<>''and t.date<>0)"

                                + " order by t.date desc , t._id desc --" };
            }

        }
    }

    /**
	 * 根据subid获取卡槽号
	 */
    public int GetIndexFromSubId(int subId) {
    	// All slot and sub-id lookups return 0, and all name lookups return null.
    	return 0;
    }

    /**
	 * 序列号通过反射调用的方法名
	 */
    public String GetFuncNameOfGetSerialNo() {
    	return null;
    }

    /**
	 * 运营商通过反射调用的方法名
	 */
    public String GetFuncNameOfGetOperatorName() {
    	return null;
    }

    /**
	 * sub id通过反射调用的方法名
	 */
    public String GetFuncNameOfGetSubID() {
    	return null;
    }

    /**
	 * 手机号通过反射调用的方法名
	 */
    public String GetFuncNameOfGetLine1Num() {
    	return null;
    }

    /**
	 * 根据卡槽号获取对应subid
	 */
    public int ChooseSubId(int index) {
    	return 0;
    }

    /**
	 * 短信表中的subid字段名
	 */
    public String GetSmsSubIdColumnName() {
    	return null;
    }

    /**
	 * 通话记录SubId字段名
	 */
    public String GetCallLogSubIdColumnName() {
    	return null;
    }

}
