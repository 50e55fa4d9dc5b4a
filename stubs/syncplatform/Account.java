package syncplatform;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;
import dalvavex.proto.message.DownloadPortraitProto;
import dalvavex.proto.message.GetContactShareProto;
import dalvavex.proto.message.GetMyContactShareProto;
import dalvavex.proto.message.GetSysMsgProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the sync platform stand-in (see SyncPlatform) keeps for one account, in memory, under a
 * heading for each group of commands that writes it.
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

    // Call log (CallLogCommands): the last backup's calls.
    public final List<BaseTypeProto.CallLog> callLogs = new ArrayList<BaseTypeProto.CallLog>();
    // Time machine (TimeMachineCommands): the contact lists uploads left, oldest first.
    public final List<TimeMachineCommands.Snapshot> snapshots = new ArrayList<TimeMachineCommands.Snapshot>();
    // Name cards (ShareCommands): the account's cards by card sid, which are open to share, their pictures.
    public final Map<Integer, ContactProto.Contact> nameCards = new LinkedHashMap<Integer, ContactProto.Contact>();
    public final Set<Integer> openNameCards = new HashSet<Integer>();
    public final Map<Integer, DownloadPortraitProto.DownloadPortraitData> nameCardPortraits = new HashMap<Integer, DownloadPortraitProto.DownloadPortraitData>();
    // Contact-book shares (ShareCommands): made by this account, and received from others.
    public final List<GetMyContactShareProto.ContactShareInfo> shares = new ArrayList<GetMyContactShareProto.ContactShareInfo>();
    public final List<GetContactShareProto.ContactShareUser> receivedShares = new ArrayList<GetContactShareProto.ContactShareUser>();
    // System messages held for the account (SysMsgCommands).
    public final List<GetSysMsgProto.SysMsg> sysMsgs = new ArrayList<GetSysMsgProto.SysMsg>();

    public Account(String mobile, long syncUserId) {
        this.mobile = mobile;
        this.syncUserId = syncUserId;
        this.pUserId = "p" + syncUserId;
    }
}
