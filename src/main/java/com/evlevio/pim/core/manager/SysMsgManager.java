/*
 * Declares storage for system messages: saveSysMsgItems takes a SysMsgResponseItem and returns a
 * list of SysMsgItem, and the other methods insert, update, look up and delete items by job server
 * id, row id, message type or flag type. Lookups by job id take a long, while
 * deleteSysMsgByJobServerId takes Integer ids and findJobIdAndTimes keys its map by Integer.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.core.model.SysMsgResponseItem;

import java.util.List;
import java.util.Map;

public interface SysMsgManager {

    List<SysMsgItem> saveSysMsgItems(SysMsgResponseItem sysMsgResponseItem);

    void deleteSysMsgByJobServerId(List<Integer> jobServerIds);

    void updateSysMsg(List<SysMsgItem> updateSysMsgItems);

    void insertSysMsg(List<SysMsgItem> insertSysMsgItems);

    List<SysMsgItem> findLisMsgItemsByMsgType(int msgitemdtype);

    Map<Long,Integer> findSysMsgIdAndTypes();

    /**
     * Maps each stored message's job server id to its server time stamp, as the message request
     * sends them.
     */
    Map<Integer, Long> findJobIdAndTimes();

    List<SysMsgItem> findListSysMsgItems(int flagType);

    void updateReadTypeById(long id);

    void updateLastDisplayTimeById(long id, String time);

    SysMsgItem findSysMsgItemByJobId(long jobId);

    SysMsgItem findSysMsgItemById(long id);

    void deleteSysMsgById(List<Long> deleteIdList);

    void deleteMsgs(List<SysMsgItem> sysMsgItems);
}
