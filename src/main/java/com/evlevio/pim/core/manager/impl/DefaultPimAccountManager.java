/*
 * Manages the sync-account login and decides which Android contact accounts are offered. sendGet
 * encrypts and signs the credentials, sends them for authentication and keeps the plain values in
 * fields, so processResult must follow it on the same instance to save them after a 200 status.
 * findAndroidAccountAndNumbers merges accounts from raw contacts, contact groups and the system
 * AccountManager, drops SIM and shielded accounts, and can order the result through sortAccounts.
 * Shielding is checked two ways: by fragment containment against SHIELD_ACCOUNTS, or by exact key
 * lookup in SHIED_ACCOUNTS_MAP.
 */
package com.evlevio.pim.core.manager.impl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.ContactQueryManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.foundation.common.adapter.DeviceFields;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.Base64Encrypt;
import com.evlevio.pim.foundation.lang.utils.ByteToBinaryStringUtils;
import com.evlevio.pim.foundation.lang.utils.EncryptUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DefaultPimAccountManager extends BaseManager implements PimAccountManager {

    private static final String TAG = DefaultPimAccountManager.class.getSimpleName();


    /**
     * Pair passed as the two numeric arguments of EncryptUtils.encrypt by sign.
     */
    private static final int[] PARAM_SIGN = {4, 9};

    /**
     * Pair passed as the two numeric arguments of EncryptUtils.encrypt by encrypt; changing either
     * pair changes every value sent by sendGet.
     */
    private static final int[] PARAM_ENCRYPT = {3, 11};

    /**
     * Entries matched by containment in checkAccountShield(Device.Account): a non-empty type
     * decides on its own, otherwise a non-empty name does.
     */
    private static List<Device.Account> SHIELD_ACCOUNTS = new ArrayList<Device.Account>();

    /**
     * Keys compared exactly against an account's name and then its type by findExistAccount; only
     * the value "true" marks a key as shielded.
     */
    private static Map<String,String> SHIED_ACCOUNTS_MAP = new HashMap<String,String>();

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    /**
     * Resolved when the instance is built; findAndroidAccountAndNumbers looks it up again if it is
     * still null.
     */
    private  ContactQueryManager contactQueryManager = CoreManagerFactory.getInstance().getContactQueryManager();

    /**
     * Assigned only inside sendGet, so it is null until sendGet has run once.
     */
    private SyncAndroidDeviceManager syncAndroidDeviceManager;

    /**
     * Injected dependency that names the display-name column used in the raw contact query.
     */
    @Dependency
    private DeviceFields deviceFields;

    /**
     * Credentials from the last sendGet, read by processResult when it saves them; a failed login
     * leaves them set.
     */
    String user="";

    String pwd="";

    static{
        // Fills both shield tables once per class load, so every instance shares the same rules.
        SHIELD_ACCOUNTS.add(new Device.Account("","com.weibo.type"));
        SHIELD_ACCOUNTS.add(new Device.Account(null,".renren"));
        SHIELD_ACCOUNTS.add(new Device.Account(null,".kaixin"));
        SHIELD_ACCOUNTS.add(new Device.Account("",null));
        SHIELD_ACCOUNTS.add(new Device.Account(null,"com.tencent.mm.account"));
        SHIELD_ACCOUNTS.add(new Device.Account(null,"com.htc.friendstream.sinaweiboplugin"));
        SHIELD_ACCOUNTS.add(new Device.Account(null,"com.tencent.mobileqq.account"));
        SHIELD_ACCOUNTS.add(new Device.Account("WhatsApp",null));

        SHIED_ACCOUNTS_MAP.put("","true");
        SHIED_ACCOUNTS_MAP.put("com.weibo.type","true");
        SHIED_ACCOUNTS_MAP.put(".renren","true");
        SHIED_ACCOUNTS_MAP.put(".kaixin","true");
        SHIED_ACCOUNTS_MAP.put("","true");
        SHIED_ACCOUNTS_MAP.put("com.tencent.mm.account","true");
        SHIED_ACCOUNTS_MAP.put("com.htc.friendstream.sinaweiboplugin","true");
        SHIED_ACCOUNTS_MAP.put("com.tencent.mobileqq.account","true");
        SHIED_ACCOUNTS_MAP.put("WhatsApp","true");
    }

    @Override
    public int sendGet(String user,String pwd) throws Exception {
        // Looked up again on each call rather than when the instance is built.
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        this.user=user;
        this.pwd=pwd;
        String _user = encrypt(user);
        String _pwd = encrypt(pwd);
        // The signature is taken over the already encrypted user name, so encrypt has to run
        // before sign.
        String _sign = sign(_user);
        // Both the plain and the encrypted credentials are passed on; the returned int is what
        // processResult expects as its status.
        return syncAndroidDeviceManager.accountAuth(user, pwd, _user, _pwd, _sign);
    }

    @Override
    public int processResult(int status) {
        // Only status 200 saves the pair and returns 1; 400 and every other status return 2 and
        // save nothing.
        if(status == 200){
            preferenceKeyManager.getAccountSettings().syncAccount().set(new KeyValuePare(user, pwd));
            return 1;
        }else if(status == 400){
            return 2;
        }else{
            return 2;
        }
    }

    @Override
    public KeyValuePare hasAccount() {
        KeyValuePare accountPare=preferenceKeyManager.getAccountSettings().syncAccount().get();
        // A stored pair whose key is blank counts as no account, so callers see null, never an
        // empty login.
        if(accountPare!=null&&StringUtils.isNotBlank(accountPare.key)){
            return accountPare;
        }
        return null;
    }



    @Override
    public String getLoginNumber() {
        KeyValuePare accountPare=hasAccount();
        if(accountPare!=null){
            return accountPare.key;
        }
        return "";
    }

    @Override
    public String encrypt(String src) {
         // src.getBytes() uses the platform default charset, and a null src throws
         // NullPointerException.
         return EncryptUtils.toBase64String(EncryptUtils.encrypt(src.getBytes(), PARAM_ENCRYPT[0], PARAM_ENCRYPT[1]));
    }

    @Override
    public String sign(String src) {
        return EncryptUtils.toMd5(EncryptUtils.encrypt(src.getBytes(), PARAM_SIGN[0], PARAM_SIGN[1]));
    }


    @Override
    public Map<Device.Account, Integer> findAndroidAccountAndNumbers(boolean sort) {
        final Map<Device.Account, Integer> accounts=new HashMap<Device.Account,Integer>();
        if(contactQueryManager==null){
          contactQueryManager=CoreManagerFactory.getInstance().getContactQueryManager();
        }
        // Fetched once and used to leave SIM accounts out of all three passes below.
        final List<Device.Account> simAccounts=contactQueryManager.getSIMAccounts();
        Cursor summarys=null;
        // The raw contact filter keeps rows that are not deleted, pass Device.notSelectUIMContact
        // and have a non-empty display name.
        String where = Device.notSelectUIMContact()+" AND  display_name<>''";
        try {
            summarys = contentResolver.query(RawContacts.CONTENT_URI, new String[]{
                    RawContacts._ID,RawContacts.ACCOUNT_NAME,RawContacts.ACCOUNT_TYPE,deviceFields.getDisplayName()}, RawContacts.DELETED+"=0 "+where, null, null);
        } catch (Exception e) {
            // A failed query is only printed and leaves the cursor null.
            e.printStackTrace();
        }

        // Counts contacts per account: rows for A, A, SIM, A leave A=3 and no SIM entry.
        CursorTemplate.each(summarys,new Closure<Cursor>(){

            @Override
            public boolean execute(Cursor summarys) {
                Device.Account account = new Device.Account(
                        CursorUtils.getString(summarys,RawContacts.ACCOUNT_NAME), CursorUtils.getString(summarys,RawContacts.ACCOUNT_TYPE));
                if(isSimCard(account,simAccounts)){
                    return true;
                }
                // The current count is read before the shield check, and a shielded account is
                // never put in the map.
                int count = accounts.get(account) == null ? 0 : accounts.get(account);
                if(checkAccountShield(account)){
                    return true;
                }
                accounts.put(account, count + 1);
                return true;
            }

        });

        // Groups add accounts that own no listed contacts with count 0 and never overwrite a count
        // from the first pass.
        Cursor groups=null;
        try {
            groups = contentResolver.query(ContactsContract.Groups.CONTENT_URI, new String[]{
                     ContactsContract.Groups.ACCOUNT_NAME,ContactsContract.Groups.ACCOUNT_TYPE}, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(groups!=null) {
            CursorTemplate.each(groups,new Closure<Cursor>(){

                @Override
                public boolean execute(Cursor cursor) {
                    Device.Account account = new Device.Account(CursorUtils.getString(cursor,RawContacts.ACCOUNT_NAME), CursorUtils.getString(cursor,RawContacts.ACCOUNT_TYPE));
                    if(isSimCard(account,simAccounts)){
                        return true;
                    }
                    if(!accounts.containsKey(account)&&!checkAccountShield(account)){
                        accounts.put(account, 0);
                    }
                    return true;
                }
            });

        }

        // System accounts not yet in the map are added with count 0 unless they are SIM or
        // shielded.
        AccountManager accountManager = AccountManager.get(context);
        Account[] accountsAndroid = accountManager.getAccounts();
        if(accountsAndroid.length > 0){
            for(int i = 0; i < accountsAndroid.length; i++){
                if(accounts != null && !accounts.containsKey(new Device.Account(accountsAndroid[i].name, accountsAndroid[i].type))){
                    if(simAccounts.size()!=0){
                        boolean checkSim = isSimCard(new Device.Account(accountsAndroid[i].name, accountsAndroid[i].type),simAccounts);
                        if(!checkSim){
                            if(!checkAccountShield(new Device.Account(accountsAndroid[i].name, accountsAndroid[i].type))){
                                accounts.put(new Device.Account(accountsAndroid[i].name, accountsAndroid[i].type), 0);
                            }

                        }
                    }else{
                        if(!checkAccountShield(new Device.Account(accountsAndroid[i].name, accountsAndroid[i].type))){
                            accounts.put(new Device.Account(accountsAndroid[i].name, accountsAndroid[i].type), 0);
                        }
                    }

                }
            }
        }
        // With nothing found, the local account is returned alone with count 0, so the map has at
        // least one entry.
        if(accounts.size() == 0){
            accounts.put(getAndroidLocalAccount(), 0);
        }
        return sort ? sortAccounts(accounts):accounts;
    }

    /**
     * 判断是否是sim卡
     */
    private boolean isSimCard(Device.Account account,List<Device.Account> simAccounts){
        // Matches by equals against each SIM entry; a null or empty list means no account is a SIM
        // account.
        if(simAccounts!=null&&simAccounts.size()>0){
            for(Device.Account sim:simAccounts){
                if(sim.equals(account)){
                    return true;
                }
            }
        }
        return false;
     }


    @Override
    public boolean isLocalAccount(Device.Account account) {
        Device.Account localAccount = getAndroidLocalAccount();
        // Two nulls count as the same local account; exactly one null never matches.
        if(account == null&&localAccount==null){
            return true;
        }else  if(account != null&&localAccount!=null){
             return localAccount.equals(account);
        }else{
            return false;
        }
    }


    public List<Device.Account> findAndroidAccounts() {
        Map<Device.Account, Integer> map = findAndroidAccountAndNumbers(true);
        // Keys come from the sorted map, so the local account's name sorts first in the list; an
        // empty map gives null, not an empty list.
        return (map == null || map.size() == 0) ? null: new ArrayList<Device.Account>(map.keySet());
    }

    @Override
    public Device.Account getAndroidLocalAccount() {
        // Read fresh on each call, so it follows any change in contactQueryManager.
        Device.Account account = contactQueryManager.getAccount();
        return  account;
    }



    private Map<Device.Account, Integer> sortAccounts(Map<Device.Account, Integer> accounts) {
        // An empty map is returned as it is, without building a TreeMap.
        if(accounts.size() == 0) return accounts;
        Map<Device.Account,Integer> sortedAccounts = new TreeMap<Device.Account, Integer>(new Comparator<Device.Account>(){
            public int compare(Device.Account a0,Device.Account a1){
                if(a0.equals(a1)){
                    return 0;
                }
                // The local account is fetched on every comparison, so sorting n accounts calls
                // getAccount about n log n times.
                Device.Account local = contactQueryManager.getAccount();
                String name= local == null ? null : local.getName();
                // Any account whose name equals the local account's name goes before the others,
                // whatever its type.
                if(StringUtils.equals(a0.getName(),name)){
                    return -1;
                }else if(StringUtils.equals(a1.getName(),name))
                    return 1;
                else {
                    // Other accounts by name, then type, so each one is found again in the map.
                    int byName = String.valueOf(a0.getName()).compareTo(String.valueOf(a1.getName()));
                    return byName != 0 ? byName : String.valueOf(a0.getType()).compareTo(String.valueOf(a1.getType()));
                }
            }

        });
        // Keys are re-inserted through the comparator: with local name "Phone", accounts b, Phone
        // and a come out as Phone, a, b.
        sortedAccounts.putAll(accounts);
        return sortedAccounts;
    }

    private boolean checkAccountExist(Device.Account target, Device.Account test){
        // When the entry's type is non-empty it alone decides, for example entry (null, ".x")
        // matches target type "com.y.x"; otherwise the target name must contain the entry's
        // non-empty name.
        boolean flag= StringUtils.isNotEmpty(test.getName()) && StringUtils.contains(target.getName(),test.getName());
        flag=StringUtils.isNotEmpty(test.getType()) ?  StringUtils.contains(target.getType(),test.getType()):flag;
        return flag;
    }

    @Override
    public boolean checkAccountShield(Cursor c) {
        // Reads the current row, so the cursor must already be positioned on a row.
        String name=CursorUtils.getString(c,RawContacts.ACCOUNT_NAME);
        String type=CursorUtils.getString(c,RawContacts.ACCOUNT_TYPE);
        return checkAccountShield(new Device.Account(name,type));
    }

    @Override
    public boolean checkAccountShield(String name, String type) {

        // Exact lookup, unlike checkAccountShield(Device.Account), which matches by containment.
        return  findExistAccount(name,type);
    }

    /**
     * 查找是否有存在要屏蔽的账户信息
     */
    private boolean findExistAccount(String name,String type){
        boolean flag=false;
        // The name is tried first and the type second; either exact hit shields the account.
        if("true".equals(SHIED_ACCOUNTS_MAP.get(name))){
            return true;
        }
        if("true".equals(SHIED_ACCOUNTS_MAP.get(type))){
            return true;
        }
        return flag;
    }

    @Override
    public boolean checkAccountShield(Device.Account account) {
        boolean isShield=false;
        // Stops at the first matching entry; with no match the result stays false.
        for(Device.Account shield:SHIELD_ACCOUNTS){
            isShield=checkAccountExist(account,shield);
            if(isShield){
                break;
            }
        }
        return isShield;
    }

    /**
     * 加密KeyValuePare
     */
    @Override
    public KeyValuePare encryptKVpare(KeyValuePare kPare){
        // Changes the given object in place and returns it; the tag fields are cast to String, so
        // other tag types throw ClassCastException.
        if(kPare!=null){
            String key=kPare.key;
            String key1=(String)kPare.tag;
            String key2=kPare.value;
            String key3=(String)kPare.tag4;
            String key4=(String)kPare.tag5;
            // Blank fields are left untouched, so an empty field stays empty rather than becoming
            // ciphertext.
            if(StringUtils.isNotBlank(key)){
                kPare.key= EncryptUtils.encrypt(key);
            }
            if(StringUtils.isNotBlank(key1)){
                kPare.tag= EncryptUtils.encrypt(key1);
            }
            if(StringUtils.isNotBlank(key2)){
                kPare.value=EncryptUtils.encrypt(key2);
            }

            if(StringUtils.isNotBlank(key3)){
                kPare.tag4= EncryptUtils.encrypt(key3);
            }
            if(StringUtils.isNotBlank(key4)){
                kPare.tag5= EncryptUtils.encrypt(key4);
            }

        }
        return kPare;
    }

    @Override
    public KeyValuePare decyptKVpare(KeyValuePare kPare) {
        // Same in-place rewrite of the five fields through EncryptUtils.encrypt, each in its own
        // try, so one failure keeps that field unchanged and the rest still run.
        if(kPare!=null){
            String key=kPare.key;
            String key1=(String)kPare.tag;
            String key2=kPare.value;
            String key3=(String)kPare.tag4;
            String key4=(String)kPare.tag5;
            if(StringUtils.isNotBlank(key)){
                try {
                    kPare.key= EncryptUtils.encrypt(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(StringUtils.isNotBlank(key2)){
                try {
                    kPare.value=EncryptUtils.encrypt(key2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(StringUtils.isNotBlank(key1)){
                try {
                    kPare.tag= EncryptUtils.encrypt(key1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(StringUtils.isNotBlank(key3)){
                try {
                    kPare.tag4= EncryptUtils.encrypt(key3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(StringUtils.isNotBlank(key4)){
                try {
                    kPare.tag5= EncryptUtils.encrypt(key4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return kPare;
    }



    private static String encrpt(String _src){
        // Blank input, a bit count that is not a multiple of 8, or an encoding failure all give
        // "".
        if(StringUtils.isNotBlank(_src)){
            byte[] utf;
            try {
                utf = _src.getBytes("utf-8");
                // The helper turns the UTF-8 bytes into bit strings that are joined into one
                // character sequence.
                List<String> strings=ByteToBinaryStringUtils.getBinaryString(utf);
                String string="";
                if(strings!=null&&strings.size()>0){
                    for(String str:strings){
                        string+=str;
                    }
                    char[] srcChars=string.toCharArray();
                    if(srcChars.length%8!=0||srcChars==null||srcChars.length<=0){
                        return "";
                    }
                    char p;
                    int p0=0;
                    char[] desChars=new char[srcChars.length];
                    // The whole bit sequence is reversed, which also reverses byte order: bytes A,
                    // B become reversed B, then reversed A.
                    for(char  c:srcChars){
                        p=srcChars[p0];
                        for(int i=0;i<srcChars.length;i++){
                            desChars[desChars.length-1-i]=srcChars[i];
                        }

                    }
                    List<String> vals=new ArrayList<String>();
                    StringBuilder sb=new StringBuilder();
                    for(int i=0;i<desChars.length;i++){
                        sb=sb.append(desChars[i]);
                        // Regroups the reversed bits into chunks of 8, one per output byte.
                        if((i+1)%8==0){
                            vals.add(sb.toString());
                            sb=new StringBuilder();
                        }
                    }
                    byte[] des=new byte[vals.size()];
                    for(int i=0;i<vals.size();i++){
                        des[i]=ByteToBinaryStringUtils.bitStringToByte(vals.get(i));
                    }
                    // The rebuilt bytes are Base64 encoded to give the returned text.
                    string=Base64Encrypt.getBASE64_byte(des);

                    return string;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }



        }
        return "";
    }


    private static String decrypt(String _src) throws Exception{
        // Undoes encrpt: Base64 decode, reverse the whole bit sequence and regroup into bytes,
        // since reversing twice restores the order.
        if(StringUtils.isNotBlank(_src)){
            List<String> strings=ByteToBinaryStringUtils.getBinaryString(Base64Encrypt.getByteArrFromBase64(_src));
            if(strings!=null&&strings.size()>0){
                StringBuilder sb=new StringBuilder();
                for(String str:strings){
                    sb.append(str);
                }
                char[] srcChars=sb.toString().toCharArray();
                // A bit count that is not a multiple of 8 gives null here, where encrpt gives "".
                if(srcChars==null||srcChars.length%8!=0){
                    return null;
                }
                char[] desChars=new char[srcChars.length];
                for(int i=0;i<srcChars.length;i++){
                    desChars[desChars.length-1-i]=srcChars[i];
                }
                // The input list is cleared and reused to hold the regrouped 8-bit chunks.
                strings.clear();
                sb=new StringBuilder();
                for(int i=0;i<desChars.length;i++){
                    sb=sb.append(desChars[i]);
                    if((i+1)%8==0){
                        strings.add(sb.toString());
                        sb=new StringBuilder();
                    }
                }
                byte[] des=new byte[strings.size()];
                for(int i=0;i<strings.size();i++){
                    des[i]=ByteToBinaryStringUtils.bitStringToByte(strings.get(i));
                }
                try {
                    // Bytes are read back as UTF-8, matching the charset used by encrpt.
                    return new String(des,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        return null;
    }



    public static void main(String[] args) throws Exception {


        // Runs a round trip on "1", printing the encoded text and then the decoded text, or null
        // if decoding throws.
        String text=encrpt("1");
        System.out.println(""+text);
        try {
            text= decrypt(text );
        } catch (Exception e) {
            e.printStackTrace();
            text = null;
        }
        System.out.println("plianText:"+text);



    }
}
