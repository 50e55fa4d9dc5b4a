/*
 * Decodes the server's reply to the client's change summary and exposes the ids of groups and
 * contacts updated on the server. `execute` parses the input bytes as a
 * `SyncUploadContactResponse` and copies the session context. It reads the sync type from the
 * report and reads the mapping list, which it stores back unchanged. `parseResponse` caches the
 * re-serialized response in the cache directory, then copies the two id lists into the output. The
 * input key "datas" matches the request behavior's output, and the output keys match the download
 * behavior's input.
 */
package com.evlevio.pim.plugins.sync.behavior.serverchanged;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.IOUtils;
import com.evlevio.pim.plugins.sync.behavior.BaseSyncBehavior;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.SyncUploadContactProto;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class GetServerChangedContactResponseBehavior extends BaseSyncBehavior<GetServerChangedContactResponseBehavior.GetServerChangedContactResponseBehaviorInput, GetServerChangedContactResponseBehavior.GetServerChangedContactResponseBehaviorOutput>{
    
    
    /**
     * Overwritten from the sync report on each `execute`.
     */
    private SyncMetadata.SyncType syncType;
    
    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance()
            .getAddressBookManager();
    private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();
    /**
     * Read from the session and written back, so it passes through this step unchanged.
     */
    private List<Mapping> mappings;

    

    @Override
    protected GetServerChangedContactResponseBehaviorOutput execute(GetServerChangedContactResponseBehaviorInput input) throws Exception {

        FileUtils.appendMethod("GetServerChangedContactResponseBehavior start time = "+System.currentTimeMillis() );
        // `parseFrom` throws on bytes that are not a valid response, so nothing is output for a
        // malformed reply.
        SyncUploadContactProto.SyncUploadContactResponse response = SyncUploadContactProto.SyncUploadContactResponse
                .parseFrom(input.datas);
        GetServerChangedContactResponseBehaviorOutput ouput = new GetServerChangedContactResponseBehaviorOutput();
        ouput.platformConfig = input.platformConfig;
        ouput.platformSession = input.platformSession;
        this.syncType = input.platformSession.getSyncReport().getSyncType();
        mappings = ouput.platformSession.getMappings();
        parseResponse(response,ouput);
        // Storing the same list back keeps the session's mappings as they were after the request
        // step removed deleted entries.
        ouput.platformSession.setMappings(mappings);
        return ouput;
    }
    
    
    private void parseResponse(SyncUploadContactProto.SyncUploadContactResponse  response,GetServerChangedContactResponseBehaviorOutput ouput){
        String sdCarddir =context.getCacheDir().getAbsolutePath();
        try {
            File  file  = new File(  sdCarddir, "server_changed_contact_count.dat");
            // `toByteArray` re-encodes the parsed message, so the file holds the parsed message's
            // encoding rather than the bytes received.
            IOUtils.copy(new ByteArrayInputStream(response.toByteArray()), new FileOutputStream(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        
        // Group ids go into the download request's group list.
        ouput.groups = response.getUpdatedGroupIdList();
        
        // Contact ids become both the download request's contact list and the server-receive count
        // on the sync report.
        ouput.contacts = response.getUpdatedContactIdList();
        
        
    }
    

    /**
     * Raw, already decoded response body from the request step.
     */
    public static class GetServerChangedContactResponseBehaviorInput extends InputSessionContext {
        
        @Value("datas")
        public byte[] datas;
        
    }
    
    /**
     * The lists feed the next step, which downloads full records for these ids.
     */
    public static class GetServerChangedContactResponseBehaviorOutput extends OutputSessionContext {
        
        @Value("groups")
        public List<Integer> groups;
        
        @Value("contacts")
        public List<Integer> contacts;
    }

    
}
