/*
 * Pairs two lookups keyed by SyncType: a GenerationContext built from SyncParams, and the Executor
 * for that type, whose run method takes such a context.
 */
package com.evlevio.pim.plugins.sync.manager;

import com.evlevio.pim.core.flow.executer.Executor;
import com.evlevio.pim.core.flow.model.GenerationContext;
import com.evlevio.pim.foundation.common.model.sync.SyncParams;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;

public interface SyncManager {

    GenerationContext createGenerationContext(SyncMetadata.SyncType syncType, SyncParams params);

    Executor buildSyncExecutor(SyncMetadata.SyncType syncType);
}
