package syncplatform;

/**
 * What the sync platform stand-in (see SyncPlatform) keeps for one account, in memory. Each group
 * of commands adds the fields its commands write below its own heading.
 */
public class Account {

    // Sign-in (SignIn)
    public final String mobile;
    public final long syncUserId;
    public final String pUserId;
    /** As the client sends it in AuthRequest (its own encoding); null until a password login sets it. */
    public String password;
    /** The last SMS code sent to the number, null once used. */
    public String smsCode;
    /** Null when signed out. */
    public String token;
    /** Seconds since the epoch. */
    public long tokenExpires;

    // Contacts, groups, business card, portraits, counts (ContactCommands)
    public final ContactStore contacts = new ContactStore();

    // SMS, call log, time machine, member, complaints, shares, system messages

    public Account(String mobile, long syncUserId) {
        this.mobile = mobile;
        this.syncUserId = syncUserId;
        this.pUserId = "p" + syncUserId;
    }
}
