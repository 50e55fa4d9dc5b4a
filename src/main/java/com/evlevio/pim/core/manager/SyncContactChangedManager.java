/*
 * Declares a contact change comparison: getContactChanged takes Mapping entries keyed by Long and
 * returns a Changed result, while the other methods return Changed counts or SearchContact preview
 * lists for the server, client, download and upload sides.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.common.model.sync.Changed;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.model.SearchContact;

import java.util.List;
import java.util.Map;

public interface SyncContactChangedManager {
    Changed getContactChanged(Map<Long, Mapping> mappings) ;

    List<SearchContact> getServerPreviewContacts();
    
    List<SearchContact> getClientPreviewContacts();
    
    Changed getClientChangedCount();
    
    Changed getServerChangedCount();

    List<SearchContact> getDownLoadPreviewContacts();

    List<SearchContact> getUploadPreviewContacts();
    
}
