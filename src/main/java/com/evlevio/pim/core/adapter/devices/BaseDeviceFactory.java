/*
 * Serves as the base for per-device factories: it supplies default account and message accessors
 * and declares device-specific telephony lookups that subclasses fill in. DefaultAccountAccessor
 * is configured through its inner builder, whose build() turns excluded accounts into the
 * selection that getSql returns. DefaultMessageAccessor returns column arrays whose final element
 * carries the FROM, WHERE and ORDER BY text and ends in a SQL comment marker, so text appended
 * after the columns is ignored.
 */
package com.evlevio.pim.core.adapter.devices;

import android.content.Context;
import android.util.Log;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.AccountAccessor;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.adapter.MessageAccessor;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.message.MessageSort;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDeviceFactory {

    private static final String AND = " and ";

    private static final String OR = " or ";

    /**
     * For each excluded account, this matches rows whose name or type differs from that account's;
     * the two %s take the name and then the type.
     */
    private static String READER_ACCOUNT_FORMAT = "(account_name !='%s' or account_type !='%s' )";

    /**
     * Used instead of the format when an excluded account has both name and type null, so rows
     * without an account are filtered out; String.format ignores the surplus arguments.
     */
    private static String READER_ACCOUNT_NOT_NULL = "(account_name is not null and account_type is not null )";

    /**
     * Prepended with OR when no fully null account was excluded, so rows lacking an account pass
     * as well.
     */
    private static String READER_ACCOUNT_IS_NULL = "(account_name is  null or account_type is  null )";

    /**
     * Holds the state that the inner builder fills and that the reader and writer views expose;
     * each getReader or getWriter call returns a new view over the same fields.
     */
    public static class DefaultAccountAccessor implements AccountAccessor {

        private List<Device.Account> accounts;

        private List<KeyValuePare> listFields;

        private String readSql = "";

        private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

        public AccountAccessor.AccountReader getReader() {
            return new AccountAccessor.AccountReader() {
                @Override
                public List<Device.Account> getSimAccounts() {
                    return DefaultAccountAccessor.this.accounts;
                }

                @Override
                public String getSql() {
                    Log.v("######", "return read sql:" + readSql);
                    // A blank selection becomes "1=1", which matches every row, as for an accessor
                    // built without withReader or exclusive readers.
                    return StringUtils.isBlank(readSql) ? "1=1" : readSql;
                }
            };
        }

        public AccountAccessor.AccountWriter getWriter() {
            return new AccountAccessor.AccountWriter() {
                // Scans the writer pairs: a later pair with the same key overrides an earlier one,
                // and a key that never appears leaves that part null.
                public Device.Account getAccount() {
                    String name = null, type = null;
                    for (KeyValuePare kvp : listFields) {
                        if (StringUtils.equals(kvp.key, "account_name")) {
                            name = kvp.value;
                        }
                        if (StringUtils.equals(kvp.key, "account_type")) {
                            type = kvp.value;
                        }
                    }
                    return new Device.Account(name, type);
                }

                public List<KeyValuePare> getFieldsMap() {
                    return DefaultAccountAccessor.this.listFields;
                }
            };
        }

        public DefaultAccountAccessorBuilder builder() {
            return new DefaultAccountAccessorBuilder();
        }

        /**
         * As an inner class, each setter writes straight into the enclosing accessor, and build()
         * returns that same accessor.
         */
        public class DefaultAccountAccessorBuilder {

            public DefaultAccountAccessorBuilder() {
                // Creating the builder replaces any earlier account and field lists with fresh
                // empty ones.
                accounts = new ArrayList<Device.Account>();
                listFields = new ArrayList<KeyValuePare>();
            }

            public DefaultAccountAccessorBuilder withReader(String sql) {
                // Replaces the selection; exclusive readers are later joined onto it with AND
                // during build().
                readSql = sql;
                return this;
            }

            /**
             * Adds an account to exclude from reads; null for both name and type instead requires
             * rows to have an account.
             */
            public DefaultAccountAccessorBuilder withExclusiveReader(String name, String type) {
                accounts.add(new Device.Account(name, type));
                return this;
            }

            public DefaultAccountAccessorBuilder withWriter(String name, String value) {
                listFields.add(new KeyValuePare(name, value));
                return this;
            }

            public DefaultAccountAccessor build() {
                if (accounts.size() > 0) {
                    boolean haveNullAccount = false;
                    for (Device.Account a : accounts) {
                        String format = READER_ACCOUNT_FORMAT;
                        // Only a fully null account switches the format; a single null part still
                        // uses the != format, where String.format writes the text null.
                        if (a.getName() == null && a.getType() == null) {
                            format = READER_ACCOUNT_NOT_NULL;
                            haveNullAccount = true;
                        }
                        readSql += (StringUtils.isBlank(readSql) ? "" : AND);
                        readSql += String.format(format, a.getName(), a.getType());
                    }
                    if (!haveNullAccount) {
                        // With excluded accounts A and B the result is "(account_name is  null or
                        // account_type is  null ) or (…A…) and (…B…)". AND binds tighter than OR,
                        // so rows with no account pass, along with rows unlike both A and B.
                        readSql = READER_ACCOUNT_IS_NULL + OR + readSql;
                    }
                }
                return DefaultAccountAccessor.this;
            }
        }
    }

    public static class DefaultMessageAccessor implements MessageAccessor {

        private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

        // Doubles single quotes so the value can sit inside an SQL string literal
        private static String escapeSql(String value) {
            return value == null ? null : value.replace("'", "''");
        }

        /**
         * ALL filters threads by address prefix. Without specialNumber each LIKE is negated and
         * joined with AND, which excludes addresses starting 106, 95, 96 or 10001, or made of 1
         * plus exactly four characters. With specialNumber the same tests are joined with OR,
         * keeping only those addresses. UNREAD keeps threads with an unread SMS count above zero,
         * and any other sort gives an empty array.
         */
        public String[] QueryMessageThreadParams(MessageSort sort, boolean specialNumber) {
            if (sort == MessageSort.ALL) {
                String exclusive = specialNumber ? "" : "not";
                String join = specialNumber ? OR : AND;
                // Each computed column is a correlated sms subquery per thread; type 3 rows count
                // as drafts and are kept out of message_count.
                String _id = "t._id as _id", snippet = "t.snippet as snippet", date = "t.date as date", recipient_ids = "t.recipient_ids as recipient_ids", address = "(select max(s.address) from sms s where s.thread_id=t._id) as address", sms_message_count_of_unread = "(select count(s._id) from sms s where s.read = 0 and s.thread_id = t._id) as sms_message_count_of_unread", message_count = "(select count(s._id) from sms s where s.type!=3 and s.thread_id = t._id ) as message_count", has_draft = "(select count(s._id) from sms s where s.type = 3 and s.thread_id = t._id ) as has_draft", draft_msg = "(select max(s.body) from sms s where s.type = 3 and s.thread_id = t._id ) as draft_msg";
                // Sorts newest first, with _id descending breaking ties between equal dates.
                String sortOrder = "t.date";
                // The last element starts with the constant 1 as a final column and continues with
                // the FROM clause; the trailing -- turns whatever follows the columns into a
                // comment.
                return new String[] {
                        _id,
                        snippet,
                        date,
                        recipient_ids,
                        address,
                        sms_message_count_of_unread,
                        message_count,
                        has_draft,
                        draft_msg,
                        "1 from threads t where((address " + exclusive
                                + " like '106%'" + join + "address " + exclusive + " like '95%'"
                                + join + "address " + exclusive + " like '96%'" + join + "address "
                                + exclusive + " like '1____'" + join + "address " + exclusive
                                + " like '10001%') "
                                + " and t.snippet<>''  and t.date<>0 ) order by " + sortOrder
                                + " desc , t._id desc--"
                };
            } else if (sort == MessageSort.UNREAD) {
                String _id = "t._id as _id", snippet = "t.snippet as snippet", date = "t.date as date", recipient_ids = "t.recipient_ids as recipient_ids", address = "(select max(s.address) from sms s where s.thread_id=t._id) as address", sms_message_count_of_unread = "(select count(s._id) from sms s where s.read = 0 and s.thread_id = t._id) as sms_message_count_of_unread", message_count = "(select count(s._id) from sms s where s.type!=3 and s.thread_id = t._id ) as message_count", has_draft = "(select count(s._id) from sms s where s.type = 3 and s.thread_id = t._id) as has_draft", draft_msg = "(select max(s.body) from sms s where s.type = 3 and s.thread_id = t._id) as draft_msg";
                String sortOrder = "t.date";
                return new String[] {
                        _id,
                        snippet,
                        date,
                        recipient_ids,
                        address,
                        sms_message_count_of_unread,
                        message_count,
                        has_draft,
                        draft_msg,
                        "1 from threads t where(sms_message_count_of_unread > 0 "
                                + " and t.snippet<>''and t.date<>0) order by " + sortOrder
                                + " desc , t._id desc --"
                };
            }else{
                return new String[0];
            }
        }

        /**
         * Gathers numbers to match: the phones of cached contacts whose display name contains key,
         * plus the addresses the cache returns for key as a public phone name. A non-empty key
         * searches non-draft SMS by address, body or any gathered number. For example, key Ann
         * with a contact number 123 gives " (address like '%Ann%' escape '#' or body like '%Ann%'
         * escape '#'  or address =  '123' ) ". An empty key lists threads instead, adding an MMS
         * unread count from pdu.
         */
        public String[] QuerySearchMessageParams(String key, boolean specialNumber) {
            StringBuilder sBuilder = new StringBuilder();
            List<String> numbers = new ArrayList<String>();
            if (cacheManager.getContacts() != null) {
                for (Contact contact : cacheManager.getContacts()) {
                    if (contact.getName().getDisplayName().contains(key)) {
                        for (Phone phone : contact.getPhones()) {
                            numbers.add(phone.getNumber());
                        }
                    }
                }
            }

            List<String> tempName = cacheManager.QuerySmsAddressesByPublicPhoneName(key);
            for (String target : tempName) {
                numbers.add(target);
            }
            if (StringUtils.isNotEmpty(key)) {
                // Single quotes in the key and in each number are doubled before they go into
                // literals.
                String escapedKey = escapeSql(key);
                String str = "";
                for (String number : numbers) {
                    str += " or address =  '" + escapeSql(number) + "'";

                }
                sBuilder.append(" (address like '%" + escapedKey + "%' escape '#'"
                        + " or body like '%" + escapedKey + "%' escape '#' " + str + " ) ");
                // ANDed onto the search, so with specialNumber only matches from those prefixes
                // remain.
                if (specialNumber)
                    sBuilder.append(" and (address like '106%' or address like '95%' or address like '96%' or address like '1____' or address like '10001%')");
                // Takes recipient_ids from the message's thread; it is null when that thread has
                // an empty snippet or a zero date.
                String thread_id = "thread_id as _id", address = "address", recipient_ids = "(select t.recipient_ids from threads t where t._id = thread_id and t.snippet<>'' and t.date<>0) as recipient_ids", date = "date", read = "read", status = "status", type = "type", body = "body as snippet", locked = "locked";
                String sortOrder = "s.date";
                return new String[] {
                        thread_id,
                        address,
                        recipient_ids,
                        date,
                        read,
                        status,
                        type,
                        body,
                        locked,
                        "1 from sms s where type!=3 and (" + sBuilder.toString() + ") order by "
                                + sortOrder + " desc, s.thread_id desc --"
                };

            }

            else {
                String _id = "t._id as _id", snippet = "t.snippet as snippet", date = "t.date as date", recipient_ids = "t.recipient_ids as recipient_ids", address = "(select ca.address from canonical_addresses ca where ca._id = t.recipient_ids) as address", sms_message_count_of_unread = "(select count(s._id) from sms s where s.read = 0 and s.thread_id = t._id) as sms_message_count_of_unread", sms_message_count_of_unread2 = "(select count(s._id) from pdu s where s.read = 0 and s.thread_id = t._id) as mms_message_count_of_unread", message_count = "(select count(s._id) from sms s where s.type!=3 and s.thread_id = t._id ) as message_count", has_draft = "(select count(s._id) from sms s where s.type = 3 and s.thread_id = t._id ) as has_draft", draft_msg = "(select max(s.body) from sms s where s.type = 3 and s.thread_id = t._id ) as draft_msg";
                String sortOrder = "t.date";
                return new String[] {
                        _id,
                        snippet,
                        date,
                        recipient_ids,
                        address,
                        sms_message_count_of_unread,
                        sms_message_count_of_unread2,
                        message_count,
                        has_draft,
                        draft_msg,
                        "1 from threads t where("
                                + ((specialNumber) ? "(address  like '106%' or address  like '95%' or address  like '96%' or address  like '1____' or address  like '10001%' )"
                                        : " 1=1 ")
                                + "and t.snippet<>''and t.date<>0) order by " + sortOrder
                                + " desc , t._id desc --"
                };
            }
        }
    }

    /**
     * Being static, a same-named static method in a subclass hides rather than overrides it, so
     * the class named at the call site decides which one runs. This version excludes no accounts,
     * so getSql returns "1=1" and the writer account has a null name and type.
     */
    public static AccountAccessor createDefaultAccessor() {
        return new DefaultAccountAccessor().builder()
                .withWriter("account_name", null)
                .withWriter("account_type", null).build();
    }

    public static MessageAccessor createMessageAccessor() {
        return new DefaultMessageAccessor();
    }

    /**
     * Context.TELEPHONY_SERVICE is the key Context.getSystemService uses for the telephony
     * manager.
     */
    public String GetTelephonyServiceName() {
        return Context.TELEPHONY_SERVICE;
    }

    public abstract String GetFuncNameOfGetSubID();

    public abstract String GetFuncNameOfGetLine1Num();

    public abstract String GetFuncNameOfGetSerialNo();

    public abstract String GetFuncNameOfGetOperatorName();

    public abstract String GetCallLogSubIdColumnName();

    public abstract String GetSmsSubIdColumnName();

    public String getMessageDelimiter() {
        // Converts the current device's multi-message delimiter to a String with String.valueOf.
        return String.valueOf(Device.getCurrent().getDeviceInformation().multiMessageDelimiter);
    }

    public String GetTelephonyManagerClassName() {
        return "android.telephony.TelephonyManager";
    }

    public abstract int ChooseSubId(int subId);

    public abstract int GetIndexFromSubId(int subId);
}
