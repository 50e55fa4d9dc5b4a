/*
 * Maps the running handset to a registered Device entry by matching the platform build
 * manufacturer and model strings. Each entry carries a contacts-account accessor and a
 * DeviceInformation bundle of per-device settings. A static block fills the shared devices list
 * once when the class loads. Each entry gets its accessor from an AccountAccessorFactory method,
 * which either builds a DefaultAccountAccessor through its inner builder or returns an anonymous
 * accessor that filters on a fixed column and writes that column. getCurrent repeats the lookup on
 * every call, and DeviceInformation.getAppendWhereClause calls it to read the reader clause and
 * writer account while assembling a contacts selection. Static helpers also derive version strings
 * from the installed package and compare them with a version string from the server.
 */
package com.evlevio.pim.model;

import android.content.ContentProviderOperation.Builder;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;

import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.PreferenceKeyManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Device {
	
	/**
	 * Package name handed to getPackageInfo in getVersionName, so every version string built here
	 * describes this package as installed on the device.
	 */
	public static final String PIM_NAME = "com.evlevio.pim";
	public static final String LOG_TAG = Device.class.getName();
	
	private static final char COMMA = ',';
	private static final char SEMI_COLON = ';';
	/**
	 * Default for DeviceInformation.network used by the shorter constructors; entries that pass
	 * their own value, such as "simnum", "moduleType" or "network", replace it.
	 */
	public static final String DEFAULT_CALLLOG_NETWORK = "-1";
	/**
	 * getCurrent accepts an exact manufacturer and model match only when the platform SDK level is
	 * at least this value; below it, the lookup drops to the same-manufacturer fallback.
	 */
	public static final int MIN_SDK_VERSION = 6;
	
	/**
	 * Filled by getPimVersion with manufacturer, model and the undotted-or-dotted version name, in
	 * that order.
	 */
	private static String PIM_VERSION_FMT = "PIM_Android2.0_%s_%s_V%s";
	
	/**
	 * Each type listed here becomes an "account_type != '...'" term in getAppendWhereClause. The
	 * array is public and mutable, so a change made at run time affects every selection built
	 * afterwards.
	 */
	public static String[] exclusiveAccountType = {"com.whatsapp",};
	
	/**
	 * Result of getNetworkType; NONE covers every transport code other than 1 and 2.
	 */
	public static enum NetworkType
	{
		GSM,CDMA,NONE
	}
	
	/**
	 * Name and type of a contacts account, either of which may be null. Readers and writers use it
	 * to name the raw-contact accounts a device reads from and writes to.
	 */
	public static class Account {	
		
		private String name;
		private String type;
		
		/**
		 * Static shorthand used by AccountAccessorBuilder; it is the same as calling the
		 * constructor.
		 */
		public static Account create(String name,String type){
			return new Account(name,type);
		}
		
		public Account(String name,String type){
			this.name=name;
			this.type=type;
		}
		
		public String getName(){
			return name;
		}
		
		public String getType(){
			return type;
		}
		
		@Override
		public int hashCode(){
			// Returns 1 when both fields are null, and otherwise the sum of the two string hashes.
			// As a result, Account("a","b") and Account("b","a") hash alike, while equals still
			// tells them apart by position.
			return (name==null&&type==null ? 1 : name.hashCode()+type.hashCode());
		}
		
		public String toString(){
			// A null field prints as "null", so Account(null,null) renders as "null,null".
			return name+","+type;
		}
		
		@Override
		public boolean equals(Object obj) {
			// Equality goes by name and type together through StringUtils.equals, the same two
			// fields that hashCode sums.
			Account another = (Account) obj;
			return StringUtils.equals(name, another.getName()) && StringUtils.equals(type, another.getType());

		}
	}
	
	/**
	 * Per-device settings: the delimiter for multi-recipient messages, a call-log network value,
	 * whether the CTWAP access point is required, and whether batch sync is allowed. The shorter
	 * constructors chain to the four-argument one. Where a value is not given, network defaults to
	 * DEFAULT_CALLLOG_NETWORK, mustCTWAP to false and canBatchSync to true.
	 */
	public static class DeviceInformation{
		/**
		 * Set to COMMA or SEMI_COLON by the registered entries and the unregistered fallback.
		 */
		public char multiMessageDelimiter;
		/**
		 * Either DEFAULT_CALLLOG_NETWORK or a column-style name passed in by a device entry.
		 */
		public String network;
		/**
		 * 是否必须使用CTWAP接入点
		 */
		public boolean mustCTWAP;
		
		/**
		 * 能否批量同步
		 */
		public boolean canBatchSync;
		
		public DeviceInformation() {
		}

		/**
		 * Builds a SQL selection for raw contacts. It starts from rows that are not deleted,
		 * narrows them by the accounts to display, excludes the listed account types, and for one
		 * registered model also drops rows by sourceid. Its output depends on the accessor that
		 * getCurrent returns, because it reads that accessor's reader clause and writer account.
		 * When accountNames is null, the names stored in preferences are used instead.
		 */
		public String getAppendWhereClause(Context context, String[] accountNames) {
			// getCurrent runs the full device lookup and logging again; the context is used only
			// to read preferences.
			AccountAccessor accessor = Device.getCurrent().getAccountAccessor();
			AccountReader reader = accessor.getReader();
			// For builder-made readers this is account_name equal to the writer account's name, or
			// "" when that name is null. Anonymous readers return their own fixed condition, such
			// as " mode_id = 0 ".
			String ACCOUNT_SQL = reader.getWhereClause();

			// Anonymous writers may return null here, or an account whose name is null, "null" or
			// ""; the checks below treat only a null account or a null name as unnamed.
			Account writerAccount = accessor.getWriter().getAccount();
			// 如果为null，则以偏好设置的值为准
			if (accountNames == null) {
				// The preference value may itself be null, in which case the else branch further
				// down builds the account filter.
				accountNames = PreferenceKeyManager.getDisplayAccountNames(context);
			}

			// Every later step appends with " and ", so this base keeps the string non-empty and
			// well formed.
			String sqlWhere = "deleted = 0 ";
			// The reader clause is added here only when it is non-empty, the writer has no name,
			// and the model is not the one named here. Builder-made readers already give "" when
			// the writer name is null, so this branch in practice adds the conditions of anonymous
			// readers with an unnamed writer. For example, a writer returning Account(null,null)
			// with reader " mode_id = 0 " appends " and  mode_id = 0 ".
			if (!StringUtils.isEmpty(ACCOUNT_SQL) && !(writerAccount != null && writerAccount.getName() != null)
					&& !StringUtils.equalsIgnoreCase(Device.getCurrent().getModel(), "ZTE V6700")) {// 写入账号未指定名称时追加读取账号的过滤条件
				sqlWhere += " and " + ACCOUNT_SQL;
			}
			// With a named writer, the account group starts from the reader clause; otherwise it
			// starts from rows that have no account name. For example, writer "local-contacts"
			// gives "account_name='local-contacts'", and a nameless writer gives "account_name is
			// null  ".
			String TYPE_SQL = (writerAccount != null && writerAccount.getName() != null ? ACCOUNT_SQL
					: "account_name is null  ");
			// This is reached when a named writer comes with an empty reader clause, as with an
			// anonymous reader returning "". "1=2" keeps the OR group valid while matching nothing
			// by itself, so only the display-name terms select rows.
			if (StringUtils.isEmpty(TYPE_SQL))
				TYPE_SQL = "1=2";
			if (accountNames != null) {
				for (String accountName : accountNames) {
					// A displayed name that is null or the literal "null" also admits rows whose
					// account_name is null. The break stops the prefix from being added twice when
					// both forms are present.
					if (accountName == null || accountName.equals("null")) {
						TYPE_SQL = "account_name is null  or " + TYPE_SQL;
						break;
					}
				}
			}

			if (accountNames != null) {
				// Each displayed name is OR-ed in with its single quotes doubled. For example,
				// names {"Phone"} with a nameless writer give " and (account_name is null   or
				// account_name='Phone')". A null entry is concatenated as the text
				// "account_name='null'".
				sqlWhere += " and (" + TYPE_SQL;
				for (String accountName : accountNames) {
					sqlWhere += " or account_name='" + (accountName == null ? null : accountName.replace("'", "''")) + "'";
				}
				sqlWhere += ")";
			} else {
				// With no display names, a named writer and a non-empty reader clause put the
				// reader clause on both sides of the OR. Every other case keeps only rows without
				// an account name.
				sqlWhere += !StringUtils.isEmpty(ACCOUNT_SQL) && writerAccount != null && writerAccount.getName() != null ? " and ("
						+ TYPE_SQL + " or " + ACCOUNT_SQL + ")"
						: " and account_name is null  ";
			}

			// With one excluded type this gives "(account_type is null  or (1=1 and account_type !=
			// 'com.whatsapp'))". The excluded types are not quoted-escaped, so each entry must not
			// contain a single quote.
			String APPEND_SQL = "(account_type is null  or (1=1";
			for (String exclusiveAccount : exclusiveAccountType) {
				APPEND_SQL += " and account_type != '" + exclusiveAccount + "'";
			}
			APPEND_SQL += "))";
			// sqlWhere starts as "deleted = 0 " and is only ever appended to, so the non-empty
			// branch is the one taken here.
			sqlWhere = StringUtils.isEmpty(sqlWhere) ? APPEND_SQL : sqlWhere + " and " + APPEND_SQL;

			// 处理特殊手机的WHERE
			if (StringUtils.equals(Device.getCurrent().getModel(), "N610E")
					&& StringUtils.equals(Device.getCurrent().getManufacturer(), "N610E")) {
				// Applies only when manufacturer and model both equal this string. Rows with a
				// null sourceid are kept; otherwise every sourceid text value from '1' through
				// '250' is excluded by a chain of != tests, 249 from the loop plus the closing
				// '250'.
				sqlWhere += " and (sourceid is null or ( ";
				// 排除sourceid为1到250的记录
				for (int i = 1; i <= 249; i++) {
					sqlWhere += "sourceid != '" + i + "' and ";
				}
				sqlWhere += "sourceid != '250'))";
			}

			return sqlWhere;

		}

		/**
		 * Full constructor; the three shorter ones all delegate here.
		 */
		public DeviceInformation(char multiMessageDelimiter, String network, boolean mustCTWAP,boolean canBatchSync) {
			this.multiMessageDelimiter = multiMessageDelimiter;
			this.network = network;
			this.mustCTWAP = mustCTWAP;
			this.canBatchSync = canBatchSync;
		}

		public DeviceInformation(char multiMessageDelimiter, boolean mustCTWAP,boolean canBatchSync) {
			// Keeps the caller's CTWAP and batch flags and uses the default network value.
			this(multiMessageDelimiter, DEFAULT_CALLLOG_NETWORK, mustCTWAP,canBatchSync);
		}

		public DeviceInformation(char multiMessageDelimiter, boolean canBatchSync) {
			// No CTWAP requirement; the caller chooses only the batch-sync flag.
			this(multiMessageDelimiter, DEFAULT_CALLLOG_NETWORK, false,canBatchSync);
		}

		public DeviceInformation(char multiMessageDelimiter) {
			// Form used by most entries: default network, no CTWAP requirement, batch sync
			// allowed.
			this(multiMessageDelimiter, DEFAULT_CALLLOG_NETWORK, false,true);
		}
	}
	
	private String manufacturer;
	/**
	 * getCurrent's manufacturer fallback can overwrite this field on a shared registered entry, so
	 * it may hold the running device's model rather than the registered one.
	 */
	private String model;
	
	private DeviceInformation deviceInformation;
	
	/**
	 * Reader built by AccountAccessorBuilder. exclusive holds the accounts given through
	 * withReader, and getSIMCard returns them. phoneAccount is the writer account, and the where
	 * clause filters on that account's name, not on the reader accounts.
	 */
	private static class AccountInfoBasedReader implements AccountReader {
		private static final String OR = "or";
		private static final String AND = "and";
		private Account[] exclusive;
		private Account phoneAccount;
	
		private AccountInfoBasedReader(Account[] exclusive,Account phoneAccount){
			if(ArrayUtils.isValid(exclusive)){
				throw new IllegalArgumentException("exclusive account is invalid");
			}	
			this.exclusive=exclusive;
			this.phoneAccount=phoneAccount;
			
		}
		
		public Account[] getSIMCard() {
			return exclusive;
		}
		@Override
		public String getWhereClause()
		{
			// Example: writer ("Phone", any type) gives "account_name='Phone'"; a writer whose
			// name is null gives "".
			String where ="";
			if(phoneAccount!=null&&phoneAccount.getName()!=null){
				where="account_name='"+phoneAccount.getName()+"'";
			}
			return where;
		}
	}
	
	/**
	 * Writer built by AccountAccessorBuilder around a single account whose name and type may both
	 * be null.
	 */
	private static class AccountInfoBasedWriter implements AccountWriter {
		private Account account;
	
		private AccountInfoBasedWriter(Account account){
			this.account=account;
		}
		
		public Account getAccount() {
			return account;
		}

		public HashMap<String, String> getFieldValue() {
			// Returns null, unlike the anonymous writers, which supply one extra column value
			// each.
			return null;
		}

		public Builder appendBuilder(Builder builder,Account newAccount) {
			// Stamps account name and type onto a raw-contact operation. A null newAccount falls
			// back to this writer's own account, whose fields may themselves be null.
			newAccount=newAccount==null?this.account:newAccount;
			return builder.withValue(RawContacts.ACCOUNT_NAME, newAccount.getName()).withValue(RawContacts.ACCOUNT_TYPE, newAccount.getType());
		}
		
	}
	
	/**
	 * Reader side of an accessor: SIM-card accounts, plus the SQL condition that
	 * getAppendWhereClause reads.
	 */
	public static interface AccountReader{
		
		public Account[] getSIMCard();
		
		public String getWhereClause();
		
	}
	
	/**
	 * Writer side of an accessor: the account that new contacts belong to, extra column values,
	 * and a hook that adds those columns to a ContentProviderOperation builder.
	 */
	public static interface AccountWriter{
	
		public Account getAccount();
		
		public HashMap<String, String> getFieldValue();
		
		public Builder appendBuilder(Builder builder,Account account);
	}
	
	/**
	 * Pairs a reader and a writer for one group of devices. The anonymous accessors create a fresh
	 * reader or writer on each get call; DefaultAccountAccessor returns the same pair each time.
	 */
	public static interface AccountAccessor {
		public AccountReader getReader();

		public AccountWriter getWriter();

	}
	
	/**
	 * Set once by the constructor and returned by getAccountAccessor; getAppendWhereClause reaches
	 * it through getCurrent.
	 */
	private AccountAccessor accountAccessor;
	
	/**
	 * Its reader and writer stay null until the inner builder's build() assigns them; the factory
	 * methods reach it only through builder().
	 */
	private static class DefaultAccountAccessor implements AccountAccessor{
	
		private AccountReader reader;
		
		private AccountWriter writer;

		@Override
		public AccountReader getReader() {
			return reader;
		}

		@Override
		public AccountWriter getWriter() {
			return writer;
		}
		
		/**
		 * Non-static inner class, so that build() can write the enclosing accessor's fields and
		 * return that accessor. Reader accounts accumulate in call order with duplicates kept,
		 * while a second withWriter call replaces the first.
		 */
		private class AccountAccessorBuilder{
			private List<Account> readerAccounts=new ArrayList<Account>();
			
			private Account writerAccount;
			
			public AccountAccessorBuilder withReader(String name,String type){
				readerAccounts.add(Account.create(name, type));
				return this;
			}
			
			public AccountAccessorBuilder withWriter(String name,String type){
				writerAccount=Account.create(name, type);
				return this;
			}
			
			public AccountAccessor build(){
				// The writer account is passed to the reader as well, which is why the reader's
				// where clause filters by the writer name.
				reader=new AccountInfoBasedReader(ArrayUtils.toArray(readerAccounts, Account.class),writerAccount);
				writer=new AccountInfoBasedWriter(writerAccount);
				return DefaultAccountAccessor.this;
			}
		}
		
		public AccountAccessorBuilder builder(){
			return new AccountAccessorBuilder();
		}
	
	}
	
	
	/**
	 * Filled by the static block. getCurrent scans it in insertion order, so the first entry wins
	 * when two share manufacturer and model compared without case.
	 */
	private static List<Device> devices = new ArrayList<Device>();
	
	/**
	 * Each method returns a new accessor for one group of devices. Most use the builder with
	 * listed reader accounts and one writer account. A few return anonymous accessors that read
	 * rows by a fixed column value and write that value on every operation.
	 */
	static class AccountAccessorFactory{
		/**
		 * Accessor that getCurrent gives to a manufacturer with no registered entry at all.
		 */
		public static AccountAccessor createDefaultAccount(){
			return new DefaultAccountAccessor().builder()
					 .withReader("vnd.sec.contact.sim","vnd.sec.contact.sim")
					 .withWriter("vnd.sec.contact.phone","vnd.sec.contact.phone")
					 .build();
			
		}
		public static AccountAccessor createGIONEE(){
			// The writer has a null name, so the reader clause is empty and getAppendWhereClause
			// falls back to rows with a null account name plus any displayed names.
			return new DefaultAccountAccessor().builder()
			        .withReader("vnd.sec.contact.phone","vnd.sec.contact.phone")
					.withWriter(null,null)
			        .build();
		}
		
		public static AccountAccessor createDaTang(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter(null, null)
					.build();
		}
		public static AccountAccessor createE617(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter("Phone", "longcheer")
					.build();
		}
		public static AccountAccessor createZTE(){
			// Reads only rows with mode_id 0 and writes mode_id 0 on each operation. getAccount
			// returns an account with a null name, so getAppendWhereClause adds the mode_id
			// condition through its unnamed-writer branch.
			return new AccountAccessor() {

				public AccountReader getReader() {
					return new AccountReader() {
						public Account[] getSIMCard() {
							return null;
						}

						@Override
						public String getWhereClause() {
							return " mode_id = 0 ";
						}

					};
				}

				public AccountWriter getWriter() {
					return new AccountWriter(){

						@Override
						public Account getAccount() {
							// A new Account is created on every call, with both fields null.
							return new Account(null,null);
						}

						@Override
						public HashMap<String, String> getFieldValue() {
							HashMap<String,String> field=new HashMap<String, String>();
							// The map holds the string "0", while appendBuilder writes the integer
							// 0.
							field.put("mode_id", "0");
							return field;
						}

						@Override
						public Builder appendBuilder(Builder builder,
								Account newAccount) {
							// The parentheses apply the account columns only when an account is
							// passed; mode_id is added in either case.
							return (newAccount==null?builder:builder.withValue(RawContacts.ACCOUNT_NAME, newAccount.getName()).withValue(RawContacts.ACCOUNT_TYPE, newAccount.getType()))
							  .withValue("mode_id", 0);
						}
				
					};
				}

			};
		}
		
		public static AccountAccessor createZTE2(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter("local_contact","com.local.contacts")
					.build();
		}
		public static AccountAccessor createZTE3(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter(null, null)
					.build();
		}
		
		public static AccountAccessor createMOTO(){
			// Four reader accounts, two of them sharing a name but differing in type. Only the
			// writer name reaches the where clause.
			return new DefaultAccountAccessor().builder()
					.withReader("c-contacts","com.card.contacts")
					.withReader("g-contacts","com.card.contacts")
					.withReader("c-contacts","com.local.contacts")
					.withReader("card-contacts","com.card.contacts")
					.withWriter("local-contacts","com.local.contacts")
					.build();
		}
		
		public static AccountAccessor createHuaWei(){
			return new DefaultAccountAccessor().builder()
					.withReader("unknown", "unknown")
					.withReader("UIM", "com.android.huawei.sim")
					.withReader("UIM", "com.android.contacts.sim")
					.withWriter("Phone", "com.android.huawei.phone")
					.build();
		}
		
		public static AccountAccessor createGFive(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter(null, null)
					.build();
		}
		
		public static AccountAccessor createTCL(){
			return new DefaultAccountAccessor().builder()
					.withReader("sim", "sim")
					.withWriter("phone", "phone")
					.build();
		}
		
		public static AccountAccessor createSF(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter("phonebook","phonebook")
					.build();
		}
		
		public static AccountAccessor createXiaoMi(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter(null, null)
					.build();
		}
		
		public static AccountAccessor createTonewin(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter(null, null)
					.build();
		}
		
		public static AccountAccessor createTonewin2(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter("phonebook","phonebook")
					.build();
		}
		
		public static AccountAccessor createHYMOST(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter(null, null)
					.build();
		}
		
		
		public static AccountAccessor createLongCheer(){
			return new DefaultAccountAccessor().builder()
					.withReader("SIM", "longcheer")
					.withWriter("Phone", "longcheer")
					.build();
		}
		
		public static AccountAccessor createViewSonic(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter(null, null)
					.build();
		}
		
		
		public static AccountAccessor createChanghong(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter("phonebook","phonebook")
					.build();
		}
		
		public static AccountAccessor createUpadcom(){
			return 	new DefaultAccountAccessor().builder()
	                 .withReader(null, null)
	                 .withWriter(null, null).build();
		}
		
		public static AccountAccessor createPHILIPS(){
			return new DefaultAccountAccessor().builder()
					.withReader("CDMA", "SIM")
					.withReader("GSM", "SIM")
					.withWriter(null, null)
					.build();
		}
		public static AccountAccessor createSHARP2(){
			return new DefaultAccountAccessor().builder()
					.withReader("sim", "sim")
					.withReader("phone", "phone")
					.withReader("com.thunderst.account_name.sim", "com.thunderst.account_type.sim")
					.withReader("com.thunderst.account_name.sim1", "com.thunderst.account_type.sim")
					.withReader("com.thunderst.account_name.sim2", "com.thunderst.account_type.sim")
					.withWriter("com.thunderst.account_name.local", "com.thunderst.account_type.local")
					.build();
		}
		
		public static AccountAccessor createSHARP831T(){
			return new DefaultAccountAccessor().builder()
					.withReader("sim contacts", "com.thunderst.account_type.sim")
					.withWriter("local contacts", "com.thunderst.account_type.local")
					.build();
		}
		
		public static AccountAccessor createSHARP(){
			return new DefaultAccountAccessor().builder()
					.withReader("sim", "sim")
					.withWriter("phone", "phone")
					.build();
		}
		
		public static AccountAccessor createSHARP330T(){
			return new DefaultAccountAccessor().builder()
					.withReader("sim","sim")
					.withWriter(null,null)
					.build();
		}
		
		public static AccountAccessor createLG(){
			return new DefaultAccountAccessor().builder()
					.withReader("sim","com.android.contacts.sim")
					.withWriter("LG PC Suite","com.mobileleader.sync")
					.build();
		}
		
		public static AccountAccessor createSamsung(){
			return new DefaultAccountAccessor().builder()
					.withReader("vnd.sec.contact.sim","vnd.sec.contact.sim")
					.withReader("vnd.sec.contact.sim2","vnd.sec.contact.sim2")
					.withReader("primary.sim.account_name","vnd.sec.contact.sim")
					.withReader("primary.sim2.account_name","vnd.sec.contact.sim2")
					.withWriter("vnd.sec.contact.phone", "vnd.sec.contact.phone")
					.build();
		}
		
		public static AccountAccessor createCoolpad(){
	      return new DefaultAccountAccessor().builder()
	                 .withReader("c-contacts","com.coolpad.card.contacts")
	                 .withReader("g-contacts","com.coolpad.card.contacts")
	                 .withWriter("local-contacts", "com.coolpad.contacts")
	                 .build();
		}

		public static AccountAccessor createHTC(){
		  return new DefaultAccountAccessor().builder()
		          .withReader("SIM", "com.anddroid.contacts.sim")
		          .withReader("RUIM", "com.android.contacts.ruim")
		          .withWriter("pcsc", "com.htc.android.pcsc")
		          .build();
		}
		public static AccountAccessor createHuaWeiS8520(){
			return new DefaultAccountAccessor().builder()
					.withReader("UIM", "com.android.huawei.sim")
					.withReader("UIM", "com.android.contacts.sim")
					.withWriter(null, null)
					.build();
		}
		public static AccountAccessor createHisense(){
			// getAccount returns null, so getAppendWhereClause treats the writer as unnamed and
			// adds "memory_type=0 ". Each write also sets aggregation_mode to 3.
			return new AccountAccessor() {

				public AccountReader getReader() {
					return new AccountReader() {
						public Account[] getSIMCard() {
							return null;
						}

						@Override
						public String getWhereClause() {
							return "memory_type=0 ";
						}

					};
				}

				public AccountWriter getWriter() {
					return new AccountWriter(){

						@Override
						public Account getAccount() {
							return null;
						}

						@Override
						public HashMap<String, String> getFieldValue() {
							HashMap<String,String> field=new HashMap<String, String>();
							field.put("aggregation_mode", "3");
							return field;
						}

						@Override
						public Builder appendBuilder(Builder builder,
								Account newAccount) {
							return (newAccount==null?builder:builder.withValue(RawContacts.ACCOUNT_NAME, newAccount.getName()).withValue(RawContacts.ACCOUNT_TYPE, newAccount.getType()))
							  .withValue("aggregation_mode", 3);
						}

					};
				}

			};
		}
		
		public static AccountAccessor createHisense2(){
			return new DefaultAccountAccessor().builder()
					.withReader(null, null)
					.withWriter("phonebook","phonebook")
					.build();
		}
		
		public static AccountAccessor createLenovo(){
			// The writer name is the literal "null", which is not a null reference. The reader
			// clause "account_name='null'" therefore becomes the base of the account group.
			return new DefaultAccountAccessor().builder()
					.withReader("unknown","unknown")
					.withWriter("null","null")
					.build();
		}
		
		public static AccountAccessor createLenovoA390E(){
			// Filters and writes mode_id like the earlier anonymous accessor, but getAccount
			// returns the literal strings "null". The mode_id condition therefore enters
			// getAppendWhereClause only through its named-writer branches.
			return new AccountAccessor() {

				public AccountReader getReader() {
					return new AccountReader() {
						public Account[] getSIMCard() {
							return null;
						}

						@Override
						public String getWhereClause() {
							return " mode_id = 0 ";
						}

					};
				}

				public AccountWriter getWriter() {
					return new AccountWriter(){

						@Override
						public Account getAccount() {
							return new Account("null","null");
						}

						@Override
						public HashMap<String, String> getFieldValue() {
							HashMap<String,String> field=new HashMap<String, String>();
							field.put("mode_id", "0");
							return field;
						}

						@Override
						public Builder appendBuilder(Builder builder,
								Account newAccount) {
							return (newAccount==null?builder:builder.withValue(RawContacts.ACCOUNT_NAME, newAccount.getName()).withValue(RawContacts.ACCOUNT_TYPE, newAccount.getType()))
							  .withValue("mode_id", 0);
						}

					};
				}

			};
		}
		
		
		public static AccountAccessor createLenovoA68E(){
			return new DefaultAccountAccessor().builder()
					.withReader("SIM","longcheer")
					.withWriter("Phone","longcheer")
					.build();
		}
		
		public static AccountAccessor createHaierN86E(){
			return new DefaultAccountAccessor().builder()
					.withReader("com.thunderst.account_name.local", "com.thunderst.account_type.local")
					.withWriter(null, null)
					.build();
		}
		
		public static AccountAccessor createHaier(){
			// Reads rows with a null sourceid and writes sourceid as null; getFieldValue reports
			// that value as the string "null".
			return new AccountAccessor() {

				public AccountReader getReader() {
					return new AccountReader() {
						public Account[] getSIMCard() {
							return null;
						}

						@Override
						public String getWhereClause() {
							return " sourceid is null ";
						}

					};
				}

				public AccountWriter getWriter() {
					return new AccountWriter(){

						@Override
						public Account getAccount() {
							return new Account(null,null);
						}

						@Override
						public HashMap<String, String> getFieldValue() {
							HashMap<String,String> field=new HashMap<String, String>();
							field.put("sourceid", "null");
							return field;
						}

						@Override
						public Builder appendBuilder(Builder builder,
								Account newAccount) {
							return (newAccount==null?builder:builder.withValue(RawContacts.ACCOUNT_NAME, newAccount.getName()).withValue(RawContacts.ACCOUNT_TYPE, newAccount.getType()))
							  .withValue("sourceid", null);
						}

					};
				}

			};
		}
		
		public static AccountAccessor createEPhone(){
			// An empty reader clause with a non-null writer name makes getAppendWhereClause use
			// "1=2" as the base of the account group, so only display-name terms match.
			return new AccountAccessor() {

				public AccountReader getReader() {
					return new AccountReader() {
						public Account[] getSIMCard() {
							return null;
						}

						@Override
						public String getWhereClause() {
							return "";
						}

					};
				}

				public AccountWriter getWriter() {
					return new AccountWriter(){

						@Override
						public Account getAccount() {
							return new Account("null","null");
						}

						@Override
						public HashMap<String, String> getFieldValue() {
							HashMap<String,String> field=new HashMap<String, String>();
							field.put("aggregation_mode", "3");
							return field;
						}

						@Override
						public Builder appendBuilder(Builder builder,
								Account newAccount) {
							return (newAccount==null?builder:builder.withValue(RawContacts.ACCOUNT_NAME, newAccount.getName()).withValue(RawContacts.ACCOUNT_TYPE, newAccount.getType()))
							  .withValue("aggregation_mode", 3);
						}

					};
				}

			};
		}
		
		public static AccountAccessor createEPhone2(){
			return new DefaultAccountAccessor().builder()
					.withReader("null","null")
					.withWriter("phonebook","phonebook")
					.build();
		}
		public static AccountAccessor createEPhone3(){
			return new DefaultAccountAccessor().builder()
					.withReader("null","null")
					.withWriter(null,null)
					.build();
		}
		
		public static AccountAccessor createKTOUCH(){
			// The writer account has empty-string fields, which count as a non-null name. Each
			// write sets contact_in_visible_group to 1 and save_in_which_slot to -1, the slot
			// value that the reader clause selects.
			return new AccountAccessor() {

				public AccountReader getReader() {
					return new AccountReader() {
						public Account[] getSIMCard() {
							return null;
						}

						@Override
						public String getWhereClause() {
							return "save_in_which_slot = -1";
						}

					};
				}

				public AccountWriter getWriter() {
					return new AccountWriter(){

						@Override
						public Account getAccount() {
							return new Account("","");
						}

						@Override
						public HashMap<String, String> getFieldValue() {
							return null;
						}

						@Override
						public Builder appendBuilder(Builder builder,
								Account newAccount) {
							
							return (newAccount==null?builder:builder.withValue(RawContacts.ACCOUNT_NAME, newAccount.getName()).withValue(RawContacts.ACCOUNT_TYPE, newAccount.getType()))
							  .withValue("contact_in_visible_group", 1).withValue("save_in_which_slot", -1);
						}

					};
				}

			};
		}
		
		public static AccountAccessor creatPostcom(){
			return new DefaultAccountAccessor().builder()
					.withReader("vnd.sec.contact.phone", "vnd.sec.contact.phone")
					.withReader("Phone", "Phone")
					.withWriter(null, null)
					.build();
		}
	}
	/*
	 * 已登记的设备，按厂商(Build.MANUFACTURER)和型号(Build.MODEL)匹配
	 */
	
	static {
		
		// Each factory call creates its own accessor and DeviceInformation, so entries share no
		// state. Order matters for exact duplicates and for getCurrent's fallback, which takes the
		// first entry listed for a manufacturer.
		devices.add(new Device("HTC","HTC Bee",AccountAccessorFactory.createHTC(),new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("HTC","HTC S710d",AccountAccessorFactory.createHTC(),new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("HTC","HTC Z510d",AccountAccessorFactory.createHTC(),new DeviceInformation(SEMI_COLON)));
	    devices.add(new Device("HTC","HTC X515d",AccountAccessorFactory.createHTC(),new DeviceInformation(SEMI_COLON)));
	    
		devices.add(new Device("ZTE", "ZTE-C R750",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("ZTE", "ZTE-C N600",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("ZTE", "ZTE-C N600+",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("ZTE", "ZTE-C N606",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("ZTE", "ZTE N660",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("ZTE", "ZTE-C N700",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("ZTE", "ZTE-C N760",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE-C N880",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE-C N880S",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N880E",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N960",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE-V9e",AccountAccessorFactory.createZTE(), new DeviceInformation(SEMI_COLON)));
        
        // This model string is the one that getAppendWhereClause exempts from its reader-clause
        // filter.
        devices.add(new Device("ZTE", "ZTE V6700",AccountAccessorFactory.createZTE2(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE-C N780",AccountAccessorFactory.createZTE3(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("motorola", "ME811",AccountAccessorFactory.createMOTO(), new DeviceInformation(COMMA)));
        // Passes "network" as the call-log network value instead of the default.
        devices.add(new Device("motorola", "XT800",AccountAccessorFactory.createMOTO(), new DeviceInformation(COMMA,"network",false,true)));
        devices.add(new Device("motorola", "XT882",AccountAccessorFactory.createMOTO(), new DeviceInformation(COMMA,"network",false,true)));
        devices.add(new Device("motorola", "XT800+",AccountAccessorFactory.createMOTO(),new DeviceInformation(COMMA)));
        devices.add(new Device("motorola", "XT806",AccountAccessorFactory.createMOTO(), new DeviceInformation(COMMA)));
        devices.add(new Device("motorola", "XT883",AccountAccessorFactory.createMOTO(), new DeviceInformation(COMMA)));
        devices.add(new Device("motorola", "XT301",AccountAccessorFactory.createMOTO(), new DeviceInformation(COMMA)));
        devices.add(new Device("motorola", "XT928",AccountAccessorFactory.createMOTO(), new DeviceInformation(COMMA)));
        devices.add(new Device("Motorola", "Motorola MOT-XT681",AccountAccessorFactory.createMOTO(), new DeviceInformation(COMMA)));
        
		devices.add(new Device("LGE", "LG-CS600",AccountAccessorFactory.createLG(), new DeviceInformation(COMMA)));
		
		devices.add(new Device("SHARP", "SH7218T",AccountAccessorFactory.createSHARP(), new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("unknown", "SH320T",AccountAccessorFactory.createSHARP2(),new DeviceInformation(SEMI_COLON)));
		
		devices.add(new Device("SHARP", "SH831T",AccountAccessorFactory.createSHARP831T(), new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("Sharp", "SH330T",AccountAccessorFactory.createSHARP330T(),new DeviceInformation(SEMI_COLON)));
		
		devices.add(new Device("samsung", "SCH-i559",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA)));
		devices.add(new Device("Samsung", "SCH-i509",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA)));
		devices.add(new Device("Samsung", "SCH-i579",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA)));
		devices.add(new Device("samsung", "SCH-i589",AccountAccessorFactory.createSamsung(),new DeviceInformation(COMMA,"simnum",false,true)));
		devices.add(new Device("samsung", "SCH-W899",AccountAccessorFactory.createSamsung(),new DeviceInformation(COMMA)));
		devices.add(new Device("samsung", "SCH-W999",AccountAccessorFactory.createSamsung(),new DeviceInformation(COMMA,"simnum",false,true)));
		devices.add(new Device("samsung", "SCH-i909",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA,"simnum",false,true)));
		devices.add(new Device("samsung", "SCH-i919",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA,"simnum",false,true)));
		devices.add(new Device("samsung", "SCH-i929",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA,"simnum",false,true)));
		devices.add(new Device("samsung", "SCH-i809",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA,"simnum",false,true)));
		devices.add(new Device("samsung", "SCH-i889",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA)));   

		devices.add(new Device("samsung", "SCH-I779",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA,"simnum",false,true)));
		devices.add(new Device("samsung", "SCH-i339",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA)));
		devices.add(new Device("samsung", "SCH-i619",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA)));
		
		devices.add(new Device("YuLong", "9900",AccountAccessorFactory.createCoolpad(),
		                     new DeviceInformation(SEMI_COLON, "moduleType", false, true)));
        devices.add(new Device("YuLong", "5860",AccountAccessorFactory.createCoolpad(),
                new DeviceInformation(SEMI_COLON)));
		
		devices.add(new Device("YuLong", "9930",AccountAccessorFactory.createCoolpad(),
                new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("YuLong", "9100",AccountAccessorFactory.createCoolpad(),
				new DeviceInformation(SEMI_COLON)));

		devices.add(new Device("YuLong", "5855",AccountAccessorFactory.createCoolpad(),
                new DeviceInformation(SEMI_COLON)));
		
		devices.add(new Device("YuLong", "D5800",AccountAccessorFactory.createCoolpad(),
                new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("YuLong", "N930",AccountAccessorFactory.createCoolpad(),
                new DeviceInformation(SEMI_COLON)));
		
		devices.add(new Device("YuLong", "N950",AccountAccessorFactory.createCoolpad(),
                new DeviceInformation(SEMI_COLON,"moduleType",false,false)));
		devices.add(new Device("YuLong", "D539",AccountAccessorFactory.createCoolpad(),
                new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("YuLong", "D530",AccountAccessorFactory.createCoolpad(),
                new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("YuLong", "E239",AccountAccessorFactory.createCoolpad(),
                new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("YuLong", "5899",AccountAccessorFactory.createCoolpad(),
                new DeviceInformation(SEMI_COLON, "moduleType", false, true)));
        devices.add(new Device("YuLong", "5832",AccountAccessorFactory.createCoolpad(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("SIMCOM", "Coolpad 5820",AccountAccessorFactory.createZTE(),
                new DeviceInformation(SEMI_COLON)));
		// The two-argument form allows batch sync and leaves CTWAP off.
		devices.add(new Device("SIMCOM", "AVATAR 53EV",AccountAccessorFactory.createLenovoA390E(),
				new DeviceInformation(SEMI_COLON, true)));
		devices.add(new Device("SIMCOM", "Lenovo A390e",AccountAccessorFactory.createLenovoA390E(),
				new DeviceInformation(SEMI_COLON, true)));
		
		devices.add(new Device("unknown", "E89",AccountAccessorFactory.createHisense(), new DeviceInformation(SEMI_COLON)));
		// The three-argument form marks CTWAP as required and allows batch sync.
		devices.add(new Device("Hisense", "E86",AccountAccessorFactory.createHisense(), new DeviceInformation(SEMI_COLON,true,true)));
        devices.add(new Device("Hisense", "E68",AccountAccessorFactory.createHisense(), new DeviceInformation(SEMI_COLON,true,true)));
        devices.add(new Device("Hisense", "HS-ET919",AccountAccessorFactory.createHisense(), new DeviceInformation(SEMI_COLON,true,true)));
        
        devices.add(new Device("Hisense", "HS-E860",AccountAccessorFactory.createHisense2(), new DeviceInformation(SEMI_COLON,true,true)));
        
        devices.add(new Device("Hisense", "HS-E910",AccountAccessorFactory.createHisense2(), new DeviceInformation(SEMI_COLON,true,true)));
        devices.add(new Device("Hisense", "HS-EG900",AccountAccessorFactory.createHisense2(), new DeviceInformation(SEMI_COLON,true,true)));
        

        devices.add(new Device("K-Touch", "5902",AccountAccessorFactory.createKTOUCH(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("K-Touch", "5906",AccountAccessorFactory.createKTOUCH(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "D822",AccountAccessorFactory.createPHILIPS(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "CS7007",AccountAccessorFactory.createEPhone(), new DeviceInformation(COMMA,true,true)));
        devices.add(new Device("EPHONE", "EPHONE A5",AccountAccessorFactory.createEPhone(), new DeviceInformation(COMMA,true,true)));
        devices.add(new Device("HMCT", "A10",AccountAccessorFactory.createEPhone2(), new DeviceInformation(COMMA)));
        
        devices.add(new Device("lenovo", "3GC101",AccountAccessorFactory.createLenovo(), new DeviceInformation(SEMI_COLON,true,true)));
        devices.add(new Device("Lenovo", "Lenovo A1-32AJ0",AccountAccessorFactory.createLenovo(), new DeviceInformation(SEMI_COLON)));
        // Batch sync is turned off for this entry.
        devices.add(new Device("LongCheer", "Lenovo A68e",AccountAccessorFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON,false)));
        devices.add(new Device("Lenovo", "Lenovo A560e",AccountAccessorFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Lenovo", "LNV-Lenovo_A560e",AccountAccessorFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Haier", "HE-N6E",AccountAccessorFactory.createHaier(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Haier", "HE-N710E",AccountAccessorFactory.createHaier(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("WRS", "HE-N710E",AccountAccessorFactory.createHaier(), new DeviceInformation(SEMI_COLON)));
        
        // Manufacturer and model are the same string, matching the sourceid exclusion in
        // getAppendWhereClause.
        devices.add(new Device("N610E", "N610E",AccountAccessorFactory.createHaierN86E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "N86E",AccountAccessorFactory.createHaierN86E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Haier", "HE-N86E",AccountAccessorFactory.createHaierN86E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "sdk",AccountAccessorFactory.createHaier(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "C8500",AccountAccessorFactory.createHuaWei(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "C8600",AccountAccessorFactory.createHuaWei(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "C8650",AccountAccessorFactory.createHuaWei(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI C8655",AccountAccessorFactory.createHuaWei(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "C8800",AccountAccessorFactory.createHuaWei(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI S8520",AccountAccessorFactory.createHuaWeiS8520(), new DeviceInformation(SEMI_COLON)));
        // Model string for which getNetworkType swaps GSM and CDMA.
        devices.add(new Device("Qingdao Haier Telecom Co.,Ltd", "EG-E600",AccountAccessorFactory.createHaier(),
                new DeviceInformation(SEMI_COLON,"phoneType",false,true)));
        
        devices.add(new Device("POSTCOM", "D656",AccountAccessorFactory.creatPostcom(), new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("ALCATEL", "TCL C995",AccountAccessorFactory.createTCL(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("GFive", "E86",AccountAccessorFactory.createGFive(), new DeviceInformation(COMMA)));
        devices.add(new Device("SF", "SF-D633",AccountAccessorFactory.createSF(), new DeviceInformation(COMMA)));
        devices.add(new Device("Xiaomi", "MI-ONE C1",AccountAccessorFactory.createXiaoMi(), new DeviceInformation(COMMA)));
        devices.add(new Device("Tonewin", "S8210",AccountAccessorFactory.createTonewin(), new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("TONEWIN", "TONEWIN S8510",AccountAccessorFactory.createTonewin2(),
				new DeviceInformation(SEMI_COLON))); 
        devices.add(new Device("upadcom", "35Phone-Q3510",AccountAccessorFactory.createUpadcom(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HYMOST", "S9100",AccountAccessorFactory.createHYMOST(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LongCheer", "S3500",AccountAccessorFactory.createLongCheer(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ViewSonic", "ViewSonic",AccountAccessorFactory.createViewSonic(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Changhong", "GH-ChanghongC100",AccountAccessorFactory.createChanghong(), new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("ZTE", "ZTE N855",AccountAccessorFactory.createZTE(),new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("GIONEE", "C500",AccountAccessorFactory.createGIONEE(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("GiONEE", "C600",AccountAccessorFactory.createGIONEE(),
                new DeviceInformation(SEMI_COLON,false,true)));
		devices.add(new Device("Longcheer", "HE-E617", AccountAccessorFactory.createE617(), new DeviceInformation(
				SEMI_COLON, false, true)));
		devices.add(new Device("DaTang", "S22",AccountAccessorFactory.createDaTang(), new DeviceInformation(SEMI_COLON)));
		devices.add(new Device("samsung", "SCH-I639",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA)));
		devices.add(new Device("samsung", "SCH-I509U",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA)));
		devices.add(new Device("samsung", "SCH-I719",AccountAccessorFactory.createSamsung(), new DeviceInformation(COMMA)));
		devices.add(new Device("samsung", "SCH-I519",AccountAccessorFactory.createSamsung(),
                new DeviceInformation(COMMA,false,true)));
        devices.add(new Device("Hisense", "HS-E920",AccountAccessorFactory.createHisense2(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Hisense", "HS-EG870",AccountAccessorFactory.createHisense2(), new DeviceInformation(SEMI_COLON,true,true)));
        devices.add(new Device("Motorola", "Motorola MOT-XT553",AccountAccessorFactory.createMOTO(), new DeviceInformation(SEMI_COLON,false,true)));




	}

	/**
	 * Reads the build manufacturer and model on every call and logs them with the brand. It first
	 * looks for an entry matching both values without case, provided the SDK level is at least
	 * MIN_SDK_VERSION. Failing that, it returns the first entry with the same manufacturer, after
	 * overwriting its model. Failing that too, it builds a default device. For example, a listed
	 * manufacturer with an unlisted model gets that manufacturer's first entry.
	 */
	public static Device getCurrent() {

		String manufacturer = android.os.Build.MANUFACTURER;

		String model = android.os.Build.MODEL;

		Log.v(LOG_TAG, "device information manufacturer:" + manufacturer + ",model:" + model + ",brand:"
				+ android.os.Build.BRAND);

		int sdkVersion = android.os.Build.VERSION.SDK_INT;

		for (Device device : devices) {
			if (StringUtils.equalsIgnoreCase(manufacturer, device.manufacturer)
					&& StringUtils.equalsIgnoreCase(model, device.model) && sdkVersion >= MIN_SDK_VERSION) {
				return device;
			}
		}

		String deviceInfo = String.format("device %s,%s,%d not registered,use default", manufacturer, model,
				sdkVersion);
		Log.e(LOG_TAG, deviceInfo);
		
		// 未登记的型号沿用同厂商的第一条配置
		for (Device device : devices) {
			if (StringUtils.equalsIgnoreCase(manufacturer, device.manufacturer)) {
				// This changes the shared registry entry, so later exact scans compare against the
				// running model for that entry, and getPimVersion reports the running model.
				device.model = model;
				return device;
			}
		}
		
		// A new object on each call, not added to the registry, using the default accessor with
		// the COMMA delimiter and batch sync off.
		return new Device(manufacturer, model,AccountAccessorFactory.createDefaultAccount(),
				new DeviceInformation(COMMA, false));
	}
	
	public static NetworkType getNetworkType(int transportType)
	{	
		// getCurrent, with its logging, runs only for codes 1 and 2.
		if (transportType != 1 && transportType != 2) {
			return NetworkType.NONE;
		}
		
		// EG-E600 的类型对应关系与其它设备相反
		if(getCurrent().getModel().equalsIgnoreCase("EG-E600")){
			return transportType == 1 ? NetworkType.GSM : NetworkType.CDMA;
		}
		
		// Code 1 maps to CDMA and code 2 to GSM, except on the model handled above.
		return transportType == 1 ? NetworkType.CDMA : NetworkType.GSM;
	}

	/**
	 * The configuration argument becomes deviceInformation unchanged; none of the arguments are
	 * checked for null.
	 */
	public Device(String manufacturer, String model,AccountAccessor accountAccessor, DeviceInformation configuration) {
		this.manufacturer = manufacturer;
		this.model = model;
		this.accountAccessor=accountAccessor;
		this.deviceInformation = configuration;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModel() {
		return model;
	}

	public DeviceInformation getDeviceInformation() {
		return deviceInformation;
	}
	
	public AccountAccessor getAccountAccessor(){
		return accountAccessor;
	}
	
	public static boolean mustUpdate(Context context, String serverUpdateVersion) {
		// Requires an available update and a server version ending in "_M" after trimming. For
		// example, "21200001_M" differs from any local value, so the result is true.
		return updateAvailable(context, serverUpdateVersion)
				&& StringUtils.trimToEmpty(serverUpdateVersion).endsWith("_M");
	}

	public static boolean updateAvailable(Context context, String serverUpdateVersion) {
		// Any non-blank server version that differs from getPimConnectVersion counts, whether it
		// is higher or lower; no ordering is compared.
		return StringUtils.isNotBlank(serverUpdateVersion)
				&& !StringUtils.equals(serverUpdateVersion, getPimConnectVersion(context));
	}
	
	public static String getPimVersion(Context context){
		Device device = Device.getCurrent();
		// Example: manufacturer "M", model "X" and versionName "2.1" give
		// "PIM_Android2.0_M_X_V2.1".
		return String.format(PIM_VERSION_FMT, device.getManufacturer(),device.getModel(),getVersionName(context,false));
	}
	
	public static String getPimConnectVersion(Context context) {
		String tempVersion = "00";
		
		// The fixed prefix "2120000" is followed by the version name with its dots removed. For
		// example, "2.1.3" gives "2120000213", and an unavailable package gives "2120000001".
		String version = "212"+tempVersion+"00"+getVersionName(context,true);
		Log.v(LOG_TAG, "current pim version is:" + version);

		return version;
	}

	public static String getVersionName(Context context,boolean isReplaced) {
		// Any exception from the package lookup is caught and printed, leaving pinfo null and
		// selecting "001" in both modes.
		PackageInfo pinfo = null;
		try {
			pinfo = context.getPackageManager().getPackageInfo(PIM_NAME, 16384);
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		// With isReplaced set, every dot is removed, so "1.0.5" becomes "105"; otherwise the
		// version name is returned as it is.
		return pinfo == null ? "001" :(isReplaced  ? pinfo.versionName.replace(".", "") : pinfo.versionName);
	}
}
