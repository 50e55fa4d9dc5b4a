package syncplatform;

import com.evlevio.pim.foundation.lang.utils.MD5Utils;

import dalvavex.proto.message.ComplaintProto;
import dalvavex.proto.message.ComplaintQueryProto;

/**
 * The sync platform stand-in's complaint commands (see SyncPlatform): a complaint about a number
 * from the mark screen is kept (Accounts.complaints) when its md, the MD5 of times, the salt and
 * the complaining number, checks out; the query's answer has no fields, so it is the empty one
 * once its md (times, its salt, the number asked about) checks out.
 */
public class ComplaintCommands {

    /** The salts of the app's complaint and complaint-query requests (CallNumberMarkActivity, AboutUsActivity). */
    static final String COMPLAINT_SALT = "MD5_SALT_PLACEHOLDER";
    static final String QUERY_SALT = "SIGN_SECRET";

    static void register(SyncPlatform platform) {
        platform.on("get_complaint_url", ComplaintCommands::complaint);
        platform.on("get_complaint_query_url", ComplaintCommands::query);
    }

    static void complaint(Exchange ex) throws Exception {
        ComplaintProto.ComplaintRequest request = ex.read(ComplaintProto.ComplaintRequest.PARSER);
        String md = MD5Utils.GetMD5Code(request.getTimes() + COMPLAINT_SALT + request.getComPhone());
        ComplaintProto.ComplaintResponse.Builder answer = ComplaintProto.ComplaintResponse.newBuilder();
        if (!md.equalsIgnoreCase(request.getMd())) {
            answer.setRecCode("1").setRecDesc("校验失败");
        } else if (request.getBecomPhone().isEmpty() || request.getComPhone().isEmpty()) {
            answer.setRecCode("2").setRecDesc("号码为空");
        } else {
            ex.accounts().complaints.add(request);
            answer.setRecCode("0").setRecDesc("投诉成功");
        }
        ex.reply(answer.build());
    }

    static void query(Exchange ex) throws Exception {
        ComplaintQueryProto.ComplaintQueryRequest request = ex.read(ComplaintQueryProto.ComplaintQueryRequest.PARSER);
        String md = MD5Utils.GetMD5Code(request.getTimes() + QUERY_SALT + request.getTsNum());
        if (!md.equalsIgnoreCase(request.getMd())) {
            ex.reply(400);
            return;
        }
        ex.reply(ComplaintQueryProto.ComplaintQueryResponse.getDefaultInstance());
    }
}
