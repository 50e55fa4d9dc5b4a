package syncplatform;

import dalvavex.proto.message.ComplaintProto;
import dalvavex.proto.message.ErrorLogProto;
import dalvavex.proto.message.EventLogProto;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The accounts of the sync platform stand-in (see SyncPlatform): by number, by token and by sync
 * user id. An account is made by the first sign-in of its number.
 */
public class Accounts {

    /** How long a token lasts. */
    public static final long TOKEN_SECONDS = TimeUnit.DAYS.toSeconds(30);

    private final Map<String, Account> byMobile = new HashMap<String, Account>();
    private final Map<String, Account> byToken = new HashMap<String, Account>();
    private final Map<Long, Account> bySyncUserId = new HashMap<Long, Account>();
    private final Map<String, String> mobileByImsi = new HashMap<String, String>();
    public final List<ErrorLogProto.ErrorLog> errorLogs = Collections.synchronizedList(new ArrayList<ErrorLogProto.ErrorLog>());
    public final List<EventLogProto.EventLog> eventLogs = Collections.synchronizedList(new ArrayList<EventLogProto.EventLog>());
    /** Complaints about numbers, from the mark screen (ComplaintCommands). */
    public final List<ComplaintProto.ComplaintRequest> complaints = Collections.synchronizedList(new ArrayList<ComplaintProto.ComplaintRequest>());
    /** Contact-book shares by their link (ShareCommands). */
    public final Map<String, ShareCommands.Share> shares = Collections.synchronizedMap(new HashMap<String, ShareCommands.Share>());
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 100001;

    public synchronized Account byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    public synchronized Account getOrCreate(String mobile) {
        Account account = byMobile.get(mobile);
        if (account == null) {
            account = new Account(mobile, nextUserId++);
            byMobile.put(mobile, account);
            bySyncUserId.put(account.syncUserId, account);
        }
        return account;
    }

    public synchronized Account bySyncUserId(long syncUserId) {
        return bySyncUserId.get(syncUserId);
    }

    /** The account holding this token while it lasts, else null. */
    public synchronized Account byToken(String token) {
        Account account = token == null ? null : byToken.get(token);
        if (account != null && account.tokenExpires < System.currentTimeMillis() / 1000) {
            signOut(account);
            return null;
        }
        return account;
    }

    /** Gives the account a new token; the old one no longer works. */
    public synchronized String signIn(Account account) {
        signOut(account);
        account.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        account.tokenExpires = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        byToken.put(account.token, account);
        return account.token;
    }

    public synchronized void signOut(Account account) {
        if (account.token != null) {
            byToken.remove(account.token);
            account.token = null;
        }
    }

    /** Closes the account: it and its token are gone. */
    public synchronized void remove(Account account) {
        signOut(account);
        byMobile.remove(account.mobile);
        bySyncUserId.remove(account.syncUserId);
        mobileByImsi.values().remove(account.mobile);
    }

    public synchronized void seenImsi(String imsi, String mobile) {
        mobileByImsi.put(imsi, mobile);
    }

    public synchronized String mobileByImsi(String imsi) {
        return mobileByImsi.get(imsi);
    }

    /** A code of n digits. */
    public synchronized String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
