package com.evlevio.pim.core.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SysMsgManager;
import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.core.model.SysMsgResponseItem;

import dalvavex.proto.message.GetSysMsgProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** System messages in the slave database, as the GetSysMsg fetch saves them and the centre reads them. */
@RunWith(RobolectricTestRunner.class)
public class SysMsgManagerImplTest {

    private final SysMsgManager manager = CoreManagerFactory.getInstance().getSysMsgManager();

    private static GetSysMsgProto.SysMsg msg(int jobId, int msgType, String title, String endDate) {
        return GetSysMsgProto.SysMsg.newBuilder().setJobServerId(jobId).setMsgType(msgType).setDisplayType(3)
                .setTimestamp(1000L + jobId).setTitle(title).setContent("c" + jobId).setStartDate("2020-01-01 00:00:00")
                .setEndDate(endDate).build();
    }

    private List<SysMsgItem> save(GetSysMsgProto.SysMsg... msgs) {
        SysMsgResponseItem response = new SysMsgResponseItem();
        response.setMessages(Arrays.asList(msgs));
        return manager.saveSysMsgItems(response);
    }

    /** A fetched message is stored unread, notices (types 4 to 6) apart from the others; a later
        fetch of the same job updates its row, unread again, instead of adding one. */
    @Test
    public void fetchedMessagesAreStoredThenUpdatedByJobId() {
        save(msg(11, 1, "news", "2099-01-01 00:00:00"), msg(12, 5, "notice", "2099-01-01 00:00:00"));

        List<SysMsgItem> plain = manager.findListSysMsgItems(0);
        assertEquals(1, plain.size());
        assertEquals("news", plain.get(0).getTitle());
        assertEquals(3, plain.get(0).getDisplayType());
        assertEquals(0, plain.get(0).getReadType());
        SysMsgItem notice = manager.findSysMsgItemByJobId(12);
        assertEquals(-2, notice.getSysMsgType());
        assertEquals(-2, notice.getDisplayType());

        manager.updateReadTypeById(plain.get(0).getId());
        assertEquals(1, manager.findSysMsgItemById(plain.get(0).getId()).getReadType());

        save(msg(11, 1, "news, revised", "2099-01-01 00:00:00"));
        plain = manager.findListSysMsgItems(0);
        assertEquals(1, plain.size());
        assertEquals("news, revised", plain.get(0).getTitle());
        assertEquals(0, plain.get(0).getReadType());
        assertEquals(Long.valueOf(1011L), manager.findJobIdAndTimes().get(11));
    }

    /** Expired messages are dropped, current ones kept; messages can be removed by job id too. */
    @Test
    public void expiredMessagesAreDeletedAndJobsRemovable() {
        save(msg(21, 1, "old", "2001-01-01 00:00:00"), msg(22, 1, "current", "2099-01-01 00:00:00"),
                msg(23, 2, "other", "2099-01-01 00:00:00"));
        manager.deleteMsgs(manager.findListSysMsgItems(0));
        assertNull(manager.findSysMsgItemByJobId(21));
        assertEquals("current", manager.findSysMsgItemByJobId(22).getTitle());

        manager.deleteSysMsgByJobServerId(Arrays.asList(22, 23));
        assertEquals(0, manager.findSysMsgIdAndTypes().size());
    }
}
