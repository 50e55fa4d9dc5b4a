/*
 * Declares getting a token and logging in, both returning a SurfingAccount; registering a
 * listener; and reporting one sync's data type, mode, result and content.
 */
package com.evlevio.pim.manager;

import com.evlevio.pim.model.SurfingSyncMetadata;
import com.britero.pim.share.model.SurfingAccount;

public interface SurfingAccountManager {
    
    SurfingAccount getToken() throws Exception;

    SurfingAccount accountLogin() throws Exception;

    public void register(Object listener) throws Exception;
    
    void notify(SurfingSyncMetadata.DataType dataType, SurfingSyncMetadata.SyncMode syncMode,
            SurfingSyncMetadata.SyncResult syncResult, String syncContent);
    
}
