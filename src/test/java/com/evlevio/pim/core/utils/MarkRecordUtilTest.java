package com.evlevio.pim.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MarkRecordUtilTest {

    /** A number the user marked shows the description of the type stored for it. */
    @Test
    public void markedNumberShowsItsTypeDescription() {
        MarkRecordUtil.getMarkList().put("13800000000", String.valueOf(2));
        assertEquals("诈骗电话", MarkRecordUtil.getMarkDesc("13800000000"));
        assertEquals(MarkRecordUtil.getMarkTypeDesc(2), MarkRecordUtil.getMarkDesc("13800000000"));
        assertEquals("", MarkRecordUtil.getMarkTypeDesc(0));
    }
}
