/*
 * Declares storage of Mapping records that pair client ids with server ids under a
 * Mapping.DataType. Lookups and removals are offered by client id or by server id. Batch save,
 * clean, and conversion into Long-keyed contact and group maps are declared alongside.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.common.model.sync.Mapping;

import java.util.List;
import java.util.Map;

public interface MappingManager {

    List<Mapping> find();

    Mapping getByClientId(Mapping.DataType type, Long clientId);

    Mapping getByServerId(Mapping.DataType type,Long serverId);

    /**
     * The overloads with a List parameter take a list of Mapping supplied by the caller instead of
     * relying on the store alone.
     */
    Mapping getByServerId(Mapping.DataType type, Long serverId, List<Mapping> list);

    Mapping getByClientId(Mapping.DataType type, Long clientId, List<Mapping> list);

    /**
     * Removes by client id from the caller's list ms.
     */
    void removeByClientId(Mapping.DataType type, Long clientId, List<Mapping> ms);

    Map<Long, Mapping> transMappingToContactMaps(List<Mapping> mappings);

    Map<Long, Mapping> transMappingToGroupMaps(List<Mapping> mappings);

    void clean();

    void batchSave(List<Mapping> ms);

    /**
     * Batch removals take a type plus a list of ids, by client id here and by server id below.
     */
    void batchRemoveByClientId(Mapping.DataType type, final List<Long> clientIds);

    void batchRemoveByServerId(Mapping.DataType type, final List<Long> serverIds);

    boolean isContactChanged();

	void updateNewestMappingList(List<Mapping> ms);
}
