package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.foundation.common.model.sync.SyncParams;

import dalvavex.proto.ContactProto;

import java.util.List;

/**
 * Builds sync parameters and keeps the local history of sync reports.
 */
public interface SyncDataManager {

    ContactProto.Contact.Builder getMyNameCard();

    SyncParams buildSyncParams();

    /**
     * Sync parameters for the CTPass mixed login, with a fresh sequence id and random challenge.
     */
    SyncParams buildFastAuthParams();

    List<SyncReport>  findSyncReport();
    
    SyncReport findSyncReportById(int id);

    /**
     * Stores one report so findSyncReport and findSyncReportById can read it back later.
     */
    void createReport(SyncReport synceport);
}
