package syncplatform;

import dalvavex.proto.message.BackupCalllogProto;
import dalvavex.proto.message.RecoverCalllogProto;

/**
 * The sync platform stand-in's call-log commands (see SyncPlatform): a backup replaces the
 * account's kept call log with the one sent; a recovery gives the kept one back (none kept: an
 * empty list, which the app reports as "no call log in the cloud"). Both bodies are ciphered.
 */
public class CallLogCommands {

    static void register(SyncPlatform platform) {
        platform.on("backup_calllog_encrypted_url", CallLogCommands::backup);
        platform.on("recover_calllog_encrypted_url", CallLogCommands::recover);
    }

    /** The app does not read the answer: a plain 200. */
    static void backup(Exchange ex) throws Exception {
        Account account = ex.account();
        BackupCalllogProto.BackupCallLogRequest request = ex.readCiphered(BackupCalllogProto.BackupCallLogRequest.PARSER);
        synchronized (account) {
            account.callLogs.clear();
            account.callLogs.addAll(request.getCalllogList());
        }
        ex.reply(200);
    }

    static void recover(Exchange ex) throws Exception {
        Account account = ex.account();
        synchronized (account) {
            ex.replyCiphered(RecoverCalllogProto.RecoverCallLogResponse.newBuilder().addAllCallLog(account.callLogs).build());
        }
    }
}
