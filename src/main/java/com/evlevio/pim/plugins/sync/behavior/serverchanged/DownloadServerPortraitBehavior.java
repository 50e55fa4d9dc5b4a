/*
 * Downloads portrait data for the server ids queued in the session, and optionally the
 * business-card portrait, then caches the raw response bytes. The behavior is typed on
 * `DownloadPortraitBehavior`'s input and output contexts. `execute` copies the session context
 * into the output. It sends a request only when the session has queued ids or the "my card" flag
 * is set. The request is a single batch (batch 1, no more to follow). The response is parsed as a
 * `DownloadPortraitResponse` before the received bytes are written to `server_portrait.dat`. The
 * output is returned in every case that does not throw.
 */
package com.evlevio.pim.plugins.sync.behavior.serverchanged;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.IOUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.behavior.BaseSyncBehavior;
import com.evlevio.pim.plugins.sync.behavior.DownloadPortraitBehavior;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.DownloadPortraitProto;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadServerPortraitBehavior extends
        BaseSyncBehavior<DownloadPortraitBehavior.DownloadPortraitBehaviorInput, DownloadPortraitBehavior.DownloadPortraitBehaviorOutput> {

    /**
     * Taken from the factory singleton when the behavior is constructed.
     */
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance()
            .getAddressBookManager();

    /**
     * Filled from the session inside `execute`.
     */
    private List<Mapping> mappings;

    private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();

    @Override
    protected DownloadPortraitBehavior.DownloadPortraitBehaviorOutput execute(DownloadPortraitBehavior.DownloadPortraitBehaviorInput input)
            throws Exception {

        FileUtils.appendMethod("DownloadPortraitBehaviorOutput start time 1= "+System.currentTimeMillis() );
        // A `HashSet` removes duplicates and drops list order. For example, a session list of [5,
        // 5, 9] yields a request with sids 5 and 9 only.
        Set<Integer> clientHaveDataNewPortraitServerIds = new HashSet<Integer>();
        clientHaveDataNewPortraitServerIds.addAll(input.platformSession.getDownloadPortraitList()) ;
        DownloadPortraitBehavior.DownloadPortraitBehaviorOutput ouput = new DownloadPortraitBehavior.DownloadPortraitBehaviorOutput();
        ouput.config = input.config;
        ouput.platformConfig = input.platformConfig;
        ouput.platformSession = input.platformSession;
        mappings = ouput.platformSession.getMappings();
        FileUtils.appendMethod("DownloadPortraitBehaviorOutput start time 2= "+System.currentTimeMillis() );
        // With no queued ids and no "my card" request there is nothing to fetch, so no HTTP call
        // is made.
        if(clientHaveDataNewPortraitServerIds.size()>0||ouput.platformSession.isHasDownloadMycard()){
            
            DownloadPortraitProto.DownloadPortraitRequest.Builder builder = DownloadPortraitProto.DownloadPortraitRequest.newBuilder(); 
                
                // Sids are added only when present; a request for only the business-card portrait
                // carries no sid entries.
                if (clientHaveDataNewPortraitServerIds.size()>0){
                    builder.addAllSid(clientHaveDataNewPortraitServerIds);
                }
                if (ouput.platformSession.isHasDownloadMycard()) {
                    builder.setIsRequestBusinessCardPortrait(true);
                }
                
                
                PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getDownloadPortraitUrl(),
                        input.platformSession);
                // These headers mark the request as the first and last batch, with an empty
                // session id.
                params.putToHeader("BatchNo", "1");
                params.putToHeader("NoMore", "true");
                params.putToHeader("SessionID", "");
                // Uses the `false` body mode; the response is also read with `getContent(false)`.
                params.setBody(false, builder.build().toByteArray());
                PimSyncClient.Result result = httpExecute(params);
                // `parseFrom` throws if the body is not a valid message, so the cache file is
                // written only for responses that parse.
                DownloadPortraitProto.DownloadPortraitResponse response = DownloadPortraitProto.DownloadPortraitResponse.parseFrom(result.getContent(false));
                FileUtils.appendMethod("DownloadPortraitBehaviorOutput start time 3= "+System.currentTimeMillis() );
                if(response!=null){
                    
                    String sdCarddir =context.getCacheDir().getAbsolutePath();
                    File  file  = new File(  sdCarddir, "server_portrait.dat");
                    // Writes the bytes as received, not a re-serialization of `response`.
                    // `FileOutputStream` truncates, so the file holds only the latest download.
                    IOUtils.copy(new ByteArrayInputStream(result.getContent(false)), new FileOutputStream(file));
                }
        }
        
        return ouput;
    }

    /**
     * Carries only the inherited session context.
     */
    public static class DownloadPortraitBehaviorInput extends InputSessionContext {

    }

    /**
     * Carries only the inherited session context.
     */
    public static class DownloadPortraitBehaviorOutput extends OutputSessionContext {

    }

}
