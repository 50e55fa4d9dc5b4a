package syncplatform;

import dalvavex.proto.message.AddGetMemberinfoProto;
import dalvavex.proto.message.GetMemberInfoProto;
import dalvavex.proto.message.OrderMemberProto;

/**
 * The sync platform stand-in's member commands (see SyncPlatform). It sells nothing, as the
 * billing stand-in takes no payment: every account is a common, non-member one that has had no
 * trial; opening the unlimited time machine and ordering a membership are refused. Those two
 * requests carry no token, only the user id in their body: that names the account. The VIP
 * centre's module list and its level-change page are JSON the platform holds none of: a plain
 * empty answer; its order-status check answers JSON that nothing can be ordered.
 */
public class MemberCommands {

    /** Contacts a non-member may put in one share (the platform's own figure is not known). */
    static final int NON_MEMBER_SHARE_LIMIT = 100;

    static void register(SyncPlatform platform) {
        platform.on("get_member_info_url", MemberCommands::memberInfo);
        platform.on("add_get_memberinfo_url_url", MemberCommands::unlimitedRecovery);
        platform.on("subscribe_url", MemberCommands::order);
        platform.on("get_member_module_url", MemberCommands::empty);
        platform.on("member_level_change_url", MemberCommands::empty);
        platform.on("get_member_status_enabled_url", MemberCommands::orderStatus);
    }

    static void memberInfo(Exchange ex) throws Exception {
        Account account = ex.account();
        GetMemberInfoProto.MemberInfoRequest request = ex.read(GetMemberInfoProto.MemberInfoRequest.PARSER);
        if (!String.valueOf(account.syncUserId).equals(request.getUserId())) {
            ex.reply(400);
            return;
        }
        ex.reply(GetMemberInfoProto.MemberInfoResponse.newBuilder().setMemberLevel(GetMemberInfoProto.MemberLevel.COMMON)
                .setMemberType(GetMemberInfoProto.MemberType.FREE).setIsExperience(false).setSimCardAuth(false)
                .setShareCount(NON_MEMBER_SHARE_LIMIT).build());
    }

    /** Opening (reqtype 0) or checking (1) the unlimited time machine: not a member, so neither. */
    static void unlimitedRecovery(Exchange ex) throws Exception {
        AddGetMemberinfoProto.AddGetMemberInfoRequest request = ex.read(AddGetMemberinfoProto.AddGetMemberInfoRequest.PARSER);
        byUserId(ex, request.getUserid());
        ex.reply(AddGetMemberinfoProto.AddGetMemberInfoResponse.newBuilder().setResultCode(1).setResultMsg("非会员").build());
    }

    static void order(Exchange ex) throws Exception {
        OrderMemberProto.MemberOrderRequest request = ex.read(OrderMemberProto.MemberOrderRequest.PARSER);
        byUserId(ex, String.valueOf(request.getUserid()));
        ex.reply(OrderMemberProto.MemberOrderResponse.newBuilder().setResCode(1).setResMsg("未支付").build());
    }

    /** The VIP centre's order check (NetMessageValidBean): code -2 refuses, its msg is shown. */
    static void orderStatus(Exchange ex) throws Exception {
        ex.account();
        ex.reply(200, "{\"code\":\"-2\",\"msg\":\"暂不能订购VIP会员\"}".getBytes("UTF-8"));
    }

    /** The account of a request's sync user id; Unauthorized (401) if none. */
    private static Account byUserId(Exchange ex, String userId) {
        Account account = userId.matches("\\d+") ? ex.accounts().bySyncUserId(Long.parseLong(userId)) : null;
        if (account == null) {
            throw new Exchange.Unauthorized("unknown user id " + userId);
        }
        return account;
    }

    static void empty(Exchange ex) throws Exception {
        ex.account();
        ex.reply(200);
    }
}
