package syncplatform;

import dalvavex.proto.message.GetClientMoudleProto;
import dalvavex.proto.message.GetSplashProto;
import dalvavex.proto.message.GetSysMsgProto;

import java.util.HashMap;
import java.util.Map;

/**
 * The sync platform stand-in's system messages (see SyncPlatform): those it holds for the account
 * (Account.sysMsgs, none unless put there), found by the cookie's token or else by the number the
 * request names, less those the client lists as already had at the same or a later time. It keeps
 * no splash pictures, no 我的 module layout and no encrypted messages, and answers so.
 */
public class SysMsgCommands {

    static void register(SyncPlatform platform) {
        platform.on("get_sys_msg_url", SysMsgCommands::sysMsg);
        platform.on("get_splash_url", ex -> ex.reply(GetSplashProto.GetSplashResponse.newBuilder().build()));
        // No module layout of its own: a non-zero code, so the 我的 tab keeps the app's layout.
        platform.on("get_client_moudle_url", ex -> ex.reply(GetClientMoudleProto.GetClientMoudleResponse.newBuilder()
                .setResCode(1).setResDesc("无模块配置").build()));
        // The encrypted-message service (not a config URL): the minute tick's list asks it.
        platform.on("esms.uab", ex -> ex.reply(200, "{\"code\":\"0\",\"list\":[]}".getBytes("UTF-8")));
    }

    static void sysMsg(Exchange ex) throws Exception {
        GetSysMsgProto.GetSysMsgRequest request = ex.read(GetSysMsgProto.GetSysMsgRequest.PARSER);
        Account account = ex.cookie().containsKey("Token") ? ex.account() : ex.accounts().byMobile(request.getMobileNum());
        Map<Integer, Long> had = new HashMap<Integer, Long>();
        for (GetSysMsgProto.RequestSysMsg message : request.getMessagesList()) {
            had.put(message.getJobServerId(), message.getTimestamp());
        }
        GetSysMsgProto.GetSysMsgResponse.Builder answer = GetSysMsgProto.GetSysMsgResponse.newBuilder();
        if (account != null) {
            synchronized (account) {
                for (GetSysMsgProto.SysMsg message : account.sysMsgs) {
                    Long time = had.get(message.getJobServerId());
                    if (time == null || time < message.getTimestamp()) {
                        answer.addMessages(message);
                    }
                }
            }
        }
        ex.reply(answer.build());
    }
}
