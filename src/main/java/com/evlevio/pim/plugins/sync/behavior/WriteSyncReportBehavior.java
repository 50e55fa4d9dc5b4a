/*
 * Finishes a sync by marking the session's report successful, setting its end time and saving it.
 * It then replaces the stored mappings with the session's mapping list.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import java.util.Date;

/**
 * 写入同步报告
 * ClassName:WriteSyncReportBehavior
 *
 */
public class WriteSyncReportBehavior extends BaseSyncBehavior<WriteSyncReportBehavior.WriteSyncReportBehaviorInput, WriteSyncReportBehavior.WriteSyncReportBehaviorOutput> {

    private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
    private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();


    public static class WriteSyncReportBehaviorInput extends InputSessionContext {

    }

    public static class WriteSyncReportBehaviorOutput extends OutputSessionContext {
    }

    @Override
    protected WriteSyncReportBehaviorOutput execute(WriteSyncReportBehaviorInput input) throws Exception {
        FileUtils.appendMethod("WriteSyncReportBehavior start time 1= " + System.currentTimeMillis());
        //保存同步数据
        input.platformSession.getSyncReport().setState(SyncReport.State.SUCCESS);
        // The report is saved before any mapping work, so it is stored whatever the mapping list
        // holds.
        input.platformSession.getSyncReport().setSyncEndTime(new Date());
        //更新最新同步数据
        syncDataManager.createReport(input.platformSession.getSyncReport());
        WriteSyncReportBehaviorOutput output = new WriteSyncReportBehaviorOutput();
        output.platformSession = input.platformSession;
        output.platformConfig = input.platformConfig;

        //保存mapping数据
        if(output.platformSession.getMappings().size()>0) {
            // Clears the stored mappings, then rewrites them from the session list, so the store
            // ends up matching it. An empty list skips this block and keeps the previously stored
            // mappings.
            mappingManager.clean();
            mappingManager.updateNewestMappingList(output.platformSession.getMappings());
            mappingManager.batchSave(output.platformSession.getMappings());
        }
        FileUtils.appendMethod("WriteSyncReportBehavior start time 2= " + System.currentTimeMillis());
        return output;
    }
}
