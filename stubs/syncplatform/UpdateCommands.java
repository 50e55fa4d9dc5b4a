package syncplatform;

import dalvavex.proto.message.QueryClientVersionProto;

/**
 * The sync platform stand-in's update check (see SyncPlatform): it holds no build of the app, so
 * the latest version it knows is the one asking, with nothing to download.
 */
public class UpdateCommands {

    static void register(SyncPlatform platform) {
        platform.on("query_client_version_url", UpdateCommands::queryVersion);
    }

    public static void queryVersion(Exchange ex) throws Exception {
        QueryClientVersionProto.QueryClientVersionRequest request = ex.read(QueryClientVersionProto.QueryClientVersionRequest.PARSER);
        ex.reply(QueryClientVersionProto.QueryClientVersionResponse.newBuilder().setLatestVersion(request.getCurrentVersion())
                .setMandatoryUpgrade(false).build());
    }
}
