package syncplatform;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.ContactMycardProto;
import dalvavex.proto.message.ContactShareProto;
import dalvavex.proto.message.ContactShareUserProto;
import dalvavex.proto.message.CuMycardCountProto;
import dalvavex.proto.message.CuMycardShareProto;
import dalvavex.proto.message.DelContactMycardProto;
import dalvavex.proto.message.DelContactShareProto;
import dalvavex.proto.message.DelMyContactShareProto;
import dalvavex.proto.message.DownloadPortraitProto;
import dalvavex.proto.message.GetContactShareCountProto;
import dalvavex.proto.message.GetContactShareProto;
import dalvavex.proto.message.GetMyContactShareProto;
import dalvavex.proto.message.GetShareProto;
import dalvavex.proto.message.IsopenMycardShareProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The sync platform stand-in's shares (see SyncPlatform). A contact-book share keeps the contacts
 * sent under a link (http://share.example/ and ten letters or digits, the form the app
 * recognises) and a four-digit extract code (Accounts.shares); anyone with both gets the contacts
 * (code 0; a wrong code 1; past its days 3). A share sent to numbers lands in the received list of
 * each number that has an account here. Name cards are kept per account by card sid; sharing one
 * (optype 0) opens it under a link of its own; the cards' pictures come and go with the contact
 * portrait commands (ContactCommands).
 */
public class ShareCommands {

    static final String SHARE_HOST = "http://share.example/";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Ids of shares and of received shares, never given twice. */
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    /** One contact-book share: its owner's record and the contacts it carries. */
    public static class Share {
        public final Account owner;
        public final GetMyContactShareProto.ContactShareInfo info;
        public final List<ContactProto.Contact> contacts;

        Share(Account owner, GetMyContactShareProto.ContactShareInfo info, List<ContactProto.Contact> contacts) {
            this.owner = owner;
            this.info = info;
            this.contacts = contacts;
        }
    }

    static void register(SyncPlatform platform) {
        platform.on("conatct_share_url", ShareCommands::share);
        platform.on("conatct_share_list_url", ShareCommands::myShares);
        platform.on("del_conatct_share_list_url", ShareCommands::deleteMyShares);
        platform.on("get_share_url", ShareCommands::getShare);
        platform.on("contact_share_user_url", ShareCommands::sendToUsers);
        platform.on("contact_share_user_count_url", ShareCommands::receivedCount);
        platform.on("get_contact_share_user_url", ShareCommands::received);
        platform.on("del_contact_share_user_url", ShareCommands::deleteReceived);
        platform.on("get_contact_mycard_url", ShareCommands::nameCards);
        platform.on("addupdate_mycard_url", ShareCommands::addUpdateNameCard);
        platform.on("isopen_mycard_url", ShareCommands::isOpenNameCard);
        platform.on("del_contact_mycard_url", ShareCommands::deleteNameCard);
        platform.on("get_cu_mycard_count_url", ShareCommands::nameCardCount);
    }

    /** A new share of the contacts sent, lasting expiresin days (0: for good). */
    static void share(Exchange ex) throws Exception {
        Account account = ex.account();
        ContactShareProto.ContactShareRequest request = ex.read(ContactShareProto.ContactShareRequest.PARSER);
        long now = System.currentTimeMillis();
        String key;
        synchronized (ex.accounts().shares) {
            do {
                key = randomKey();
            } while (ex.accounts().shares.containsKey(key));
            GetMyContactShareProto.ContactShareInfo info = GetMyContactShareProto.ContactShareInfo.newBuilder()
                    .setId(NEXT_ID.getAndIncrement()).setShareurl(SHARE_HOST + key).setExtractcode(ex.accounts().digits(4))
                    .setCrdt(now).setTimeout(request.getExpiresin() > 0 ? now + TimeUnit.DAYS.toMillis(request.getExpiresin()) : 0)
                    .setSharetitle(request.getSharetitle()).build();
            ex.accounts().shares.put(key, new Share(account, info, new ArrayList<ContactProto.Contact>(request.getContactList())));
            synchronized (account) {
                account.shares.add(info);
            }
            ex.reply(ContactShareProto.ContactShareResponse.newBuilder().setResCode(0).setResMsg("")
                    .setShareUrl(info.getShareurl()).setExtractCode(info.getExtractcode()).build());
        }
    }

    /** The account's shares whose ids the client does not list as had. */
    static void myShares(Exchange ex) throws Exception {
        Account account = ex.account();
        GetMyContactShareProto.ContactMyShareRequest request = ex.read(GetMyContactShareProto.ContactMyShareRequest.PARSER);
        GetMyContactShareProto.ContactMyShareResponse.Builder answer = GetMyContactShareProto.ContactMyShareResponse.newBuilder();
        synchronized (account) {
            for (GetMyContactShareProto.ContactShareInfo info : account.shares) {
                if (!request.getIdList().contains(info.getId())) {
                    answer.addContactShareInfo(info);
                }
            }
        }
        ex.reply(answer.build());
    }

    static void deleteMyShares(Exchange ex) throws Exception {
        Account account = ex.account();
        DelMyContactShareProto.ContactMyShareRequest request = ex.read(DelMyContactShareProto.ContactMyShareRequest.PARSER);
        synchronized (account) {
            for (Iterator<GetMyContactShareProto.ContactShareInfo> it = account.shares.iterator(); it.hasNext(); ) {
                GetMyContactShareProto.ContactShareInfo info = it.next();
                if (request.getIdList().contains(info.getId())) {
                    it.remove();
                    ex.accounts().shares.remove(key(info.getShareurl()));
                }
            }
        }
        ex.reply(DelMyContactShareProto.ContactMyShareResponse.newBuilder().setCode("0").build());
    }

    /** The link may come whole or as its last segment. */
    static void getShare(Exchange ex) throws Exception {
        GetShareProto.ShareRequest request = ex.read(GetShareProto.ShareRequest.PARSER);
        Share share = ex.accounts().shares.get(key(request.getShareurl()));
        GetShareProto.ShareResponse.Builder answer = GetShareProto.ShareResponse.newBuilder();
        if (share == null || !share.info.getExtractcode().equals(request.getExtractcode())) {
            answer.setCode("1");
        } else if (share.info.getTimeout() > 0 && share.info.getTimeout() < System.currentTimeMillis()) {
            answer.setCode("3");
        } else {
            answer.setCode("0").addAllContact(share.contacts);
        }
        ex.reply(answer.build());
    }

    /** Puts the share, from its owner, in the received list of each number with an account here; the others fail. */
    static void sendToUsers(Exchange ex) throws Exception {
        ex.account();
        ContactShareUserProto.ContactShareUserRequest request = ex.read(ContactShareUserProto.ContactShareUserRequest.PARSER);
        Share share = ex.accounts().shares.get(key(request.getShareurl()));
        ContactShareUserProto.ContactShareUserResponse.Builder answer = ContactShareUserProto.ContactShareUserResponse.newBuilder();
        if (share == null) {
            ex.reply(answer.setCode("1").setMsg("分享不存在").build());
            return;
        }
        for (String mobile : request.getMobileNumList()) {
            Account to = ex.accounts().byMobile(mobile);
            if (to == null) {
                answer.addFailedList(ContactShareUserProto.ContactShareUserResult.newBuilder().setMobileNum(mobile).setMsg("非号簿助手用户"));
                continue;
            }
            synchronized (to) {
                to.receivedShares.add(GetContactShareProto.ContactShareUser.newBuilder().setFrommobilenum(share.owner.mobile)
                        .setShareurl(share.info.getShareurl()).setExtractcode(share.info.getExtractcode())
                        .setCrdt(System.currentTimeMillis()).setId(NEXT_ID.getAndIncrement()).setUserid(to.syncUserId)
                        .setStatus("0").build());
            }
            answer.addSucceedList(ContactShareUserProto.ContactShareUserResult.newBuilder().setMobileNum(mobile).setMsg(""));
        }
        ex.reply(answer.setCode("0").setMsg("").build());
    }

    /** The answer has no fields. */
    static void receivedCount(Exchange ex) throws Exception {
        ex.account();
        ex.read(GetContactShareCountProto.ContactShareUserCountRequest.PARSER);
        ex.reply(GetContactShareCountProto.ContactShareUserCountResponse.getDefaultInstance());
    }

    /**
     * The received shares whose ids the client does not list as had, and the state of those it
     * lists: ENABLED, DISABLED once its owner deleted it, EXPIRED past its days.
     */
    static void received(Exchange ex) throws Exception {
        Account account = ex.account();
        GetContactShareProto.contactShareUserRequest request = ex.read(GetContactShareProto.contactShareUserRequest.PARSER);
        GetContactShareProto.contactShareUserResponse.Builder answer = GetContactShareProto.contactShareUserResponse.newBuilder();
        synchronized (account) {
            for (GetContactShareProto.ContactShareUser user : account.receivedShares) {
                if (!request.getIdList().contains(user.getId())) {
                    answer.addContactShareUser(user);
                    continue;
                }
                Share share = ex.accounts().shares.get(key(user.getShareurl()));
                String status = share == null ? "DISABLED"
                        : share.info.getTimeout() > 0 && share.info.getTimeout() < System.currentTimeMillis() ? "EXPIRED" : "ENABLED";
                answer.addContactShareUserStatus(GetContactShareProto.ContactShareUserStatus.newBuilder().setId(user.getId()).setStatus(status));
            }
        }
        ex.reply(answer.build());
    }

    static void deleteReceived(Exchange ex) throws Exception {
        Account account = ex.account();
        DelContactShareProto.DelContactShareUserRequest request = ex.read(DelContactShareProto.DelContactShareUserRequest.PARSER);
        synchronized (account) {
            for (Iterator<GetContactShareProto.ContactShareUser> it = account.receivedShares.iterator(); it.hasNext(); ) {
                if (it.next().getId() == request.getId()) {
                    it.remove();
                }
            }
        }
        ex.reply(DelContactShareProto.DelContactShareUserResponse.getDefaultInstance());
    }

    /** The cards of the accounts asked for by sync user id (the first as business_card). */
    static void nameCards(Exchange ex) throws Exception {
        ex.account();
        ContactMycardProto.ContactMyCardRequest request = ex.read(ContactMycardProto.ContactMyCardRequest.PARSER);
        ContactMycardProto.ContactMyCardResponse.Builder answer = ContactMycardProto.ContactMyCardResponse.newBuilder();
        for (int userId : request.getUserIdList()) {
            Account account = ex.accounts().bySyncUserId(userId);
            if (account != null) {
                synchronized (account) {
                    answer.addAllBusinessCards(account.nameCards.values());
                }
            }
        }
        if (answer.getBusinessCardsCount() > 0) {
            answer.setBusinessCard(answer.getBusinessCards(0));
        }
        ex.reply(answer.setResCode(0).setResDesc("").build());
    }

    /** Keeps the card under its card sid (a new one when it has none); optype 0 also opens it to share. */
    static void addUpdateNameCard(Exchange ex) throws Exception {
        Account account = ex.account();
        CuMycardShareProto.CuMycardShareRequest request = ex.read(CuMycardShareProto.CuMycardShareRequest.PARSER);
        CuMycardShareProto.CuMycardShareResponse.Builder answer = CuMycardShareProto.CuMycardShareResponse.newBuilder();
        synchronized (account) {
            int sid = request.getBusinessCard().getCardSid();
            if (sid <= 0 || !account.nameCards.containsKey(sid)) {
                sid = 1;
                for (int kept : account.nameCards.keySet()) {
                    sid = Math.max(sid, kept + 1);
                }
            }
            account.nameCards.put(sid, request.getBusinessCard().toBuilder().setCardSid(sid).build());
            if ("0".equals(request.getOptype())) {
                account.openNameCards.add(sid);
            }
            answer.setCardSid(sid).setRecCode(0).setRecDesc("").setResult(1);
            if (account.openNameCards.contains(sid)) {
                answer.setShareUrl(cardUrl(account, sid));
            }
        }
        ex.reply(answer.build());
    }

    /** isopen_mycard 1 with the card's link once it is open, else 0. */
    static void isOpenNameCard(Exchange ex) throws Exception {
        Account account = ex.account();
        IsopenMycardShareProto.IsOpenMycardShareRequest request = ex.read(IsopenMycardShareProto.IsOpenMycardShareRequest.PARSER);
        IsopenMycardShareProto.IsOpenMycardShareResponse.Builder answer = IsopenMycardShareProto.IsOpenMycardShareResponse.newBuilder();
        synchronized (account) {
            if (account.openNameCards.contains(request.getCardSid())) {
                answer.setIsopenMycard(1).setCardSidShareUrl(cardUrl(account, request.getCardSid()));
            } else {
                answer.setIsopenMycard(0);
            }
        }
        ex.reply(answer.build());
    }

    static void deleteNameCard(Exchange ex) throws Exception {
        Account account = ex.account();
        DelContactMycardProto.DelMyCardRequest request = ex.read(DelContactMycardProto.DelMyCardRequest.PARSER);
        boolean had;
        synchronized (account) {
            had = account.nameCards.remove(request.getCardId()) != null;
            account.openNameCards.remove(request.getCardId());
        }
        ex.reply(DelContactMycardProto.DelMyCardResponse.newBuilder().setResCode(had ? 0 : 1).build());
    }

    static void nameCardCount(Exchange ex) throws Exception {
        Account account = ex.account();
        synchronized (account) {
            ex.reply(CuMycardCountProto.CuMycardCountResponse.newBuilder().setCardCount(account.nameCards.size()).build());
        }
    }

    /** Keeps the cards' pictures an upload of pictures carries, by card sid; one without data removes it. */
    static void keepNameCardPortraits(Account account, List<UploadPortraitProto.UploadPortraitData> portraits) {
        synchronized (account) {
            for (UploadPortraitProto.UploadPortraitData upload : portraits) {
                DownloadPortraitProto.DownloadPortraitData old = account.nameCardPortraits.remove(upload.getPortraitSid());
                if (!upload.getPortraitData().getImageData().isEmpty()) {
                    account.nameCardPortraits.put(upload.getPortraitSid(), DownloadPortraitProto.DownloadPortraitData.newBuilder()
                            .setPortraitData(upload.getPortraitData()).setPortraitSid(upload.getPortraitSid())
                            .setPortraitVersion(old == null ? 1 : old.getPortraitVersion() + 1).build());
                }
            }
        }
    }

    static List<DownloadPortraitProto.DownloadPortraitData> nameCardPortraits(Account account) {
        synchronized (account) {
            return new ArrayList<DownloadPortraitProto.DownloadPortraitData>(account.nameCardPortraits.values());
        }
    }

    private static String cardUrl(Account account, int sid) {
        return SHARE_HOST + "card/" + account.syncUserId + "/" + sid;
    }

    private static String key(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private static String randomKey() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            sb.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }
}
