/*
 * Builds account accessors that pair a SQL WHERE fragment, which filters rows by account_name and
 * account_type, with the column values to write on new records. Each factory method creates a
 * DefaultAccountAccessor, calls builder(), chains withReader, withExclusiveReader and withWriter,
 * then calls build(), which turns the excluded account pairs into filter text. The builder writes
 * straight into its enclosing accessor, and getReader() and getWriter() read that same shared
 * state, so excluded pairs reach getSql() only after build() has run.
 */
package com.britero.foundation.adapter.devices;

import android.util.Log;

import com.britero.foundation.adapter.AccountAccessor;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.share.model.KeyValuePare;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取各设备的账号获取规则
 */
public abstract class BaseDeviceFactory {
    /**
     * One clause per excluded pair. It is true for a row unless both its name and type equal the
     * pair, and build() joins the clauses with AND.
     */
    private static String READER_ACCOUNT_FORMAT = "(account_name !='%s' or account_type !='%s' )";
    private static final String OR = " or ";
    private static final String AND = " and ";
    /**
     * Replaces that clause when a pair is null in both parts, so only rows with both columns set
     * are read.
     */
    private static String READER_ACCOUNT_NOT_NULL = "(account_name is not null and account_type is not null )";
    /**
     * Put in front with OR when no fully null pair was excluded, so rows missing a name or type
     * pass the filter.
     */
    private static String READER_ACCOUNT_IS_NULL = "(account_name is  null or account_type is  null )";

    /**
     * No reader or exclusions are set, so getSql() gives "1=1" and getAccount() returns null name
     * and type.
     */
    public static AccountAccessor createDefaultAccessor(){
        return new DefaultAccountAccessor().builder().withWriter(
                "account_name",
                null).withWriter(
                "account_type",
                null).build();
    }

    public static class DefaultAccountAccessor implements AccountAccessor {

        /**
         * withReader replaces this text, and build() appends its generated clauses to it with AND.
         */
        private String readSql = "";
        private List<KeyValuePare> listFields;
        private List<Device.Account> accounts;

        @Override
        public AccountReader getReader() {
            return new AccountReader() {
                @Override
                public List<Device.Account> getSimAccounts() {
                    return accounts;
                }

                @Override
                public String getSql() {
                    Log.v("######", "return read sql:" +readSql);
                    // Blank also covers whitespace-only text. "1=1" keeps the WHERE clause valid
                    // while matching every row.
                    return StringUtils.isBlank(readSql) ? "1=1" : readSql;
                }
            };
        }

        @Override
        public AccountWriter getWriter() {
            return new AccountWriter() {
                @Override
                public Device.Account getAccount() {
                    String name = null;
                    String type = null;
                    // A later duplicate key overrides an earlier one, a key never added leaves its
                    // part null, and other keys are skipped.
                    for (KeyValuePare keyValue:listFields) {
                        if(StringUtils.equals(keyValue.key,"account_name"))
                            name = keyValue.value;
                        if(StringUtils.equals(keyValue.key,"account_type"))
                            type = keyValue.value;
                    }
                    return new Device.Account(name,type);
                }

                @Override
                public List<KeyValuePare> getFieldsMap() {
                    return listFields;
                }
            };
        }

        public class DefaultAccountAccessorBuilder{
            public DefaultAccountAccessorBuilder() {
                // Replaces both lists on the enclosing accessor but keeps readSql, so calling
                // builder() again drops earlier exclusions and writer fields.
                accounts = new ArrayList<Device.Account>();
                listFields = new ArrayList<KeyValuePare>();

            }
            public DefaultAccountAccessorBuilder withReader(String readSql){
                DefaultAccountAccessor.this.readSql = readSql;
                return this;
            }
            public DefaultAccountAccessorBuilder withExclusiveReader(String accountName, String accountType){
                DefaultAccountAccessor.this.accounts.add(new Device.Account(accountName, accountType));
                return this;
            }
            public DefaultAccountAccessorBuilder withWriter(String filedName,String value){
                DefaultAccountAccessor.this.listFields.add(new KeyValuePare(filedName,value));
                return this;
            }
            public DefaultAccountAccessor build(){
                if(accounts.size() > 0){
                    boolean hasNullAccount = false;
                    for(Device.Account account:accounts){
                        String format = READER_ACCOUNT_FORMAT;
                        // Only a pair null in both parts takes this path. A single null part is
                        // formatted by String.format as the text null.
                        if(account.getName() == null
                                && account.getType() == null){
                            hasNullAccount = true;
                            format = READER_ACCOUNT_NOT_NULL;
                        }
                        // Example: pairs A and B give IS_NULL or A and B. SQL binds AND tighter
                        // than OR, so a row passes if it lacks a name or type, or if it matches
                        // neither pair.
                        readSql += StringUtils.isBlank(readSql)?"" : AND;
                        readSql += String.format(format,
                                account.getName(),
                                account.getType());
                    }
                    // When a fully null pair was excluded, the filter keeps only fully named rows,
                    // so the escape for missing columns is left out.
                    if(!hasNullAccount){
                        readSql = READER_ACCOUNT_IS_NULL + OR + readSql;
                        }
                    }
                return DefaultAccountAccessor.this;
                }
            }

        /**
         * Create a AccountAccessor's DslBuilder
         */
        public DefaultAccountAccessorBuilder builder(){
            return new DefaultAccountAccessorBuilder();
        }
    }
}
