/*
 * Downloads the full data of the groups and contacts that the server reported as changed, and
 * caches the raw response in the app cache directory. `execute` first copies the session context
 * and the id lists from input to output. It records the contact count on the sync report and stops
 * early when contact sync is disabled. Otherwise it posts a protobuf request listing the group and
 * contact ids to the encrypted download URL and writes the response body to a fixed cache file.
 * The input keys "groups" and "contacts" match the output keys of
 * `GetServerChangedContactResponseBehavior`.
 */
package com.evlevio.pim.plugins.sync.behavior.serverchanged;

import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.IOUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.behavior.BaseSyncBehavior;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.SyncDownloadContactProto;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class DownLoadServerChangedContactBehavior extends BaseSyncBehavior<DownLoadServerChangedContactBehavior.DownLoadServerChangedContactBehaviorInput, DownLoadServerChangedContactBehavior.DownLoadServerChangedContactBehaviorOutput>{
    
    @Override
    protected DownLoadServerChangedContactBehaviorOutput execute(DownLoadServerChangedContactBehaviorInput input) throws Exception {
        // Timing entry paired with the "time 2" entry before the return, so the log brackets the
        // network call and the file write.
        FileUtils.appendMethod("DownLoadServerChangedContactBehavior start time 1= "+System.currentTimeMillis() );
        
        // The output carries the same config, platform config and session objects forward, so
        // later behaviors see this session's state.
        DownLoadServerChangedContactBehaviorOutput ouput = new DownLoadServerChangedContactBehaviorOutput();
        ouput.config = input.config;
        ouput.platformConfig = input.platformConfig;
        ouput.platformSession = input.platformSession;
        ouput.contacts = input.contacts;
        
        // Runs before the contact-enabled check, so the report shows the server's changed-contact
        // count even when contact sync is off. `contacts` must be non-null here because `size()`
        // is called on it.
        input.platformSession.getSyncReport().setServerReceive(input.contacts.size()) ;
        if (!input.config.isEnableContact()) {
            // Early exit with no network call; the output still carries the contact ids.
            return ouput;
        }
        // The business-card flag comes from the session, so a session that asked for "my card"
        // also asks for it here.
        SyncDownloadContactProto.SyncDownloadContactRequest request = SyncDownloadContactProto.SyncDownloadContactRequest.newBuilder()
                .addAllGroupId(input.groups)
                .addAllContactId(input.contacts)
                .setIsRequestBusinessCard(ouput.platformSession.isHasDownloadMycard())
                .build();
        PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getDownloadContactEncryptedUrl(),
                input.platformSession);
        // The body uses the `true` form of `setBody`, and the response below is read with
        // `getContent(true)`, so both sides use the same mode.
        params.setBody(true, request.toByteArray());
        PimSyncClient.Result result = httpExecute(params);
        
        // The raw response is cached for later processing
        String sdCarddir =context.getCacheDir().getAbsolutePath();
        // Fixed file name; `FileOutputStream` truncates an existing file, so each run replaces the
        // previous download.
        File  file  = new File(  sdCarddir, "server_changed_contact_info.dat");
        IOUtils.copy(new ByteArrayInputStream(result.getContent(true)), new FileOutputStream(file));
        FileUtils.appendMethod("DownLoadServerChangedContactBehavior start time 2= "+System.currentTimeMillis() );
        return ouput;
    }


    /**
     * Ids come in as `Integer`, so they go into the request unchanged.
     */
    public static class DownLoadServerChangedContactBehaviorInput extends InputSessionContext {
        @Value("groups")
        public List<Integer> groups;
        @Value("contacts")
        public List<Integer> contacts;
    }
    
    /**
     * Only the contact ids are forwarded; the group ids stop here.
     */
    public static class DownLoadServerChangedContactBehaviorOutput extends OutputSessionContext {
        @Value("contacts")
        public List<Integer> contacts;
    }
}
