package syncplatform;

import dalvavex.proto.message.BackInTimeDeleteProto;
import dalvavex.proto.message.BackInTimeInfoProto;
import dalvavex.proto.message.BackInTimeListProto;
import dalvavex.proto.message.BackInTimeRecoveryProto;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The sync platform stand-in's time machine (see SyncPlatform): the snapshots of the cloud contact
 * list that uploads leave (snapshot, called by the contact upload), listed newest first, read,
 * deleted, and recovered: a recovery puts the snapshot back as the account's cloud contact list
 * (ContactStore.restore). Each request names the account's sync user id; another id, or a backup
 * id the account has not, gives code 1.
 */
public class TimeMachineCommands {

    /** The cloud contact list as an upload left it. */
    public static class Snapshot {
        public final long backupId;
        public final long time;
        public final ContactStore contacts;

        Snapshot(long backupId, long time, ContactStore contacts) {
            this.backupId = backupId;
            this.time = time;
            this.contacts = contacts;
        }
    }

    static void register(SyncPlatform platform) {
        platform.on("get_backup_list_url", TimeMachineCommands::list);
        platform.on("get_backup_info_url", TimeMachineCommands::info);
        platform.on("get_backup_recovery_url", TimeMachineCommands::recovery);
        platform.on("get_backup_del_url", TimeMachineCommands::delete);
    }

    /** Keeps a copy of the account's cloud contact list as it stands. */
    public static void snapshot(Account account) {
        ContactStore copy = account.contacts.copy();
        synchronized (account) {
            long last = account.snapshots.isEmpty() ? 0 : account.snapshots.get(account.snapshots.size() - 1).backupId;
            account.snapshots.add(new Snapshot(last + 1, System.currentTimeMillis(), copy));
        }
    }

    static void list(Exchange ex) throws Exception {
        Account account = ex.account();
        BackInTimeListProto.GetContactBackupListRequest request = ex.read(BackInTimeListProto.GetContactBackupListRequest.PARSER);
        BackInTimeListProto.GetContactBackupListResponse.Builder answer = BackInTimeListProto.GetContactBackupListResponse.newBuilder();
        if (request.getUserId() != account.syncUserId) {
            ex.reply(answer.setCode(1).build());
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        synchronized (account) {
            for (int i = account.snapshots.size() - 1; i >= 0; i--) {
                Snapshot snapshot = account.snapshots.get(i);
                answer.addBackupList(BackInTimeListProto.ContactBackupInfo.newBuilder().setBackupId(snapshot.backupId)
                        .setBackupTime(snapshot.time).setVersion(snapshot.contacts.listVersion())
                        .setContactCount(snapshot.contacts.contactCount()).setBackupTimeStr(format.format(new Date(snapshot.time)))
                        .setGroupCount(snapshot.contacts.groups().size()));
            }
        }
        ex.reply(answer.setCode(0).build());
    }

    static void info(Exchange ex) throws Exception {
        Account account = ex.account();
        BackInTimeInfoProto.GetContactBackupRequest request = ex.read(BackInTimeInfoProto.GetContactBackupRequest.PARSER);
        Snapshot snapshot = find(account, request.getUserId(), request.getBackupId());
        BackInTimeInfoProto.GetContactBackupResponse.Builder answer = BackInTimeInfoProto.GetContactBackupResponse.newBuilder();
        if (snapshot == null) {
            answer.setCode(1);
        } else {
            answer.setCode(0).setContactBackup(BackInTimeInfoProto.ContactBackup.newBuilder().addAllBackupContact(snapshot.contacts.contacts()));
        }
        ex.reply(answer.build());
    }

    static void recovery(Exchange ex) throws Exception {
        Account account = ex.account();
        BackInTimeRecoveryProto.BackupRecoveryRequest request = ex.read(BackInTimeRecoveryProto.BackupRecoveryRequest.PARSER);
        Snapshot snapshot = find(account, request.getUserid(), request.getBackupid());
        if (snapshot != null) {
            account.contacts.restore(snapshot.contacts);
        }
        ex.reply(BackInTimeRecoveryProto.BackupRecoveryResponse.newBuilder().setCode(snapshot == null ? 1 : 0).build());
    }

    static void delete(Exchange ex) throws Exception {
        Account account = ex.account();
        BackInTimeDeleteProto.GetContactBackupDeleteRequest request = ex.read(BackInTimeDeleteProto.GetContactBackupDeleteRequest.PARSER);
        Snapshot snapshot = find(account, request.getUserId(), request.getBackupId());
        if (snapshot != null) {
            synchronized (account) {
                account.snapshots.remove(snapshot);
            }
        }
        ex.reply(BackInTimeDeleteProto.GetContactBackupDeleteResponse.newBuilder().setCode(snapshot == null ? 1 : 0).build());
    }

    private static Snapshot find(Account account, long userId, long backupId) {
        if (userId != account.syncUserId) {
            return null;
        }
        synchronized (account) {
            for (Snapshot snapshot : account.snapshots) {
                if (snapshot.backupId == backupId) {
                    return snapshot;
                }
            }
        }
        return null;
    }
}
