/*
 * Collects the ids of contacts marked as deleted in the client-side changed record and passes them
 * to the next sync step as the contacts list. execute first copies config, platformConfig and
 * platformSession from input to output. If contact sync is disabled it returns empty contact and
 * group lists. Otherwise it narrows each Long delete id from SyncContactChangedManager to an
 * Integer. The groups list is always empty.
 */
package com.evlevio.pim.plugins.sync.behavior.serverchanged;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncContactChangedManager;
import com.evlevio.pim.foundation.common.model.sync.Changed;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.behavior.BaseSyncBehavior;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取服务端待删除的联系人
 */
public class GetServerWillDeleteContactsBehavior
        extends BaseSyncBehavior<GetServerWillDeleteContactsBehavior.BehaviorInput, GetServerWillDeleteContactsBehavior.BehaviorOutput> {
    /**
     * Fetched from the core factory once per instance and read only inside execute.
     */
    SyncContactChangedManager changedManager = CoreManagerFactory.getInstance().getSyncContactChangedManager();
    @Override
    protected BehaviorOutput execute(BehaviorInput input) throws Exception {
        FileUtils.appendMethod("GetContactsBehavior start time 1= " + System.currentTimeMillis());
        BehaviorOutput output = new BehaviorOutput();
        output.config = input.config;
        output.platformConfig = input.platformConfig;
        output.platformSession=input.platformSession;
        // Both lists are set to empty rather than left null, so later steps can iterate them
        // without a null check.
        if (!input.config.isEnableContact()) {// 如果没有启用联系人同步就直接跳过
            output.groups = new ArrayList<>();
            output.contacts = new ArrayList<>();
            return output;
        }
        Changed detailChanged = changedManager.getClientChangedCount();
        // 待删除的List
        List<Integer> delIds = new ArrayList<>();
        List<Long> dels = detailChanged.getDeletes();
        for (Long del : dels) {
            // intValue keeps only the low 32 bits, so an id outside int range wraps: 4294967297L
            // becomes 1.
            delIds.add(del.intValue());
        }
        output.contacts=delIds;
        output.groups = new ArrayList<>();
        return output;
    }

    public static class BehaviorInput extends InputSessionContext {

    }

    public static class BehaviorOutput extends OutputSessionContext {
        @Value("contacts")
        public List<Integer> contacts;
        @Value("groups")
        public List<Integer> groups;
    }
}
